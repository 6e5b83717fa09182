/*
 * Shows the home screen's card for the most recent match result. The card is drawn at once with
 * neither team marked as own, then redrawn after the person's competition data comes back from the
 * API. That reply also decides whether the add-match-events area is shown. setArguments must run
 * before initUI, because initUI reads childPerspective to pick the person for the request. The
 * card's links open the results tab of the user screen or the match result screen for that match.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.match.logic.MatchResult;
import com.priverix.sportlinked.match.viewholder.MatchResultViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchResultViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.user.UserFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LastResultFragment extends BaseFragment {
    // region Variables

    public UserChildPerspective childPerspective;

    // endregion


    // region Methods

    /**
     * Open all results overview.
     */
    private void openAllResults(View view) {
        // Create fragment and set arguments.
        UserFragment fragment = new UserFragment();
        // The results tab key is passed under "tab" so the user screen is handed which tab to
        // show.
        Bundle args = new Bundle();
        args.putString("tab", UserFragment.Tab.RESULTS.key);
        fragment.setArguments(args);
        // Open fragment.
        openFragment(fragment);
    }

    @Override
    public void initUI() {
        Activity activity = getActivity();

        HomeViewModel viewModel = HomeViewModel.getInstance(activity);

        // With no home competition data the method stops here, so no card is built, no request is
        // made and no listeners are set.
        if (viewModel.getCompetitionDataForHome() == null) {
            /*
             * Return if there is no competition data for home.
             */
            return;
        }

        MatchResult matchResult =
                HomeViewModel.getInstance(activity).getHomeContent().homeCompetitionData.previousMatch;

        ViewGroup container = (ViewGroup) findViewById(R.id.last_result);
        // Clearing first keeps a repeated initUI from stacking a second card in the container.
        container.removeAllViews();
        MatchResultViewHolder viewHolder = new MatchResultViewHolder(container);
        // This first fill passes false in the same two last positions that the later fill uses for
        // the home and away own-team flags, so no team is highlighted until the data arrives.
        MatchResultViewModel model = new MatchResultViewModel(matchResult, false, false, false);
        viewHolder.fillWith(model);

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // since the callback touches views; the subscription goes through the fragment's
        // autoDispose converter.
        HttpApiCallerFactory
                .entity(activity, true)
                .create(UserCompetitionDataService.class)
                .getUserCompetitionData(childPerspective.getPersonId(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onDone(Object result) {
                        handleUserCompetitionData((UserCompetitionData) result);
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    public void handleUserCompetitionData(UserCompetitionData userCompetitionData) {
                        // Any exception inside the handler is swallowed, so the card stays as last
                        // filled.
                        try {
                            // Each team is checked by its public team id against the person's own
                            // teams, giving the two highlight flags.
                            boolean ownTeamHome = userCompetitionData.isOwnTeam(matchResult.homeTeam.publicTeamId);
                            boolean ownTeamAway = userCompetitionData.isOwnTeam(matchResult.awayTeam.publicTeamId);
                            viewHolder.fillWith(new MatchResultViewModel(matchResult, false, ownTeamHome, ownTeamAway));

                            // Show the "add match events" views only if the feature is enabled, only to team managers and only if match is final.
                            boolean match_event_editor = FeatureToggle.MATCH_EVENT_EDITOR.isEnabled();
                            // Being manager of either the home or the away team is enough.
                            boolean isTeamManager = userCompetitionData.isTeamManagerForTeam(matchResult.homeTeam.publicTeamId) ||
                                    userCompetitionData.isTeamManagerForTeam(matchResult.awayTeam.publicTeamId);
                            boolean matchFinal = matchResult.isFinal();

                            // All three conditions must hold; otherwise the add area is set to
                            // GONE, which also hides it if it was visible before.
                            if (match_event_editor && isTeamManager && matchFinal) {
                                viewHolder.itemView.findViewById(R.id.layout_add_match_events).setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.itemView.findViewById(R.id.layout_add_match_events).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

        // The card is attached now, before the reply, because the observer runs later on the main
        // thread and only refills the same view holder.
        container.addView(viewHolder.itemView);

        TextView dateTxt = (TextView) findViewById(R.id.date);
        // With the pattern "EEE d MMM" the date is shown as short day name, day of month and short
        // month name, such as "Sat 4 May".
        String clientDate = DateUtil.createClientDateString(matchResult.matchDateTime, "EEE d MMM");
        dateTxt.setText(clientDate);

        findViewById(R.id.all_results).setOnClickListener(this::openAllResults);

        // Set listener on the "Add Match Event" icon
        View addMatchEventsIcon = viewHolder.itemView.findViewById(R.id.include_add_match_events_icon);
        // The icon sits inside the add-match-events area, so it can only be tapped when that area
        // has been made visible.
        addMatchEventsIcon.setOnClickListener(v -> {
            openMatchResult(matchResult, v);
        });
    }

    public final void openMatchResult(MatchResult matchResult, View view) {
        // Create fragment.
        MatchResultFragment fragment = MatchResultFragment.newInstance(matchResult.publicMatchId, null, null, true);
        openFragment(fragment);
    }

    @Override
    public void setArguments(Bundle arguments, boolean isReturning) {
        super.setArguments(arguments, isReturning);
        // Reads the person perspective from the arguments; initUI uses its person id for the
        // competition data request.
        childPerspective = ArgsUtil.fromArgs(arguments, UserChildPerspective.class);
    }

    @Override
    public int getRootLayout() {
        return R.layout.home_item_competitiondata_result;
    }

    // endregion
}
