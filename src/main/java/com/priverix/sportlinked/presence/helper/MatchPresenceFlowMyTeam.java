/*
 * Saves the current user's own presence status for one match and team, then refreshes the screen
 * and shows a follow-up. execute skips locked presence and otherwise calls savePresence, which
 * posts the change under a blocking progress dialog. On success the callback sets needsRefresh,
 * logs analytics, clears the cached presence list and task overview, and calls showFollowUpDialog.
 * That method first broadcasts the refresh, then either shows a success message or opens a task
 * popup, depending on the status and the team's tasks. The nested count classes are plain
 * serializable value holders with no part in the save path.
 */
package com.priverix.sportlinked.presence.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresence;
import com.priverix.sportlinked.match.logic.MatchPresenceState;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.service.MatchPresenceListService;
import com.priverix.sportlinked.match.service.MatchPresenceService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.MatchDetailsMyTeamFragment;
import com.priverix.sportlinked.program.MyTeamTasksAbsentPopupFragment;
import com.priverix.sportlinked.program.MyTeamTasksPresencePopupFragment;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

public class MatchPresenceFlowMyTeam {
    public final String matchId;
    public final String teamId;
    public final MatchTeamTaskOverview.TeamPersonAttendee attendee;
    public final MatchTeamTaskOverview teamTaskOverview;
    /**
     * Status that execute saves and that showFollowUpDialog branches on; it is final, so each flow
     * instance handles one choice.
     */
    public final MatchPresenceStateEntity.Status status;

    public MatchPresenceFlowMyTeam(String matchId, String teamId, MatchTeamTaskOverview teamTaskOverview,
                                   MatchTeamTaskOverview.TeamPersonAttendee attendee, MatchPresenceStateEntity.Status status) {
        this.matchId = matchId;
        this.teamId = teamId;
        this.teamTaskOverview = teamTaskOverview;
        this.attendee = attendee;
        this.status = status;
    }

    /**
     * Set only after a successful save (or through setNeedsRefresh) and cleared by execute and
     * broadcastUpdate, so a repeated broadcastUpdate after one save sends nothing.
     */
    public boolean needsRefresh = false;

    public void execute(BaseFragment fragment) {
        needsRefresh = false;

        // When the overview marks presence as locked, nothing is saved and needsRefresh stays
        // false, so no later broadcast happens either.
        if (teamTaskOverview.isPresenceLocked) {
            return;
        }

        savePresence(status, fragment);
    }

    public final void broadcastUpdate(Fragment fragment) {
        if (needsRefresh) {
            // Tells the match details screen to reload this match and team; the flag is reset
            // afterwards, so only the first call after a save broadcasts.
            MatchDetailsMyTeamFragment.sendBroadCastToMatchDetailsMyTeamFragment(fragment.getContext(), matchId, teamId, true);
            needsRefresh = false;
        }
    }

    /**
     * Drops the cached presence list and task overview for this match and team, so the next load
     * fetches the saved state.
     */
    public final void clearCaches(Fragment fragment) {
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), MatchPresenceListService.class, matchId, teamId);
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), MatchTeamTaskOverviewService.class, matchId, teamId);
    }

    public final void showFollowUpDialog(BaseFragment fragment) {
        // Broadcasts first, so the underlying screen reloads whether or not a popup follows.
        broadcastUpdate(fragment);

        String parentTag;
        // Picks the tag handed to the popup: the parent fragment's tag when this fragment is
        // nested, otherwise its own.
        if (fragment.getParentFragment() == null) {
            parentTag = fragment.getTag();
        } else {
            parentTag = fragment.getParentFragment().getTag();
        }

        FragmentManager fm = fragment.getParentFragmentManager();

        // Uses the flow's status field, not savePresence's parameter; execute passes the field, so
        // both match on that path.
        switch (status) {
            case PRESENT:
                // PRESENT with no assignable tasks leaves nothing to choose, so a success message
                // replaces the task popup.
                if (teamTaskOverview.getAssignableTaskInfoList().isEmpty()) {
                    AlertUtil.showSuccessText(fragment.getContext(), fragment.getString(R.string.match_presence_present_no_tasks_chosen));
                } else {
                    // Showing a dialog fragment after its manager saved state or was destroyed
                    // throws, so in that case the popup is skipped and nothing is shown.
                    if (!fm.isDestroyed() && !fm.isStateSaved()) {
                        MyTeamTasksPresencePopupFragment alert = MyTeamTasksPresencePopupFragment.newInstance(
                                attendee, teamTaskOverview, status.name(), parentTag);
                        alert.show(fragment.getParentFragmentManager(), alert.getTag());
                    }
                }
                break;
            case RESERVE:
            case ABSENT:
                // RESERVE and ABSENT open the absent popup only when the attendee still holds
                // tasks (count above zero); otherwise only a success message appears.
                if (teamTaskOverview.getAssignedTaskCount(attendee) > 0) {
                    if (!fm.isDestroyed() && !fm.isStateSaved()) {
                        MyTeamTasksAbsentPopupFragment alert = MyTeamTasksAbsentPopupFragment.newInstance(
                                attendee, teamTaskOverview, status.name(), parentTag);
                        alert.show(fragment.getParentFragmentManager(), alert.getTag());
                    }
                } else {
                    AlertUtil.showSuccessText(fragment.getContext(), fragment.getString(R.string.match_presence_not_present_no_tasks_unassigned));
                }
                break;
        }
    }

    /**
     * Mutates the attendee's own presence state in place before building the request, so the
     * change stays in memory even when the activity check below returns early.
     */
    public final void savePresence(MatchPresenceStateEntity.Status status, BaseFragment fragment) {
        MatchPresenceState presenceState = attendee.matchPresenceState;
        presenceState.status = status;
        presenceState.updateBy = MatchPresenceStateEntity.UpdateBy.SELF;

        MatchPresence presence = new MatchPresence(this.matchId, this.teamId, this.attendee.personId, presenceState);

        Activity activity = fragment.getActivity();

        // Without an activity there is no host for the progress dialog or the strings, so the save
        // is abandoned.
        if (activity == null) {
            return;
        }

        // Non-cancelable, so the user cannot act again until the observer dismisses it in
        // onBeforeCallback.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.show();

        // Runs the update on the IO scheduler, delivers results on the main thread and binds the
        // subscription to the fragment through its autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, true).create(MatchPresenceService.class)
                .updateMatchPresence(presence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(fragment.autoDisposeConverter())
                .subscribe(new BaseObserver<MatchPresence>() {
                    @Override
                    public Context getContextForObserver() {
                        return fragment.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchPresence presence) {
                        onPresenceSaved(presence);
                    }

                    private void onPresenceSaved(MatchPresence presence) {
                        // Marks the save, so the broadcast in showFollowUpDialog actually fires.
                        needsRefresh = true;

                        // Falls back to the empty label for any status not listed; here status is
                        // the savePresence parameter captured by the observer.
                        String label = activity.getString(R.string.presence_empty);
                        switch (status) {
                            case ABSENT:
                                label = activity.getString(R.string.presence_absent);
                                break;
                            case PRESENT:
                                label = activity.getString(R.string.presence_present);
                                break;
                            case RESERVE:
                                label = activity.getString(R.string.presence_reserve);
                                break;
                        }

                        // Logs the screen's class name, the activity title, the status label and
                        // the match id.
                        AnalyticsLogger.logAvailability(
                                fragment.getClass().getSimpleName(),
                                java.lang.String.valueOf(activity.getTitle()),
                                label,
                                getMatchId(MatchPresenceFlowMyTeam.this));

                        // Caches are cleared before the follow-up, so the reload triggered by the
                        // broadcast reads fresh data.
                        clearCaches(fragment);

                        showFollowUpDialog(fragment);
                    }
                });
    }

    /**
     * Three tallies of team presence; nothing in this class reads or writes them.
     */
    public static class MyTeamPresenceCount implements Serializable {
        public int presentCount;
        public int reserveCount;
        public int absentCount;

        public MyTeamPresenceCount(int presentCount, int reserveCount, int absentCount) {
            this.presentCount = presentCount;
            this.reserveCount = reserveCount;
            this.absentCount = absentCount;
        }
    }

    public static class MyTeamTransportCount implements Serializable {
        public int driveCount;
        public int liftCount;
        public int selfCount;

        public MyTeamTransportCount(int driveCount, int liftCount, int selfCount) {
            this.driveCount = driveCount;
            this.liftCount = liftCount;
            this.selfCount = selfCount;
        }
    }

    /**
     * Static helpers that forward to the given flow's field and instance methods.
     */
    public static String getMatchId(MatchPresenceFlowMyTeam flow) {
        return flow.matchId;
    }

    public static void setNeedsRefresh(MatchPresenceFlowMyTeam that, boolean b) {
        that.needsRefresh = b;
    }

    public static void invalidateCaches(MatchPresenceFlowMyTeam that, Fragment fragment) {
        that.clearCaches(fragment);
    }

    public static void showFollowUp(MatchPresenceFlowMyTeam that, BaseFragment fragment) {
        that.showFollowUpDialog(fragment);
    }
}
