/*
 * Shows the teams a person played for, each with the person's per-pool statistics. refreshImpl
 * loads the person's competition data and expands it into person and guest teams. For every team
 * it fetches match-event statistics and the competition data of each of the team's pools, and
 * packs the results into TeamElement objects. PersonTeamsObserver then orders these, stores them
 * in teamElements and calls updateUI. TeamsAdapter puts all elements in one section and binds each
 * as an ordinary team row or, when the team carries national-team data, as a national-team row.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.person.logic.PersonNationalTeamData;
import com.priverix.sportlinked.person.service.PersonCompetitionDataService;
import com.priverix.sportlinked.person.viewholder.NationalTeamPersonTeamStatisticsViewHolder;
import com.priverix.sportlinked.person.viewholder.PersonTeamStatisticsViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonNationalTeamDataViewModel;
import com.priverix.sportlinked.person.viewmodel.PersonPoolStatisticsViewModel;
import com.priverix.sportlinked.person.viewmodel.PersonTeamStatisticsViewModel;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.logic.PoolExtension;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.helper.TeamPersonStatisticsWithMax;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.logic.TeamCompetitionData;
import com.priverix.sportlinked.team.logic.TeamMatchEventStatistics;
import com.priverix.sportlinked.team.logic.TeamPersonStatistics;
import com.priverix.sportlinked.team.service.TeamCompetitionDataService;
import com.priverix.sportlinked.team.service.TeamMatchEventStatisticsService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class PersonTeamsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * One list row: a team, its match-event statistics, and one (pool, pool competition data) pair
     * per pool of that team, all filled by createTeamElement.
     */
    public static class TeamElement {
        public Team team;
        public TeamMatchEventStatistics teamMatchEventStatistics;
        public List<Tuple<Pool, PoolCompetitionData>> poolList = new ArrayList<>();

        /**
         * Sorts through PoolExtension on every call and returns that result; poolList itself stays
         * in the order in which the pool results were emitted.
         */
        public final List<Tuple<Pool, PoolCompetitionData>> getSortedPoolList() {
            return PoolExtension.sortPoolsByPreviousMatchDateDescendingPersonTeams(poolList);
        }
    }

    /**
     * Null until the first refresh result arrives; PersonTeamsObserver replaces it with a new list
     * each time.
     */
    public List<TeamElement> teamElements;
    public TeamsAdapter adapter;
    public Person person;

    // Accessors used by PersonTeamsObserver
    public static Person getPerson(PersonTeamsFragment fragment) {
        return fragment.person;
    }

    public static List<TeamElement> getTeamElements(PersonTeamsFragment fragment) {
        return fragment.teamElements;
    }

    public static void setTeamElements(PersonTeamsFragment fragment, List<TeamElement> teamElements) {
        fragment.teamElements = teamElements;
    }

    public class TeamsAdapter extends AdvancedRecyclerViewAdapter {

        public TeamsAdapter() {
            super(false);
        }

        public void notifySectionsChanged() {
            // Every element goes into one section, in teamElements order.
            List<AdapterSection> sectionList = new ArrayList<>();
            sectionList.add(new AdapterSection(teamElements));
            setSections(sectionList);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindTeamStatistics((PersonTeamStatisticsViewHolder) holder, (TeamElement) item);
        }

        @Override
        public void onBindCustomContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindNationalTeamData(holder, (TeamElement) item);
        }

        @Override
        public PersonTeamStatisticsViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new PersonTeamStatisticsViewHolder(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(ViewGroup parent, int viewType) {
            return new NationalTeamPersonTeamStatisticsViewHolder(parent);
        }

        @Override
        public int getContentItemViewType(Object item) {
            return getElementViewType((TeamElement) item);
        }

        /**
         * Returns 1 only for a PersonCompetitionData.PersonTeam whose personNationalTeamData is
         * set. Guest teams, and person teams without that data, get the superclass's type.
         */
        public int getElementViewType(TeamElement item) {
            Team team = item.team;
            if (team instanceof PersonCompetitionData.PersonTeam) {
                if (((PersonCompetitionData.PersonTeam) team).personNationalTeamData != null) {
                    return 1;
                }
            }

            return super.getContentItemViewType(item);
        }

        /**
         * openTeam and openNationalTeam both open a TeamFragment for the element's team, with null
         * as the second argument.
         */
        public final void openTeam(TeamElement teamElement, View v) {
            openFragment(TeamFragment.newInstance(teamElement.team, null));
        }

        public final void openNationalTeam(TeamElement teamElement, View v) {
            openFragment(TeamFragment.newInstance(teamElement.team, null));
        }

        public void bindTeamStatistics(PersonTeamStatisticsViewHolder holder, TeamElement element) {
            FragmentActivity activity = requireActivity();
            // A new view model is built on every bind, so pool statistics added below never pile
            // up across rebinds.
            PersonTeamStatisticsViewModel viewModel = new PersonTeamStatisticsViewModel(element.team, activity, isScrolling());

            holder.itemView.findViewById(R.id.header_row).setOnClickListener((View v) -> openTeam(element, v));

            // Pools are visited in the order getSortedPoolList returns, so their statistics are
            // added in that order.
            for (Tuple<Pool, PoolCompetitionData> pair : element.getSortedPoolList()) {
                addPersonPoolStatistics(activity, viewModel, holder, element, pair);
            }

            holder.fillWith(viewModel, PersonTeamsFragment.this.adapter.isLastItemInSection(element));

        }
        public void bindNationalTeamData(RecyclerView.ViewHolder holder, TeamElement element) {
            Team team = element.team;
            // Precondition: the team must be a PersonCompetitionData.PersonTeam, or this cast
            // throws ClassCastException. getElementViewType returns 1 only for such teams.
            PersonNationalTeamData personNationalTeamData = ((PersonCompetitionData.PersonTeam) team).personNationalTeamData;

            // Returns without binding when the national-team data is absent, leaving the holder as
            // it was.
            if (personNationalTeamData == null)
                return;

            PersonNationalTeamDataViewModel viewModel = new PersonNationalTeamDataViewModel(personNationalTeamData, team, requireActivity(), isScrolling());
            holder.itemView.findViewById(R.id.header_row).setOnClickListener((View v) -> openNationalTeam(element, v));

            for (Tuple<Pool, PoolCompetitionData> pair : element.getSortedPoolList()) {
                // Same pool-statistics logic as an ordinary team row, aimed at the team-statistics
                // holder nested inside the national-team holder. The national-team view model is
                // passed where a PersonTeamStatisticsViewModel is expected.
                addPersonPoolStatistics(requireActivity(), viewModel, ((NationalTeamPersonTeamStatisticsViewHolder) holder).getPersonTeamStatisticsViewHolder(), element, pair);
            }

            ((NationalTeamPersonTeamStatisticsViewHolder) holder).fillWith(viewModel, PersonTeamsFragment.this.adapter.isLastItemInSection(element));

        }

        public void addPersonPoolStatistics(Activity activity, PersonTeamStatisticsViewModel viewModel, PersonTeamStatisticsViewHolder holder, TeamElement element, Tuple<Pool, PoolCompetitionData> pair) {
            Pool pool = pair.x;
            // element.teamMatchEventStatistics must be non-null here; createTeamElement sets it
            // from the zipped statistics request.
            TeamPersonStatisticsWithMax sortedPoolPersonTeamStatistics = element.teamMatchEventStatistics.getTeamPersonStatisticsForPool(pool);
            for (TeamPersonStatistics teamPersonStatistics : sortedPoolPersonTeamStatistics.getList()) {
                // Adds a pool row only for this person's own entry, and only when its first
                // statistic is positive. For example, an entry whose first value is 0, or whose
                // statisticList is empty, is skipped. isEmpty is checked first, so get(0) cannot
                // fail.
                if (person.personId.equals(teamPersonStatistics.personId) && !teamPersonStatistics.statisticList.isEmpty() && teamPersonStatistics.statisticList.get(0).value > 0) {
                    viewModel.addPersonPoolStatisticsViewModel(new PersonPoolStatisticsViewModel(teamPersonStatistics, sortedPoolPersonTeamStatistics, element.team, pool,
                            pair.y, activity));
                }
            }
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_nested_list;
    }

    @Override
    public int getTitle() {
        return R.string.teams_allcaps;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void initUI() {
        findViewById(R.id.list).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
        // adapter is created only here, so updateUI does nothing until initUI has run.
        adapter = new TeamsAdapter();
        ((RecyclerView) findViewById(R.id.list)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
        super.initUI();
    }

    @Override
    public String[] refreshFor() {
        return new String[]{
                "FINALIZE",
        };
    }

    @Override
    public void refreshImpl(boolean force, Activity activity) {
        // One Retrofit instance serves every request in this refresh, and force is passed on when
        // it is created.
        Retrofit retrofit = HttpApiCallerFactory.entity(activity, force);
        // Flow: the person's competition data becomes one item per team, then one TeamElement per
        // team, collected into a list. flatMap merges the per-team streams, so the list follows
        // emission order rather than team order. One failed request fails the whole refresh.
        retrofit.create(PersonCompetitionDataService.class)
                .getPersonCompetitionData(person.personId, true)
                .flatMapObservable((PersonCompetitionData competitionData) -> Observable.fromIterable(teamsFromCompetitionData(competitionData)))
                .flatMap((Team team) -> loadTeamElements(retrofit, team))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new PersonTeamsObserver(PersonTeamsFragment.this, activity));
    }

    private static ArrayList<Team> teamsFromCompetitionData(PersonCompetitionData competitionData) {
        ArrayList<Team> teams = new ArrayList<>();
        // Person teams come before guest teams here, but the later flatMap does not keep this
        // order.
        teams.addAll(competitionData.personTeamList);
        teams.addAll(competitionData.guestTeamsList);

        return teams;
    }

    private static ObservableSource<TeamElement> loadTeamElements(Retrofit retrofit, Team team) {
        // zip pairs the team's statistics with its pool list, and the TeamElement is built only
        // when both succeed. A failure in either request, or in any pool request, makes this
        // team's stream fail.
        return Single.zip(
                retrofit.create(TeamMatchEventStatisticsService.class).getTeamMatchEventStatistics(team.publicTeamId),
                retrofit.create(TeamCompetitionDataService.class).getTeamCompetitionData(team.publicTeamId)
                        .flatMapObservable((TeamCompetitionData competitionData) -> poolsFromCompetitionData(competitionData))
                        .flatMap((Pool pool) -> loadPoolCompetitionData(retrofit, pool))
                        .toList(),
                (statistics, poolList) -> createTeamElement(team, statistics, poolList)).toObservable();
    }

    private static ObservableSource<Pool> poolsFromCompetitionData(TeamCompetitionData competitionData) {
        // Iterates a copy of poolList rather than the list itself.
        return Observable.fromIterable(new ArrayList<>(competitionData.poolList));
    }

    private static ObservableSource<Tuple<Pool, PoolCompetitionData>> loadPoolCompetitionData(Retrofit retrofit, Pool pool) {
        // Each result is paired with the pool it was requested for, so pairs stay matched even if
        // responses arrive out of order.
        return retrofit.create(PoolCompetitionDataService.class)
                .getPoolCompetitionData(pool.poolId, false)
                .toObservable()
                .map((PoolCompetitionData competitionData) -> createPoolTuple(pool, competitionData));
    }

    private static Tuple<Pool, PoolCompetitionData> createPoolTuple(Pool pool, PoolCompetitionData competitionData) {
        return new Tuple<>(pool, competitionData);
    }

    private static TeamElement createTeamElement(Team team, TeamMatchEventStatistics teamMatchEventStatistics, List<Tuple<Pool, PoolCompetitionData>> poolCompetitionDataList) {
        TeamElement element = new TeamElement();
        element.team = team;
        element.teamMatchEventStatistics = teamMatchEventStatistics;
        element.poolList = poolCompetitionDataList;

        return element;
    }

    @Override
    public void updateUI() {
        // Guards against a refresh result that arrives before initUI has created the adapter.
        if (adapter != null)
            adapter.notifySectionsChanged();
    }

    @Override
    public void setArguments(Bundle arguments, boolean newUniverse) {
        super.setArguments(arguments, newUniverse);

        // person must be set before refreshImpl and the binding code run, since both read
        // person.personId.
        person = ArgsUtil.fromArgs(arguments, Person.class);
    }
}
