/*
 * Shows the standings snippet already held in the home view model, one row per team, with the date
 * of the last sync and a button to the full standings tab. Each row is filled at once without
 * own-team marking, then refilled when a request for the user's competition data answers, marking
 * the user's own team. The perspective must come in through setArguments before initUI runs,
 * because each row's request uses its person id.
 */
package com.priverix.sportlinked.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.viewmodel.HomeViewModel;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.user.UserFragment;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.viewholder.PoolStandingTeamViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CurrentStandingsFragment extends BaseFragment {

    /**
     * Read from the arguments in setArguments; initUI dereferences it, so it must be set before
     * the UI is built.
     */
    public UserChildPerspective perspective;

    /**
     * Copies this fragment's arguments so the user screen gets the same perspective, plus the tab
     * key that selects the standings tab.
     */
    private void openFullStandings(View view) {
        Fragment userFragment = new UserFragment();
        Bundle args = new Bundle(getArguments());
        args.putString("tab", UserFragment.Tab.STANDINGS.key);
        userFragment.setArguments(args);
        openFragment(userFragment);
    }

    @Override
    public int getRootLayout() {
        return R.layout.home_item_competitiondata_standings;
    }

    @Override
    public void initUI() {
        final Activity activity = getActivity();
        HomeViewModel model = HomeViewModel.getInstance(activity);
        List<PoolStandingTeam> standings = model.getHomeContent().homeCompetitionData.standingSnippet.poolStandingTeamList;
        ViewGroup standingHolder = findViewById(R.id.standings);
        // Clearing first keeps repeated initUI calls from stacking duplicate rows.
        standingHolder.removeAllViews();
        for (PoolStandingTeam standing : standings) {
            final PoolStandingTeamViewHolder viewHolder = new PoolStandingTeamViewHolder(standingHolder);
            // The first fill passes false for the own-team flag so the row shows before the
            // network answers.
            viewHolder.fillWith(this, standing, 2, false);
            // Each row starts its own request for the same person and refills only its own row, so
            // a snippet of 8 teams makes 8 calls.
            HttpApiCallerFactory.entity(activity, true)
                    .create(UserCompetitionDataService.class)
                    .getUserCompetitionData(perspective.getPersonId(), false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(autoDisposeConverter())
                    .subscribe(new BaseObserver<UserCompetitionData>() {
                        public void fillOwnTeam(UserCompetitionData result) {
                            // Any exception during the refill is swallowed, leaving the row with
                            // its first, unmarked rendering.
                            try {
                                viewHolder.fillWith(CurrentStandingsFragment.this, standing, 2, result.isOwnTeam(standing.publicTeamId));
                            } catch (Exception ignored) {

                            }
                        }

                        @Override
                        public void onDone(UserCompetitionData result) {
                            fillOwnTeam(result);
                        }

                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }
                    });
            standingHolder.addView(viewHolder.itemView);
        }

        // The last sync time is converted to a Unix timestamp and shown with the pattern weekday,
        // day of month, short month name.
        long time = DateUtil.toUnixTimestamp(HomeViewModel.getInstance(getActivity()).getLastSynced());
        final TextView dateView = findViewById(R.id.date);
        dateView.setText(DateUtil.createClientDateString(time, "EEE d MMM"));
        findViewById(R.id.full_standings).setOnClickListener(this::openFullStandings);
    }

    @Override
    public void setArguments(Bundle args, boolean isNavigation) {
        super.setArguments(args, isNavigation);
        perspective = ArgsUtil.fromArgs(args, UserChildPerspective.class);
    }
}
