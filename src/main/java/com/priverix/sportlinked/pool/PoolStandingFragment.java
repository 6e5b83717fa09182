/*
 * Shows one pool's standings. setArguments reads the Pool from the fragment arguments, and
 * refreshImpl fetches that pool's competition data and wraps the response in a single PoolElement
 * inside a single AdapterSection before calling updateUI. The base class reads the result through
 * getPoolSections. The pool field is shared state that is assigned only in setArguments, so
 * setArguments must run before refreshImpl, or pool.poolId throws a NullPointerException.
 */
package com.priverix.sportlinked.pool;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.ad.IAdvertisingContext;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolStandingTeam;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.standing.BaseStandingsFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.ui.AdapterSection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PoolStandingFragment extends BaseStandingsFragment {

    /**
     * Assigned only in setArguments. refreshImpl reads it for the request id, and every
     * PoolElement built there reads it for section titles and getPool.
     */
    private Pool pool;
    /**
     * Starts as an empty list so getPoolSections never returns null before the first response
     * arrives.
     */
    private List<AdapterSection<PoolElement>> poolSections = new ArrayList<>();
    @Override
    public List<AdapterSection<PoolElement>> getPoolSections() {
        return poolSections;
    }

    @Override
    public IAdvertisingContext.Location getAdZone()
    {
        return IAdvertisingContext.Location.STANDINGS;
    }

    @Override
    @NonNull
    public ShareUtil.AnalyticsKey getShareAnalyticsKey()
    {
        return ShareUtil.AnalyticsKey.STANDINGS;
    }

    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity)
    {
        // The request runs on an RxJava IO thread and the observer callbacks run on the Android
        // main thread, so the field writes and updateUI in onCompetitionData happen on the UI
        // thread.
        HttpApiCallerFactory
                .entity(activity, forceRefresh)
                .create(PoolCompetitionDataService.class)
                .getPoolCompetitionData(pool.poolId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver() {
                    // Builds the adapter data from one response: exactly one PoolElement in one
                    // AdapterSection. The element's getters read the captured response and the
                    // fragment's pool field when they are called, not when the element is built.
                    public void onCompetitionData(final PoolCompetitionData poolCompetitionData)
                    {
                        // Assigns a new list instead of clearing the old one, so a caller still
                        // holding the previous list from getPoolSections keeps the old sections.
                        poolSections = new ArrayList<>();

                        List<PoolElement> poolElementList = new ArrayList<>();

                        poolElementList.add(new PoolElement() {
                            @Override
                            public List<PoolCompetitionData.PeriodStanding> getPeriodStandings()
                            {
                                return poolCompetitionData.periodStandingList;
                            }

                            @Override
                            public boolean isResultsFiltered()
                            {
                                return poolCompetitionData.resultsFiltered;
                            }

                            // No team is highlighted in this view.
                            @Override
                            public boolean shouldHighlight(Team team)
                            {
                                return false;
                            }

                            // Recomputed on every call. With an extraHeaderPosition the team list
                            // is split at that index into two sections, both titled with the pool
                            // name; for example, 10 teams and position 4 give teams 0–3 and 4–9.
                            // Without it, one section holds every team.
                            @Override
                            public List<Tuple<String, List<PoolStandingTeam>>> getTeams()
                            {
                                List<Tuple<String, List<PoolStandingTeam>>> teamSections = new ArrayList<>();
                                // The Integer is checked for null before it is unboxed as a
                                // subList bound. A value below 0 or above the list size makes
                                // subList throw IndexOutOfBoundsException.
                                if(poolCompetitionData.poolStanding.extraHeaderPosition != null)
                                {
                                    // subList returns views backed by the response's list, not
                                    // copies, so both sections reflect that list.
                                    teamSections.add(
                                            new Tuple<>(
                                                    pool.poolName,
                                                    poolCompetitionData.poolStanding.poolStandingTeamList.subList(
                                                            0,
                                                            poolCompetitionData.poolStanding.extraHeaderPosition)
                                            )
                                    );
                                    teamSections.add(
                                            new Tuple<>(
                                                    pool.poolName,
                                                    poolCompetitionData.poolStanding.poolStandingTeamList.subList(
                                                            poolCompetitionData.poolStanding.extraHeaderPosition,
                                                            poolCompetitionData.poolStanding.poolStandingTeamList.size())
                                            )
                                    );
                                }
                                else
                                {
                                    teamSections.add(new Tuple<>(
                                            pool.poolName, poolCompetitionData.poolStanding.poolStandingTeamList));
                                }
                                return teamSections;
                            }

                            @Override
                            public Pool getPool()
                            {
                                return pool;
                            }
                        });
                        poolSections.add(new AdapterSection<>(poolElementList));

                        // Runs only after poolSections holds the new section, so the refresh reads
                        // the new data.
                        updateUI();
                    }

                    @Override
                    public void onBeforeCallback()
                    {
                        doneRefreshing();
                    }

                    @Override
                    public void onDone(Object event)
                    {
                        // The cast assumes the event is a PoolCompetitionData; any other type
                        // throws ClassCastException here.
                        onCompetitionData((PoolCompetitionData) event);
                    }

                    @Override
                    public Context getContextForObserver()
                    {
                        // Returns the activity passed to refreshImpl, which the anonymous observer
                        // captures.
                        return activity;
                    }
                });
    }

    @Override
    public void setArguments(@Nullable Bundle savedInstanceState, boolean created)
    {
        super.setArguments(savedInstanceState, created);
        // Reads the Pool from the same Bundle after the base class has processed it; this is the
        // only place pool is assigned.
        pool = ArgsUtil.fromArgs(savedInstanceState, Pool.class);
    }

    @Override
    public int getFiltersVisibility()
    {
        // INVISIBLE hides the filter controls but, unlike GONE, keeps their layout space.
        return View.INVISIBLE;
    }

}
