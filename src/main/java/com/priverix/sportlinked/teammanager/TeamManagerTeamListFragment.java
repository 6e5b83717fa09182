/*
 * Lists the teams marked as managed, grouped by the person perspectives derived from the fetched
 * user, and opens a setup screen for a tapped team. refreshImpl fetches the user and expands it
 * into Person perspectives. It then loads competition data for each perspective through flatMap
 * and collects the results into one list. On the main thread that list replaces elements, and the
 * adapter is rebuilt. TeamListAdapter sorts elements by perspective sortOrder and makes one
 * section per perspective that has at least one team with isTeamManager set. initUI must install
 * the TeamListAdapter before updateUI runs, since updateUI casts the list's adapter to that type.
 */
package com.priverix.sportlinked.teammanager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewholder.TeamViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamViewModel;
import com.priverix.sportlinked.user.datamodel.UserCompetitionDataEntity;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshableSubFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;

public class TeamManagerTeamListFragment extends RefreshableSubFragment implements MatchFormStyleFragment, ScrollFragment {

    /**
     * Replaced as a whole on each successful refresh, and sorted in place by
     * notifySectionsChanged.
     */
    public List<UserChildCompetitionDataElement> elements = new ArrayList<>();

    @Override
    public int getTitle() {
        return R.string.teams_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_list_swipe;
    }

    @Override
    public void initUI() {
        final FragmentActivity scope = requireActivity();

        findViewById(R.id.list).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(scope));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new TeamListAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(scope));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return findViewById(R.id.list);
    }

    @Override
    public void refreshImpl(boolean forceRefresh, Activity scope) {
        // Competition data requests honour forceRefresh, whereas the user fetch below always
        // passes true.
        final Retrofit credentialed = HttpApiCallerFactory.entity(scope, forceRefresh);
        HttpApiCallerFactory.entity(scope, true)
            .create(UserService.class)
            .getUser()
            .flatMapObservable(TeamManagerTeamListFragment::getPerspectives)
            .flatMap(perspective -> fetchCompetitionData(credentialed, perspective))
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(autoDisposeConverter())
            .subscribe(new BaseObserver<List<UserChildCompetitionDataElement>>() {
                @Override
                public Context getContextForObserver() {
                    return requireContext();
                }

                @Override
                public void onBeforeCallback() {
                    doneRefreshing();
                }

                @Override
                public void onDone(List<UserChildCompetitionDataElement> result) {
                    // The result is only stored here; the sections are rebuilt from it in
                    // updateUI.
                    elements = result;
                    updateUI();
                }
            });
    }

    @Override
    public void updateUI() {
        ((TeamListAdapter) Objects.requireNonNull(((RecyclerView) findViewById(R.id.list)).getAdapter())).notifySectionsChanged();
    }

    private static ObservableSource<UserChildPerspective> getPerspectives(User user) {
        // Only perspectives of the Person account type are loaded.
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person);
    }

    public static ObservableSource<UserChildCompetitionDataElement> fetchCompetitionData(Retrofit credentialed, UserChildPerspective perspective) {
        return credentialed.create(UserCompetitionDataService.class)
            .getUserCompetitionData(perspective.getPersonId(), false)
            .toObservable()
            .map(userCompetitionData -> createElement(perspective, userCompetitionData));
    }

    public static UserChildCompetitionDataElement createElement(UserChildPerspective perspective, UserCompetitionData competitionData) {
        return new UserChildCompetitionDataElement(perspective, competitionData);
    }

    public class TeamListAdapter extends AdvancedRecyclerViewAdapter {

        public int sortOrderOf(UserChildCompetitionDataElement element) {
            return element.userChildPerspective.sortOrder;
        }

        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();

            // Collections.sort is stable, so elements with equal sortOrder keep their arrival
            // order.
            Collections.sort(elements, Comparator.comparingInt(element -> sortOrderOf(element)));

            for (UserChildCompetitionDataElement element : elements) {
                // Perspectives without competition data produce no section.
                if (element.userCompetitionData != null) {
                    List<UserChildTeamElement> teamElements = new ArrayList<>();
                    for (UserCompetitionDataEntity.UserTeamEntity userTeam : element.userCompetitionData.userTeamList) {
                        if (userTeam.isTeamManager) {
                            // UserTeamEntity values are passed where a Team is expected, so they
                            // must be Team instances.
                            teamElements.add(new UserChildTeamElement(element.userChildPerspective, userTeam));
                        }
                    }
                    // A perspective with no managed teams contributes no section, even though it
                    // still counts toward the title rule below.
                    if (!teamElements.isEmpty()) {
                        // a single perspective needs no section header
                        String title = elements.size() == 1 ? null : element.userChildPerspective.getTitle(TeamManagerTeamListFragment.this);
                        sections.add(new AdapterSection(title, teamElements));
                    }
                }
            }
            setSections(sections);
        }

        public TeamListAdapter() {
            super(false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object object) {
            // Sections hold only UserChildTeamElement items, so this cast matches what
            // notifySectionsChanged builds.
            bindTeam((TeamViewHolder) holder, (UserChildTeamElement) object);
        }

        public final void openTeamSetup(UserChildTeamElement element, View view) {
            Bundle args = new Bundle();
            // The team and its perspective travel together in one bundle to
            // TeamManagerSetupFragment.
            args.putAll(ArgsUtil.asBundle(element.team, Team.class));
            args.putAll(ArgsUtil.asBundle(element.perspective, UserChildPerspective.class));
            Fragment fragment = new TeamManagerSetupFragment();
            fragment.setArguments(args);
            TeamManagerTeamListFragment.this.openFragment(fragment);
        }

        public void bindTeam(TeamViewHolder teamViewHolder, UserChildTeamElement element) {
            // The current scrolling state is handed to the view model at bind time.
            teamViewHolder.fillWith(new TeamViewModel(element.team, requireContext(), isScrolling()));
            teamViewHolder.itemView.setOnClickListener(view -> openTeamSetup(element, view));
        }

        @Override
        public TeamViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new TeamViewHolder(parent, R.layout.actions_more);
        }
    }

    public static class UserChildTeamElement {
        public final UserChildPerspective perspective;
        public final Team team;

        public UserChildTeamElement(UserChildPerspective perspective, Team team) {
            this.perspective = perspective;
            this.team = team;
        }
    }

    public static class UserChildCompetitionDataElement {

        @NonNull
        public final UserChildPerspective userChildPerspective;
        @Nullable
        public final UserCompetitionData userCompetitionData;

        public UserChildCompetitionDataElement(@NonNull UserChildPerspective userChildPerspective, @Nullable UserCompetitionData userCompetitionData) {
            this.userChildPerspective = userChildPerspective;
            this.userCompetitionData = userCompetitionData;
        }
    }
}
