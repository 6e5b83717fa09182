/*
 * Shows the details of one match as a header plus a tabbed pager, with pool standings and form
 * ratings for both teams. newInstance packs the program item, the perspective and an initial tab
 * key into the arguments, and onCreate reads them back. refreshImpl loads the user's competition
 * data first, then the user, the match officials and the user's team membership together, and
 * hands the result to configureTabs. configureTabs rebuilds the shared tabs list, which the pager
 * adapter, tab mediator, analytics listener and action-button logic all index by position.
 * selectedTab holds the tab to open until scheduleTabSelection clears it and posts the actual
 * selection to the pager.
 */
package com.priverix.sportlinked.program;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentProgram;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.match.logic.Match;
import com.priverix.sportlinked.match.logic.MatchOfficials;
import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.match.service.MatchFacilityService;
import com.priverix.sportlinked.match.service.MatchOfficialsService;
import com.priverix.sportlinked.match.service.MatchTeamTaskOverviewService;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.PoolCompetitionData;
import com.priverix.sportlinked.pool.service.PoolCompetitionDataService;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.logic.ProgramItemMatchSportlinkClub;
import com.priverix.sportlinked.program.viewholder.ProgramItemMatchViewHolder;
import com.priverix.sportlinked.program.viewmodel.ProgramItemMatchViewModel;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.DateUtil;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Triple;

import retrofit2.Retrofit;

import unnamed.TupleToFragmentMapper;
import unnamed.SelectedTabIndexPredicate;

public class MatchDetailsFragment extends BaseMatchFragment implements DetailFragment, HasSections {

    /**
     * Created in setupViews; its adapter reads the shared tabs list directly, so it must be
     * notified after every toggleTab change.
     */
    public ViewPager2 viewPager;
    public TabLayout tabLayout;

    /**
     * Scoped to this fragment through ViewModelProvider and built with the program item by its
     * factory; configureTabs fills in the team id and team-manager flag.
     */
    public MatchDetailsFragmentViewModel viewModel;

    public UserChildPerspective perspective;
    public ProgramItemMatch programItem;
    public UserCompetitionData competitionData;

    /**
     * Ordered (tab, fragment) pairs; a pair's list index is its page index in the pager and its
     * index in the tab layout, and toggleTab appends, so order follows the order of the toggleTab
     * calls that first added each tab.
     */
    public final List<Tuple<MatchDetailsFragment.Tab, BaseTitleFragment>> tabs = new ArrayList<>();

    /**
     * Tab to open on the next configureTabs; set to null once a selection has been scheduled,
     * after which later configureTabs calls do not move the pager.
     */
    public Tab selectedTab = Tab.defaultTab();

    /**
     * Built once in setupViews and only registered with the pager in selectTab.
     */
    public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;

    /**
     * Keys are the values accepted for the "tab" argument of newInstance.
     */
    public enum Tab {
        MY_TEAM("myteam"),
        LOCATION("location"),
        PRESENCE("presence"),
        OFFICIALS("officials"),
        TRANSPORT("transport"),
        TEAMMANAGER("teammanager"),
        LIVE("live"),
        INFO("info"),
        ;

        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * Linear scan over all constants; a null or unknown key matches nothing and yields
         * MY_TEAM, so this never returns null.
         */
        public static Tab valueOfKey(String value) {
            for (Tab t : values()) {
                if (t.key.equals(value))
                    return t;
            }
            return defaultTab();
        }


        public static Tab defaultTab() {
            return MY_TEAM;
        }
    }

    /**
     * Passed to the list row view model in bindProgramItem and renewed on every resume, so rows
     * built after a resume get the newer value.
     */
    public String resumeTimestamp = String.valueOf(System.currentTimeMillis());

    public MatchDetailsFragment() {
        // Needed so the fragment's onCreateOptionsMenu is called and the share item can be added.
        setHasOptionsMenu(true);
    }

    public static MatchDetailsFragment newInstance(@NonNull final ProgramItemMatch programItem, @NonNull final UserChildPerspective perspective, @Nullable String initialTab) {
        Bundle bundle = new Bundle();
        bundle.putAll(ArgsUtil.asBundle(programItem, ProgramItemMatch.class));
        bundle.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
        // initialTab may be null; onCreate then falls back to the default tab, because
        // Bundle.getString with a default also returns the default for a stored null.
        bundle.putString("tab", initialTab);

        MatchDetailsFragment detailsFragment = new MatchDetailsFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * Shows the DWF and evaluate-officials buttons only when the page at tabIndex implements
     * MatchSubFragmentWithActionButtons, each further gated by its inherited flag; any other page
     * hides both. An index past the end of the list leaves the buttons as they are.
     */
    private void updateActionButtons(final int tabIndex) {
        final List<Fragment> fragments = getSubFragments();

        if (fragments.size()>tabIndex) {
            final Fragment fragment = fragments.get(tabIndex);

            if (fragment instanceof MatchSubFragmentWithActionButtons) {
                this.findViewById(R.id.include_dwf_button_layout).setVisibility(canShowDwfButton ? View.VISIBLE : View.GONE);
                this.findViewById(R.id.include_evaluate_officials_button_layout).setVisibility(canShowEvaluateOfficialButton ? View.VISIBLE : View.GONE);
            } else {
                this.findViewById(R.id.include_dwf_button_layout).setVisibility(View.GONE);
                this.findViewById(R.id.include_evaluate_officials_button_layout).setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getTitle() {
        return R.string.match_details;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_match_details;
    }

    /**
     * Fills the header and wires the pager, the analytics listener and the tab layout to the
     * shared tabs list; the tabs themselves are added later by configureTabs.
     */
    public final void setupViews() {
        ((TextView) this.findViewById(R.id.match_title))
                .setText(this.requireActivity().getString(R.string.match_details_with_competition_subtitle,
                        programItem.getDetailsLabel(getActivity()),
                        String.valueOf(programItem.match.externalMatchId)
                ));


        ((TextView) this.findViewById(R.id.match_day))
                .setText(
                        Util.firstCharAsCap(
                                DateUtil.createClientDateString(
                                        this.programItem.timestamp,
                                        "EEEE d MMMM"
                                )));

        viewPager = this.findViewById(R.id.pager);

        // The pager does not restore its own saved page or fragments; the page to show comes from
        // selectedTab and the tabs rebuilt by configureTabs.
        viewPager.setSaveEnabled(false);
        viewPager.setAdapter(new BaseViewPager2TabAdapter<MatchDetailsFragment.Tab, BaseTitleFragment>(this, tabs));

        // Kept across repeated setupViews calls so the same listener instance is reused.
        if (pageChangeListener == null) {
            pageChangeListener = new AnalyticsViewPagerOnPageChangeListener() {

                @Override
                public Context getFragmentContext() {
                    return MatchDetailsFragment.this.getContext();
                }

                @Override
                public String getFragmentTag() {
                    return MatchDetailsFragment.this.getTag();
                }

                @Override
                public String getFragmentTitle() {
                    return MatchDetailsFragment.this.getString(MatchDetailsFragment.this.getTitle());
                }

                @Override
                public String getTabTitle(int index) {
                    // Index comes from the pager, so it is valid only while tabs matches the
                    // adapter's content.
                    int titleRes = tabs.get(index).y.getTitle();
                    return MatchDetailsFragment.this.getString(titleRes);
                }

                @Override
                public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The swipe-refresh container is enabled only while the pager is idle, so a
                    // horizontal drag between pages does not start a pull-to-refresh.
                    MatchDetailsFragment.this.findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
                }

                @Override
                public void onPageSelected(int position) {
                    // Runs on every page change after registration: reloads ads for the new page
                    // and re-evaluates the action buttons for it.
                    MatchDetailsFragment.this.reloadAdsSelectedTab(position);
                    updateActionButtons(position);
                }
            };
        }

        tabLayout = this.findViewById(R.id.indicator);

        // The mediator asks configureTabTitle for each position's label whenever the adapter's
        // content changes.
        new TabLayoutMediator(tabLayout, viewPager, this::configureTabTitle).attach();
    }

    public final void configureTabTitle(TabLayout.Tab tab, int position) {
        // Every entry is typed BaseTitleFragment, so the check is false only for a null fragment,
        // which gets an empty label.
        tab.setText(tabs.get(position).y instanceof BaseTitleFragment ? getString(tabs.get(position).y.getTitle()) : "");
    }

    @Override
    public void initUIAfterRefresh() {
        // Standings exist only for pool matches, so the position labels and mood bars stay hidden
        // otherwise.
        if (programItem.match.pool != null) {
            loadPoolStandings();
        }
        setupViews();
    }

    public final void loadPoolStandings() {
        final Activity hostActivity = getActivity();
        // The activity is captured here and reused for string formatting in the callback, which
        // may run after the fragment has detached.
        if (hostActivity == null) {
            return;
        }
        Retrofit retrofitEntity = HttpApiCallerFactory.entity(getContext(), true);
        retrofitEntity.create(PoolCompetitionDataService.class)
                .getPoolCompetitionData(programItem.match.pool.poolId, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<PoolCompetitionData>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsFragment.this.getContext();
                    }

                    @Override
                    public void onDone(PoolCompetitionData result) {
                        bindStandings(result);
                    }

                    public void bindStandings(PoolCompetitionData result) {
                        findViewById(R.id.home_position).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.home_position)).setText(hostActivity.getString(R.string.position_format_string, String.valueOf(result.poolStanding.getPositionOf(programItem.match.homeTeam))));
                        findViewById(R.id.away_position).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.away_position)).setText(hostActivity.getString(R.string.position_format_string, String.valueOf(result.poolStanding.getPositionOf(programItem.match.awayTeam))));

                        // The home bar's star count serves as N for both teams' last-N-matches
                        // score, so both bars use the same scale.
                        int stars = ((RatingBar) findViewById(R.id.home_mood)).getNumStars();

                        findViewById(R.id.home_mood).setVisibility(View.VISIBLE);
                        // Returning true consumes every touch, so the rating bars cannot be
                        // changed by the user; lifting the finger shows the help dialog.
                        findViewById(R.id.home_mood_container).setOnTouchListener((view, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                showMoodHelpDialog(hostActivity);
                            }
                            return true;
                        });
                        findViewById(R.id.away_mood_container).setOnTouchListener((view, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                showMoodHelpDialog(hostActivity);
                            }
                            return true;
                        });
                        findViewById(R.id.away_mood).setVisibility(View.VISIBLE);
                        ((RatingBar) findViewById(R.id.home_mood)).setProgress(result.getLastNMatchesScore(programItem.match.homeTeam, stars));
                        ((RatingBar) findViewById(R.id.away_mood)).setProgress(result.getLastNMatchesScore(programItem.match.awayTeam, stars));
                    }
                });
    }

    public final void showMoodHelpDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.mood_help_title)
                .setMessage(R.string.mood_help_message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Reads the initial tab and the serialized program item and perspective from the arguments
     * built by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // if a tab is given in the arguments ...
        try {
            Tab arg = Tab.valueOfKey(requireArguments().getString("tab", Tab.defaultTab().key));
            selectedTab = arg != null ? arg : Tab.defaultTab();
        } catch (Exception e) {
            // ignore
        }

        this.programItem = ArgsUtil.fromArgs(requireArguments(), ProgramItemMatch.class);
        this.perspective = ArgsUtil.fromArgs(requireArguments(), UserChildPerspective.class);
    }

    /**
     * Compares identities; when selectedTab is null no position matches.
     */
    public final boolean isTabSelectedAt(final int position) {
        return tabs.get(position).x == selectedTab;
    }

    // Entry point for the tab index predicate
    public static boolean isSelectedTabIndex(MatchDetailsFragment fragment, int position) {
        return fragment.isTabSelectedAt(position);
    }

    /**
     * Clearing selectedTab makes later configureTabs calls skip selection, and posting delays
     * selectTab until the pager has handled the adapter change made just before.
     */
    private void scheduleTabSelection(final int position) {
        selectedTab = null;
        viewPager.post(() -> selectTab(position) );
    }

    /**
     * Runs posted from configureTabs, after the mediator has created the tab views; each beta
     * page's tab gets the beta layout and its title resource is set again on it.
     */
    public final void markBetaTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).y instanceof BetaFragment) {
                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(R.layout.tab_beta);
                    tab.setText(tabs.get(i).y.getTitle());
                }
            }
        }
    }

    @Override
    public synchronized void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // By operator precedence this returns only when the fragment is not added and is either
        // not visible or being removed; an added fragment always continues.
        if (!(isVisible() && !isRemoving() || isAdded())) {
            return;
        }

        // The share item exists only in these two app configurations; id 1 and order 9998 place it
        // after items with lower order values.
        if (Config.isVoetbalnlApp() || Config.isNHV()) {
            MenuItem add = menu.add(0, 1, 9998, R.string.share);
            add.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            add.setIcon(R.drawable.share_navigationbar_item);
            add.setOnMenuItemClickListener(this::onShareClicked);
        }
    }

    /**
     * Loads the match facility in the background and lets ShareObserver build the share from it on
     * the main thread; returning true marks the click as handled.
     */
    public final boolean onShareClicked(MenuItem menuItem) {
        Retrofit retrofitEntity = HttpApiCallerFactory.entity(getContext(), true);
        retrofitEntity.create(MatchFacilityService.class)
                .getMatchFacility(programItem.match.publicMatchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new ShareObserver(this));
        return true;
    }

    @Override
    public void onCreateOptionsMenuImpl(Menu menu, MenuInflater inflater) {
        // Clears the menu before the superclass adds its items, so entries from a previous screen
        // do not remain.
        menu.clear();
        super.onCreateOptionsMenuImpl(menu, inflater);
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        resumeTimestamp = String.valueOf(System.currentTimeMillis());
        // Rebinding all pages lets them pick up the new resume timestamp and any changes made
        // while paused.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model and its perspective are created before the superclass call, so they exist
        // once that call returns.
        MatchDetailsFragmentViewModelFactory factory = new MatchDetailsFragmentViewModelFactory(programItem);
        viewModel = new ViewModelProvider(this, factory).get(MatchDetailsFragmentViewModel.class);
        viewModel.setUserChildPerspective(perspective);

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reuses the program-list row layout as the header and fills it through the same view model
     * the list uses, with the user's home and away membership flags.
     */
    public final void bindProgramItem(MatchDetailsTeamInfo matchDetailsTeamInfo) {
        ProgramItemMatchViewHolder holder = new ProgramItemMatchViewHolder(this.findViewById(R.id.list_program_container));
        ProgramItemMatchViewModel listModel = new ProgramItemMatchViewModel(
                requireActivity(),
                programItem,
                matchDetailsTeamInfo.isPartOfHomeTeam,
                matchDetailsTeamInfo.isPartOfAwayTeam,
                false,
                perspective,
                resumeTimestamp
        );
        holder.fillWith(listModel);
        // Removes the row's click handler so the header does not behave like a list entry.
        holder.itemView.setOnClickListener(null);
        // Statistics are hidden for club and tournament items and shown for every other program
        // item.
        this.findViewById(R.id.stats).setVisibility(
                programItem instanceof ProgramItemMatchSportlinkClub ||
                        programItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch ? View.GONE : View.VISIBLE);
        // Logo clicks are wired only for regular matches; for others the logos stay without a
        // handler.
        if (Match.isRegularMatch(programItem.match.publicMatchId)) {
            this.findViewById(R.id.home_logo_container).setOnClickListener(this::onHomeLogoClicked);
            this.findViewById(R.id.away_logo_container).setOnClickListener(this::onAwayLogoClicked);
        }

    }

    /**
     * In the wedstrijdzaken configuration a team logo opens the team through an in-app deep link;
     * otherwise it opens TeamFragment directly.
     */
    public final void onHomeLogoClicked(View view) {
        if (Config.isWedstrijdzakenApp()) {
            shareTeamDeepLink(programItem.match.homeTeam.publicTeamId);
        } else {
            openTeamFragment(programItem.match.homeTeam);
        }
    }

    public final void onAwayLogoClicked(View view) {
        if (Config.isWedstrijdzakenApp()) {
            shareTeamDeepLink(programItem.match.awayTeam.publicTeamId);
        } else {
            openTeamFragment(programItem.match.awayTeam);
        }
    }

    private void openTeamFragment(Team team) {
        BaseTitleFragment fragment = TeamFragment.newInstance(team, null);
        openFragment(fragment);
    }

    private void shareTeamDeepLink(final String teamId) {
        // The deep link path is "team" followed by the team's public id.
        final Uri uri = ShareUtil.deeplinkUri("voetbalnl", Arrays.asList("team", teamId));
        startActivity(ShareUtil.inAppDeepLinkIntent(uri));
    }

    /**
     * Adding a tab that is already present returns at once, so the fragment passed in is discarded
     * and the existing page is kept. Removal drops the matching pair; since adding never
     * duplicates a tab, at most one pair can match.
     */
    public final void toggleTab(Tab tab, BaseTitleFragment fragment, boolean toggle) {

        if (toggle) {

            {

                for (final Tuple<Tab, BaseTitleFragment> setFragments : tabs) {
                    if (setFragments.x == tab) {
                        return;
                    }
                }
            }

            tabs.add(new Tuple<>(tab, fragment));

        } else {

            Tuple<Tab, BaseTitleFragment> removeMe = null;
            {
                for (final Tuple<Tab, BaseTitleFragment> setFragments : tabs) {
                    if (setFragments.x == tab) {
                        removeMe = setFragments;
                    }
                }
            }

            if (removeMe != null) {

                tabs.remove(removeMe);
            }
        }
    }

    public final void configureTabs(boolean forceRefresh, MatchDetailsTeamInfo matchDetailsTeamInfo) {
        // Uses the home team when the user belongs to it, and the away team in every other case,
        // including when the user belongs to neither.
        viewModel.setPublicTeamId((matchDetailsTeamInfo.isPartOfHomeTeam ? programItem.match.homeTeam : programItem.match.awayTeam).publicTeamId);
        viewModel.setTeamManager(matchDetailsTeamInfo.isTeamAdmin);

        bindProgramItem(matchDetailsTeamInfo);

        // My Team needs the feature toggle, a program item that is not a club item, membership of
        // one of the two teams, and a person on the current perspective.
        final boolean shouldShowMyTeam = FeatureToggle.MATCH_MY_TEAM_OVERVIEW.isEnabled()
                        && !(programItem instanceof ProgramItemMatchSportlinkClub)
                        && (matchDetailsTeamInfo.isPartOfHomeTeam || matchDetailsTeamInfo.isPartOfAwayTeam)
                        && perspective.getPerson() != null;

        toggleTab(Tab.MY_TEAM, new MatchDetailsMyTeamFragment(),  shouldShowMyTeam);
        toggleTab(Tab.LIVE, new MatchDetailsLiveFragment(), Config.isLiveEnabled() && !(programItem instanceof ProgramItemMatchSportlinkClub));
        toggleTab(Tab.LOCATION, new MatchDetailsLocationFragment(), !(programItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch));
        // Officials is always present, so the list never ends up empty.
        toggleTab(Tab.OFFICIALS, new MatchDetailsOfficialsFragment(),  true);
        // Transport replaces the team-tasks module: shown only when that module is off, outside
        // the wedstrijdzaken configuration and when My Team is shown.
        toggleTab(Tab.TRANSPORT, new MatchDetailsTransportFragment(), !FeatureToggle.TEAM_TASKS_MODULE.isEnabled() && !Config.isWedstrijdzakenApp() && shouldShowMyTeam);
        toggleTab(Tab.TEAMMANAGER, new MatchDetailsTeamManagerFragment(), shouldShowMyTeam && matchDetailsTeamInfo.isTeamAdmin);
        toggleTab(Tab.INFO, new MatchDetailsInfoFragment(), !(programItem instanceof ProgramItemMatchSportlinkClub) && !programItem.isLocal() && !(programItem instanceof ClubTournamentProgram.ProgramItemTournamentMatch));

        viewPager.getAdapter().notifyDataSetChanged();
        // Keeps every page alive; OFFICIALS guarantees a count of at least 1, which ViewPager2
        // requires.
        viewPager.setOffscreenPageLimit(tabs.size());
        // Up to three tabs share the width; four or more scroll, for example when both Live and
        // Info join the always-shown Officials and Location.
        tabLayout.setTabMode(tabs.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        tabLayout.post(this::markBetaTabs);

        // Finds the index of selectedTab in the rebuilt list by way of isSelectedTabIndex; no
        // match when that tab was not toggled on or selection already happened.
        OptionalInt first = IntStream.range(0, tabs.size())
                .filter(new SelectedTabIndexPredicate(this))
                .findFirst();

        if (first.isPresent()) {
            updateActionButtons(first.getAsInt());
            scheduleTabSelection(first.getAsInt());
        } else {
            // When the requested tab is absent but no selection has happened yet, the current page
            // is selected instead so the listener still gets registered.
            updateActionButtons(viewPager.getCurrentItem());
            if (selectedTab != null) {
                scheduleTabSelection(viewPager.getCurrentItem());
            }
        }

        // Tabs are configured first so the refresh that follows runs against the new list.
        refresh(forceRefresh, true, false);
    }

    public final void selectTab(int position) {
        // The listener is registered only after the page is set, so this programmatic move does
        // not reach onPageSelected; the screen view and ad reload are done explicitly below
        // instead.
        viewPager.setCurrentItem(position);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        pageChangeListener.logScreenView(position);
        reloadAdsSelectedTab(position);
    }

    @Override
    public List<Fragment> getSubFragments() {
        // Maps every pair to its fragment in tab order through TupleToFragmentMapper; the raw cast
        // widens the list to List<Fragment>.
        return (List) tabs.stream().map(new TupleToFragmentMapper()).collect(Collectors.toList());
    }

    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {

        // Officials and team info honour forceRefresh, while competition data and the user are
        // always fetched through the instance built with true.
        Retrofit userRetrofitEntity = HttpApiCallerFactory.entity(activity, forceRefresh);
        Retrofit userRetrofitEntity2 = HttpApiCallerFactory.entity(getContext(), true);

        Single<UserCompetitionData> userCompetitionDataSingle = userRetrofitEntity2.create(UserCompetitionDataService.class).getUserCompetitionData(perspective.getPersonId(), false);
        Single<User> userSingle = userRetrofitEntity2.create(UserService.class).getUser();

        Single<MatchOfficials> matchOfficialsSingle = userRetrofitEntity.create(MatchOfficialsService.class).getMatchOfficials(programItem.match.publicMatchId);
        // Tries the home team's task overview first and marks the user as home; any error there
        // falls through to the away team's overview. If both fail the user counts as in neither
        // team and not an admin.
        Single<MatchDetailsTeamInfo> matchDetailsTeamInfoSingle = userRetrofitEntity.create(MatchTeamTaskOverviewService.class)
                .getMatchTeamTaskOverview(programItem.match.publicMatchId, programItem.match.homeTeam.publicTeamId)
                .map(MatchDetailsFragment::homeTeamInfo)
                .onErrorResumeNext(it -> fallbackTeamInfo(userRetrofitEntity, it))
                .onErrorReturnItem(new MatchDetailsTeamInfo(false, false, false));

        // Competition data is loaded first and stored in the field before the three other requests
        // run in parallel through zip, so the result callback can rely on competitionData being
        // set.
        userCompetitionDataSingle
                .flatMap((Function<UserCompetitionData, SingleSource<? extends Triple<User, MatchOfficials, MatchDetailsTeamInfo>>>) result -> {
                    this.competitionData = result;
                    return Single.zip(
                            userSingle,
                            matchOfficialsSingle,
                            matchDetailsTeamInfoSingle,
                            Triple::new
                    );
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Triple<User, MatchOfficials, MatchDetailsTeamInfo>>() {
                    @Override
                    public Context getContextForObserver() {
                        return MatchDetailsFragment.this.getContext();
                    }

                    @Override
                    public void onBeforeCallback() {
                        MatchDetailsFragment.this.doneRefreshing();
                    }

                    @Override
                    public void onDone(Triple<User, MatchOfficials, MatchDetailsTeamInfo> result) {
                        bindCompetitionData(result);
                    }

                    public void bindCompetitionData(Triple<User, MatchOfficials, MatchDetailsTeamInfo> result) {
                        // The evaluation check combines the stored competition data with the user
                        // and officials from the zipped result.
                        checkForEvaluatingOfficial(programItem.match.publicMatchId, competitionData.isEvaluationAllowed, programItem, result.component1(), result.component2());

                        // Tells local receivers inside the app that the user's competition data
                        // was reloaded.
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("USERCOMPETITIONDATA_UPDATED"));

                        // Rebuilds the tabs from the resolved team membership, then triggers the
                        // next refresh with the same forceRefresh flag.
                        configureTabs(forceRefresh, result.component3());
                    }
                });

        // Without a forced refresh, ads for the current page reload at once rather than after the
        // requests finish.
        if (!forceRefresh) {
            reloadAdsSelectedTab(viewPager.getCurrentItem());
        }
    }

    /**
     * A successful home-team lookup means the user is in the home team; the admin flag comes from
     * the overview.
     */
    public static MatchDetailsTeamInfo homeTeamInfo(MatchTeamTaskOverview result) {
        return new MatchDetailsTeamInfo(true, false, result.isTeamAdmin());
    }

    public static MatchDetailsTeamInfo awayTeamInfo(MatchTeamTaskOverview result) {
        return new MatchDetailsTeamInfo(false, true, result.isTeamAdmin());
    }

    /**
     * The failure itself is ignored; the away-team lookup runs regardless of why the home lookup
     * failed.
     */
    public final SingleSource<MatchDetailsTeamInfo> fallbackTeamInfo(Retrofit userRetrofitEntity, Throwable it) {
        return userRetrofitEntity.create(MatchTeamTaskOverviewService.class)
                .getMatchTeamTaskOverview(programItem.match.publicMatchId, programItem.match.awayTeam.publicTeamId)
                .map(MatchDetailsFragment::awayTeamInfo);
    }

    /**
     * Returns the fragment half of a pair, cast to BaseTitleFragment.
     */
    private static BaseTitleFragment extractFragment(final Tuple<Tab, ?> tuple) {
        return (BaseTitleFragment) tuple.y;
    }

    // Entry point for the tuple to fragment mapper
    public static BaseTitleFragment fragmentOf(Tuple tuple) {
        return extractFragment(tuple);
    }

    /**
     * Pairs a match program item with the perspective it is viewed from.
     */
    public static class MatchDetailsProgramItem {
        public ProgramItemMatch programItemMatch;
        public UserChildPerspective userChildPerspective;

        public MatchDetailsProgramItem(final ProgramItemMatch programItemMatch,
                                       final UserChildPerspective userChildPerspective) {
            this.programItemMatch = programItemMatch;
            this.userChildPerspective = userChildPerspective;
        }
    }

    /**
     * Membership of the user in the match teams as resolved in refreshImpl; both team flags false
     * means the user is in neither team.
     */
    public static class MatchDetailsTeamInfo {
        public boolean isPartOfHomeTeam;
        public boolean isPartOfAwayTeam;
        public boolean isTeamAdmin;

        public MatchDetailsTeamInfo(boolean isPartOfHomeTeam, boolean isPartOfAwayTeam, boolean isTeamAdmin) {
            this.isPartOfHomeTeam = isPartOfHomeTeam;
            this.isPartOfAwayTeam = isPartOfAwayTeam;
            this.isTeamAdmin = isTeamAdmin;
        }
    }
}
