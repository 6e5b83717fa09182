/*
 * Shows one team's detail screen: a header with the team name, club logo and info, above a
 * ViewPager2 of tab fragments. Which tabs appear depends on whether one of the signed-in user's
 * child perspectives owns the team. onCreate reads the team and the requested tab key from the
 * arguments, and onViewCreated builds the TeamFragmentViewModel that the sub-fragments share.
 * refreshImpl fetches the user, fetches competition data for each perspective and passes the first
 * owning one to setupTabs. setupTabs fills the tabs list, which the adapter and the tab titles
 * read by position, and updateTabs then redraws the pager and jumps to the requested tab.
 */
package com.priverix.sportlinked.team;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.club.ClubFragment;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.InAppReviewManagerHelper;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

public class TeamFragment extends BaseFavoriteFragment implements DetailFragment, HasSections {

    /**
     * Created in onViewCreated with this team. TeamGeneralFragment looks it up through
     * requireParentFragment, so the sub-fragments share this one instance.
     */
    public TeamFragmentViewModel viewModel;

    public Team team;

    public ViewPager2 viewPager;

    public TabLayout tabLayout;

    /**
     * Team ids with this prefix mark local teams. initUIAfterRefresh skips all view setup for
     * them, and onResumeImpl schedules closing the screen.
     */
    public final String localMarker = "LOCAL";

    /**
     * Holds the delayed closeNotAllowedLocalTeam call, so onPauseImpl can cancel it by clearing
     * this handler's queue.
     */
    public final Handler localTeamHandler = new Handler();

    /**
     * Built lazily on the first initUIAfterRefresh and reused after that. selectTab detaches and
     * reattaches this same instance.
     */
    public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;

    /**
     * Ordered (tab, fragment) pairs. A pair's index is both its pager page and its TabLayout
     * position. addTab skips tabs already present, so repeated setupTabs calls do not duplicate
     * entries.
     */
    public final List<Tuple<Tab, BaseTitleFragment>> tabs = new ArrayList<>();

    /**
     * The tab to jump to once the pager is filled. selectTab sets it to null after the jump, so
     * later scrollToSelectedTab calls find no match and leave the user's page alone.
     */
    public Tab selectedTab = Tab.defaultTab();

    public enum Tab {
        /**
         * Each key is the string accepted in the "tab" argument, for example "myteam" for MY_TEAM.
         */
        PROGRAM("program"), RESULTS("results"), STANDINGS("standings"), MY_TEAM("myteam"), TEAM("team"), POOLS("pools"), STATISTICS("statistics"), MATCH_STATISTICS(
                "match_statistics"), OTHER_STATISTICS("other_statistics");

        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * Linear scan over all constants. An unknown or null key returns null, because
         * key.equals(null) is false; callers fall back to defaultTab.
         */
        public static Tab valueOfKey(String value) {
            for (Tab tab : Tab.values()) {
                if (tab.key.equals(value)) return tab;
            }
            return null;
        }

        public static Tab defaultTab() {
            return PROGRAM;
        }

    }

    /**
     * A null tab still yields PROGRAM: Bundle.getString with a default returns the default when
     * the stored value is null.
     */
    @NonNull
    public static TeamFragment newInstance(@NonNull Team team, @Nullable String tab) {
        Bundle args = new Bundle();
        args.putAll(ArgsUtil.asBundle(team, Team.class));
        args.putString("tab", tab);

        TeamFragment fragment = new TeamFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Enum constants are singletons, so an identity comparison is enough.
     */
    public static boolean isTabOf(Tab tab, Tuple<Tab, BaseTitleFragment> tabFragmentPair)
    {
        return tabFragmentPair.x == tab;
    }
    public final boolean isSelectedTabAt(int position)
    {
        return isTabOf(this.selectedTab,tabs.get(position));
    }
    public final boolean isBetaTabAt(int position)
    {
        return tabs.get(position).y instanceof BetaFragment;
    }
    /**
     * Finds the first position whose tab equals selectedTab. With tabs PROGRAM, RESULTS,
     * STANDINGS, TEAM, POOLS, STATISTICS and a selected tab of STATISTICS, the result is position
     * 5. With MY_TEAM requested for a team that is not owned, or after selectedTab was cleared,
     * nothing matches and no jump happens.
     */
    private void scrollToSelectedTab() {
        OptionalInt optionalSelectedTabPosition =
            IntStream.range(0,tabs.size())
                .filter(this::isSelectedTabAt)
                .findFirst();
        if (optionalSelectedTabPosition.isPresent()) {
            // Posted to the pager so the jump runs after the adapter change and layout already
            // queued on the main thread.
            viewPager.post(() -> {
                selectTab(optionalSelectedTabPosition);
            });

        }
    }

    /**
     * getString needs an attached context. While detached, the tab is left untitled.
     */
    public final void setTabTitle(@NonNull TabLayout.Tab tab, int position) {
        if (getContext() == null) {
            return;
        }
        tab.setText(tabs.get(position).y instanceof BaseTitleFragment ? getString(tabs.get(position).y.getTitle()) : "");
    }

    /**
     * Precondition: the position is present and pageChangeListener is not null, since getAsInt and
     * the listener call would fail otherwise. The listener is detached during the initial jump and
     * registered again after it, so setCurrentItem does not trigger onPageSelected.
     */
    public final void selectTab(OptionalInt tabPosition)
    {
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        viewPager.setCurrentItem(tabPosition.getAsInt());
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        // onPageSelected did not fire while the listener was detached, so the screen view, ad
        // reload and review prompt are done here by hand for the first page.
        pageChangeListener.logScreenView(tabPosition.getAsInt());
        reloadAdsSelectedTab(tabPosition.getAsInt());
        if (selectedTab == Tab.STANDINGS) {
            InAppReviewManagerHelper.INSTANCE.showInAppReview(requireActivity());
        }
        selectedTab = null;
    }

    /**
     * Pops the current back-stack entry of the hosting activity, then shows an info message
     * explaining that local teams cannot be opened.
     */
    public final void closeNotAllowedLocalTeam() {
        requireActivity().getSupportFragmentManager().popBackStack();
        AlertUtil.showText(requireActivity(), R.string.not_allowed_local_team, Style.INFO);
    }


    /**
     * Returns the fragments in tab order, matching the pager positions.
     */
    @Override
    public List<Fragment> getSubFragments(){
        return tabs.stream().map(tabFragmentPair -> (Fragment) tabFragmentPair.y).collect(Collectors.toList());
    }

    /**
     * For local teams this returns before viewPager and tabLayout are assigned. onResumeImpl then
     * closes the screen.
     */
    @Override
    public void initUIAfterRefresh() {
        if (team.publicTeamId.startsWith(localMarker)) {
            return;
        }

        findViewById(R.id.club_logo).setOnClickListener(this::openClub);

        TextView title = findViewById(R.id.title);
        title.setText(team.teamName);
        new ImageViewHolder(findViewById(R.id.image)).fillWith(new ClubLogoViewModel(team.club, false));
        String info = team.getInfo(requireContext());
        if (info != null) {
            findViewById(R.id.details).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.details)).setText(info);
        }

        viewPager = findViewById(R.id.pager);
        // Turns off ViewPager2's own state saving. The adapter is rebuilt on each call, and the
        // starting page comes from selectedTab instead.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(new BaseViewPager2TabAdapter(this, tabs));

        if (pageChangeListener == null) {
            pageChangeListener = new AnalyticsViewPagerOnPageChangeListener() {
                @Override
                public Context getFragmentContext() {
                    return getContext();
                }

                @Override
                public String getFragmentTag() {
                    return getTag();
                }

                @Override
                public String getFragmentTitle() {
                    return getString(getTitle());
                }

                @Override
                public String getTabTitle(int position) {
                    return getString(tabs.get(position).y.getTitle());
                }

                @Override
                public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels) {
                    // nop
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pull-to-refresh is enabled only while the pager is idle, so a horizontal
                    // drag or settle cannot start a vertical refresh gesture.
                    findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
                }

                @Override
                public void onPageSelected(int position) {
                    reloadAdsSelectedTab(position);
                    // valueOfKey(STANDINGS.key) resolves to STANDINGS, so the review prompt
                    // appears when the user lands on the standings tab.
                    if (tabs.get(position).x == Tab.valueOfKey(Tab.STANDINGS.key)) {
                        InAppReviewManagerHelper.INSTANCE.showInAppReview(requireActivity());
                    }
                }
            };
        }
        // Removing before adding keeps a single registration when this method runs more than once.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        tabLayout = findViewById(R.id.indicator);

        // The mediator creates one TabLayout tab per adapter page and titles each one through
        // setTabTitle.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();

        scrollToSelectedTab();
        markBetaTab();
    }

    private void openClub(View view) {
        openFragment(ClubFragment.newInstance(team.club, null));
    }

    /**
     * Only the first tab whose fragment is a BetaFragment gets the beta layout. If there is no
     * such fragment, or its TabLayout tab is not created yet, nothing changes.
     */
    public final void markBetaTab() {
        OptionalInt optionalBetaTabPosition =
            IntStream.range(0,tabs.size())
                .filter(this::isBetaTabAt)
                .findFirst();
        if (optionalBetaTabPosition.isPresent()) {
            TabLayout.Tab tab = tabLayout.getTabAt(optionalBetaTabPosition.getAsInt());
            if (tab != null) {
                tab.setCustomView(R.layout.tab_beta);
                // The title is set again after the custom view is applied, using the fragment's
                // title resource.
                tab.setText(tabs.get(optionalBetaTabPosition.getAsInt()).y.getTitle());
            }
        }
    }

    /**
     * Stores the owning perspective in the shared view model, for example for
     * TeamInternalStatisticsFragment, before the tabs are built. Exactly one of MY_TEAM or TEAM is
     * added. A non-owned team gets 7 tabs, and an owned team with the toggle off gets 8, adding
     * OTHER_STATISTICS. Because addTab keeps existing entries, a later call only appends tabs that
     * are not yet present.
     */
    public final void setupTabs(boolean isOwnTeam, UserChildPerspective userChildPerspective) {
        viewModel.setUserChildPerspective(userChildPerspective);

        // TAB_ORDER: add entries in the desired order
        addTab(TeamFragment.Tab.PROGRAM, new TeamProgramFragment());
        addTab(TeamFragment.Tab.RESULTS, new TeamResultsFragment());
        addTab(TeamFragment.Tab.STANDINGS, new TeamStandingsFragment());
        if (FeatureToggle.TEAM_MY_TEAM_OVERVIEW.isEnabled() && isOwnTeam) {
            addTab(TeamFragment.Tab.MY_TEAM, TeamMyTeamTaskOverviewFragment.newInstance());
        } else {
            addTab(TeamFragment.Tab.TEAM, new TeamGeneralFragment());
        }
        addTab(TeamFragment.Tab.POOLS, new TeamPoolAssignmentsFragment());
        addTab(TeamFragment.Tab.STATISTICS, new TeamWinStatisticsFragment());
        addTab(TeamFragment.Tab.MATCH_STATISTICS, new TeamMatchEventStatisticsFragment());
        if (isOwnTeam) {
            addTab(TeamFragment.Tab.OTHER_STATISTICS, new TeamInternalStatisticsFragment());
        }
        // With isOwnTeam, MY_TEAM replaces TEAM only when the feature toggle is on.
        if (selectedTab != null && selectedTab.equals(Tab.TEAM) && isOwnTeam && FeatureToggle.TEAM_MY_TEAM_OVERVIEW.isEnabled()) {
            // tab 'team' is not an option when being on this team as perspective
            selectedTab = Tab.MY_TEAM;
        }
        // Pushes the new tab list to the pager and tab strip.
        updateTabs();
    }

    /**
     * The new fragment is discarded when the tab is already listed, so the earlier instance stays
     * bound to its page.
     */
    public final void addTab(TeamFragment.Tab tab, BaseTitleFragment subFragment) {
        Optional<Tuple<Tab,BaseTitleFragment>> firstNeeded = this.tabs
                .stream()
                .filter(tabFragmentPair -> isTabOf(tab, tabFragmentPair))
                .findFirst();
        if (!firstNeeded.isPresent()) {
            tabs.add(new Tuple<>(tab, subFragment));
        }
    }

    /**
     * Any failure here, such as views that are not yet assigned, is swallowed, so the whole update
     * is skipped silently.
     */
    public final void updateTabs() {
        try {
            // Up to 3 tabs fit side by side. With the 7 or 8 tabs built by setupTabs, the strip
            // always scrolls.
            tabLayout.setTabMode(tabs.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
            if (viewPager.getAdapter() !=null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
            // The offscreen limit equals the tab count, so every page's fragment stays alive once
            // created.
            viewPager.setOffscreenPageLimit(tabs.size());
            scrollToSelectedTab();
            markBetaTab();
            refresh(true, true, false);
        } catch (Throwable nre) {
            // View probably not set yet.
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument or any other failure leaves selectedTab at its initial PROGRAM value.
        try {
            Tab tab = Tab.valueOfKey(requireArguments().getString("tab", Tab.defaultTab().key));
            selectedTab = tab != null ? tab : Tab.defaultTab();
        } catch (Exception e) {
            // Ignore
        }
        team = ArgsUtil.fromArgs(requireArguments(), Team.class);
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();

        // A 500 ms delay passes before closing the screen. onPauseImpl drops the call if the user
        // leaves first.
        if (team.publicTeamId.startsWith(localMarker)) {
            // local teams may not be opened here
            localTeamHandler.postDelayed(this::closeNotAllowedLocalTeam, 500);
        }

        // Rebinds the pages on each resume when the pager is already set up.
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        // A close still pending when the screen is left is dropped; the next resume posts it again.
        localTeamHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Favoritable getFavoritable() {
        return team;
    }

    /**
     * The view model is registered with its factory before super.onViewCreated. Sub-fragments
     * fetch it from this fragment's store without a factory and get this instance.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TeamFragmentViewModelFactory factory = new TeamFragmentViewModelFactory(team);
        viewModel = new ViewModelProvider(this, factory).get(TeamFragmentViewModel.class);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * For a refresh not started by the user, ads for the current page are reloaded first.
     */
    @Override
    public void refreshImpl(boolean fromUser, Activity activity) {
        if (!fromUser) {
            reloadAdsSelectedTab(viewPager.getCurrentItem());
        }
        Retrofit entityRetrofit = HttpApiCallerFactory.entity(requireContext(), true);
        // Chain: one user becomes one emission per child perspective, and each perspective becomes
        // one competition-data request. toList gathers all the pairs, with network work on the io
        // scheduler and the result delivered on the main thread. flatMap merges results as they
        // arrive, so the list order need not match the perspective order.
        entityRetrofit
            .create(UserService.class)
            .getUser()
            .flatMapObservable(TeamFragment::getChildPerspectives)
            .flatMap(userChildPerspective -> TeamFragment.fetchCompetitionData(entityRetrofit, userChildPerspective))
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(this.autoDisposeConverter())
            .subscribe(new BaseObserver<List<PerspectiveCompetition>>() {
                @Override
                public Context getContextForObserver() {
                    return requireContext();
                }

                @Override
                public void onBeforeCallback() {
                    doneRefreshing();
                }

                @Override
                public void onDone(List<PerspectiveCompetition> response) {
                    // the first perspective whose competition data contains this team decides
                    boolean isOwnTeam = false;
                    UserChildPerspective ownTeamPerspective = null;
                    for (PerspectiveCompetition perspectiveCompetition : response) {
                        UserCompetitionData competitionData = perspectiveCompetition.competitionData;
                        // competitionData can be null, and such entries are skipped.
                        if (competitionData != null && competitionData.isOwnTeam(team.publicTeamId)) {
                            ownTeamPerspective = perspectiveCompetition.perspective;
                            isOwnTeam = true;
                            break;
                        }
                    }

                    // With no match, isOwnTeam stays false and the perspective stays null. TEAM is
                    // then used, and OTHER_STATISTICS is left out.
                    setupTabs(isOwnTeam, ownTeamPerspective);
                }

                @Override
                public boolean showAlertDialog() {
                    return false;
                }
            });
    }

    /**
     * Emits the user's child perspectives for the Person account type, as given by
     * UserChildPerspective.
     */
    public static ObservableSource<UserChildPerspective> getChildPerspectives(User user) {
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person);
    }

    /**
     * One request per perspective's person id. Each result is paired with its perspective, so
     * onDone knows which perspective owns the team.
     */
    public static ObservableSource<PerspectiveCompetition> fetchCompetitionData(Retrofit entityRetrofit, UserChildPerspective perspective) {
        return entityRetrofit
                        .create(UserCompetitionDataService.class)
                        .getUserCompetitionData(perspective.getPersonId(),false)
                        .toObservable()
                        .flatMap(competitionData -> TeamFragment.toCompetitionPair(perspective, competitionData));
    }

    /**
     * Wraps the pair in a single-item Observable, as the flatMap above requires.
     */
    public static ObservableSource<PerspectiveCompetition> toCompetitionPair(UserChildPerspective perspective, UserCompetitionData competitionData) {
        return Observable.just(new PerspectiveCompetition(perspective, competitionData));
    }

    /**
     * Pairs a perspective with the competition data fetched for it. onDone tolerates a null
     * competitionData.
     */
    public static class PerspectiveCompetition {

        public final UserChildPerspective perspective;
        public final UserCompetitionData competitionData;

        public PerspectiveCompetition(UserChildPerspective perspective, UserCompetitionData competitionData) {
            this.perspective = perspective;
            this.competitionData = competitionData;
        }
    }

    @Override
    public int getTitle() {
        return R.string.team_details;
    }
}
