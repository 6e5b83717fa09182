/*
 * Builds the keep-or-give-up list of the absent flow and sends the result. onCreate must run
 * before onViewCreated. onCreate reads the attendee and the task overview from the arguments,
 * fills assignedTasks, and adds one TeamTask per assigned task to teamTasks, in the same order.
 * onViewCreated turns assignedTasks into switch rows, each with an AbsentTaskStatusClickHandler
 * that is given this fragment. It also makes the confirm button post teamTasks through the view
 * model. The view model's LiveData then drives the progress dialog, the error dialog, and on
 * success a message, a broadcast and dismissal.
 */
package com.priverix.sportlinked.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.databinding.ListItemSingleTaskBinding;
import com.priverix.sportlinked.databinding.MyTeamTasksPopupFragmentBinding;
import com.priverix.sportlinked.match.BaseBottomSheetDialogFragment;
import com.priverix.sportlinked.match.logic.MatchTaskAssignments;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TaskInfo;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview.TeamPersonAttendee;
import com.priverix.sportlinked.networking.ErrorDialogUtil;
import com.priverix.sportlinked.program.viewholder.MyTeamTasksPopupHeaderViewHolder;
import com.priverix.sportlinked.program.viewholder.SingleStatusTaskViewHolder;
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupHeaderModel;
import com.priverix.sportlinked.program.viewmodel.MyTeamTasksPopupViewModel;
import com.priverix.sportlinked.program.viewmodel.SingleStatusTaskModel;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown after a user with assigned tasks says they are absent or reserve: each assigned task can
 * be kept or given up, and the choice is sent for all tasks at once. The absent counterpart of
 * MyTeamTasksPresencePopupFragment.
 */
public class MyTeamTasksAbsentPopupFragment extends BaseBottomSheetDialogFragment {
    /**
     * Argument keys for the Bundle built in newInstance and read back in onCreate and
     * onViewCreated.
     */
    private static final String KEY_STATUS = "keyStatus";
    private static final String KEY_FRAGMENT_TAG = "keyFragmentTag";
    private static final String KEY_TEAM_PERSON_ATTENDEE = "keyTeamPersonAttendee";
    private static final String KEY_MATCH_TEAM_TASK_OVERVIEW = "keyMatchTeamTaskOverview";

    /**
     * One entry per assigned task, seeded with the attendee's status; AbsentTaskStatusClickHandler
     * edits it and confirm sends it as it is.
     */
    public final List<MatchTaskAssignments.TeamTask> teamTasks = new ArrayList<>();
    /**
     * Read from the arguments in onCreate; its person id goes into the confirm request, and its
     * held statuses seed teamTasks.
     */
    private TeamPersonAttendee attendee;
    /**
     * Supplies the assigned tasks, the remaining count per task, and the match and team ids for
     * the request and the broadcast.
     */
    private MatchTeamTaskOverview overview;
    /**
     * Computed once in onCreate; the rows and teamTasks are both built from it in this order.
     */
    private List<TaskInfo> assignedTasks;
    private MyTeamTasksPopupViewModel viewModel;
    /**
     * The dialog currently showing, if any; each loading change dismisses it and may replace it.
     */
    private ProgressDialog progressDialog;

    /**
     * status and fragmentTag only feed analytics and the row models; fragmentTag may be null.
     */
    public static MyTeamTasksAbsentPopupFragment newInstance(TeamPersonAttendee attendee, MatchTeamTaskOverview overview, String status, @Nullable String fragmentTag) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TEAM_PERSON_ATTENDEE, attendee);
        args.putSerializable(KEY_MATCH_TEAM_TASK_OVERVIEW, overview);
        args.putString(KEY_STATUS, status);
        args.putString(KEY_FRAGMENT_TAG, fragmentTag);
        MyTeamTasksAbsentPopupFragment fragment = new MyTeamTasksAbsentPopupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attendee = (TeamPersonAttendee) requireArguments().getSerializable(KEY_TEAM_PERSON_ATTENDEE);
        overview = (MatchTeamTaskOverview) requireArguments().getSerializable(KEY_MATCH_TEAM_TASK_OVERVIEW);
        viewModel = new ViewModelProvider(this).get(MyTeamTasksPopupViewModel.class);
        // Index i of assignedTasks and of teamTasks always refers to the same task, because both
        // come from this one loop.
        assignedTasks = overview.getAssignedTaskInfoList(attendee);
        for (TaskInfo taskInfo : assignedTasks) {
            MatchTaskAssignments.TeamTask teamTask = new MatchTaskAssignments.TeamTask(taskInfo.teamTaskId);
            // Seeded with the status already held, so confirming with no switch touched sends each
            // task with its current status.
            teamTask.status = attendee.getTeamTaskState(taskInfo.teamTaskId).status;
            teamTasks.add(teamTask);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is not kept; onViewCreated binds the same root again with bind(view).
        return MyTeamTasksPopupFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        String fragmentTag = requireArguments().getString(KEY_FRAGMENT_TAG);
        String status = requireArguments().getString(KEY_STATUS);
        // Case-insensitive match on the tag: "matchdetailsfragment" also gives the match details
        // title, while any other tag, including null, gives the match result title.
        String screenTitle = getString("MatchDetailsFragment".equalsIgnoreCase(fragmentTag) ? R.string.match_details : R.string.match_result_title);
        // A null tag is logged as an empty string rather than passed on as null.
        AnalyticsLogger.logScreenView(fragmentTag == null ? "" : fragmentTag, screenTitle, status);

        // Every assigned task starts switched on, meaning kept.
        List<SingleStatusTaskModel> rows = new ArrayList<>();
        for (TaskInfo taskInfo : assignedTasks) {
            // Falls back to the "ic_clipboardcheck" icon, and the title falls back to the task
            // title when there is no action label.
            rows.add(new SingleStatusTaskModel(taskInfo,
                    Util.getBitmapResourceByIcName(getContext(), taskInfo.taskIcon, "ic_clipboardcheck"),
                    taskInfo.taskActionLabel != null ? taskInfo.taskActionLabel : taskInfo.taskTitle,
                    true, true, overview.getRemainingAssignmentForTask(taskInfo), screenTitle, status == null ? "" : status,
                    new AbsentTaskStatusClickHandler(taskInfo, this, findAllowedStatus(taskInfo))));
        }
        // All rows go into one section; the header row comes from the adapter below.
        AbsentTasksAdapter adapter = new AbsentTasksAdapter();
        List<AdapterSection<SingleStatusTaskModel>> sections = new ArrayList<>();
        sections.add(new AdapterSection<>(rows));
        adapter.setSections(sections);

        MyTeamTasksPopupFragmentBinding binding = MyTeamTasksPopupFragmentBinding.bind(view);
        binding.includeFragmentList.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.includeFragmentList.list.setAdapter(adapter);
        binding.includeFragmentList.list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
        // Sends teamTasks as the handlers have left it at the moment of the click, together with
        // the ids from overview and attendee.
        binding.buttonConfirmChoice.setOnClickListener(v -> viewModel.updateMatchTaskAssignments(requireContext(),
                new MatchTaskAssignments(overview.publicMatchId, overview.publicTeamId, attendee.personId, teamTasks)));

        viewModel.getMatchTaskAssignments().observe(getViewLifecycleOwner(), assignments -> {
            // Fewer counted tasks than the attendee held means at least one was given up.
            boolean unassigned = overview.getAssignedTaskCount(teamTasks) < assignedTasks.size();
            AlertUtil.showSuccessText(requireActivity(), getString(unassigned ? R.string.match_presence_not_present_tasks_unassigned : R.string.match_presence_not_present_no_tasks_unassigned));
            // Tells MatchDetailsMyTeamFragment about this match and team before the sheet closes.
            MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(requireContext(), overview.publicMatchId, overview.publicTeamId, false);
            dismiss();
        });
        viewModel.getNetworkError().observe(getViewLifecycleOwner(), error -> ErrorDialogUtil.handleNetworkException(requireContext(), error, json -> true, other -> true));
        viewModel.isLoading().observe(getViewLifecycleOwner(), loading -> {
            // Any open dialog is closed first, so a repeated true never leaves two dialogs, and
            // false simply closes the current one.
            if (progressDialog != null) progressDialog.dismiss();
            if (loading) {
                progressDialog = new ProgressDialog(requireContext());
                progressDialog.setMessage(getString(R.string.loading));
                // Not cancelable, so the dialog stays until loading turns false.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }

    /**
     * The allowed status the attendee holds for the task, which switching the task back on
     * restores.
     */
    private TaskInfo.AllowedTaskStatus findAllowedStatus(TaskInfo taskInfo) {
        // Matches on the status string; the first allowed status with an equal string wins.
        String held = attendee.getTeamTaskState(taskInfo.teamTaskId).status;
        for (TaskInfo.AllowedTaskStatus allowed : taskInfo.allowedTaskStatusList) {
            if (allowed.status.equals(held)) return allowed;
        }
        // Null when the held status equals none of the task's allowed statuses.
        return null;
    }

    /**
     * Content rows use SingleStatusTaskViewHolder; the header uses my_team_tasks_popup_header.
     */
    private class AbsentTasksAdapter extends AdvancedRecyclerViewAdapter<SingleStatusTaskViewHolder, SingleStatusTaskModel> {
        AbsentTasksAdapter() {
            super(true);
        }

        @Override
        public SingleStatusTaskViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new SingleStatusTaskViewHolder(ListItemSingleTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindContentViewHolder(SingleStatusTaskViewHolder holder, SingleStatusTaskModel item) {
            holder.fillWith(item);
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.my_team_tasks_popup_header;
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            // A fresh wrapper is made on each header bind, with the generic tasks icon and the
            // assigned-tasks title and subtitle.
            new MyTeamTasksPopupHeaderViewHolder(holder).fillWith(new MyTeamTasksPopupHeaderModel(
                    Util.getBitmapResourceByIcName(getContext(), "tasks_generic", "tasks_generic"),
                    getString(R.string.team_tasks_assigned_title), getString(R.string.team_tasks_assigned_subtitle)));
        }
    }
}
