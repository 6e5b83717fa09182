/*
 * Shows the screen for stopping the auto planner, with three buttons: two that log a click and ask
 * the view model to deactivate, and one that logs and just goes back. initUI wires the buttons,
 * then observes view model state. The loading state toggles a blocking progress dialog, a
 * transport planner result sends a preferences update and leaves the screen, and network errors go
 * to the shared error handler. The binding exists only between onCreateView and onDestroyView.
 */
package com.priverix.sportlinked.autoplanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerDeactivationViewModel
import com.priverix.sportlinked.databinding.FragmentAutoPlannerDeactivationBinding
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.util.fragments.BaseTitleFragment
import com.priverix.sportlinked.util.ui.ProgressDialog
import kotlin.jvm.JvmStatic

class AutoPlannerDeactivationFragment : BaseTitleFragment() {
    /**
     * Null outside the view lifecycle. It is cleared in onDestroyView so the fragment does not
     * hold the destroyed view tree.
     */
    private var binding: FragmentAutoPlannerDeactivationBinding? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Lazy, so the view model is fetched on first use. It is scoped to this fragment through
     * ViewModelProvider and outlives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(AutoPlannerDeactivationViewModel::class.java)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, which limits view access to the
     * span when the binding is live.
     */
    private fun getBinding() = binding!!


    public override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        icicle: Bundle?
    ): View {
        binding = FragmentAutoPlannerDeactivationBinding.inflate(inflater, group, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getRootLayout(): Int {
        return R.layout.fragment_auto_planner_deactivation
    }

    private fun onStopAndRemoveClicked(view: View) {
        AnalyticsLogger.logDeactivateAutoPlannerButtonClicks(getString(R.string.auto_planner_preferences_checkbox), "STOP EN VERWIJDER")
        // The two stop paths differ only in the last flag passed: true here and false for the keep
        // button. The second argument is false in both.
        viewModel.updateAutoPlannerDeactivation(requireContext(), false, true)
    }

    private fun onStopAndKeepClicked(view: View) {
        AnalyticsLogger.logDeactivateAutoPlannerButtonClicks(getString(R.string.auto_planner_preferences_checkbox), "STOP EN BEHOUD")
        viewModel.updateAutoPlannerDeactivation(requireContext(), false, false)
    }

    private fun onDoNotStopClicked(view: View) {
        AnalyticsLogger.logDeactivateAutoPlannerButtonClicks(getString(R.string.auto_planner_preferences_checkbox), "STOP NIET")
        // No view model call is made, so the screen is left without changing anything.
        requireActivity().onBackPressed()
    }

    override fun initUI() {
        AnalyticsLogger.logScreenView(
            AutoPlannerDeactivationFragment::class.java.simpleName,
            getString(R.string.driving_schedule_allcaps),
            "STOPPEN"
        )

        // Hides the activity's shared toolbar; nothing shown here makes it visible again.
        requireActivity().findViewById<View>(R.id.toolbar).isGone = true

        val b = getBinding()

        b.includeButtonStopAndRemoveAssignments.let {
            it.imageButton.setImageResource(R.drawable.calendar_trash_negative_color)
            it.textButton.setText(R.string.auto_planner_button_stop_and_remove_assignments)
            it.rootButtonLayoutLeftTextRed.setOnClickListener {v ->
                onStopAndRemoveClicked(v)
            }

        }
        b.includeButtonStopButKeepAssignments.let {
            it.imageButton.setImageResource(R.drawable.calendar_cross_negative_color)
            it.textButton.setText(R.string.auto_planner_button_stop_and_keep_assignments)
            it.rootButtonLayoutLeftTextRed.setOnClickListener {v ->
                onStopAndKeepClicked(v)
            }
        }
        b.includeButtonDoNotStop.let {
            it.buttonImageView.setImageResource(R.drawable.check_light)
            it.buttonTextView.setText(R.string.auto_planner_button_donot_stop)
            it.layoutButton.setOnClickListener {v ->
                onDoNotStopClicked(v)
            }
        }

        // Each true value builds a new non-cancelable dialog, so the user cannot dismiss it while
        // a request runs. False dismisses whichever dialog was stored last.
        viewModel.isLoading.observe(this) { loading ->
            if (loading) {
                progressDialog = ProgressDialog(requireContext())
                progressDialog?.setMessage(getString(R.string.loading))
                progressDialog?.setCancelable(false)
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }

        // The emitted value is ignored, and any emission counts as success. The dialog is
        // dismissed before navigating back so it is not left over the previous screen.
        viewModel.teamTransportPlanner.observe(this) {
            progressDialog?.dismiss()
            AutoPlannerPreferencesFragment.sendAutoPlannerPreferencesUpdate(requireContext())
            requireActivity().onBackPressed()
        }

        viewModel.networkError.observe(this) {
            ErrorDialogUtil.handleNetworkException(requireContext(), it!!)
        }

    }

    override fun getTitle(): Int {
        return R.string.empty
    }

    companion object {
        @JvmStatic
        fun newInstance(publicTeamId: String): AutoPlannerDeactivationFragment {
            // The team id travels in the arguments bundle under the key publicTeamId, so it is
            // restored along with the fragment.
            return com.priverix.sportlinked.autoplanner.AutoPlannerDeactivationFragment().apply {
                arguments = bundleOf(
                    "publicTeamId" to publicTeamId
                )
            }
        }
    }
}
