/*
 * Shows one pool's detail screen: a header filled from the Pool read out of the fragment
 * arguments, and a ViewPager2 of four tabbed sub-fragments linked to a TabLayout. setArguments
 * reads the pool and the requested tab key. initUIAfterRefresh then builds the tab list, header,
 * pager, analytics listener and tab titles, and finally jumps to the requested tab. tabFragments
 * is the one ordered list behind the pager adapter, tab titles, beta tab views and
 * getSubFragments, so index i means the same tab in each. Ads are reloaded for the visible tab on
 * the first jump, on each page selection and on each non-cached refresh.
 */
package com.priverix.sportlinked.pool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.pool.logic.Pool;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class PoolFragment extends BaseFavoriteFragment implements DetailFragment, HasSections {

    /**
     * Ordered pairs where x is the tab and y its fragment. The list is filled only through
     * addTabIfAbsent, so each Tab appears at most once.
     */
    public final List<Tuple<Tab, BaseTitleFragment>> tabFragments = new ArrayList<>();

    /**
     * Rebuilt from the bundle in setArguments. The header reads its className, poolName and
     * competition kind, and it is also what getFavoritable returns.
     */
    public Pool pool;

    /**
     * Assigned in initUIAfterRefresh; selectInitialTab posts to it, so it must be set before that
     * call.
     */
    public ViewPager2 pager;

    /**
     * The tabs of the pool screen, each paired with the string key accepted in the "tab" argument.
     */
    public enum Tab {
        PROGRAM("program"),
        RESULTS("results"),
        STANDINGS("standings"),
        ASSIGNMENTS("assignments");
        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * Linear search over the keys. An unknown key, or null, matches nothing and yields null,
         * which setArguments turns into the default tab.
         */
        public static Tab valueOfKey(String key) {
            return Arrays.stream(values()).filter( enumerator -> enumerator.key.equals(key)).findFirst().orElse(null);
        }

        public static Tab defaultTab() {
            return PROGRAM;
        }
    }

    /**
     * The tab to open on the next selectInitialTab. It is set to null once that jump is scheduled,
     * so later rebuilds leave the user's current page alone.
     */
    public Tab selectedTab = Tab.defaultTab();

    /**
     * Finds the first position whose tab equals selectedTab; for example, a "standings" argument
     * on a fresh list gives index 2 (program, results, standings, assignments). When no position
     * matches, including when selectedTab is already null, nothing is done and the page change
     * listener is not registered here.
     */
    private void selectInitialTab() {
        OptionalInt selectedTabIndex = IntStream.range(0, this.tabFragments.size())
                .filter(index -> this.isSelectedAt(index))
                .findFirst();

        if (selectedTabIndex.isPresent()) {
            this.selectedTab = null;
            // Posted to the pager so the jump runs only after the adapter and tab mediator set up
            // in initUIAfterRefresh have taken effect.
            this.pager.post(() -> selectTab(selectedTabIndex));
        }
    }

    public final boolean isSelectedAt(int index) {
        return this.tabFragments.get(index).x == selectedTab;
    }

    /**
     * Needs a present index, because getAsInt throws NoSuchElementException otherwise. The
     * listener is registered only after setCurrentItem, and the screen view log and ad reload for
     * the starting page are then done directly here.
     */
    public final void selectTab(OptionalInt selectedTabIndex) {
        pager.setCurrentItem(selectedTabIndex.getAsInt());
        pager.registerOnPageChangeCallback(pageChangeListener);
        pageChangeListener.logScreenView(selectedTabIndex.getAsInt());
        reloadAdsSelectedTab(selectedTabIndex.getAsInt());
    }

    public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;

    /**
     * Runs on every initUIAfterRefresh. addTabIfAbsent keeps one entry per tab, so fragments built
     * on later calls are thrown away unused.
     */
    private void addTabFragments() {
        addTabIfAbsent(Tab.PROGRAM, new PoolProgramFragment());
        addTabIfAbsent(Tab.RESULTS, new PoolResultsFragment());
        addTabIfAbsent(Tab.STANDINGS, new PoolStandingFragment());
        addTabIfAbsent(Tab.ASSIGNMENTS, new PoolAssignmentFragment());

        // Sub-fragments without arguments of their own get this fragment's bundle, which is how
        // they receive the pool.
        for (Tuple<Tab, BaseTitleFragment> tabFragmentTuple :
                tabFragments) {
            if (tabFragmentTuple.y != null && tabFragmentTuple.y.getArguments() == null)
                tabFragmentTuple.y.setArguments(getArguments());
        }
    }

    public final void addTabIfAbsent(Tab tab, BaseTitleFragment fragment) {
        if (tabFragments.stream().filter(tabFragment -> tabFragment.x == tab).findFirst().isPresent()) {
            return;
        }
        tabFragments.add(new Tuple<>(tab, fragment));
    }

    @Override
    public List<Fragment> getSubFragments() {
        // Same order as tabFragments; empty until initUIAfterRefresh has run.
        return tabFragments.stream().map(tabFragmentTuple -> tabFragmentTuple.y).collect(Collectors.toList());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initUIAfterRefresh() {
        FragmentActivity activity = getActivity();

        addTabFragments();

        ((TextView) findViewById(R.id.title)).setText(pool.className + " " + pool.poolName);
        findViewById(R.id.details).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.details)).setText(pool.getCompetitionKindName(activity));
        ((ImageView) findViewById(R.id.image)).setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageView) findViewById(R.id.image)).setImageResource(R.drawable.default_club_logo);

        pager = findViewById(R.id.pager);
        pager.setSaveEnabled(false); // Don't restore fragment states
        pager.setAdapter(new BaseViewPager2TabAdapter<>(this, tabFragments));
        // Every tab is kept alive off screen (four with the current list), so switching tabs does
        // not recreate them.
        pager.setOffscreenPageLimit(tabFragments.size());

        // Created once and reused across rebuilds; it is registered on the pager only in
        // selectTab.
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
                    return getString(getTupleFragment(tabFragments.get(position)).getTitle());
                }

                @Override
                public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pull-to-refresh is allowed only while the pager is idle, so it is turned off
                    // during a horizontal drag or settle between tabs.
                    findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
                }

                @Override
                public void onPageSelected(int position) {
                    reloadAdsSelectedTab(position);
                }
            };
        }

        TabLayout tabLayout = findViewById(R.id.indicator);

        // Each tab's text comes from setTabTitle by position, which follows the order of
        // tabFragments.
        new TabLayoutMediator(tabLayout, findViewById(R.id.pager),
                (tab, position) -> setTabTitle(tab, position)).attach();

        // Apply beta tab views once the tabs are populated.
        tabLayout.post(() -> applyBetaTabViews(tabLayout));

        selectInitialTab();
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // A null fragment fails the instanceof check and gets an empty title.
        tab.setText(getTupleFragment(tabFragments.get(position)) instanceof BaseTitleFragment
                ? getString(getTupleFragment(tabFragments.get(position)).getTitle())
                : "");
    }

    public static BaseTitleFragment getTupleFragment(Tuple<Tab, BaseTitleFragment> tabFragmentTuple) {
        return tabFragmentTuple.y;
    }

    /**
     * Tabs whose fragment implements BetaFragment get the tab_beta custom view, with the fragment
     * title as text. Positions with no tab yet (getTabAt returns null) are skipped.
     */
    public final void applyBetaTabViews(TabLayout tabLayout) {
        for (int i = 0; i < tabFragments.size(); i++) {
            if (!(getTupleFragment(tabFragments.get(i)) instanceof BetaFragment)) {
                continue;
            }
            TabLayout.Tab currentTabAt = tabLayout.getTabAt(i);
            if (currentTabAt != null) {
                currentTabAt.setCustomView(R.layout.tab_beta);
                currentTabAt.setText(getTupleFragment(tabFragments.get(i)).getTitle());
            }
        }
    }

    /**
     * A non-cached refresh reloads ads for the page now shown. This method fetches nothing itself,
     * so it reports the refresh as done straight away.
     */
    @Override
    public void refreshImpl(boolean cache, Activity activity) {
        if (!cache) {
            int currentTabIndex = ((ViewPager2) findViewById(R.id.pager)).getCurrentItem();
            reloadAdsSelectedTab(currentTabIndex);
        }
        doneRefreshing();
    }

    @Override
    public void setArguments(Bundle bundle, boolean addHistory) {
        super.setArguments(bundle, addHistory);
        pool = ArgsUtil.fromArgs(bundle, Pool.class);
        // requireArguments throws when no arguments are set, and the catch then keeps the current
        // selection. A missing "tab" key gives "program", and an unknown key falls back to PROGRAM
        // because valueOfKey returns null.
        try {
            Tab enumerated = Tab.valueOfKey(requireArguments().getString("tab", Tab.defaultTab().key));
            selectedTab = enumerated == null ? Tab.defaultTab() : enumerated;
        } catch (Exception e) {
            // Keep the current tab selection
        }
    }

    @Override
    public Favoritable getFavoritable() {
        return pool;
    }

    @Override
    public int getTitle() {
        return R.string.pool_details;
    }

}
