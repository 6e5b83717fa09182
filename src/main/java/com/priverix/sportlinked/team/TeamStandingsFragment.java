/*
 * Loads standings for every pool the team plays in and hands them to BaseStandingsFragment as one
 * section. refreshImpl fetches the team's competition data and issues one pool-competition request
 * per pool, wrapping each reply in a TeamStandingsPoolElement. It gathers those elements into a
 * list and sorts it by previous match date, newest first, before calling updateUI. The team comes
 * from the parent fragment's view model in onViewCreated.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.standing.BaseStandingsFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.ui.AdapterSection;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class TeamStandingsFragment extends BaseStandingsFragment {
    public Team team;
    public List<BaseStandingsFragment.PoolElement> standings = new ArrayList<>();

    @Override
    public IAdvertisingContext.Location getAdZone() {
        return IAdvertisingContext.Location.TEAM_STANDINGS;
    }

    @Override
    public List<AdapterSection<BaseStandingsFragment.PoolElement>> getPoolSections() {
        List<AdapterSection<BaseStandingsFragment.PoolElement>> poolSections = new ArrayList<>();
        // One section over the current standings list; onDone replaces that list, so this method
        // must be called again to pick up new data.
        poolSections.add(new AdapterSection<>(standings));
        return poolSections;
    }

    @NonNull
    @Override
    public ShareUtil.AnalyticsKey getShareAnalyticsKey() {
        return ShareUtil.AnalyticsKey.TEAM_STANDINGS;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // This view model is scoped to the direct parent, unlike the selection fragment, which
        // reaches up two levels.
        TeamFragmentViewModel viewModel = new ViewModelProvider(requireParentFragment()).get(TeamFragmentViewModel.class);
        this.team = viewModel.getTeam();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refreshImpl(boolean isRefresh, Activity activity) {
        final Retrofit retrofit = HttpApiCallerFactory.entity(activity, isRefresh);
        final TeamCompetitionDataService service = retrofit.create(TeamCompetitionDataService.class);
        // Iterates a copy of poolList and fans out one request per pool. Elements are collected in
        // the order the requests emit, which the sort in onDone then replaces. If any pool request
        // fails, the whole chain fails and onError runs instead of onDone.
        service
                .getTeamCompetitionData(team.publicTeamId)
                .flatMapObservable(data -> Observable.fromIterable(new ArrayList<>(data.poolList)))
                .flatMapSingle(pool -> fetchPoolCompetitionData(retrofit, pool))
                .collect(() -> new ArrayList<BaseStandingsFragment.PoolElement>(), ArrayList::add)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<BaseStandingsFragment.PoolElement>>() {
                    @Override
                    public void onBeforeCallback() {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(List<BaseStandingsFragment.PoolElement> data) {
                        // Sorting happens here, after every pool has arrived, so emission order
                        // never reaches the UI.
                        standings = PoolExtension.sortPoolsByPreviousMatchDateDescendingTeamStandings(data);
                        updateUI();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Besides the base handling, the error is also passed to the standings
                        // adapter together with the screen name.
                        standingAdapter.setError(t, getAnalyticsScreenName());
                    }

                    @Override
                    public Context getContextForObserver() {
                        return activity;
                    }

                    @Override
                    public boolean showAlertDialog() {
                        return false;
                    }
                });
    }

    /**
     * Creates the pool service from the same Retrofit instance as the team request and maps each
     * reply to one element that keeps its Pool.
     */
    public final SingleSource<TeamStandingsPoolElement> fetchPoolCompetitionData(Retrofit retrofit, Pool pool) {
        return retrofit.create(PoolCompetitionDataService.class)
                .getPoolCompetitionData(pool.poolId, Boolean.FALSE)
                .map(data -> createPoolElement(pool, data));
    }

    public final TeamStandingsPoolElement createPoolElement(Pool pool, PoolCompetitionData data) {
        // Passes this fragment so the element can compare teams against fragment.team later.
        return new TeamStandingsPoolElement(this, data, pool);
    }
}
