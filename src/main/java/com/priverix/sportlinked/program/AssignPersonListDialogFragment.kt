/*
 * Bottom sheet that lists the people a match team task can be assigned to and assigns the task to
 * the one the user taps. Its inputs all come from arguments written by newInstance and read
 * lazily. The inner adapter turns the overview's allowed persons, optionally limited to current
 * users, into one list section. A tap builds a MatchTaskAssignment and hands it to the view model.
 * The view model's loading state drives a progress dialog and its errors drive an alert; an
 * emitted assignment closes the sheet and is published as a fragment result.
 */
package com.priverix.sportlinked.program

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.databinding.AssignPersonListDialogFragmentBinding
import com.priverix.sportlinked.databinding.ListItemMyTeamPersonBinding
import com.priverix.sportlinked.match.BaseBottomSheetDialogFragment
import com.priverix.sportlinked.match.logic.MatchTaskAssignment
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.program.viewholder.AssignPersonListViewHolder
import com.priverix.sportlinked.program.viewmodel.AssignPersonListModel
import com.priverix.sportlinked.program.viewmodel.AssignTaskDialogViewModel
import com.priverix.sportlinked.util.BundleExtension
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration

class AssignPersonListDialogFragment
    : BaseBottomSheetDialogFragment() {

    // Set only between onCreateView and onDestroyView; the binding getter throws if read outside
    // that window.
    private var _binding: AssignPersonListDialogFragmentBinding? = null
    private val binding: AssignPersonListDialogFragmentBinding
        get() = _binding!!

    // Read on first access; requireArguments throws if the fragment was created without arguments,
    // so instances should come from newInstance.
    private val taskInfo: MatchTeamTaskOverview.TaskInfo? by lazy {
        BundleExtension.getSerializableCompat(
            requireArguments(),
            "keyTaskInfo",
            MatchTeamTaskOverview.TaskInfo::class.java
        )
    }
    private val matchTeamTaskOverview: MatchTeamTaskOverview? by lazy {
        BundleExtension.getSerializableCompat(
            requireArguments(),
            "keyMatchTeamTaskOverview",
            MatchTeamTaskOverview::class.java
        )
    }
    // Defaults to false when the key is absent, which shows every allowed person.
    private val currentUsersOnly: Boolean by lazy {
        requireArguments().getBoolean("keyMatchTeamTaskCurrentUsersOnly", false)
    }

    private val adapter = AssignPersonListAdapter()

    // Scoped to this fragment, so it is shared by the observers below and the adapter's click
    // handler.
    private val viewModel by lazy {
        ViewModelProvider(this).get(AssignTaskDialogViewModel::class.java)
    }

    // Keeps the most recent progress dialog so a later loading-false or result emission can
    // dismiss it.
    private var progressDialog: ProgressDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(taskInfo: MatchTeamTaskOverview.TaskInfo, matchTeamTaskOverview: MatchTeamTaskOverview, currentUsersOnly: Boolean, fragmentTag: String?)
            = AssignPersonListDialogFragment().apply {
            // These keys must match the ones read by the lazy properties and onViewCreated;
            // fragmentTag may be null.
            arguments = bundleOf(
                "keyTaskInfo" to taskInfo,
                "keyMatchTeamTaskOverview" to matchTeamTaskOverview,
                "keyMatchTeamTaskCurrentUsersOnly" to currentUsersOnly,
                "keyFragmentTag" to fragmentTag
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AssignPersonListDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentTag = requireArguments().getString("keyFragmentTag")

        // Example: a tag equal to "MatchDetailsFragment" in any letter case logs the uppercased
        // match_details string, then " > ", then the task title. Any other or null tag uses
        // match_result_title instead, and a null tag is logged as an empty string.
        AnalyticsLogger.logScreenView(
            fragmentTag.orEmpty(),
            (if ("MatchDetailsFragment".equals(
                    fragmentTag,
                    true
                )
            ) getString(R.string.match_details) else getString(R.string.match_result_title)).uppercase() +
                    " > " + taskInfo?.taskTitle.orEmpty(),
            "SELECTEER_PERSOON"
        )
        binding.apply {
            headerContainer.textHeaderTitle.text = getString(R.string.team_task_assign)

            binding.includeFragmentList.list.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                // Qualified because inside list.apply a bare adapter would mean the RecyclerView's
                // own property.
                adapter = this@AssignPersonListDialogFragment.adapter
                addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
            }
        }
        // The rows come only from the arguments, so one fill after the adapter is attached is
        // enough.
        adapter.notifySectionsChanged()

        // The progress dialog is dismissed first so it does not outlive the sheet. The result is
        // only sent when the overview argument is present, and only the assignment goes into the
        // bundle.
        viewModel.matchTaskAssignment.observe(viewLifecycleOwner) { matchTaskAssignment ->
            progressDialog?.dismiss()

            dismiss()

            matchTeamTaskOverview?.let { matchTeamTaskOverview ->
                setFragmentResult(
                    "keyAssignPersonResult",
                    Bundle()
                        .apply {
                            // Whoever listens for "keyAssignPersonResult" reads the assignment
                            // under this key.
                            putSerializable("keyAssignPerson", matchTaskAssignment)
                        }
                )
            }
        }
        // The alert can only be closed with its button, and the sheet stays open, so the user can
        // tap another person.
        viewModel.networkError.observe(viewLifecycleOwner) { throwable ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.validation_error_title)
                .setMessage(ErrorDialogUtil.getNetworkErrorText(requireContext(), throwable))
                .setPositiveButton(R.string.close) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .setCancelable(false)
                .create()
                .show()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Each true emission creates a new dialog and replaces the reference, so a false
                // emission dismisses only the latest one.
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        }
    }

    // Inner, so it can read the fragment's lazy arguments and view model.
    inner class AssignPersonListAdapter
        : AdvancedRecyclerViewAdapter<AssignPersonListViewHolder, AssignPersonListModel>(
        false
    ) {

        override fun onCreateContentViewHolder(parent: ViewGroup): AssignPersonListViewHolder =
            ListItemMyTeamPersonBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    AssignPersonListViewHolder(binding)
                }


        override fun onBindContentViewHolder(
            holder: AssignPersonListViewHolder,
            item: AssignPersonListModel
        ) {
            holder.fillWith(item)

            // The listener is set again on every bind because holders are recycled across items.
            holder.itemView.setOnClickListener {
                // A tap does nothing when either argument is missing.
                matchTeamTaskOverview?.let { matchTeamTaskOverview ->
                    taskInfo?.let { taskInfo ->
                        val countedAllowedStatusList =
                            matchTeamTaskOverview
                                .getCountedAllowedStatusList(
                                    taskInfo.allowedTaskStatusList
                                )
                        val matchTaskAssignment = MatchTaskAssignment(
                            matchTeamTaskOverview.publicMatchId,
                            matchTeamTaskOverview.publicTeamId,
                            item.assignPerson.teamPersonAttendee.personId,
                            taskInfo.teamTaskId
                        )
                            .apply {
                                // Uses the first counted allowed status; the counted list must not
                                // be empty, or first() throws.
                                status = countedAllowedStatusList.first()
                            }

                        // The view model performs the update and reports back through isLoading,
                        // networkError and matchTaskAssignment.
                        viewModel.updateMatchTaskAssignment(holder.itemView.context, matchTaskAssignment)
                    }
                }
            }
        }

        fun notifySectionsChanged() {
            // If any step throws IllegalStateException, setSections is never reached and the list
            // keeps its previous content.
            try {
                // Holds at most one section; it stays empty when the overview is null, which
                // leaves the list empty.
                val sections = ArrayList<AdapterSection<AssignPersonListModel>>()
                matchTeamTaskOverview?.let { matchTeamTaskOverview ->
                    matchTeamTaskOverview
                        .getAllowedPersonList(
                            matchTeamTaskOverview.teamPersonAttendeeList,
                            taskInfo
                        )
                        .let {
                            // For example, with five allowed persons of whom one is the current
                            // user, only that one row remains.
                            if (currentUsersOnly) {
                                it.filter { assignPerson -> assignPerson.teamPersonAttendee.isCurrentUser }
                            }
                            else {
                                it
                            }
                        }
                        .let {
                            // Each model takes the adapter's isScrolling value at the moment the
                            // list is built.
                            it.map { assignPerson ->
                                AssignPersonListModel(matchTeamTaskOverview, assignPerson, isScrolling)
                            }
                        }
                        .let {
                            sections += AdapterSection(it)
                        }
                }
                // Replaces the adapter's whole content with the new sections.
                setSections(sections)
            }
            catch (e: IllegalStateException) {
                // ignore
            }
        }
    }
}
