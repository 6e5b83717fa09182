/*
 * Share submenu for a match's team-manager data, built from a bundle of match item, task overview,
 * team-manager info and home flag that setArguments unpacks. initUIAfterToolbar wires back
 * navigation and four rows: assembly time and match day each fetch the match facility and hand it
 * to an observer that opens the matching dialog, while attendance and transport open dialogs
 * straight from the task overview already held. The assembly-time row is clickable only when the
 * held info has an assembly time.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.match.logic.MatchTeamManagerInfo;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.service.MatchFacilityService;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.share.MatchDetailsShareAttendanceDialogFragment;
import com.priverix.sportlinked.share.MatchDetailsShareTransportDialogFragment;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import retrofit2.Retrofit;

public class MatchDetailsTeamManagerShareFragment extends BaseToolbarFragment {

    /**
     * Filled by setArguments from the bundle that TaskOverviewObserver builds.
     */
    public ProgramItemMatch matchItem;
    public MatchTeamManagerInfo teamManagerInfo;
    public MatchTeamTaskOverview teamTaskOverview;
    public boolean isHome;

    @Override
    public void initUIAfterToolbar() {
        // Skipped entirely while detached, leaving every row without a listener.
        if (getActivity() != null && getContext() != null) {
            NavigationActivity activity = (NavigationActivity) requireActivity();

            // One caller is created per UI setup and captured by both facility-fetching listeners.
            Retrofit caller = HttpApiCallerFactory.entity(getContext(), true);

            ConstraintLayout matchDayLayout = findViewById(R.id.layoutMatchDay);
            ConstraintLayout timeLayout = findViewById(R.id.layoutTime);
            ConstraintLayout attendanceLayout = findViewById(R.id.layoutAttendance);
            ConstraintLayout transportLayout = findViewById(R.id.layoutTransport);

            TextView shareFunctionText = findViewById(R.id.function_Share);
            ImageView shareFunctionMoreIcon = findViewById(R.id.imageViewMore_Share);

            // Set back navigation
            if (activity.getActionBarDrawerToggle() != null) {
                activity.enableToolbarBackNavigation();
                activity.getActionBarDrawerToggle().setToolbarNavigationClickListener(v -> navigateBack(activity, v));
            }

            // Assembly time
            View.OnClickListener displayAssemblyTimeClickListener = v -> onAssemblyTimeClick(caller, v);

            // With no assembly time the row gets no listener and the more icon is hidden, so there
            // is nothing to open.
            if (teamManagerInfo.assemblyTime != null) {
                shareFunctionText.setText(R.string.match_details_teammanager_share_item_assemblytime_subtitle);
                timeLayout.setOnClickListener(displayAssemblyTimeClickListener);
                shareFunctionMoreIcon.setVisibility(View.VISIBLE);
            }
            else {
                shareFunctionText.setText(R.string.no_assembly_time);
                shareFunctionMoreIcon.setVisibility(View.GONE);
            }

            // Match day
            matchDayLayout.setOnClickListener(v -> onMatchDayClick(caller, v));

            // Presence
            attendanceLayout.setOnClickListener(v -> openAttendanceDialog(v));

            // Transport
            transportLayout.setOnClickListener(v -> openTransportDialog(v));
        }
    }

    public final void onAssemblyTimeClick(Retrofit caller, View v) {
        // Each tap issues a fresh facility request; the dialog appears only when the response
        // arrives.
        caller.create(MatchFacilityService.class).getMatchFacility(matchItem.match.publicMatchId
        ).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).as(autoDisposeConverter()
        ).subscribe(new AssemblyTimeObserver(this));
    }

    public final void onMatchDayClick(Retrofit caller, View v) {
        // Same request as the assembly-time row, answered by a different observer that shows the
        // match-day dialog.
        caller.create(MatchFacilityService.class).getMatchFacility(matchItem.match.publicMatchId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(autoDisposeConverter()).subscribe(new MatchDayObserver(this));
    }

    private void openAttendanceDialog(View v) {
        // Uses the task overview handed in through the arguments, without fetching.
        final MatchDetailsShareAttendanceDialogFragment fragment = MatchDetailsShareAttendanceDialogFragment.newInstance(matchItem, teamTaskOverview);
        fragment.show(requireActivity().getSupportFragmentManager(), fragment.getTag());
    }

    private void openTransportDialog(View v) {
        // Takes the first task whose id equals the transport id; when the overview has none, the
        // tap does nothing.
        final Optional<MatchTeamTaskOverview.TaskInfo> optionalTaskInfo = teamTaskOverview.taskInfoList.stream()
            .filter(MatchDetailsTeamManagerShareFragment::matchesTransportTask)
            .findFirst();
        if (optionalTaskInfo.isPresent()) {
            final MatchDetailsShareTransportDialogFragment fragment = MatchDetailsShareTransportDialogFragment.newInstance(
                    matchItem, teamTaskOverview, optionalTaskInfo.get());
            fragment.show(requireActivity().getSupportFragmentManager(), fragment.getTag());
        }
    }

    /**
     * Wrapper over isTransportTask, used as the stream filter.
     */
    public static boolean matchesTransportTask(MatchTeamTaskOverview.TaskInfo taskOverview) {
        return isTransportTask(taskOverview);
    }

    public static boolean isTransportTask(MatchTeamTaskOverview.TaskInfo task) {
        // Calls equals on the task's id, so teamTaskId must be non-null for every task in the
        // list.
        return task.teamTaskId.equals(MatchTeamTaskOverview.TaskInfo.TeamTaskId.TRANSPORT.teamTaskIdValue);
    }

    private static void navigateBack(NavigationActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        ((NavigationActivity) requireActivity()).closeFragment();
        return false;
    }

    @Override
    public int getRootLayout() {
        return R.layout.team_manager_share_submenu_screen;
    }

    @Override
    public int getTitle() {
        return R.string.match_details_team_manager_share_share_message_allcaps;
    }

    @Override
    public final void setArguments(Bundle args, boolean deep) {
        super.setArguments(args, deep);

        matchItem = ArgsUtil.fromArgs(args, ProgramItemMatch.class);
        teamTaskOverview = ArgsUtil.fromArgs(args, MatchTeamTaskOverview.class);
        teamManagerInfo = ArgsUtil.fromArgs(args, MatchTeamManagerInfo.class);
        // Reads the keys written by TaskOverviewObserver; a missing isHome defaults to true.
        isHome = args.getBoolean("isHome", true);
    }
}
