/*
 * Bottom-sheet popup where an attendee picks team tasks that go with a presence status, then
 * submits the choice. newInstance packs the attendee, the task overview, the status and the
 * caller's tag into arguments. onCreate reads them back and seeds teamTasks with one entry per
 * assignable task, carrying the attendee's current status for that task. The inner adapter renders
 * taskInfoList as one section per task, using one of three row models. The confirm button sends
 * overview ids, the attendee's person id and teamTasks to the view model, whose LiveData observers
 * show progress and errors, or show a success message, notify MatchDetailsMyTeamFragment and close
 * the sheet.
 */
package com.priverix.sportlinked.program

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.databinding.IncludeListItemMultiStatusTaskBinding
import com.priverix.sportlinked.databinding.ListItemSingleTaskBinding
import com.priverix.sportlinked.databinding.ListItemSingleTaskMultiStatusBinding
import com.priverix.sportlinked.databinding.MyTeamTasksPopupFragmentBinding
import com.priverix.sportlinked.match.BaseBottomSheetDialogFragment
import com.priverix.sportlinked.match.logic.MatchTaskAssignments
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TaskInfo
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.program.viewholder.MultiStatusTaskViewHolder
import com.priverix.sportlinked.program.viewholder.MyTeamTasksPopupHeaderViewHolder
import com.priverix.sportlinked.program.viewholder.SingleStatusTaskViewHolder
import com.priverix.sportlinked.program.viewholder.SingleTaskMultiStatusViewHolder
import com.priverix.sportlinked.program.viewmodel.MultiStatusTaskModel
import com.priverix.sportlinked.program.viewmodel.MyTeamTaskStatusInfo
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupBaseModel
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupHeaderModel
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupViewModel
import com.priverix.sportlinked.program.viewmodel.SingleStatusTaskModel
import com.priverix.sportlinked.program.viewmodel.SingleTaskMultiStatusModel
import com.priverix.sportlinked.util.AlertUtil
import com.priverix.sportlinked.util.Util
import com.priverix.sportlinked.util.getSerializableCompat
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.viewholder.HeaderViewHolder
import java.util.Locale

/**
 * Every field below is filled from arguments in onCreate, so the adapter and the click handlers
 * can rely on them once the view exists.
 */
class MyTeamTasksPresencePopupFragment : BaseBottomSheetDialogFragment() {
    /**
     * Presence status chosen before this popup opened. It is sent to analytics and to
     * single-status rows as presenceStatus. Locals named status in onCreate and
     * notifySectionsChanged shadow it, which is why the row model qualifies it with the fragment.
     */
    private var status: String? = null
    /**
     * Only compared, ignoring case, with "MatchDetailsFragment" to pick the screen title; any
     * other value, or null, selects match_result_title.
     */
    private var fragmentTag: String? = null
    private var attendee: TeamPersonAttendee? = null
    private var overview: MatchTeamTaskOverview? = null
    /**
     * Created at construction, before the arguments are read. Because it is an inner class it
     * reads overview, attendee and taskInfoList only when sections are built or the header is
     * bound.
     */
    private val adapter = MyTeamTasksPopupAdapter()
    /**
     * Scoped to this fragment, so its LiveData and any pending request end with the popup.
     */
    private val viewModel: MyTeamTasksPopupViewModel by lazy { ViewModelProvider(this)[MyTeamTasksPopupViewModel::class.java] }

    /**
     * Holds the dialog from the most recent isLoading true; each true creates a new one and
     * replaces this reference.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays empty when no overview argument is present, which leaves the list with no task rows.
     */
    private var taskInfoList: List<TaskInfo> = ArrayList()
    /**
     * Parallel to taskInfoList in order and length, one TeamTask per assignable task.
     * confirmChoice submits this list unchanged and getAssignedTaskCount counts over it after a
     * successful save.
     */
    val teamTasks = mutableListOf<MatchTaskAssignments.TeamTask>()

    private var _binding: MyTeamTasksPopupFragmentBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was not created through newInstance or otherwise
        // given arguments.
        status = requireArguments().getString(KEY_STATUS)
        fragmentTag = requireArguments().getString(KEY_FRAGMENT_TAG)
        attendee = requireArguments().getSerializableCompat(KEY_TEAM_PERSON_ATTENDEE, TeamPersonAttendee::class.java)
        overview = requireArguments().getSerializableCompat(KEY_MATCH_TEAM_TASK_OVERVIEW, MatchTeamTaskOverview::class.java)
        // The non-null assertion throws when an overview is present but its assignable list is
        // null.
        overview?.let { taskInfoList = it.assignableTaskInfoList!! }

        // Example: tasks A and B, and the attendee only has a stored state for B; teamTasks
        // becomes [A with null status, B with B's stored status]. A null attendee gives every
        // entry a null status.
        for (taskInfo in taskInfoList) {
            // find takes the first state whose teamTaskId matches, so any later duplicates for the
            // same task are ignored.
            val status = attendee?.teamTaskStateList?.find {
                it.teamTaskId == taskInfo.teamTaskId
            }?.status
            teamTasks.add(
                MatchTaskAssignments.TeamTask(
                    taskInfo.teamTaskId
                ).apply {
                    this.status = status
                }
            )

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyTeamTasksPopupFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view; the
        // binding getter throws after this point.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Same title choice as in notifySectionsChanged; the two must stay in step so analytics
        // and the single-status rows report the same parent screen.
        val screenNameTitle = getString(
            if ("MatchDetailsFragment".equals(
                    fragmentTag,
                    ignoreCase = true
                )
            )
                R.string.match_details
            else
                R.string.match_result_title
        )
        // A null fragmentTag is logged as an empty string.
        AnalyticsLogger.logScreenView(
            fragmentTag.orEmpty(),
            screenNameTitle,
            status
        )
        binding.includeFragmentList.list.layoutManager =
            LinearLayoutManager(requireActivity())
        binding.includeFragmentList.list.adapter = adapter
        binding.includeFragmentList.list.addItemDecoration(
            SimpleDividerItemDecoration(
                requireActivity()
            )
        )
        // Builds the rows now that the adapter is attached; taskInfoList was already filled in
        // onCreate.
        adapter.notifySectionsChanged()
        binding.buttonConfirmChoice.setOnClickListener { view2: View -> confirmChoice(view2) }
        // Fires after a successful update. It closes the progress dialog first, then picks the
        // message from how many entries of teamTasks the overview counts as assigned: more than
        // zero shows "tasks chosen", zero shows "present, no tasks chosen". With no overview it
        // only dismisses.
        viewModel.matchTaskAssignments.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper { matchPresenceAssignments: MatchTaskAssignments ->
                progressDialog?.dismiss()
                overview?.let {
                    val assignedTaskCount = it.getAssignedTaskCount(teamTasks)
                    if (assignedTaskCount > 0) {
                        AlertUtil.showSuccessText(
                            requireActivity(),
                            getString(R.string.match_presence_tasks_chosen)
                        )
                    } else {
                        AlertUtil.showSuccessText(
                            requireActivity(),
                            getString(R.string.match_presence_present_no_tasks_chosen)
                        )
                    }
                    // Passes the match and team ids so the my-team screen can react to the saved
                    // assignments.
                    MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(
                        requireContext(),
                        it.publicMatchId,
                        it.publicTeamId,
                        false
                    )
                }
                // Closing the sheet here ends the flow only on success; an error leaves it open so
                // the choice can be confirmed again.
                dismiss()
            })
        // Shows a non-cancelable dialog whose only way out is the close button, with text built by
        // ErrorDialogUtil from the throwable.
        viewModel.networkError.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper { networkError: Throwable? ->
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.validation_error_title)
                    .setMessage(
                        ErrorDialogUtil.getNetworkErrorText(
                            requireContext(),
                            networkError!!
                        )
                    )
                    .setPositiveButton(R.string.close) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                    .setCancelable(false)
                    .create()
                dialog.show()
            })
        // Pairs with the success observer: true opens a blocking, non-cancelable progress dialog,
        // and false or a success result dismisses it.
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            LiveDataObserverWrapper { isLoading: Boolean ->
                if (isLoading) {
                    progressDialog = ProgressDialog(requireContext()).also {
                        it.setMessage(getString(R.string.loading))
                        it.setCancelable(false)
                        it.show()
                    }
                } else {
                    progressDialog?.dismiss()
                }
            })
    }

    /**
     * Does nothing unless both overview and attendee are present; the outcome arrives through the
     * observers in onViewCreated.
     */
    private fun confirmChoice(view: View) {
        overview?.let { currentOverview ->
            attendee?.let {
                val matchTaskAssignments = MatchTaskAssignments(
                    currentOverview.publicMatchId,
                    currentOverview.publicTeamId,
                    it.personId,
                    teamTasks
                )
                viewModel.updateMatchTaskAssignments(requireContext(), matchTaskAssignments)
            }
        }
    }

    /**
     * Renders a header followed by one single-item section per task in taskInfoList.
     */
    inner class MyTeamTasksPopupAdapter :
        AdvancedRecyclerViewAdapter<ViewHolder<MyTeamTasksPopupBaseModel?>, MyTeamTasksPopupBaseModel?>(
            true
        ) {
        /**
         * View type ids returned by getContentItemViewType and matched in
         * onCreateCustomContentViewHolder; the two places must use the same values.
         */
        val singleStatusType = 1
        val multiStatusType = 2
        val singleTaskMultiStatusType = 3

        /**
         * Maps each allowed status of the task to a status info entry. The entry holds the
         * overview's count of persons with that status, the icon looked up by its lowercased name
         * with DEFAULT_ICON_NAME as fallback, the task's lock flag and a click handler bound to
         * this fragment and task.
         */
        private fun getStatusInfoList(
            currentMatchTeamTaskOverview: MatchTeamTaskOverview,
            currentTaskInfo: TaskInfo,
            context: Context
        ): MutableList<MyTeamTaskStatusInfo> {
            return currentMatchTeamTaskOverview.getAllowedStatusListWithIcon(currentTaskInfo)!!.map {
                val count = currentMatchTeamTaskOverview.getStatusCount(currentTaskInfo.teamTaskId, it.status)
                MyTeamTaskStatusInfo(
                    status = it.status,
                    statusIcon = Util.getBitmapResourceByIcName(
                        context,
                        it.statusIcon?.lowercase(Locale.ROOT),
                        DEFAULT_ICON_NAME
                    )!!,
                    statusDescription = it.statusDescription,
                    noOfPersonsWithStatus = count,
                    isTaskLocked = currentTaskInfo.isLocked,
                    statusClickFunction = PresenceTaskStatusClickHandler(
                        this@MyTeamTasksPresencePopupFragment,
                        currentTaskInfo
                    )
                )
            }.toMutableList()
        }

        /**
         * Rebuilds every section from scratch on each call. getString and requireContext throw
         * IllegalStateException when the fragment is detached; that exception is swallowed and the
         * previous rows stay.
         */
        fun notifySectionsChanged() {
            try {
                val screenNameTitle = getString(
                    if ("MatchDetailsFragment".equals(
                            fragmentTag,
                            ignoreCase = true
                        )
                    )
                        R.string.match_details
                    else
                        R.string.match_result_title
                )
                val sections: MutableList<AdapterSection<MyTeamTasksPopupBaseModel?>> =
                    ArrayList()

                val currentOverview = overview
                val currentAttendee = attendee
                // When either value is missing, an empty section list is set, so the list shows no
                // task rows.
                if (currentOverview != null && currentAttendee != null) {
                    taskInfoList.forEach { currentTaskInfo ->
                        val taskIcon = Util.getBitmapResourceByIcName(
                            this@MyTeamTasksPresencePopupFragment.context,
                            currentTaskInfo.taskIcon,
                            DEFAULT_ICON_NAME
                        )
                        // Uses the action label and falls back to the task title when no label is
                        // set.
                        val taskActionLabel =
                            (currentTaskInfo.taskActionLabel ?: currentTaskInfo.taskTitle)!!
                        val remaining =
                            currentOverview.getRemainingAssignmentForTask(currentTaskInfo)
                        // The row's selected status comes from the attendee's stored state, not
                        // from teamTasks.
                        val countedTaskState = currentAttendee.getTeamTaskState(
                            currentTaskInfo.teamTaskId
                        )
                        val status = countedTaskState?.status

                        // Row type choice: multi-status allowed with several tasks gives a
                        // MultiStatusTaskModel; multi-status with a single task gives a
                        // SingleTaskMultiStatusModel, whose title and icon sit in the header
                        // instead; otherwise a SingleStatusTaskModel.
                        if (currentTaskInfo.isMultiStatusAllowed) {
                            val statusInfoList =
                                getStatusInfoList(currentOverview, currentTaskInfo, requireContext())
                            if (currentOverview.isMultiTasks(taskInfoList)) {
                                sections.add(
                                    AdapterSection(
                                        listOf(
                                            MultiStatusTaskModel(
                                                currentTaskInfo = currentTaskInfo,
                                                taskIcon = taskIcon!!,
                                                taskTitleText = taskActionLabel,
                                                statusInfoList = statusInfoList,
                                                remainingAssignmentsCount = remaining,
                                                status = status
                                            )
                                        )
                                    )
                                )
                            } else {
                                sections.add(
                                    AdapterSection(
                                        listOf(
                                            SingleTaskMultiStatusModel(
                                                statusInfoList = statusInfoList,
                                                status = status
                                            )
                                        )
                                    )
                                )
                            }
                        } else {
                            sections.add(
                                AdapterSection(
                                    listOf(
                                        SingleStatusTaskModel(
                                            currentTaskInfo = currentTaskInfo,
                                            taskIcon = taskIcon!!,
                                            taskTitleText = taskActionLabel,
                                            isActive = currentTaskInfo.countedAllowedStatus?.status == status,
                                            isAbsentFlow = false,
                                            remainingAssignmentsCount = remaining,
                                            parentScreenTitle = screenNameTitle,
                                            presenceStatus = this@MyTeamTasksPresencePopupFragment.status.orEmpty(),
                                            statusClickFunction = PresenceTaskStatusSetter(
                                                this@MyTeamTasksPresencePopupFragment,
                                                currentTaskInfo
                                            )
                                        )
                                    )
                                )
                            )
                        }
                    }

                }

                setSections(sections)
            } catch (e: IllegalStateException) {
                // Ignored: the fragment may no longer be attached.
            }
        }

        /**
         * Leaves the header unfilled when there is no overview. With several tasks it shows the
         * generic icon and strings. With one task it shows that task's image, action label and
         * subtitle, each falling back to the generic value.
         */
        override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
            val myTeamTasksPopupHeaderViewHolder = MyTeamTasksPopupHeaderViewHolder(
                holder
            )
            val currentOverview = overview
            if (currentOverview != null) {
                // "tasks_generic" is both the requested name and the fallback.
                val taskTypeIcon = Util.getBitmapResourceByIcName(
                    this@MyTeamTasksPresencePopupFragment.context,
                    "tasks_generic",
                    "tasks_generic"
                )!!
                var taskTitle = getString(R.string.team_tasks_available_title)
                var taskSubTitle = getString(R.string.team_tasks_available_subtitle)

                val myTeamTasksPopupHeaderModel: MyTeamTasksPopupHeaderModel =
                    if (currentOverview.isMultiTasks(taskInfoList)) {
                        MyTeamTasksPopupHeaderModel(taskTypeIcon, taskTitle, taskSubTitle)
                    } else {
                        // Same list taskInfoList was copied from, so first is the only task shown
                        // in the single-task case.
                        val taskInfo = currentOverview.assignableTaskInfoList!!.first()
                        val taskImageIcon = Util.getBitmapResourceByIcName(
                            context,
                            taskInfo.taskImage,
                            "tasks_generic"
                        )
                        taskTitle = taskInfo.taskActionLabel ?: taskTitle
                        taskSubTitle =
                            taskInfo.taskActionLabelSubtitle ?: taskSubTitle
                        MyTeamTasksPopupHeaderModel(taskImageIcon, taskTitle, taskSubTitle)
                    }
                myTeamTasksPopupHeaderViewHolder.fillWith(myTeamTasksPopupHeaderModel)
            }
        }

        /**
         * Returning null leaves content holder creation to onCreateCustomContentViewHolder, which
         * builds a holder for each of the three model types.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup?): ViewHolder<MyTeamTasksPopupBaseModel?>? {
            return null
        }

        override fun onCreateCustomContentViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return when (viewType) {
                singleStatusType -> {
                    val binding =
                        ListItemSingleTaskBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    SingleStatusTaskViewHolder(binding)
                }

                multiStatusType -> {
                    val binding =
                        IncludeListItemMultiStatusTaskBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )

                    MultiStatusTaskViewHolder(binding)
                }

                singleTaskMultiStatusType -> {
                    val binding =
                        ListItemSingleTaskMultiStatusBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    SingleTaskMultiStatusViewHolder(binding)
                }

                else -> {
                    // Unrecognised view types are left to the base adapter.
                    super.onCreateCustomContentViewHolder(parent, viewType)
                }
            }
        }

        override fun getContentItemViewType(content: MyTeamTasksPopupBaseModel?): Int {
            return when (content) {
                is SingleStatusTaskModel -> singleStatusType
                is MultiStatusTaskModel -> multiStatusType
                is SingleTaskMultiStatusModel -> singleTaskMultiStatusType
                else -> {
                    // Models other than the three known types use the base adapter's view type.
                    super.getContentItemViewType(content)
                }
            }
        }

        override fun onBindContentViewHolder(
            holder: ViewHolder<MyTeamTasksPopupBaseModel?>,
            item: MyTeamTasksPopupBaseModel?
        ) {
            // Each holder fills its own views from the model that matches its view type.
            holder.fillWith(item)
        }

        /**
         * Inflated for the header that onBindHeaderViewHolder fills.
         */
        override fun getHeaderLayout(): Int {
            return R.layout.my_team_tasks_popup_header
        }
    }

    companion object {
        /**
         * Argument keys shared by newInstance and onCreate; renaming one side alone makes the
         * other read null.
         */
        private const val KEY_STATUS = "keyStatus"
        private const val KEY_FRAGMENT_TAG = "keyFragmentTag"
        private const val KEY_TEAM_PERSON_ATTENDEE = "keyTeamPersonAttendee"
        private const val KEY_MATCH_TEAM_TASK_OVERVIEW = "keyMatchTeamTaskOverview"
        /**
         * Icon name used when a task or status icon name cannot be resolved.
         */
        private const val DEFAULT_ICON_NAME = "ic_clipboardcheck"

        /**
         * Only entry point that sets the arguments onCreate requires. Attendee and overview go
         * into the bundle as Serializable values, which is why onCreate reads them with
         * getSerializableCompat; fragmentTag may be null.
         */
        @JvmStatic
        fun newInstance(
            personAttendee: TeamPersonAttendee,
            matchTeamTaskOverview: MatchTeamTaskOverview,
            status: String,
            fragmentTag: String?
        ) = MyTeamTasksPresencePopupFragment().apply {
            arguments = bundleOf(
                KEY_TEAM_PERSON_ATTENDEE to personAttendee,
                KEY_MATCH_TEAM_TASK_OVERVIEW to matchTeamTaskOverview,
                KEY_STATUS to status,
                KEY_FRAGMENT_TAG to fragmentTag
            )
        }
    }
}
