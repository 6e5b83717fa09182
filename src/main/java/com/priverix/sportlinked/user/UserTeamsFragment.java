/*
 * Shows the teams of each Person-type child perspective of the user returned by UserService, with
 * per-pool statistics, in a sectioned RecyclerView. refreshImpl fetches the user, expands it into
 * perspectives, loads each perspective's competition data, then per team its match event
 * statistics and competition data, and per pool its pool competition data, yielding one
 * UserChildTeamSubElement per team and pool. TeamListObserver orders this flat list, stores it in
 * subElements and calls updateUI. TeamsAdapter then groups subElements into one section per
 * perspective, folds the pools of one team into a single TeamRow and binds either a team
 * statistics or a national team view holder.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.logic.PersonNationalTeamData;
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
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class UserTeamsFragment extends RefreshableSubFragment implements ScrollFragment {

    /**
     * Created once with the fragment and attached to the list in initUI.
     */
    public final TeamsAdapter adapter = new TeamsAdapter();

    public RecyclerView recyclerView;

    /**
     * Not initialized here; TeamListObserver assigns a new list on every completed load and
     * notifySectionsChanged reads it.
     */
    public List<UserChildTeamSubElement> subElements;

    /**
     * Each perspective returned here becomes its own section later.
     */
    private static ObservableSource<UserChildPerspective> toPerspectives(final User user) {
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person);
    }

    private ObservableSource<UserChildTeamSubElement> loadTeamsForData(Retrofit entityRetrofit, UserChildPerspective userChildPerspective, UserCompetitionData userCompetitionData) {
        return loadTeamsForCompetitionData(entityRetrofit, userChildPerspective, userCompetitionData);
    }

    /**
     * Emits a placeholder with a null teamSubElement next to the perspective's team entries; merge
     * subscribes to both, so a failed competition data request fails the whole stream.
     */
    private ObservableSource<UserChildTeamSubElement> loadPerspectiveTeams(final Retrofit entityRetrofit, final UserChildPerspective userChildPerspective) {
        return Observable.merge(
                Observable.just(new UserChildTeamSubElement(userChildPerspective, null)),
                entityRetrofit.create(UserCompetitionDataService.class).getUserCompetitionData(userChildPerspective.getPersonId(), true)
                        .toObservable()
                        .flatMap(userCompetitionData -> loadTeamsForData(entityRetrofit, userChildPerspective, userCompetitionData)));
    }

    /**
     * Static accessors through which TeamListObserver replaces and fills the list.
     */
    public static List<UserChildTeamSubElement> getSubElements(UserTeamsFragment fragment) {
        return fragment.subElements;
    }

    public static void setSubElements(UserTeamsFragment fragment, List<UserChildTeamSubElement> subElements) {
        fragment.subElements = subElements;
    }

    /**
     * One loaded entry: the perspective it belongs to and either a team/pool pairing or, for the
     * placeholder, a null teamSubElement.
     */
    public static class UserChildTeamSubElement {
        @NonNull
        public UserChildPerspective userChildPerspective;
        @Nullable
        public TeamSubElement teamSubElement;

        public UserChildTeamSubElement(UserChildPerspective userChildPerspective,
                                       TeamSubElement teamSubElement) {
            this.userChildPerspective = userChildPerspective;
            this.teamSubElement = teamSubElement;
        }
    }

    /**
     * Data for one team in one pool; pool and poolCompetitionData are both null when the team's
     * competition data lists no pools.
     */
    public static class TeamSubElement {
        public TeamCompetitionData competitionData;
        public TeamMatchEventStatistics teamMatchEventStatistics;
        public Team team;
        public Pool pool;
        public PoolCompetitionData poolCompetitionData;

        public TeamSubElement(TeamCompetitionData competitionData,
                              TeamMatchEventStatistics teamMatchEventStatistics,
                              Team team, Pool pool, PoolCompetitionData poolCompetitionData) {
            this.competitionData = competitionData;
            this.teamMatchEventStatistics = teamMatchEventStatistics;
            this.team = team;
            this.pool = pool;
            this.poolCompetitionData = poolCompetitionData;
        }
    }

    /**
     * One adapter row per team within a perspective; further elements of the same team add their
     * pools to poolTuples instead of new rows.
     */
    public static class TeamRow {
        public UserChildPerspective perspective;
        public TeamCompetitionData competitionData;
        public TeamMatchEventStatistics matchEventStatistics;
        public Team team;
        public List<Tuple<Pool, PoolCompetitionData>> poolTuples = new ArrayList<>();

        public TeamRow(UserChildPerspective perspective, TeamSubElement element) {
            this.perspective = perspective;
            this.competitionData = element.competitionData;
            this.matchEventStatistics = element.teamMatchEventStatistics;
            this.team = element.team;
            // An element without a pool adds no tuple, so its row shows no pool statistics.
            if (element.pool != null) {
                poolTuples.add(new Tuple<>(element.pool, element.poolCompetitionData));
            }
        }

        /**
         * Re-sorts through PoolExtension on each call; poolTuples itself keeps insertion order,
         * which depends on when pool requests completed.
         */
        public List<Tuple<Pool, PoolCompetitionData>> getPoolTuples() {
            return sortedPoolTuples();
        }

        public final List<Tuple<Pool, PoolCompetitionData>> sortedPoolTuples() {
            return PoolExtension.sortPoolsByPreviousMatchDateDescendingPersonTeams(poolTuples);
        }
    }

    public class TeamsAdapter extends AdvancedRecyclerViewAdapter {

        public TeamsAdapter() {
            super(false);
        }

        public void notifySectionsChanged() {
            // Grouping depends on UserChildPerspective's equals and hashCode; HashMap order is
            // arbitrary, so perspectives are sorted further down.
            Map<UserChildPerspective, List<TeamRow>> teamMap = new HashMap<>();

            // convert subelements into sections with 'sections' containing teams per child
            for (UserChildTeamSubElement sub : subElements) {
                UserChildPerspective perspective = sub.userChildPerspective;
                TeamSubElement subElement = sub.teamSubElement;

                List<TeamRow> rows = teamMap.get(perspective);

                // The first entry seen for a perspective opens a map entry only if it carries a
                // team, so a perspective with nothing but its placeholder gets no section.
                if (rows == null) {
                    if (subElement != null) {
                        rows = new ArrayList<>();
                        rows.add(new TeamRow(perspective, subElement));
                        teamMap.put(perspective, rows);
                    }
                } else {
                    boolean found = false;

                    // Teams are matched with Team.equals. Example: (A, P1) then (A, P2) give one
                    // row for A with two pool tuples, while a later pool-less element for A
                    // becomes a row of its own.
                    if (subElement != null && subElement.pool != null) {      // only merge teams with pools
                        for (TeamRow row : rows) {
                            if (row.team.equals(subElement.team)) {
                                row.poolTuples.add(new Tuple<>(subElement.pool, subElement.poolCompetitionData));
                                found = true;
                                break;
                            }
                        }
                    }

                    if (!found && subElement != null) {
                        rows.add(new TeamRow(perspective, subElement));
                    }
                }
            }

            List<UserChildPerspective> perspectives = new ArrayList<>(teamMap.keySet());
            // Sections appear in ascending perspective sortOrder.
            Collections.sort(perspectives, Comparator.comparingInt(o -> o.sortOrder));

            // sections
            List<AdapterSection> sections = new ArrayList<>();
            for (UserChildPerspective perspective : perspectives) {
                List<TeamRow> rows = teamMap.get(perspective);
                if (rows != null) {
                    // With one perspective the section has no title and false as third argument;
                    // with two or more each section is titled from its perspective and gets true.
                    sections.add(new AdapterSection(perspectives.size() == 1 ? null : perspective.getTitle(UserTeamsFragment.this), rows, perspectives.size() != 1));
                }
            }

            setSections(sections);
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_teams;
        }

        @Override
        public int getSectionNoResultsLayout() {
            return R.layout.no_results_teams_section;
        }

        @Override
        public int getContentItemViewType(Object item) {
            return getTeamItemViewType((TeamRow) item);
        }

        /**
         * Type 1 routes user teams that carry national team data to the custom national team
         * holder; all other rows use the base type and PersonTeamStatisticsViewHolder.
         */
        public int getTeamItemViewType(TeamRow teamRow) {
            if (teamRow.team instanceof UserCompetitionData.UserTeam && ((UserCompetitionData.UserTeam) teamRow.team).personNationalTeamData != null) {
                return 1;
            }
            return super.getContentItemViewType(teamRow);
        }

        @Override
        public PersonTeamStatisticsViewHolder onCreateContentViewHolder(@NonNull ViewGroup parent) {
            return new PersonTeamStatisticsViewHolder(parent);
        }

        @Override
        public RecyclerView.ViewHolder onCreateCustomContentViewHolder(@NonNull ViewGroup parent, int itemType) {
            // itemType is not checked because 1 is the only custom type getTeamItemViewType
            // produces.
            return new NationalTeamPersonTeamStatisticsViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o) {
            TeamRow row = (TeamRow) o;
            bindTeamStatistics((PersonTeamStatisticsViewHolder) holder, row);
        }

        @Override
        public void onBindCustomContentViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o) {
            TeamRow row = (TeamRow) o;
            bindNationalTeam(holder, row);
        }

        /**
         * Builds the team view model, makes the header row open TeamFragment, adds pool statistics
         * for each sorted pool tuple, then fills the holder with whether this row ends its
         * section.
         */
        public void bindTeamStatistics(PersonTeamStatisticsViewHolder holder, final TeamRow row) {
            final FragmentActivity activity = requireActivity();

            PersonTeamStatisticsViewModel viewModel = new PersonTeamStatisticsViewModel(row.team, activity, isScrolling());
            holder.itemView.findViewById(R.id.header_row).setOnClickListener(v -> openTeamFragment(row, v));

            for (Tuple<Pool, PoolCompetitionData> tuple : row.getPoolTuples()) {
                addPersonPoolStatistics(activity, viewModel, holder, row, tuple);
            }

            holder.fillWith(viewModel, isLastItemInSection(row));
        }

        public void addPersonPoolStatistics(Activity activity, PersonTeamStatisticsViewModel viewModel, PersonTeamStatisticsViewHolder holder, final TeamRow row, Tuple<Pool, PoolCompetitionData> pool) {
            Pool p = pool.x;
            // Fetches the team's per-person statistics for this pool; only entries that the
            // perspective's Person.equals matches are considered.
            TeamPersonStatisticsWithMax statistics = row.matchEventStatistics.getTeamPersonStatisticsForPool(p);

            for (TeamPersonStatistics stats : statistics.getList()) {
                Person person = row.perspective.getPerson();
                if (person != null && person.equals(stats)) {
                    // Entries with an empty statisticList or a first value of 0 or less are
                    // skipped; for example a first value of 3 adds a
                    // PersonPoolStatisticsViewModel, 0 adds nothing.
                    if (!stats.statisticList.isEmpty() && stats.statisticList.get(0).value > 0) {
                        viewModel.addPersonPoolStatisticsViewModel(new PersonPoolStatisticsViewModel(stats, statistics, row.team, p, pool.y, activity));
                    }
                }
            }
        }

        public final void openTeamFragment(TeamRow row, View view) {
            openFragment(TeamFragment.newInstance(row.team, null));
        }

        public void bindNationalTeam(RecyclerView.ViewHolder holder, final TeamRow row) {
            // Meant for rows that getTeamItemViewType marked 1, which are UserTeams with national
            // team data, so the cast and the null check both hold for them.
            PersonNationalTeamData nationalTeamData = ((UserCompetitionData.UserTeam) row.team).personNationalTeamData;

            if (nationalTeamData != null) {
                PersonNationalTeamDataViewModel viewModel = new PersonNationalTeamDataViewModel(nationalTeamData, row.team, requireActivity(), isScrolling());
                holder.itemView.findViewById(R.id.header_row).setOnClickListener(v -> openNationalTeamFragment(row, v));

                for (Tuple<Pool, PoolCompetitionData> tuple : row.getPoolTuples()) {
                    // The national view model is passed where a PersonTeamStatisticsViewModel is
                    // expected, so pool statistics attach to it exactly as in bindTeamStatistics.
                    addPersonPoolStatistics(requireActivity(), viewModel, ((NationalTeamPersonTeamStatisticsViewHolder) holder).getPersonTeamStatisticsViewHolder(), row, tuple);
                }
                ((NationalTeamPersonTeamStatisticsViewHolder) holder).fillWith(viewModel, isLastItemInSection(row));
            }
        }

        /**
         * Opens the same TeamFragment as openTeamFragment.
         */
        public final void openNationalTeamFragment(TeamRow row, View view) {
            openFragment(TeamFragment.newInstance(row.team, null));
        }
    }

    @Override
    public void initUI() {
        // Attaches layout manager, adapter and sticky header decoration before super.initUI runs.
        recyclerView = findViewById(R.id.list);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StickyHeaderItemDecoration());
        super.initUI();
    }

    @Override
    public void updateUI() {
        // Rebuilds sections only when an adapter is attached to the list.
        if (recyclerView.getAdapter() != null) {
            ((TeamsAdapter) recyclerView.getAdapter()).notifySectionsChanged();
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_nested_list;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getTitle() {
        return R.string.teams_allcaps;
    }


    @Override
    public String[] refreshFor() {
        return new String[]{ "FINALIZE" };
    }

    @Override
    public void refreshImpl(boolean showLoader, Activity activity) {
        // Team and pool requests use the caller's showLoader, while the user request always passes
        // true.
        final Retrofit entityRetrofit = HttpApiCallerFactory.entity(activity, showLoader);
        final Retrofit apiRetrofit = HttpApiCallerFactory.entity(activity, true);
        // flatMap loads perspectives concurrently, so toList gathers entries in completion order
        // and the later sorting restores a fixed layout. Requests run on the io scheduler and the
        // result reaches TeamListObserver on the main thread, where it can touch views.
        apiRetrofit.create(UserService.class).getUser()
                .flatMapObservable(UserTeamsFragment::toPerspectives)
                .flatMap(userChildPerspective -> loadPerspectiveTeams(entityRetrofit, userChildPerspective))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new TeamListObserver(this, activity));
    }

    public final Observable<UserChildTeamSubElement> loadTeamsForCompetitionData(Retrofit entityRetrofit, UserChildPerspective perspective, UserCompetitionData competitionData) {
        final List<? extends Team> user = competitionData.userTeamList;
        final List<? extends Team> guest = competitionData.guestTeamsList;
        // A perspective without user or guest teams then contributes only its placeholder from
        // loadPerspectiveTeams.
        if (user.isEmpty() && guest.isEmpty()) {
            return Observable.empty();
        }
        final List<Team> both = new ArrayList<>();
        both.addAll(user);
        both.addAll(guest);
        // concatMap loads one team at a time in list order, user teams before guest teams, over a
        // copy of the combined list.
        return Observable.fromIterable(new ArrayList<>(both))
                .concatMap(team -> loadTeamStatistics(entityRetrofit, perspective, team));
    }

    public final ObservableSource<UserChildTeamSubElement> loadTeamStatistics(final Retrofit entityRetrofit, final UserChildPerspective userChildPerspective, final Team team) {
        // Both team requests are subscribed together; zip pairs statistics as x with competition
        // data as y and fails if either request fails.
        return Single.zip(
                entityRetrofit.create(TeamMatchEventStatisticsService.class).getTeamMatchEventStatistics(team.publicTeamId),
                entityRetrofit.create(TeamCompetitionDataService.class).getTeamCompetitionData(team.publicTeamId),
                Tuple::new)
                .toObservable()
                .flatMap(tuple -> loadTeamPools(entityRetrofit, userChildPerspective, team, tuple));
    }

    public final ObservableSource<UserChildTeamSubElement> loadTeamPools(Retrofit entityRetrofit, UserChildPerspective userChildPerspective, Team team, Tuple<TeamMatchEventStatistics, TeamCompetitionData> tuple) {
        return loadPoolsForTeam(entityRetrofit, userChildPerspective, team, tuple);
    }

    public final Observable<UserChildTeamSubElement> loadPoolsForTeam(Retrofit entityRetrofit, final UserChildPerspective perspective, final Team team, final Tuple<TeamMatchEventStatistics, TeamCompetitionData> tuple) {
        if (tuple.y.poolList.isEmpty()) {
            // no pools, show a TeamSubElement with null pool without fetching the individual pools
            return Observable.just(new UserChildTeamSubElement(perspective,
                    new TeamSubElement(tuple.y, tuple.x, team, null, null)));
        }
        // One request per pool; flatMap can emit results in any order, which TeamRow.getPoolTuples
        // re-sorts when binding.
        return Observable.fromIterable(new ArrayList<>(tuple.y.poolList))
                .flatMap(pool -> fetchPoolCompetitionData(entityRetrofit, tuple, team, perspective, pool));
    }

    public static UserChildTeamSubElement createSubElement(Tuple<TeamMatchEventStatistics, TeamCompetitionData> tuple, Team team, Pool pool, UserChildPerspective perspective, PoolCompetitionData poolCompetitionData) {
        // Competition data (y) is passed before statistics (x) to match the TeamSubElement
        // constructor's parameter order.
        TeamSubElement sub = new TeamSubElement(tuple.y, tuple.x, team, pool, poolCompetitionData);
        return new UserChildTeamSubElement(perspective, sub);
    }

    public static ObservableSource<UserChildTeamSubElement> fetchPoolCompetitionData(Retrofit entityRetrofit, Tuple<TeamMatchEventStatistics, TeamCompetitionData> tuple, Team team, UserChildPerspective perspective, Pool pool) {
        // Fetches the pool's competition data with false as second argument and wraps it with the
        // team's data into one element.
        return entityRetrofit.create(PoolCompetitionDataService.class).getPoolCompetitionData(pool.poolId, false)
                .toObservable()
                .map(poolCompetitionData -> createSubElement(tuple, team, pool, perspective, poolCompetitionData));
    }

}
