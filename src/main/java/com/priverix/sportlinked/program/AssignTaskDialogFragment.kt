/*
 * Shows one team task of a match in a bottom sheet. The header offers status choices and a lock
 * warning, the list holds sign-up rows and assigned persons, and the footer holds a lock switch
 * and two buttons. State lives in matchTeamTaskOverview and taskInfo, which are first read from
 * arguments in onCreate. AddTaskInfoAdapter rebuilds every section from those two fields each time
 * notifySectionsChanged runs. User actions either go to AssignTaskDialogViewModel or open
 * AssignPersonListDialogFragment. Results come back through LiveData observers or the
 * "keyAssignPersonResult" fragment result. The handlers then change the overview in place, rebuild
 * the list, and broadcast the change to MatchDetailsMyTeamFragment.
 */
package com.priverix.sportlinked.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priverix.sportlinked.R
import com.priverix.sportlinked.analytics.AnalyticsLogger
import com.priverix.sportlinked.databinding.AssignPlayerItemBinding
import com.priverix.sportlinked.databinding.AssignTaskDialogFragmentBinding
import com.priverix.sportlinked.databinding.AssignedPlayerItemBinding
import com.priverix.sportlinked.match.BaseBottomSheetDialogFragment
import com.priverix.sportlinked.match.MatchTransportListFragment
import com.priverix.sportlinked.match.logic.MatchTaskAssignment
import com.priverix.sportlinked.match.logic.MatchTeamTaskLock
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview
import com.priverix.sportlinked.networking.ErrorDialogUtil
import com.priverix.sportlinked.program.logic.ProgramItemMatch
import com.priverix.sportlinked.program.viewholder.AssignPlayerViewHolder
import com.priverix.sportlinked.program.viewholder.AssignTaskHeaderViewHolder
import com.priverix.sportlinked.program.viewholder.AssignedPlayerViewHolder
import com.priverix.sportlinked.program.viewmodel.AssignTaskDialogViewModel
import com.priverix.sportlinked.program.viewmodel.AssignTaskHeaderModel
import com.priverix.sportlinked.program.viewmodel.TaskStatusInfo
import com.priverix.sportlinked.program.viewmodel.WarningMessageModel
import com.priverix.sportlinked.share.MatchDetailsShareTransportDialogFragment
import com.priverix.sportlinked.user.helper.UserChildPerspective
import com.priverix.sportlinked.util.ArgsUtil
import com.priverix.sportlinked.util.BundleExtension
import com.priverix.sportlinked.util.Util
import com.priverix.sportlinked.util.fragments.BaseFragment
import com.priverix.sportlinked.util.ui.AdapterSection
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter
import com.priverix.sportlinked.util.ui.ProgressDialog
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration
import com.priverix.sportlinked.util.ui.buttons.ButtonComponent
import com.priverix.sportlinked.util.viewholder.ViewHolder
import com.priverix.sportlinked.viewholder.HeaderViewHolder
import java.util.Locale
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TaskInfo
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee.TeamTaskState

/**
 * Needs its arguments from newInstance, because onCreate calls requireArguments and throws without
 * them. Rebuilds, observers and click handlers all read the two mutable state fields at the moment
 * they run, never a captured copy, so a later replacement through updateDialogWithNewOverviewData
 * takes effect on the next rebuild or click.
 */
class AssignTaskDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * The task on show. When it is null the list gets no sections and the header is left unfilled.
     * The lock observer changes its isLocked in place.
     */
    private var taskInfo: TaskInfo? = null
    /**
     * Source of attendees, statuses and counts for every section. Assignment results change it in
     * place through updateStatusForAttendee.
     */
    private var matchTeamTaskOverview: MatchTeamTaskOverview? = null
    /**
     * Read only by the share button, which does nothing while this is null.
     */
    private var programItemMatch: ProgramItemMatch? = null
    /**
     * Dereferenced with !! when the transport list opens, so the argument must have been stored by
     * newInstance.
     */
    private var userChildPerspective: UserChildPerspective? = null
    private var _binding: AssignTaskDialogFragmentBinding? = null
    /**
     * Throws when used between onDestroyView and the next onCreateView. Use it only while a view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Picks the analytics screen name and is passed on to AssignPersonListDialogFragment.
     */
    private var fragmentTag: String? = null
    /**
     * Holds the most recently shown progress dialog, so that the next false loading value can
     * dismiss it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Created once per fragment instance, so it outlives views. onViewCreated attaches it to each
     * new RecyclerView.
     */
    private val adapter: AddTaskInfoAdapter = AddTaskInfoAdapter()
    /**
     * Wraps the adapter's header holder. It is created on the first header bind and cleared in
     * onViewCreated so that a new view gets a new wrapper.
     */
    private var headerViewHolder: AssignTaskHeaderViewHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchTeamTaskOverview = BundleExtension.getSerializableCompat(requireArguments(), "keyMatchTeamTaskOverview", MatchTeamTaskOverview::class.java)
        taskInfo = BundleExtension.getSerializableCompat(requireArguments(), "keyTaskInfo", TaskInfo::class.java)
        programItemMatch = ArgsUtil.fromArgs(requireArguments(), ProgramItemMatch::class.java)
        userChildPerspective = ArgsUtil.fromArgs(requireArguments(), UserChildPerspective::class.java)
        fragmentTag = requireArguments().getString("keyFragmentTag")
        // Registered with this fragment as lifecycle owner, so results arrive only while it is at
        // least started. The person-list dialogs are shown on this same parentFragmentManager. A
        // null payload skips the status change, but the list is still rebuilt and the broadcast
        // still sent.
        parentFragmentManager.setFragmentResultListener("keyAssignPersonResult", this)
        { _, bundle ->
            val result : MatchTaskAssignment? =
                BundleExtension.getSerializableCompat(bundle, "keyAssignPerson", MatchTaskAssignment::class.java)
            updateAssignment(result)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the dialog framework attaches the returned root itself.
        _binding = AssignTaskDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A case-insensitive match on "MatchDetailsFragment" selects match_details. Any other tag,
        // or a null one, selects match_result_title, because equals with a null argument returns
        // false.
        val screenName = getString(if ("MatchDetailsFragment".equals(
                fragmentTag, ignoreCase = true)) {
            R.string.match_details
        }  else {
            R.string.match_result_title
        })
        // A null fragmentTag is logged as an empty string.
        AnalyticsLogger.logScreenView(fragmentTag ?: "", screenName, taskInfo?.taskTitle)

        // Forces onBindHeaderViewHolder to wrap the header holder of the new view, not the one
        // from a destroyed view.
        headerViewHolder = null

        // Locale.ROOT keeps the upper-casing the same on every device locale, for example with a
        // dotted i in Turkish.
        binding.headerContainer.textHeaderTitle.text = taskInfo?.taskTitle?.uppercase(Locale.ROOT)

        binding.includeFragmentList.list.layoutManager = LinearLayoutManager(requireActivity())
        binding.includeFragmentList.list.adapter = adapter
        binding.includeFragmentList.list.addItemDecoration(SimpleDividerItemDecoration(requireActivity()))
        // Builds the initial sections from the state read in onCreate, so the list is filled
        // before any network result arrives.
        adapter.notifySectionsChanged()


        val footerContainer = binding.footerContainer;

        // --- Lock toggle
        taskInfo?.let { taskInfo ->
            footerContainer.includeLockSwitch.root.visibility =
                if (taskInfo.taskOptions.hasLockOption) View.VISIBLE else View.GONE;
            footerContainer.includeLockSwitch.includeContainerTaskIcon.imageTaskIcon.setImageDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.lock_large)
            );
            // Starts from the stored lock flag. It is only reset by a later rebind of this view,
            // not by the observer.
            footerContainer.includeLockSwitch.switchLock.isChecked = taskInfo.isLocked;
            // The click listener sees the switch after it has toggled, so isChecked is the
            // requested new value. The fields are re-read here because they may have been replaced
            // since the view was built.
            footerContainer.includeLockSwitch.switchLock.setOnClickListener { view ->
                val currentTaskInfo = this@AssignTaskDialogFragment.taskInfo
                val currentOverview = matchTeamTaskOverview;
                if (currentOverview != null && currentTaskInfo != null) {
                    val newLockedValue = (view as SwitchCompat).isChecked;
                    AnalyticsLogger.logUsingToggles(screenName,
                        currentTaskInfo.taskTitle, "Taak vastzetten", newLockedValue);
                    val context = requireContext();
                    // Built from the overview's match and team ids plus the task id. The confirmed
                    // value comes back through the matchTeamTaskLock observer below.
                    val matchTeamTaskLock = MatchTeamTaskLock(
                        currentOverview.publicMatchId,
                        currentOverview.publicTeamId,
                        currentTaskInfo.teamTaskId,
                        newLockedValue
                    );
                    viewModel.updateMatchTeamTaskLock(context, matchTeamTaskLock);
                }

            }
        }

        // --- FOOTER: button1 opens the team overview for this task
        val button1 = footerContainer.buttonFooter1
        // Needs the parent to be a BaseFragment, since the cast throws otherwise. Does nothing
        // while the overview or task is missing.
        button1.setOnClickListener {
            val currentMatchTeamTaskOverview = matchTeamTaskOverview;
            val currentTaskInfo = taskInfo
            if (currentMatchTeamTaskOverview != null && currentTaskInfo != null) {
                val baseFragment: BaseFragment = parentFragment as BaseFragment
                val newFragment = TeamOverviewForTaskFragment.newInstance(
                    currentMatchTeamTaskOverview.publicTeamId,
                    currentTaskInfo.teamTaskId,
                    currentTaskInfo.taskTitle)
                baseFragment.openFragment(newFragment)
            }
        }

        val context = button1.context
        // Looks up the footer image by the task's icon name, with "ic_clipboardcheck" given as the
        // alternative name.
        val bitmap = Util.getBitmapResourceByIcName(
            context,
            taskInfo?.taskIcon,
            "ic_clipboardcheck"
        )
        button1.setImageEnd(bitmap)

        // --- FOOTER: button2 closes the dialog
        val button2 = footerContainer.buttonFooter2
        button2.setOnClickListener {
            dismiss()
        }


        // Assignments confirmed by the view model take the same path as results from the
        // person-list dialog.
        viewModel.matchTaskAssignment.observe(viewLifecycleOwner, ObserverFunctionAdapter(this::updateAssignment))
        // Not cancelable, so only the close button removes the error dialog. Nothing is retried.
        viewModel.networkError.observe(viewLifecycleOwner, ObserverFunctionAdapter {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.validation_error_title)
                .setMessage(ErrorDialogUtil.getNetworkErrorText(requireContext(), it))
                .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .create()
                .show()
        })
        // Each true value creates and shows a new dialog and overwrites the reference. A false
        // value dismisses only the latest one.
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverFunctionAdapter { isLoading ->
            if (isLoading) {
                progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.loading))
                    setCancelable(false)
                    show()
                }
            } else {
                progressDialog?.dismiss()
            }
        })
        // Applies the confirmed lock to both the task and the overview entry, so the header icon,
        // the warnings and the remove icons all agree after the rebuild.
        viewModel.matchTeamTaskLock.observe(viewLifecycleOwner, ObserverFunctionAdapter { matchTeamTaskLock ->
            taskInfo?.isLocked = matchTeamTaskLock.isLocked
            matchTeamTaskOverview?.updateTeamTaskLockStatus(matchTeamTaskLock.teamTaskId, matchTeamTaskLock.isLocked)
            adapter.notifySectionsChanged()

            // Notifying About Task Lock / Unlock
            MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(
                requireContext(),
                matchTeamTaskLock.publicMatchId,
                matchTeamTaskLock.publicTeamId,
                false,
            )
        })
    }

    /**
     * Scoped to this fragment. It is created on first use, which is the first observe call in
     * onViewCreated.
     */
    val viewModel: AssignTaskDialogViewModel by lazy { ViewModelProvider(this).get(AssignTaskDialogViewModel::class.java) }

    /**
     * Finds the attendee by personId and stores the returned status for the task. When the result
     * has no status, it uses the overview's default status for the current task, or null when
     * taskInfo is also null. Does nothing at all while the overview is null.
     */
    private fun updateAssignment(resultMatchTaskAssignment: MatchTaskAssignment?) {
        matchTeamTaskOverview?.let { currentOverview ->
            if (resultMatchTaskAssignment != null) {
                val attendee = currentOverview.getAttendeeForPersonId(resultMatchTaskAssignment.personId)
                currentOverview.updateStatusForAttendee(attendee, resultMatchTaskAssignment.teamTaskId,
                    (resultMatchTaskAssignment.status ?: taskInfo?.let { currentOverview.getDefaultStatus(it) }))

            }
            adapter.notifySectionsChanged()

            MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(
                requireContext(),
                currentOverview.publicMatchId,
                currentOverview.publicTeamId,
                false,
            )
        }
    }


    companion object {
        /**
         * Puts the task and overview under the keys onCreate reads, and adds the perspective and
         * match through ArgsUtil so that ArgsUtil.fromArgs can find them again.
         */
        @JvmStatic
        fun newInstance(
            taskInfo: TaskInfo,
            matchTeamTaskOverview: MatchTeamTaskOverview,
            programItemMatch: ProgramItemMatch?,
            userChildPerspective: UserChildPerspective,
            fragmentTag: String
        ) = AssignTaskDialogFragment().apply {
            arguments = bundleOf(
                "keyTaskInfo" to taskInfo,
                "keyMatchTeamTaskOverview" to matchTeamTaskOverview,
                "keyFragmentTag" to fragmentTag
            ).also { bundle ->
                bundle.putAll(ArgsUtil.asBundle(userChildPerspective, UserChildPerspective::class.java))
                // programItemMatch may be null here and is handed to ArgsUtil.asBundle unchanged.
                bundle.putAll(ArgsUtil.asBundle(programItemMatch, ProgramItemMatch::class.java))
            }
        }
    }

    /**
     * Replaces both state fields and rebuilds the list. first throws NoSuchElementException when
     * the new overview has no task with selectedTeamTaskId. The footer switch and title are not
     * rebound here.
     */
    fun updateDialogWithNewOverviewData(updatedMatchTeamTaskOverview: MatchTeamTaskOverview, selectedTeamTaskId: String) {
        matchTeamTaskOverview = updatedMatchTeamTaskOverview
        taskInfo = updatedMatchTeamTaskOverview.taskInfoList.first { it.teamTaskId == selectedTeamTaskId }
        adapter.notifySectionsChanged()
    }

    /**
     * An inner class, so every rebuild and bind reads the fragment's current state and can call
     * getString, the viewModel and fragment managers.
     */
    inner class AddTaskInfoAdapter : AdvancedRecyclerViewAdapter<ViewHolder<AssignTaskBaseModel>, AssignTaskBaseModel>(true) {

        /**
         * Content view type ids. The player and team-manager rows share AssignPlayerViewHolder and
         * differ only in their click behaviour.
         */
        private val playerViewType = 1
        private val teamManagerViewType = 2
        private val assignedPlayerViewType = 3


        /**
         * Uses one of two layouts. With two or more described statuses, for example two statuses
         * each with a description, it makes one titled group per status. Otherwise it makes an
         * optional sign-up row followed by one section per assigned person. Missing state gives an
         * empty list.
         */
        fun notifySectionsChanged() {
            try {
                val sections = mutableListOf<AdapterSection<AssignTaskBaseModel>>()
                // Local copies let both values be smart-cast and keep the build consistent if the
                // fields change mid-way.
                val matchTeamTaskOverviewLCopy = matchTeamTaskOverview
                val taskInfoCopy = taskInfo

                if (matchTeamTaskOverviewLCopy != null && taskInfoCopy != null) {
                    val allowedTaskStatusAndIcons = taskInfoCopy.allowedTaskStatusList.filter { it.statusDescription != null }
                    if (allowedTaskStatusAndIcons.size > 1) {
                        val sectionsList = allowedTaskStatusAndIcons.map { allowedTaskStatusAndIcon ->
                            val assignedStateAndPerson = matchTeamTaskOverviewLCopy.getAssignedPersonList(
                                matchTeamTaskOverviewLCopy.teamPersonAttendeeList,
                                listOf(allowedTaskStatusAndIcon.status),
                                taskInfoCopy.teamTaskId
                            )
                            val teamTaskStateModels = assignedStateAndPerson.map { person ->
                                AssignedPlayerModel(person, person.isCurrentUser, false, taskInfoCopy.teamTaskId)
                            }
                            // Statuses nobody holds are dropped. The header is the status
                            // description in upper case, and null when there is no description.
                            if (teamTaskStateModels.isNotEmpty()) AdapterSection<AssignTaskBaseModel>(allowedTaskStatusAndIcon.statusDescription?.uppercase(Locale.ROOT), teamTaskStateModels)
                            else null
                        }
                        sections.addAll(sectionsList.filterNotNull())
                    } else {
                        val allowedTaskStatuses = matchTeamTaskOverviewLCopy.getCountedAllowedStatusList(taskInfoCopy.allowedTaskStatusList)

                        // Spots left = maxAssignments minus persons holding a counted status. For
                        // example, 3 minus 2 assigned leaves 1 spot, so the row can appear, and 3
                        // minus 3 leaves 0, so it is hidden.
                        val availableSpots = taskInfoCopy.maxAssignments - matchTeamTaskOverviewLCopy.getAssignedPersonList(
                            matchTeamTaskOverviewLCopy.teamPersonAttendeeList,
                            allowedTaskStatuses,
                            taskInfoCopy.teamTaskId).size

                        // Assign / subscribe row
                        if (availableSpots > 0 && !(matchTeamTaskOverviewLCopy.hasMultipleAllowedStatusWithIcon(taskInfoCopy))) {
                            // Team admins always see the row. Other users see it only when the
                            // overview allows them to assign themselves.
                            val canAssignSelf = matchTeamTaskOverviewLCopy.isTeamAdmin() || matchTeamTaskOverviewLCopy.currentUsersCanAssignSelf(taskInfoCopy)
                            if (canAssignSelf) {
                                val remainingAssignments = matchTeamTaskOverviewLCopy.getRemainingAssignmentForTask(taskInfoCopy)
                                // A lock takes precedence over the count. For example, 2 remaining
                                // gives team_task_remaining with "2", and 0 remaining gives an
                                // empty subtitle.
                                val remainingText =
                                    when {
                                        taskInfoCopy.isLocked -> getString(R.string.team_task_assign_not_possible)
                                        remainingAssignments > 0 -> getString(R.string.team_task_remaining, remainingAssignments.toString())
                                        else -> ""
                                    }
                                // Admins get an assign row that opens the person picker. Other
                                // users get a subscribe row that can assign them directly.
                                if (matchTeamTaskOverviewLCopy.isTeamAdmin()) {
                                    sections.add(AdapterSection(
                                        listOf<AssignPlayerTeamManagerModel>(
                                            AssignPlayerTeamManagerModel(
                                                personTitle = getString(R.string.team_task_assign),
                                                personSubtitle = remainingText,
                                                isLocked = taskInfoCopy.isLocked,
                                                teamTaskId = taskInfoCopy.teamTaskId,
                                                countedStatus = allowedTaskStatuses.first()))))
                                } else {
                                    sections.add(AdapterSection(
                                        listOf<AssignPlayerModel>(
                                            AssignPlayerModel(
                                                personTitle = getString(R.string.team_task_subscribe),
                                                personSubtitle = remainingText,
                                                isLocked = taskInfoCopy.isLocked,
                                                teamTaskId = taskInfoCopy.teamTaskId,
                                                countedStatus = allowedTaskStatuses.first())
                                        )))
                                }
                            }
                        }
                        // Lists the same persons that were subtracted from maxAssignments above.
                        val assignedStateAndPerson = matchTeamTaskOverviewLCopy.getAssignedPersonList(
                            matchTeamTaskOverviewLCopy.teamPersonAttendeeList,
                            matchTeamTaskOverviewLCopy.getCountedAllowedStatusList(taskInfoCopy.allowedTaskStatusList),
                            taskInfoCopy.teamTaskId
                        )
                        // One section per assigned person
                        val assignedPersonSections = assignedStateAndPerson.map { person ->
                            val showRemoveIcon = if (taskInfoCopy.isLocked) false else person.isCurrentUser || matchTeamTaskOverviewLCopy.isTeamAdmin()
                            AdapterSection<AssignTaskBaseModel>(listOf(AssignedPlayerModel(person, person.isCurrentUser, showRemoveIcon, taskInfoCopy.teamTaskId)))
                        }

                        sections.addAll(assignedPersonSections)

                    }
                }
                // Fragment.getString throws IllegalStateException when the fragment is not
                // attached, for example on a rebuild after detaching. The catch then leaves the
                // previously set sections unchanged.
                setSections(sections)
            }
            catch (e: IllegalStateException) {
                // Nothing to handle
            }
        }

        override fun getHeaderLayout(): Int = R.layout.assign_task_header_view

        override fun getSectionHeaderLayout(): Int = R.layout.list_item_header_white

        /**
         * Content holders come from onCreateCustomContentViewHolder, keyed by
         * getContentItemViewType below.
         */
        override fun onCreateContentViewHolder(parent: ViewGroup?): ViewHolder<AssignTaskBaseModel>? = null

        override fun onCreateCustomContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                playerViewType -> AssignPlayerViewHolder(AssignPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                teamManagerViewType -> AssignPlayerViewHolder(AssignPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                assignedPlayerViewType -> AssignedPlayerViewHolder(AssignedPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> {
                    return super.onCreateCustomContentViewHolder(parent, viewType)
                }
            }
        }

        /**
         * Produces one entry per allowed status with an icon. An entry is selected when the given
         * state's status equals that status, and it carries the per-status count and the lock
         * flag. Each entry's StatusClickAction gets the overview, task, fragment and header holder
         * it may need.
         */
        fun buildTaskStatusInfos(
            currentMatchTeamTaskOverview: MatchTeamTaskOverview,
            currentTaskInfo: TaskInfo,
            loggedInPersonTaskState: TeamTaskState?,
            holder: HeaderViewHolder,
        ): List<TaskStatusInfo> {
            val allowedStatusList = currentMatchTeamTaskOverview.getAllowedStatusListWithIcon(currentTaskInfo);
            val assignTaskDialogFragmentListenerLCopy = this@AssignTaskDialogFragment;
            val taskStatusInfos = allowedStatusList.map { allowedStatus ->
                TaskStatusInfo(
                    status = allowedStatus.status,
                    statusIcon = Util.getBitmapResourceByIcName(assignTaskDialogFragmentListenerLCopy.context, allowedStatus.statusIcon?.lowercase(Locale.ROOT), "ic_clipboardcheck"),
                    statusDescription = allowedStatus.statusDescription,
                    isSelected = loggedInPersonTaskState?.status == allowedStatus.status,
                    noOfPersonsWithStatus = currentMatchTeamTaskOverview.getStatusCount(currentTaskInfo.teamTaskId, allowedStatus.status),
                    isTaskLocked = currentTaskInfo.isLocked,
                    statusClickFunction = StatusClickAction(
                        overview = currentMatchTeamTaskOverview,
                        info = currentTaskInfo,
                        fragment = this@AssignTaskDialogFragment,
                        holder = holder)
                )
            }
            return taskStatusInfos
        }

        /**
         * A locked task warns by role: the admin message for admins, then by who assigned the user
         * (team manager, algorithm, or self/blank). An unlocked task warns only for manager or
         * algorithm assignment. For example, unlocked and self-assigned gives "".
         */
        private fun buildLockWarningMessage(taskInfo: TaskInfo,
                                            loggedInPersonAttendee: TeamPersonAttendee,
                                            loggedInPersonTaskState: TeamTaskState): String
        {
            return if (taskInfo.isLocked) {
                if (loggedInPersonAttendee.hasTeamAdminRights)
                    getString(R.string.team_task_warning_isteamadmin_locked)
                else if (loggedInPersonTaskState.assignedBy == TeamTaskState.AssignedBy.TEAM_MANAGER.assignedByValue)
                    getString(R.string.team_task_warning_teamadmin_locked)
                else if (loggedInPersonTaskState.assignedBy == TeamTaskState.AssignedBy.ALGORITHM.assignedByValue)
                    getString(R.string.team_task_warning_autoplanner_locked)
                else if (loggedInPersonTaskState.assignedBy.isNullOrEmpty() || loggedInPersonTaskState.assignedBy == TeamTaskState.AssignedBy.SELF.assignedByValue)
                    getString(R.string.team_task_warning_locked)
                else ""
            } else { // Task isn't locked
                if (loggedInPersonTaskState.assignedBy == TeamTaskState.AssignedBy.TEAM_MANAGER.assignedByValue)
                    getString(R.string.team_task_warning_teamadmin_unlocked)
                else if (loggedInPersonTaskState.assignedBy == TeamTaskState.AssignedBy.ALGORITHM.assignedByValue)
                    getString(R.string.team_task_warning_autoplanner_unlocked)
                else ""
            }
        }

        /**
         * Fills the header only when the task, overview and logged-in attendee are all present.
         * first throws NoSuchElementException if the logged-in attendee has no state for this
         * task.
         */
        override fun onBindHeaderViewHolder(holder: HeaderViewHolder) {
            // Make sure we have our custom holder
            if (headerViewHolder == null) {
                headerViewHolder = AssignTaskHeaderViewHolder(holder)
            }

            taskInfo?.let { currentTaskInfo ->
                val drawable = ResourcesCompat.getDrawable(
                    resources,
                    if (currentTaskInfo.isLocked) R.drawable.ic_lockon else R.drawable.ic_usercheck,
                    null
                )

                matchTeamTaskOverview?.let { currentMatchTeamTaskOverview ->
                    currentMatchTeamTaskOverview.loggedInAttendee?.let { loggedInPersonAttendee ->
                        val loggedInPersonTaskState = loggedInPersonAttendee.teamTaskStateList.first { it.teamTaskId == currentTaskInfo.teamTaskId }

                        // --- WARNING MESSAGE ---
                        val warningMessage = buildLockWarningMessage(currentTaskInfo, loggedInPersonAttendee, loggedInPersonTaskState)

                        // The status choices are built only when several allowed statuses have
                        // icons. Otherwise the header gets an empty list.
                        val showStatusActions = currentMatchTeamTaskOverview.hasMultipleAllowedStatusWithIcon(currentTaskInfo)
                        val currentUserList = currentMatchTeamTaskOverview.currentUserList
                        val attendeeTaskStatusInfoList = mutableListOf<Pair<TeamPersonAttendee, List<TaskStatusInfo>>>()

                        if (showStatusActions) {
                            // With several current users, rows are keyed by personId so that
                            // duplicates collapse. The map keeps first-insertion order and the
                            // last duplicate's data. For example, [A, B, A2] with A2 having A's id
                            // gives rows A2, then B.
                            if (currentUserList?.size ?: 0 > 1) {
                                val personIds: MutableMap<String, TeamPersonAttendee> = mutableMapOf()
                                currentUserList?.forEach { personIds[it.personId] = it }

                                for ((_, attendee) in personIds) {
                                    // A person without a state for this task gets a null state, so
                                    // the selection flag depends only on statuses compared with
                                    // null.
                                    val currentTaskState = attendee.teamTaskStateList?.firstOrNull{ it.teamTaskId == taskInfo?.teamTaskId}
                                    val taskStatusItems = buildTaskStatusInfos(currentMatchTeamTaskOverview, currentTaskInfo, currentTaskState, holder)
                                    attendeeTaskStatusInfoList.add(Pair(attendee, taskStatusItems))
                                }
                            } else {
                                // With at most one current user, only the logged-in attendee's
                                // choices are shown.
                                val headerTaskStatusItems = buildTaskStatusInfos(currentMatchTeamTaskOverview, currentTaskInfo, loggedInPersonTaskState, holder)
                                attendeeTaskStatusInfoList.add(Pair(loggedInPersonAttendee, headerTaskStatusItems))
                            }
                        }

                        headerViewHolder?.fillWith(
                            AssignTaskHeaderModel(
                                teamTaskId = currentTaskInfo.teamTaskId,
                                adZone = currentTaskInfo.adZone,
                                warningMessageModel = WarningMessageModel(warningIcon = drawable, warningMessage = warningMessage),
                                titleTaskActionLabel = currentTaskInfo.taskActionLabel,
                                attendeeTaskStatusList = attendeeTaskStatusInfoList,
                                hasMultipleAllowedStatus = showStatusActions,
                                hasManageOverview = currentTaskInfo.taskOptions.hasManageOverview,
                                hasShareOption = currentTaskInfo.taskOptions.hasShareOption
                            ))

                        // Rebinds the buttons on every header bind, so their handlers capture the
                        // task and overview of this bind.
                        bindHeaderButtons(
                            holder = holder,
                            currentTaskInfo = currentTaskInfo,
                            currentMatchTeamTaskOverview = currentMatchTeamTaskOverview
                        )
                    }
                }
            }
        }

        /**
         * The container hides only when neither manage nor share is offered. Both click handlers
         * act only for the transport task id, and any other task id makes a click do nothing.
         */
        private fun bindHeaderButtons(
            holder: HeaderViewHolder,
            currentTaskInfo: TaskInfo,
            currentMatchTeamTaskOverview: MatchTeamTaskOverview
        ) {
            // manage_button
            val manageContainer = holder.itemView.findViewById<LinearLayout>(R.id.container_manage_button)
            manageContainer.visibility = if (!currentTaskInfo.taskOptions.hasManageOverview &&
                !currentTaskInfo.taskOptions.hasShareOption) View.GONE else View.VISIBLE

            val manageButton = holder.itemView.findViewById<ButtonComponent>(R.id.button_manage_team)
            manageButton.visibility = if (currentTaskInfo.taskOptions.hasManageOverview) { View.VISIBLE } else { View.GONE }
            manageButton.setOnClickListener {
                when (currentTaskInfo.teamTaskId) {
                    TaskInfo.TeamTaskId.TRANSPORT.teamTaskIdValue -> {
                        val baseFragment: BaseFragment = parentFragment as BaseFragment
                        val transportFragment = MatchTransportListFragment.newInstance(
                            userChildPerspective!!,
                            currentMatchTeamTaskOverview.publicMatchId,
                            currentMatchTeamTaskOverview.publicTeamId
                        )
                        // Opened through the parent, which must be a BaseFragment or the cast
                        // throws.
                        baseFragment.openFragment(transportFragment)
                    }
                }
            }

            val shareButton = holder.itemView.findViewById<ButtonComponent>(R.id.button_share)
            shareButton.visibility = if (currentTaskInfo.taskOptions.hasShareOption) { View.VISIBLE } else { View.GONE }
            shareButton.setOnClickListener {
                when (currentTaskInfo.teamTaskId) {
                    TaskInfo.TeamTaskId.TRANSPORT.teamTaskIdValue -> {
                        if (programItemMatch != null) {
                            val dialog = MatchDetailsShareTransportDialogFragment.newInstance(programItemMatch!!,
                                currentMatchTeamTaskOverview, currentTaskInfo)
                            // Shown on the activity's fragment manager, not on this dialog's
                            // parent manager.
                            dialog.show(requireActivity().supportFragmentManager, dialog.tag)
                        }
                    }
                }
            }
        }

        /**
         * Any model type not listed falls back to the base adapter's type and holder.
         */
        override fun getContentItemViewType(content: AssignTaskBaseModel): Int {
            return when (content) {
                is AssignPlayerModel -> playerViewType
                is AssignPlayerTeamManagerModel -> teamManagerViewType
                is AssignedPlayerModel -> assignedPlayerViewType
                else -> super.getContentItemViewType(content)
            }
        }

        /**
         * Fills the holder first, then sets new listeners. Recycled holders therefore never keep
         * handlers from an earlier item.
         */
        override fun onBindContentViewHolder(holder: ViewHolder<AssignTaskBaseModel>, item: AssignTaskBaseModel) {
            holder.fillWith(item)
            val assignTaskDialogFragmentListenerLCopy = this@AssignTaskDialogFragment;
            when (item) {
                is AssignPlayerModel -> {
                    val playerViewHolder = holder as AssignPlayerViewHolder

                    with(playerViewHolder.binding){
                        root.setOnClickListener {
                            matchTeamTaskOverview?.let { currentOverview ->
                                if (currentOverview.currentUserList?.size ?: 0 > 1) {
                                    taskInfo?.let { taskInfo ->
                                        val newFragment = AssignPersonListDialogFragment.newInstance(
                                            taskInfo, currentOverview, true, fragmentTag
                                        )
                                        newFragment.show(assignTaskDialogFragmentListenerLCopy.parentFragmentManager, newFragment.tag)
                                    }
                                } else {
                                    val taskAssignment = MatchTaskAssignment(currentOverview.publicMatchId, currentOverview.publicTeamId, currentOverview.loggedInAttendee.personId, item.teamTaskId)
                                    taskAssignment.status = item.countedStatus
                                    viewModel.updateMatchTaskAssignment(holder.itemView.context, taskAssignment)
                                }
                            }
                        }
                        // Set after setOnClickListener, because setting a listener makes the view
                        // clickable again. Reversing the order would re-enable locked rows.
                        root.isClickable = !item.isLocked
                    }

                }
                is AssignPlayerTeamManagerModel -> {
                    val managerViewHolder = holder as AssignPlayerViewHolder

                    with(managerViewHolder.binding){
                        root.setOnClickListener {
                            matchTeamTaskOverview?.let { currentOverview ->
                                taskInfo?.let { taskInfo ->
                                    val newFragment = AssignPersonListDialogFragment.newInstance(taskInfo, currentOverview, false, fragmentTag)
                                    newFragment.show(assignTaskDialogFragmentListenerLCopy.parentFragmentManager, newFragment.tag)
                                }
                            }
                        }
                        root.isClickable = !item.isLocked
                    }

                }
                is AssignedPlayerModel -> {
                    val assignedViewHolder = holder as AssignedPlayerViewHolder

                    // Sends the person's assignment with no status through the same view-model
                    // call, and the reply is handled by updateAssignment like any other result.
                    assignedViewHolder.binding.removePersonIcon.setOnClickListener {
                        // --- INSCHRIJVING VERWIJDEREN
                        matchTeamTaskOverview?.let { currentOverview ->
                            val taskId = item.teamTaskId
                            val taskAssignment = MatchTaskAssignment(currentOverview.publicMatchId,
                                currentOverview.publicTeamId, item.person.personId, taskId)
                            taskAssignment.status = null // Koppeling verwijderen
                            viewModel.updateMatchTaskAssignment(holder.itemView.context, taskAssignment)
                        }
                    }
                }
            }
        }
    }
}
