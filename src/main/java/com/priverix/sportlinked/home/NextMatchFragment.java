/*
 * Shows the user's next match on the home screen and lets them set their presence for it. initUI
 * reads the match from HomeViewModel's home content and draws it in a ProgramItemMatchViewHolder.
 * It then calls checkOwnTeamPresence, which fetches competition data and, only when the match
 * involves one of the person's own teams, calls loadMatchOverview to fetch the team task overview;
 * the callback shows or hides the presence status row. The three status buttons run the same check
 * and pass the result to StatusClickCallback. loadMatchOverview stores matchId and teamId, which
 * statusReceiver uses to filter presence-update broadcasts.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.datamodel.MatchTeamTaskOverviewEntity;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.user.UserFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.homecontent.datamodel.UserHomeContentEntity;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.MatchPresenceCallback;

public class NextMatchFragment extends BaseFragment {

    /**
     * Created in initUI only when there is a parent fragment and a next match, so it can be null;
     * statusReceiver checks for that.
     */
    public ProgramItemMatchViewHolder nextMatchViewHolder;

    /**
     * Set together with teamId by loadMatchOverview; until then both are null, so statusReceiver
     * ignores every broadcast.
     */
    public String matchId;
    public String teamId;
    /**
     * Filled from the arguments in setArguments; initUI and checkOwnTeamPresence dereference it,
     * so it has to be present before the view is built.
     */
    public UserChildPerspective userChildPerspective;

    public NextMatchFragment() {
    }

    /**
     * Static accessor that StatusClickCallback uses to reach the person whose presence is being
     * set.
     */
    public static UserChildPerspective getUserChildPerspective(NextMatchFragment fragment) {
        return fragment.userChildPerspective;
    }

    @Override
    public int getRootLayout() {
        return R.layout.home_item_competitiondata_program;
    }

    @Override
    public void initUI() {
        final Activity parentActivity = getActivity();
        final HomeViewModel homeViewModel = HomeViewModel.getInstance(parentActivity);
        final UserHomeContentEntity userHomeContentEntity = homeViewModel.getHomeContent();
        // Either the home content or its competition data can be missing; in both cases nothing is
        // drawn and no listener is attached, not even the full-program one.
        final UserHomeContent.HomeCompetitionData myHomeCompetitionData = userHomeContentEntity == null ? null : userHomeContentEntity.homeCompetitionData;

        if (myHomeCompetitionData != null) {
            // Prefers nextMatch and falls back to nextMatchSportlinkClub when nextMatch is null.
            final ProgramItemMatch myNextMatch = myHomeCompetitionData.nextMatch == null ? myHomeCompetitionData.nextMatchSportlinkClub : myHomeCompetitionData.nextMatch;
            final ViewGroup nextMatchDetails = (ViewGroup) findViewById(R.id.next_match);
            // Clears earlier content so that repeated initUI calls do not stack holders; the new
            // holder view is added back further down.
            nextMatchDetails.removeAllViews();
            if (getParentFragment() != null && myNextMatch != null) {
                nextMatchViewHolder = new ProgramItemMatchViewHolder(nextMatchDetails, true);
                // First fill, with both own-team flags false; the competition-data request below
                // refills the holder with real flags once it returns.
                nextMatchViewHolder.fillWith(new ProgramItemMatchViewModel(requireContext(), myNextMatch, false, false, false, userChildPerspective, String.valueOf(System.currentTimeMillis())));

                checkOwnTeamPresence(myHomeCompetitionData, new MatchPresenceCallback() {
                    @Override
                    public void onOverviewLoaded(MatchTeamTaskOverview matchTeamTaskOverview, String matchId, String teamId) {
                        // Looks up this person's attendee record, which may be absent.
                        MatchTeamTaskOverviewEntity.TeamPersonAttendeeEntity teamPersonAttendeeEntity = matchTeamTaskOverview.getAttendeeForPersonId(userChildPerspective.getPerson().personId);
                        // The row is shown only when presence is not locked and the person has no
                        // record or no status yet; for example, an unlocked overview where the
                        // person already answered PRESENT hides it.
                        if (!matchTeamTaskOverview.isPresenceLocked && (teamPersonAttendeeEntity == null || teamPersonAttendeeEntity.matchPresenceState.status == null)) {
                            // Toon status
                            nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).setVisibility(View.VISIBLE);
                            // onOverviewLoaded is reached only when nextMatch is non-null, because
                            // checkOwnTeamPresence reports failure otherwise. The tag records
                            // which match the visible row belongs to, so statusReceiver can hide
                            // it after an update.
                            nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).setTag(myHomeCompetitionData.nextMatch.match.publicMatchId);
                        } else {
                            // Verberg status
                            nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onOverviewFailed() {
                        // Any failure, including "not one of your teams", hides the row.
                        nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).setVisibility(View.GONE);
                    }
                });

                // Click listeners voor statussen
                View statusContainer = nextMatchViewHolder.itemView.findViewById(R.id.includeNextMatchStatusCircle);
                // The buttons sit inside the status-circle include of the holder's view, not in
                // the fragment layout.
                View status1 = statusContainer.findViewById(R.id.present);
                View status2 = statusContainer.findViewById(R.id.reserve);
                View status3 = statusContainer.findViewById(R.id.absent);

                // Each button is bound to its own fixed status.
                status1.setOnClickListener(createStatusClickListener(myHomeCompetitionData, MatchPresenceStateEntity.Status.PRESENT));
                status2.setOnClickListener(createStatusClickListener(myHomeCompetitionData, MatchPresenceStateEntity.Status.RESERVE));
                status3.setOnClickListener(createStatusClickListener(myHomeCompetitionData, MatchPresenceStateEntity.Status.ABSENT));

                // Flag op basis van eigen team of niet.
                HttpApiCallerFactory.entity(parentActivity, true)
                        .create(UserCompetitionDataService.class)
                        .getUserCompetitionData(userChildPerspective.getPersonId(), false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(autoDisposeConverter())
                        .subscribe(new BaseObserver<UserCompetitionData>() {

                            @Override
                            public void onDone(UserCompetitionData t) {
                                // This is a second fetch of the same competition data, separate
                                // from the one in checkOwnTeamPresence. It refills the holder with
                                // own-team flags for the home and away team. Any exception while
                                // building the model is swallowed, so the first fill stays
                                // visible.
                                try {
                                    nextMatchViewHolder.fillWith(new ProgramItemMatchViewModel(parentActivity, myNextMatch, t.isOwnTeam(myNextMatch.match.homeTeam.publicTeamId),
                                            t.isOwnTeam(myNextMatch.match.awayTeam.publicTeamId), false, userChildPerspective, String.valueOf(System.currentTimeMillis())));
                                } catch (Exception x) {
                                }
                            }

                            @Override
                            public Context getContextForObserver() {
                                // Returns the activity captured when initUI ran, not the
                                // fragment's current context.
                                return parentActivity;
                            }
                        });
                // The request callbacks are delivered later on the main thread, so the holder is
                // already attached when they refill or toggle it.
                nextMatchDetails.addView(nextMatchViewHolder.itemView);

                ((TextView) findViewById(R.id.date)).setText(
                        DateUtil.createClientDateString(myNextMatch.timestamp, "EEE d MMM"));
            }
            // Attached whenever competition data exists, even when no next match was drawn.
            findViewById(R.id.full_program).setOnClickListener(view -> openFullProgram(view));
        }
    }

    /**
     * Hides the status row after another screen reports a presence update for the same match and
     * team.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String publicMatchId = intent.getStringExtra("publicMatchId");
            String publicTeamId = intent.getStringExtra("publicTeamId");
            // Both extras must match the stored ids exactly; a missing extra or a different team
            // is ignored.
            if (publicMatchId == null || !publicMatchId.equals(matchId) || publicTeamId == null || !publicTeamId.equals(teamId)) {
                return;
            }

            if (nextMatchViewHolder == null) {
                return;
            }

            // The tag is set only when the row was shown for a match, so a row that was never
            // shown stays as it is.
            final Object tag = nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).getTag();
            if (tag != null && tag.equals(publicMatchId)) {
                nextMatchViewHolder.itemView.findViewById(R.id.layoutStatusNextMatch).setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole lifetime, from onCreate to the matching unregister
        // in onDestroy, not only while the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver, new IntentFilter("didUpdateMatchPresence"));
    }

    @Override
    public void onDestroy() {
        // Unregisters before calling super, so no broadcast reaches the receiver during teardown.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);

        super.onDestroy();
    }

    /**
     * Needs nextMatch to be non-null. Besides starting the request, it overwrites the matchId and
     * teamId fields that statusReceiver reads.
     */
    public final void loadMatchOverview(final UserHomeContent.HomeCompetitionData myHomeCompetitionData, final UserCompetitionData userCompetitionData, final MatchPresenceCallback callback) {
        this.matchId = myHomeCompetitionData.nextMatch.match.publicMatchId;
        // Picks the home team if it is one of the person's own teams, otherwise the away team. For
        // example, if the home team is own, the home team's id is used; otherwise the away team's
        // id is used without checking it.
        this.teamId = userCompetitionData.isOwnTeam(myHomeCompetitionData.nextMatch.match.homeTeam.publicTeamId) ? myHomeCompetitionData.nextMatch.match.homeTeam.publicTeamId : myHomeCompetitionData.nextMatch.match.awayTeam.publicTeamId;

        HttpApiCallerFactory.entity(getActivity(), false)
                .create(MatchTeamTaskOverviewService.class)
                .getMatchTeamTaskOverview(matchId, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<MatchTeamTaskOverview>() {
                    @Override
                    public void onBeforeCallback() {
                    }

                    @Override
                    public void onDone(MatchTeamTaskOverview overview) {
                        callback.onOverviewLoaded(overview, matchId, teamId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every request error is reported as a failure, with no detail passed on.
                        callback.onOverviewFailed();
                    }

                    @Override
                    public Context getContextForObserver() {
                        return NextMatchFragment.this.getContext();
                    }
                });
    }

    @Override
    public void setArguments(Bundle args, boolean recreated) {
        super.setArguments(args, recreated);
        // Rebuilds the perspective from the argument bundle each time arguments are set.
        userChildPerspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }

    private void openFullProgram(View view) {
        Fragment program = new UserFragment();
        Bundle bundle = new Bundle();
        // Opens UserFragment on its program tab through the tab key in the bundle.
        bundle.putString("tab", UserFragment.Tab.PROGRAM.key);
        program.setArguments(bundle);
        this.openFragment(program);
    }

    public final View.OnClickListener createStatusClickListener(UserHomeContent.HomeCompetitionData myHomeCompetitionData, MatchPresenceStateEntity.Status status) {
        // The listener does not reuse an earlier overview; every tap goes through the whole
        // own-team check again.
        return view -> onStatusClicked(myHomeCompetitionData, status, view);
    }

    public final void checkOwnTeamPresence(UserHomeContent.HomeCompetitionData myHomeCompetitionData, MatchPresenceCallback callback) {
        // Fails at once when there is no person, when Config marks this as the Wedstrijdzaken app,
        // or when only nextMatchSportlinkClub is set, because nextMatch alone drives the presence
        // check.
        if (userChildPerspective.getPerson() == null || Config.isWedstrijdzakenApp() || myHomeCompetitionData.nextMatch == null) {
            callback.onOverviewFailed();
            return;
        }

        // Flag op basis van eigen team of niet.
        HttpApiCallerFactory
                .entity(getContext(), true)
                .create(UserCompetitionDataService.class)
                .getUserCompetitionData(userChildPerspective.getPersonId(), Boolean.FALSE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<UserCompetitionData>() {
                    @Override
                    public Context getContextForObserver() {
                        return NextMatchFragment.this.getContext();
                    }

                    @Override
                    public void onDone(UserCompetitionData t) {
                        handleCompetitionData(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onOverviewFailed();
                    }

                    private void handleCompetitionData(UserCompetitionData competitionData) {
                        // The match counts as own when either the home team or the away team is
                        // one of the person's own teams; only then is the overview loaded.
                        if (competitionData.isOwnTeam(myHomeCompetitionData.nextMatch.match.homeTeam.publicTeamId) || competitionData.isOwnTeam(myHomeCompetitionData.nextMatch.match.awayTeam.publicTeamId)) {
                            loadMatchOverview(myHomeCompetitionData, competitionData, callback);
                        } else {
                            callback.onOverviewFailed();
                        }
                    }

                    @Override
                    public void onBeforeCallback() {
                    }
                });
    }

    public final void onStatusClicked(UserHomeContent.HomeCompetitionData myHomeCompetitionData, MatchPresenceStateEntity.Status status, View view) {
        // A new callback is made for each tap and carries the tapped status into the presence
        // flow.
        checkOwnTeamPresence(myHomeCompetitionData, new StatusClickCallback(this, status));
    }

}
