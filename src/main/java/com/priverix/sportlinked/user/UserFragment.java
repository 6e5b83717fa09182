/*
 * Shows the user's details as tabs in a ViewPager2. A refresh loads the user and expands it into
 * perspectives. For each perspective it fetches club modules and/or competition data, collects
 * them into a list sorted by sortOrder, and then buildTabs decides which tabs exist.
 * initUIAfterRefresh wires the pager, its adapter, the analytics page callback and the tab
 * mediator, all around the shared tabs list. currentTab holds the tab asked for in the arguments
 * until applySelectedTab selects it and clears it.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserClubModules;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserClubModulesService;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.InAppReviewManagerHelper;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import retrofit2.Retrofit;

public class UserFragment extends RefreshFragment implements DetailFragment, HasSections {
    /**
     * The adapter built in initUIAfterRefresh gets this same list, so addTab and removeTab change
     * the pager's data directly. buildTabs then notifies the adapter. addTab keeps each Tab in the
     * list at most once.
     */
    public final List<Tuple<Tab, BaseTitleFragment>> tabs = new ArrayList<>();
    /**
     * Once a selection is applied this becomes null, and later restoreSelectedTab calls then match
     * nothing and do nothing.
     */
    public Tab currentTab = Tab.defaultTab();
    public ViewPager2 viewPager;
    public TabLayout tabIndicator;
    /**
     * Created once in initUIAfterRefresh and reused across re-inits; it is registered on the pager
     * in applySelectedTab.
     */
    public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;
    public List<PerspectiveEntry> entries = new ArrayList<>();

    @Override
    public int getTitle() {
        return R.string.user_details_title;
    }

    @Override
    public void refreshImpl(boolean useCache, Activity activity) {
        // Honors the caller's useCache flag. The second Retrofit always passes true.
        Retrofit entityRetrofit = HttpApiCallerFactory.entity(activity, useCache);
        Retrofit cachedOrRefreshRetrofit = HttpApiCallerFactory.entity(activity, true);

        // The user Single is expanded into one Observable of entries across all perspectives, and
        // toList turns it back into a Single holding the whole list.
        cachedOrRefreshRetrofit.create(UserService.class)
                .getUser()
                .<PerspectiveEntry>flatMapObservable(user -> fetchAllPerspectives(entityRetrofit, cachedOrRefreshRetrofit, user))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<>() {
                    @Override
                    public Context getContextForObserver() {
                        return UserFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        // Ends the refreshing state before onDone or error handling runs.
                        UserFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(List<PerspectiveEntry> value) {
                        // Ascending by sortOrder; for sortOrders 2 and 5 the comparator gives -3,
                        // so the entry with 2 comes first.
                        Collections.sort(value, (left, right) -> left.perspective.sortOrder - right.perspective.sortOrder);
                        UserFragment.this.entries = value;
                        UserFragment.this.updateUI();
                    }
                });

        // A forced refresh reloads ads for the visible page right away, without waiting for the
        // request. This relies on viewPager having been set by initUIAfterRefresh.
        if (!useCache) {
            reloadAdsSelectedTab(viewPager.getCurrentItem());
        }
    }

    private static ObservableSource<? extends PerspectiveEntry> fetchAllPerspectives(Retrofit entityRetrofit, Retrofit cachedOrRefreshRetrofit, User user) {
        // flatMap can emit entries from different perspectives in any order, which is why onDone
        // sorts the collected list. An error from any perspective's request fails the whole list.
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Guest, UserEntity.AccountType.Person,
                UserEntity.AccountType.ClubPerson, UserEntity.AccountType.Club)
                .flatMap(perspective -> fetchPerspectiveData(entityRetrofit, cachedOrRefreshRetrofit, perspective));
    }

    private static ObservableSource<? extends PerspectiveEntry> fetchPerspectiveData(Retrofit entityRetrofit, Retrofit cachedOrRefreshRetrofit, UserChildPerspective perspective) {
        // A guest user gets an entry with null data, and buildTabs skips such entries, so guests
        // switch on no tabs.
        if (perspective.isUser() && perspective.getUser().accountType == UserEntity.AccountType.Guest) {
            return Observable.just(new PerspectiveEntry(perspective, null));
        }

        Single<UserClubModules> userClubModulesSingle = null;
        // Club modules use entityRetrofit, so they follow the caller's useCache flag; they are
        // never requested when isWedstrijdzakenApp is true.
        if (!Config.isWedstrijdzakenApp()) {
            userClubModulesSingle = entityRetrofit
                    .create(UserClubModulesService.class)
                    .getUserClubModules(perspective.getDomain(), perspective.getPersonId());
        }

        Single<UserCompetitionData> userCompetitionDataSingle = null;
        // Competition data is skipped for ClubPerson persons. Every other perspective that reaches
        // here gets a non-null competition field.
        if (!(perspective.getPerson() instanceof ClubPerson)) {
            userCompetitionDataSingle = cachedOrRefreshRetrofit
                    .create(UserCompetitionDataService.class)
                    .getUserCompetitionData(perspective.getPersonId(), true);
        }

        // This gives four cases. When both requests exist they are zipped, and when only one
        // exists it is mapped alone. When neither exists, for example a ClubPerson while
        // isWedstrijdzakenApp is true, the result is empty and the perspective adds no entry.
        if (userCompetitionDataSingle != null || userClubModulesSingle != null) {
            if (userClubModulesSingle == null) {
                return userCompetitionDataSingle.map(competitionData -> entryWithCompetitionData(perspective, competitionData)).toObservable();
            }

            if (userCompetitionDataSingle == null) {
                return userClubModulesSingle.map(clubModules -> entryWithClubModules(perspective, clubModules)).toObservable();
            }

            // zip emits only after both requests succeed, and a failure in either propagates as
            // the error.
            return Single.zip(userClubModulesSingle, userCompetitionDataSingle, (clubModules, competitionData) -> entryWithAllData(perspective, clubModules, competitionData)).toObservable();
        }

        return Observable.empty();
    }

    private static PerspectiveEntry entryWithAllData(UserChildPerspective perspective, UserClubModules clubModules, UserCompetitionData competitionData) {
        return new PerspectiveEntry(perspective, new EntryData(competitionData, clubModules));
    }

    private static PerspectiveEntry entryWithCompetitionData(UserChildPerspective perspective, UserCompetitionData competitionData) {
        return new PerspectiveEntry(perspective, new EntryData(competitionData, null));
    }

    private static PerspectiveEntry entryWithClubModules(UserChildPerspective perspective, UserClubModules clubModules) {
        return new PerspectiveEntry(perspective, new EntryData(null, clubModules));
    }

    @Override
    public String[] refreshFor() {
        return new String[]{"FINALIZE"};
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // Makes the pages rebind when the fragment resumes.
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setArguments(Bundle args, boolean isFromDeepLink) {
        super.setArguments(args, isFromDeepLink);
        try {
            // A missing "tab" argument falls back to the default key "program", and an unknown key
            // gives null, which also becomes PROGRAM. Any exception is ignored and leaves
            // currentTab unchanged.
            Tab tab = Tab.valueOfKey(requireArguments().getString("tab", Tab.defaultTab().key));
            currentTab = tab != null ? tab : Tab.defaultTab();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_user;
    }

    private void buildTabs() {
        // The flags are ORed across all entries: if any entry sets one, its tab is shown.
        boolean hasResults = false;
        boolean hasStandings = false;
        boolean hasTeams = false;
        // Depends only on the app config, not on the fetched entries.
        boolean showTournaments = !Config.isVoetbalnlApp();
        boolean hasTeamsCoach = false;
        boolean hasOfficial = false;
        boolean hasVolunteer = false;
        for (PerspectiveEntry entry : entries) {
            if (entry.data == null) {
                continue;
            }
            if (entry.data.clubModules != null) {
                for (UserClubModules.UserClub userClub : entry.data.clubModules.userClubList) {
                    if (userClub.modules.hasVolunteer) {
                        hasVolunteer = true;
                        // This break leaves only the inner club loop; later entries are still
                        // examined.
                        break;
                    }
                }
            }
            if (entry.perspective.isUser()) {
                switch (entry.perspective.getUser().accountType) {
                    case Person:
                        // This reads competition without a null check. A Person user whose person
                        // is not a ClubPerson always had competition data fetched.
                        if (!entry.data.competition.userTeamList.isEmpty() || !entry.data.competition.guestTeamsList.isEmpty())
                            hasTeamsCoach = true;
                        if (entry.data.competition.isUnionOfficial || entry.data.competition.officialMatchResults.matchResultList.size() > 0)
                            hasOfficial = true;
                        // A chained assignment that sets all three flags to true.
                        hasTeams = hasStandings = hasResults = true;
                        break;
                    case Club:
                        // Club users enable results and standings, but not teams or official.
                        hasStandings = hasResults = true;
                        break;
                    default:
                        break;
                }
            }
            // Non-user perspectives that are not ClubPerson are exactly those for which
            // competition data was requested, so competition is non-null here.
            if (!entry.perspective.isUser()
                    && !(entry.perspective.getPerson() instanceof ClubPerson)) {
                hasTeams = hasStandings = hasResults = true;
                if (entry.data.competition.isUnionOfficial || entry.data.competition.officialMatchResults.matchResultList.size() > 0)
                    hasOfficial = true;
            }
        }

        // addTab ignores a tab that is already present, so on a rebuild the new instance is
        // dropped and the existing fragment is kept. Tabs keep the order they were first added in,
        // so a tab removed and added again on a later build goes to the end.
        addTab(Tab.PROGRAM, new UserProgramFragment());

        if (hasResults) {
            addTab(Tab.RESULTS, new UserResultsFragment());
        } else {
            removeTab(Tab.RESULTS);
        }

        // Standings are removed whenever isWedstrijdzakenApp is true, whatever the entries say.
        if (!Config.isWedstrijdzakenApp() && hasStandings) {
            addTab(Tab.STANDINGS, new UserStandingsFragment());
        } else {
            removeTab(Tab.STANDINGS);
        }

        if (FeatureToggle.TEAM_MY_TEAM_OVERVIEW.isEnabled() && hasTeamsCoach) {
            addTab(Tab.MY_TEAM, UserMyTeamTaskOverviewFragment.newInstance());
        } else {
            removeTab(Tab.MY_TEAM);
        }

        // When isWedstrijdzakenApp is true these four tabs are neither added nor removed, and only
        // this block ever adds them.
        if (!Config.isWedstrijdzakenApp()) {
            if (hasTeams) {
                addTab(Tab.TEAMS, new UserTeamsFragment());
            } else {
                removeTab(Tab.TEAMS);
            }
            if (showTournaments) {
                addTab(Tab.TOURNAMENTS, new UserTournamentsFragment());
            } else {
                removeTab(Tab.TOURNAMENTS);
            }

            if (hasOfficial) {
                addTab(Tab.OFFICIAL, UserOfficialFragment.newInstance(R.string.official_allcaps));
            } else {
                removeTab(Tab.OFFICIAL);
            }

            if (hasVolunteer) {
                addTab(Tab.VOLUNTEER, new UserVolunteerDataFragment());
            } else {
                removeTab(Tab.VOLUNTEER);
            }
        }

        // For example, 3 tabs use fixed mode and 4 tabs switch to scrollable.
        tabIndicator.setTabMode(tabs.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabIndicator.setVisibility(View.VISIBLE);
        // Anything thrown in these steps is caught and ignored, and the steps after the failing
        // one are skipped.
        try {
            if (viewPager.getAdapter() != null) {
                viewPager.getAdapter().notifyDataSetChanged();
            }
            // PROGRAM is always present, so the limit is at least 1. Every page is kept alive
            // offscreen.
            viewPager.setOffscreenPageLimit(tabs.size());
            restoreSelectedTab();
            markBetaTab();
            refresh(true, true, false);
        } catch (Throwable ignored) {
        }
    }

    private void restoreSelectedTab() {
        // Finds the first position whose tab equals currentTab.
        OptionalInt selectedIndex = IntStream.range(0, tabs.size())
                .filter(position -> tabs.get(position).x == currentTab)
                .findFirst();

        if (selectedIndex.isPresent()) {
            // Posting defers the selection to a later main-thread pass, after the pager has
            // handled the adapter update.
            viewPager.post(() -> applySelectedTab(selectedIndex));
        } else if (currentTab != null && !tabs.isEmpty()) {
            // The requested tab is not shown: the page callback is still registered, on the
            // current page.
            currentTab = null;
            viewPager.post(() -> applySelectedTab(OptionalInt.of(viewPager.getCurrentItem())));
        }
    }

    private void markBetaTab() {
        // Only the first BetaFragment tab is marked.
        OptionalInt selectedIndex = IntStream.range(0, tabs.size())
                .filter(position -> tabs.get(position).y instanceof BetaFragment)
                .findFirst();
        // Only the first BetaFragment tab gets the beta tab view; without one, the tab views are
        // left unchanged.
        if (!selectedIndex.isPresent())
            return;
        TabLayout.Tab tab = tabIndicator.getTabAt(selectedIndex.getAsInt());
        if (tab != null) {
            tab.setCustomView(R.layout.tab_beta);
            tab.setText(tabs.get(selectedIndex.getAsInt()).y.getTitle());
        }
    }

    private void updateUI() {
        buildTabs();
    }

    private void applySelectedTab(OptionalInt selectedIndex) {
        // Callers always pass a present value, so getAsInt does not throw.
        int position = selectedIndex.getAsInt();
        // The item is set before the callback is registered, so the callback does not see this
        // selection. That is why the screen view is logged by hand next.
        viewPager.setCurrentItem(position);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        pageChangeListener.logScreenView(position);

        this.reloadAdsSelectedTab(selectedIndex.getAsInt());
        // Arriving directly on standings triggers the same in-app review prompt that selecting
        // that page does.
        if (currentTab == Tab.STANDINGS) {
            InAppReviewManagerHelper.INSTANCE.showInAppReview(requireActivity());
        }
        this.currentTab = null;
    }

    public final void removeTab(Tab tabToRemove) {
        // Matches by tab identity and does nothing if the tab is absent.
        tabs.removeIf(tuple -> tuple.x == tabToRemove);
    }

    public final void addTab(Tab tabToAdd, BaseTitleFragment fragment) {
        boolean alreadyAdded = tabs.stream().filter(tuple -> tuple.x == tabToAdd).findFirst().isPresent();
        if (!alreadyAdded) {
            tabs.add(new Tuple<>(tabToAdd, fragment));
        }
    }

    @Override
    public List<Fragment> getSubFragments() {
        // Sub-fragments are returned in tab order.
        return tabs.stream().<Fragment>map(tuple -> tuple.y).collect(Collectors.toList());
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // Fragment.getString needs an attached context, so a detached fragment leaves the tab text
        // unchanged.
        if (getContext() == null) {
            return;
        }
        // The title comes from the tab fragment's string resource, and is empty when that fragment
        // is null.
        String text = tabs.get(position).y instanceof BaseTitleFragment ? getString((tabs.get(position).y).getTitle()) : "";
        tab.setText(text);
    }

    @Override
    public void initUIAfterRefresh() {
        viewPager = (ViewPager2) findViewById(R.id.pager);
        // With state saving off, the pager does not restore its own position; the selection is
        // driven by currentTab instead.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(new BaseViewPager2TabAdapter(this, tabs));
        // Kept from an earlier init so the same callback object is reused.
        if (pageChangeListener == null) {
            pageChangeListener = new AnalyticsViewPagerOnPageChangeListener() {

                @Override
                public Context getFragmentContext() {
                    return UserFragment.this.getContext();
                }

                @Override
                public String getFragmentTag() {
                    return UserFragment.this.getTag();
                }

                @Override
                public String getFragmentTitle() {
                    return UserFragment.this.getString(UserFragment.this.getTitle());
                }

                @Override
                public String getTabTitle(int position) {
                    return UserFragment.this.getString((tabs.get(position).y).getTitle());
                }

                @Override
                public void onPageScrolledImpl(int i, float v, int i1) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    // Swipe-to-refresh is disabled while a page is being dragged or settling, and
                    // turned back on when the pager is idle.
                    UserFragment.this.findViewById(R.id.swipeContainer).setEnabled(i == ViewPager2.SCROLL_STATE_IDLE);
                }

                @Override
                public void onPageSelected(int position) {
                    UserFragment.this.reloadAdsSelectedTab(position);
                    // valueOfKey of the STANDINGS key returns STANDINGS itself, so this tests
                    // whether the standings page was selected.
                    if (tabs.get(position).x == Tab.valueOfKey(Tab.STANDINGS.key)) {
                        InAppReviewManagerHelper.INSTANCE.showInAppReview(UserFragment.this.requireActivity());
                    }
                }
            };
        }
        tabIndicator = (TabLayout) findViewById(R.id.indicator);
        // The tab strip stays hidden until buildTabs shows it after data arrives.
        tabIndicator.setVisibility(View.GONE);
        tabIndicator.setTabMode(TabLayout.MODE_FIXED);
        // The mediator names each tab by position through setTabTitle.
        new TabLayoutMediator(tabIndicator, viewPager, this::setTabTitle).attach();
        // On a first init tabs is empty, so this does nothing and currentTab waits for buildTabs.
        restoreSelectedTab();
        markBetaTab();
    }

    public enum Tab {
        PROGRAM("program"),
        RESULTS("results"),
        STANDINGS("standings"),
        TEAMS("teams"),
        MY_TEAM("myteam"),
        DRIVING_SCHEDULE("driving_schedule"),
        TOURNAMENTS("tournaments"),
        OFFICIAL("official"),
        VOLUNTEER("volunteer");
        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * This is a linear search over all values. It returns null for an unknown or null key,
         * because key.equals(null) is false.
         */
        public static Tab valueOfKey(String key) {
            for (Tab tab : Tab.values()) {
                if (tab.key.equals(key)) {
                    return tab;
                }
            }
            return null;
        }

        public static Tab defaultTab() {
            return PROGRAM;
        }
    }

    public static class PerspectiveEntry {
        public final UserChildPerspective perspective;
        /**
         * Null for guest users; buildTabs skips such entries.
         */
        public final EntryData data;

        public PerspectiveEntry(UserChildPerspective perspective, EntryData data) {
            this.perspective = perspective;
            this.data = data;
        }
    }

    public static class EntryData {
        /**
         * Either field can be null, depending on which of the two requests were made for the
         * perspective.
         */
        public final UserCompetitionData competition;
        public final UserClubModules clubModules;

        public EntryData(UserCompetitionData competition, UserClubModules clubModules) {
            this.competition = competition;
            this.clubModules = clubModules;
        }
    }
}
