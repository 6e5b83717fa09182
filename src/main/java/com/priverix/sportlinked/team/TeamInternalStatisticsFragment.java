/*
 * Shows the team's internal statistics tab, which TeamFragment adds only for an owned team, with
 * custom icon columns on top of the TeamStatisticsBaseFragment layout. Loading needs the
 * perspective that TeamFragment stored in the shared view model; without it the refresh simply
 * ends. A response lands in the inherited statistics field and is drawn by updateUI, while a
 * failed request shows the no-results panel.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.TeamInternalStatistics;
import com.priverix.sportlinked.team.service.TeamInternalStatisticsService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.viewholder.TeamPersonStatisticsViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TeamInternalStatisticsFragment extends TeamStatisticsBaseFragment {

    @Override
    public int getTitle() {
        return R.string.teaminternalstatistics_allcaps;
    }

    /**
     * Returns 2 when Config reports isVoetbalnlApp or isNHV, otherwise 3.
     */
    @Override
    public int getSortOffset() {
        if (Config.isVoetbalnlApp() || Config.isNHV())
            return 2;

        return 3;
    }

    @Override
    public void initUI() {
        super.initUI();
        // Each custom column header is bound as a sort header whose index is its position in
        // CUSTOM_COLUMN_IDS, and gets its icon from getCustomIconId.
        for (int index = 0; index < TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS.length; index++) {
            bindSortHeader(findViewById(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[index]), index);
            ((ImageView) findViewById(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[index])).setImageResource(getCustomIconId(TeamPersonStatisticsViewHolder.CUSTOM_COLUMN_IDS[index]));
        }
        ((TextView) findViewById(R.id.no_results_container).findViewById(R.id.title)).setText(R.string.no_results_otherstatistics);
        ((TextView) findViewById(R.id.no_results_container).findViewById(R.id.message)).setText(R.string.no_results_otherstatistics_message);
        // Draws whatever statistics are already held before any refresh completes.
        updateUI();
    }

    /**
     * Maps a column view id to its icon. custom_column_2 shows stats_motm only for the two configs
     * named above, and any id not listed gets the empty drawable.
     */
    private static int getCustomIconId(int resId) {
        switch (resId) {
            case R.id.custom_column_2:
                return Config.isVoetbalnlApp() || Config.isNHV() ? R.drawable.stats_motm : R.drawable.empty;
            case R.id.custom_column_3:
                return R.drawable.stats_training;
            case R.id.custom_column_4:
                return R.drawable.stats_car;
            default:
                return R.drawable.empty;
        }
    }

    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {
        final UserChildPerspective userChildPerspective;

        // The view model may not be set yet, and then there is no perspective to query.
        if(this.viewModel == null)
            userChildPerspective = null;
        else
            userChildPerspective =  this.viewModel.getUserChildPerspective();

        if(userChildPerspective != null) {
            // The request needs the perspective's domain and person id, together with the team's
            // public id from the shared view model.
            HttpApiCallerFactory.entity(activity, fromUser)
                    .create(TeamInternalStatisticsService.class)
                    .getTeamInternalStatistics(userChildPerspective.getDomain(), userChildPerspective.getPersonId(), this.viewModel.getTeam().publicTeamId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(this.autoDisposeConverter())
                    .subscribe(new BaseObserver<TeamInternalStatistics>() {
                        @Override
                        public Context getContextForObserver() {
                            return activity;
                        }

                        @Override
                        public void onBeforeCallback() {
                            doneRefreshing();
                            // Hides the no-results container. Within this observer, onOtherError
                            // is the only place that shows it again.
                            findViewById(R.id.no_results_container).setVisibility(View.GONE);
                        }

                        @Override
                        public void onDone(TeamInternalStatistics response) {
                            showStatistics(response);
                        }

                        public void showStatistics(TeamInternalStatistics statistics) {
                            // Qualified with the outer class so the response is stored on the
                            // fragment, not on the observer.
                            TeamInternalStatisticsFragment.this.statistics = statistics;
                            updateUI();
                        }

                        @Override
                        public boolean onOtherError(Throwable throwable) {
                            // Shows the no-results panel, then leaves the rest of the error
                            // handling to BaseObserver.
                            findViewById(R.id.no_results_container).setVisibility(View.VISIBLE);
                            return super.onOtherError(throwable);
                        }

                        @Override
                        public boolean showAlertDialog()
                        {
                            return false;
                        }
                    });
        } else {
            // Without a perspective no request is made, and only the refreshing state is ended.
            doneRefreshing();
        }
    }
}
