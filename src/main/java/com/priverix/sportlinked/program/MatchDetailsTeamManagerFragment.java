/*
 * Shows a match's team-manager panel: the assembly time plus entry points for sharing, attendance
 * and transport. onViewCreated copies the match, team id, child perspective and home flag from the
 * parent fragment's view model; refreshImpl then loads the team-manager info, and updateUI renders
 * the time and wires the four rows. Choosing a time writes it into the held info and sends it to
 * the server, and a successful reply clears related caches and replaces the held info. The share
 * row fetches the team task overview and leaves the rest to TaskOverviewObserver, which reads this
 * fragment's public fields.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.MatchTransportListFragment;
import com.priverix.sportlinked.match.logic.MatchTeamManagerInfo;
import com.priverix.sportlinked.match.service.MatchFacilityService;
import com.priverix.sportlinked.match.service.MatchTeamManagerInfoService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class MatchDetailsTeamManagerFragment extends RefreshableSubFragment {

    /**
     * Public so the observers in this package can read them; this class assigns the first four
     * only in onViewCreated.
     */
    public ProgramItemMatch matchItem;
    /**
     * Null until the first load succeeds; updateUI, the time picker and the share screen all
     * dereference it, and they are reached only after a load because the row listeners are
     * attached in updateUI.
     */
    public MatchTeamManagerInfo teamManagerInfo;
    public String publicTeamId;
    public UserChildPerspective userChildPerspective;
    public boolean isHome;

    public TextView timeText;

    public ConstraintLayout timeLayout;
    public ConstraintLayout shareLayout;
    public ConstraintLayout attendanceLayout;
    public ConstraintLayout transportLayout;

    public TextView timePickerTitle;
    public AppCompatTextView headerText;

    /**
     * Runs after every successful load or save; setOnClickListener replaces any earlier listener,
     * so repeated calls do not stack handlers.
     */
    private void updateUI() {

        if (teamManagerInfo.assemblyTime != null) {
            // The formatted time is followed by a space and the localized hour string.
            timeText.setText(DateUtil.getFormattedTime(teamManagerInfo.assemblyTime) + " " + getString(R.string.hour));
        }
        else {
            timeText.setText(R.string.no_assembly_time);
        }

        timeLayout.setOnClickListener(v -> onTimeClick(v));
        shareLayout.setOnClickListener(v -> onShareClick(v));
        attendanceLayout.setOnClickListener(v -> onAttendanceClick(v));
        transportLayout.setOnClickListener(v -> onTransportClick(v));

    }

    public final void onTimeClick(View view) {
        View timeView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_time, null, false);
        TimePicker timePicker = timeView.findViewById(R.id.timepicker);

        timePickerTitle = timeView.findViewById(R.id.timePickerTitle);
        timePickerTitle.setVisibility(View.VISIBLE);

        // Follows the device's 12/24-hour setting.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

        Calendar calendar = Calendar.getInstance();
        if (teamManagerInfo.assemblyTime != null) {
            // The stored time is parsed as HH:mm:ss; only the hour and minute are read from the
            // result below, so the date it lands on does not matter.
            calendar.setTimeInMillis(DateUtil.toUnixTimestampClient(teamManagerInfo.assemblyTime, "HH:mm:ss"));
        }
        else {
            // Without an assembly time, start one hour before the match
            calendar = DateUtil.minusHour(matchItem.match.matchDateTime, 1);
        }

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        // Seeds the picker; for example, a 20:00 match with no assembly time starts the picker at
        // 19:00.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minutes);

        // Cancel has no listener and just dismisses; OK hands the picker to onTimeSelected.
        new AlertDialog.Builder(getContext())
                .setView(timeView)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok,
                    (di, i) -> onTimeSelected(timePicker, di, i))
                .create().show();
    }

    public final void onTimeSelected(TimePicker timePicker, DialogInterface dialog, int which) {
        String assemblyTime = DateUtil.toNavajoClockTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        // The held info is changed before the request is sent; on success the server's reply
        // replaces the whole object.
        teamManagerInfo.assemblyTime = assemblyTime;

        saveTeamManagerInfo(teamManagerInfo);
    }

    public final void onShareClick(View view) {
        // Passes true for the flag that refreshImpl ties to pull-to-refresh, whereas the save call
        // passes false.
        HttpApiCallerFactory.entity(getContext(), true).create(MatchTeamTaskOverviewService.class)
                .getMatchTeamTaskOverview(matchItem.match.publicMatchId, publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new TaskOverviewObserver(this));
    }

    public final void onAttendanceClick(View view) {
        // Returns quietly when the fragment is detached, since there is no activity to post to.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(this::openPresenceList);
    }

    public final void onTransportClick(View view) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(this::openTransportList);
    }

    public final void openPresenceList() {
        openFragment(MatchPresenceListFragment.newInstance(userChildPerspective, matchItem.match.publicMatchId, publicTeamId));
    }

    private void openTransportList() {
        openFragment(MatchTransportListFragment.newInstance(userChildPerspective, matchItem.match.publicMatchId, publicTeamId));
    }

    public final void saveTeamManagerInfo(MatchTeamManagerInfo newMatchTeamManagerInfo) {
        // Sends the full info object for this match and team; the result is delivered on the main
        // thread and the subscription is tied to the fragment through autoDisposeConverter.
        HttpApiCallerFactory.entity(getContext(), false).create(MatchTeamManagerInfoService.class)
                .updateMatchTeamManagerInfo(matchItem.match.publicMatchId, publicTeamId, newMatchTeamManagerInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchTeamManagerInfo>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsTeamManagerFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refresh state before the base observer's own pre-callback step.
                        doneRefreshing();
                        super.onBeforeCallback();
                    }

                    @Override
                    public void onDone(MatchTeamManagerInfo result) {
                        // Drops the cached team-manager info for this match and team and the
                        // cached facility for this match, so later fetches do not reuse values
                        // from before the save.
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(MatchDetailsTeamManagerFragment.this.getContext()), MatchTeamManagerInfoService.class, matchItem.match.publicMatchId, publicTeamId);
                        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(MatchDetailsTeamManagerFragment.this.getContext()), MatchFacilityService.class, matchItem.match.publicMatchId);

                        // The returned object replaces the held one, including the time set in
                        // onTimeSelected.
                        teamManagerInfo = result;
                        updateUI();
                    }
                });
    }

    @Override
    public int getTitle() {
        return R.string.match_presence_teammanager_allcaps;
    }

    @Override
    public int getRootLayout() { return R.layout.fragment_match_details_team_manager; }

    @Override
    public void initUI() {
        headerText = findViewById(R.id.header);
        headerText.setText(R.string.match_presence_teammanager_allcaps);

        timeLayout = findViewById(R.id.cLayoutTime);
        shareLayout = findViewById(R.id.cLayoutShare);
        attendanceLayout = findViewById(R.id.cLayoutAttendance);
        transportLayout = findViewById(R.id.cLayoutTransport);
        timeText = findViewById(R.id.function_Time);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The view model is scoped to the parent fragment, so every sub-fragment of that parent
        // reads the same values.
        MatchDetailsFragmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(MatchDetailsFragmentViewModel.class);
        userChildPerspective = viewModel.getUserChildPerspective();
        isHome = viewModel.isHome();
        matchItem = viewModel.getMatch();
        publicTeamId = viewModel.getPublicTeamId();

        // The fields are assigned before super.onViewCreated so any base-class work started there
        // already sees them.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean isPullToRefresh, Activity activity) {
        // The pull-to-refresh flag goes straight to the caller factory; unlike the save, success
        // only stores and renders the result without clearing caches.
        HttpApiCallerFactory.entity(getContext(), isPullToRefresh).create(MatchTeamManagerInfoService.class)
                .getMatchTeamManagerInfo(matchItem.match.publicMatchId, publicTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchTeamManagerInfo>() {

                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsTeamManagerFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                        super.onBeforeCallback();
                    }

                    @Override
                    public void onDone(MatchTeamManagerInfo result) {
                        teamManagerInfo = result;
                        updateUI();
                    }
                });
    }
}
