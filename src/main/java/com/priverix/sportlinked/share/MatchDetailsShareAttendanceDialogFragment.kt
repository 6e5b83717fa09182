/*
 * Builds the shareable card for a match's attendance. newInstance stores the match and a
 * MatchTeamTaskOverview as arguments, which lazy properties read back when the view is created.
 * onViewCreated sets the date heading, then adds a match-day header built from the match and a
 * bottom section built from the overview; either is skipped when its value is null. A sponsor
 * image is set only while its feature toggle is on. The share title links to the match's my-team
 * tab, and a separate analytics key marks this share type.
 */
package com.priverix.sportlinked.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.priverix.sportlinked.R
import com.priverix.sportlinked.databinding.ItemShareMatchBottomAttendanceTransportStatusBinding
import com.priverix.sportlinked.databinding.ItemShareMatchHeaderMatchDayBinding
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.program.MatchDetailsFragment
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.share.model.MatchDetailsShareAttendanceModel
import com.priverix.sportlinked.share.model.MatchDetailsShareMatchDayModel
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareAttendanceViewHolder
import com.priverix.sportlinked.share.viewholder.MatchDetailsShareMatchDayViewHolder
import com.priverix.sportlinked.util.BundleExtension.getSerializableCompat
import com.priverix.sportlinked.util.DateUtil
import com.priverix.sportlinked.util.ShareUtil
import com.priverix.sportlinked.util.SponsorFeatureToggle

class MatchDetailsShareAttendanceDialogFragment: BaseShareDialogFragment() {
    /**
     * Read lazily from the arguments under the same key newInstance writes. It yields null if the
     * entry is missing, and the attendance section is then omitted.
     */
    val matchTeamTaskOverviewLazy =
        lazy { requireArguments().getSerializableCompat("keyMatchTeamTaskOverview", MatchTeamTaskOverview::class.java) }
    val matchTeamTaskOverview: MatchTeamTaskOverview?
        get() = matchTeamTaskOverviewLazy.value

    val programItemMatchLazy =
        lazy { requireArguments().getSerializableCompat("keyProgramItemMatch", ProgramItemMatch::class.java) }
    /**
     * It is private, unlike the overview property, but the lazy backing field is still public.
     */
    private val programItemMatch: ProgramItemMatch?
        get() = programItemMatchLazy.value

    override val analyticsKey: ShareUtil.AnalyticsKey
        get() = ShareUtil.AnalyticsKey.TEAM_MANAGER_SHARE_PRESENCE

    /**
     * Same shape as the other share titles: the attendance heading string, a newline and a space,
     * then a deep link. Here the link targets the my-team tab rather than location.
     */
    override val shareTitle: String
        get() = "${requireContext().getString(R.string.match_details_teammanager_share_present_title_allcaps)}\n " +
                ShareUtil.deeplinkUri(listOf("match_details",
                    programItemMatch?.match?.publicMatchId,
                    MatchDetailsFragment.Tab.MY_TEAM.key))

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding

        // A null match leaves the heading empty, because setting null text shows nothing.
        binding.textHeading.text = programItemMatch?.let {
            DateUtil.createClientDateString(it.timestamp, "EEEE d MMMM")
        }

        // A new header binding is inflated without a parent and then attached as a child of the
        // header container.
        programItemMatch?.let { match ->
            val headerItemBinding = ItemShareMatchHeaderMatchDayBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareMatchDayViewHolder(headerItemBinding).also {
                it.fillWith(MatchDetailsShareMatchDayModel(requireActivity(), match))
            }.also {
                binding.containerShareHeaderContent.addView(it.itemView)
            }
        }

        matchTeamTaskOverview?.let { overview ->
            val bottomItemBinding = ItemShareMatchBottomAttendanceTransportStatusBinding
                .inflate(LayoutInflater.from(requireContext()))
            MatchDetailsShareAttendanceViewHolder(bottomItemBinding).also {
                // The model gets the context of the inflated item view, while the header above
                // uses the activity.
                it.fillWith(MatchDetailsShareAttendanceModel(it.itemView.context, overview))
            }.also {
                binding.containerShareBottomContent.addView(it.itemView)
            }
        }

        // When the toggle is off, imageSponsor keeps whatever the layout gives it. This code never
        // clears it.
        if (SponsorFeatureToggle.SPONSOR_ATTENDANCE.isEnabled()) {
            binding.imageSponsor.setImageResource(R.drawable.sponsor_share_attendance)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            programItemMatch: ProgramItemMatch,
            matchTeamTaskOverview: MatchTeamTaskOverview,
        ) = MatchDetailsShareAttendanceDialogFragment().apply {
            // The keys must stay in step with the lazy readers above, or both sections fall back
            // to null and are skipped.
            arguments = bundleOf(
                "keyProgramItemMatch" to programItemMatch,
                "keyMatchTeamTaskOverview" to matchTeamTaskOverview
            )
        }
    }
}
