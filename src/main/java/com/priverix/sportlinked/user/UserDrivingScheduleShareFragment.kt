/*
 * Presents a bottom sheet that shows a club-and-team subtitle above a close button and a share
 * button for the user's driving schedule. The subtitle comes in through the fragment arguments set
 * by `newInstance`, which keeps it when the fragment is recreated. `onCreate` sets the sheet theme
 * and `onCreateDialog` adds a show listener that forces the sheet open fully. The views are bound
 * in `onCreateView` and wired in `onViewCreated`. Sharing passes the overlay container and a text
 * made of a resource string plus a deep link to the driving-schedule tab to `ShareUtil`.
 */
package com.priverix.sportlinked.user

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.FragmentUserDrivingScheduleShareOverlayBinding
import com.priverix.sportlinked.util.ShareUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserDrivingScheduleShareFragment : BottomSheetDialogFragment() {

    private var binding: FragmentUserDrivingScheduleShareOverlayBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Only dismisses the dialog; the `with` block is empty and the view is unused.
     */
    private fun onCloseClicked(v: View) : Unit = with(dismiss()) {}

    /**
     * The text is the share-link string, a newline and a space, then a deep link built from the
     * path parts "user" and the driving-schedule tab key.
     */
    private fun onShareClicked(v: View) : Unit = with(requireActivity()) {
        ShareUtil.share(
            this,
            requireBinding.layoutShareOverlayContainer,
            this@UserDrivingScheduleShareFragment.getString(R.string.driving_schedule_share_link) + "\n " + ShareUtil.deeplinkUri(listOf("user", UserFragment.Tab.DRIVING_SCHEDULE.key)),
            ShareUtil.AnalyticsKey.USER_DRIVING_SCHEDULE
        )
    }

    /**
     * Looks up the Material bottom-sheet container inside the dialog; the `!!` assumes the dialog
     * already holds that view, which is true once it is shown.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface): Unit =
        with((dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!) {
            BottomSheetBehavior.from(this).apply {
                isHideable = true // allow the sheet to be hidden
                state = BottomSheetBehavior.STATE_EXPANDED // open the sheet in expanded state
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run here, before `onCreateDialog`, so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs on every show, so the sheet opens expanded instead of at its peek height.
            setOnShowListener { expandBottomSheet(it) } // make sure the dialog always expands
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDrivingScheduleShareOverlayBinding.bind(
            inflater.inflate(R.layout.fragment_user_driving_schedule_share_overlay, container, false)
        )
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
            requireBinding.run {
                // If the argument is missing, for example when the fragment was not created
                // through `newInstance`, the subtitle is empty rather than null.
                textClubAndTeamName.text =
                    arguments?.getString(keyDrivingScheduleShareOverlaySubTitle) ?: ""

                buttonClose.run {
                    buttonImageView.setImageResource(R.drawable.cross_small)
                    buttonTextView.setText(R.string.driving_schedule_share_overlay_button_close)
                    root.setOnClickListener { onCloseClicked(it) }
                }

                buttonShare.run {
                    buttonImageView.setImageResource(R.drawable.share_button_navigationbar_item)
                    buttonTextView.setText(R.string.driving_schedule_share_overlay_button_share)
                    root.setOnClickListener { onShareClicked(it) }
                }
            }

    }

    companion object {

        /**
         * Store the subtitle in arguments instead of a field so it is still there when the system
         * recreates the fragment.
         */
        @JvmStatic
        fun newInstance(overlaySubTitle: String) = UserDrivingScheduleShareFragment().apply {
            arguments = bundleOf(
                keyDrivingScheduleShareOverlaySubTitle to overlaySubTitle
            )
        }

        private const val keyDrivingScheduleShareOverlaySubTitle =
            "keyDrivingScheduleShareOverlaySubTitle"
    }
}
