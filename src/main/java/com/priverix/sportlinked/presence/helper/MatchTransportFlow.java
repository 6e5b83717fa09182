/*
 * Saves the current user's transport choice for one match and team, then refreshes the transport
 * screen. execute clears needsRefresh and calls saveTransport, which writes the choice into the
 * attendee's transport state and posts it under a blocking progress dialog. On success it sets
 * needsRefresh, logs analytics, clears three caches and broadcasts the update. Unlike the presence
 * flow, it has no lock check and no follow-up dialog.
 */
package com.priverix.sportlinked.presence.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.match.logic.MatchTransport;
import com.priverix.sportlinked.match.logic.MatchTransportState;
import com.priverix.sportlinked.match.service.MatchPresenceListService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.match.service.MatchTransportService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.ConfigurationFactory;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.MatchDetailsTransportFragment;
import com.priverix.sportlinked.user.service.UserProgramService;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MatchTransportFlow {
    public String matchId;
    public String teamId;
    public MatchPresenceList.TeamPersonAttendee attendee;
    public MatchTransportStateEntity.Status status;

    public MatchTransportFlow(String matchId, String teamId, MatchPresenceList.TeamPersonAttendee attendee, MatchTransportStateEntity.Status status) {
        this.matchId = matchId;
        this.teamId = teamId;
        this.attendee = attendee;
        this.status = status;
    }

    public boolean needsRefresh = false;

    /**
     * No lock check here: every call goes straight to saveTransport.
     */
    public void execute(BaseFragment fragment) {
        needsRefresh = false;
        saveTransport(status, fragment);
    }

    public final void broadcastUpdate(Fragment fragment) {
        // The flag is not reset after broadcasting, so each further call broadcasts again until
        // execute or setNeedsRefresh clears it.
        if (needsRefresh) {
            MatchDetailsTransportFragment.sendBroadCastToMatchDetailsTransportFragment(fragment.getContext(), matchId, teamId);
        }
    }

    public final void clearCaches(Fragment fragment) {
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), MatchTeamTaskOverviewService.class, matchId, teamId);
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), MatchPresenceListService.class, matchId, teamId);
        // Besides the match's task overview and presence list, the user program cache is cleared,
        // with no match or team arguments passed.
        HttpApiCallerFactory.clearCache(ConfigurationFactory.entity(fragment.getContext()), UserProgramService.class);
    }

    public final void saveTransport(MatchTransportStateEntity.Status status, BaseFragment fragment) {
        // The attendee's transport state is changed in place before the activity check, so it
        // stays changed on the early return.
        MatchTransportState transportState = attendee.matchTransportState;
        transportState.status = status;
        transportState.updateBy = MatchTransportStateEntity.UpdateBy.SELF;

        // Argument order differs from MatchPresence: person id comes first, then match and team.
        MatchTransport transport = new MatchTransport(this.attendee.personId, this.matchId, this.teamId, transportState);

        Activity activity = fragment.getActivity();

        if (activity == null) {
            return;
        }

        ProgressDialog progressDialog = new ProgressDialog(activity);
        // Non-cancelable, so the screen stays blocked until the observer dismisses the dialog.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.saving));
        progressDialog.show();

        // The update runs on the IO scheduler, results arrive on the main thread, and the
        // subscription is bound to the fragment through autoDisposeConverter.
        HttpApiCallerFactory.entity(activity, true).create(MatchTransportService.class)
                .updateMatchTransport(transport)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(fragment.autoDisposeConverter())
                .subscribe(new BaseObserver<MatchTransport>() {
                    @Override
                    public Context getContextForObserver() {
                        return fragment.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(MatchTransport transport) {
                        onTransportSaved(transport);
                    }

                    private void onTransportSaved(MatchTransport transport) {
                        needsRefresh = true;

                        // Any status other than SELF, DRIVE or LIFT keeps the empty label; status
                        // here is the saveTransport parameter.
                        String label = activity.getString(R.string.match_transport_empty);
                        switch (status) {
                            case SELF:
                                label = activity.getString(R.string.match_transport_self);
                                break;
                            case DRIVE:
                                label = activity.getString(R.string.match_transport_drive);
                                break;
                            case LIFT:
                                label = activity.getString(R.string.match_transport_lift);
                                break;
                        }

                        // Logged through the same availability event as presence, with the
                        // transport label in place of a presence label.
                        AnalyticsLogger.logAvailability(
                                fragment.getClass().getSimpleName(),
                                java.lang.String.valueOf(activity.getTitle()),
                                label,
                                getMatchId(MatchTransportFlow.this));

                        // Caches are cleared before broadcasting, so the transport screen reloads
                        // fresh data.
                        clearCaches(fragment);

                        broadcastUpdate(fragment);
                    }
                });
    }

    /**
     * Static helpers that forward to the given flow's field and instance methods.
     */
    public static String getMatchId(MatchTransportFlow flow) {
        return flow.matchId;
    }

    public static void setNeedsRefresh(MatchTransportFlow that, boolean b) {
        that.needsRefresh = b;
    }

    public static void clearCachesFor(MatchTransportFlow that, Fragment fragment) {
        that.clearCaches(fragment);
    }

    public static void broadcastUpdateFor(MatchTransportFlow that, Fragment fragment) {
        that.broadcastUpdate(fragment);
    }
}
