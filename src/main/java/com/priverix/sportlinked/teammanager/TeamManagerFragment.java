/*
 * Hosts the team manager screen as a tabbed pager of sub-screens. onCreate reads an optional "tab"
 * argument into selectedTab and builds the (Tab, fragment) pairs: the teams page always, and the
 * questionnaires page only when Config.isKNZB() holds. onViewCreated then connects the pager to
 * those pairs through an adapter, and a TabLayoutMediator takes each tab's text from its page's
 * title. Last, it jumps to the page whose Tab matches selectedTab. The tuples list is shared by
 * both steps and by getSubFragments, so it must be filled in onCreate before the view is built.
 */
package com.priverix.sportlinked.teammanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.questionnaire.TeamManagerQuestionnairesFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class TeamManagerFragment extends RefreshFragment implements HasSections {

    /**
     * Ordered pairs; an entry's index is both its pager position and its tab index.
     */
    public final List<Tuple<Tab, BaseTitleFragment>> tuples = new ArrayList<>();
    /**
     * Requested page. It is cleared to null once a matching page is found, so a later
     * onViewCreated finds no match and does not jump again.
     */
    public Tab selectedTab = Tab.defaultTab();
    public ViewPager2 viewPager;

    private static BaseTitleFragment fragmentOf(Tuple<Tab, BaseTitleFragment> tuple) {
        return tuple.y;
    }

    /**
     * Identity comparison works because Tab values are enum constants.
     */
    private boolean isTabSelected(final int position) {
        return tuples.get(position).x == selectedTab;
    }

    @Override
    public int getTitle() {
        return R.string.manager_title;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_teammanager;
    }

    private void selectItem(OptionalInt findFirstResult) {
        // getAsInt throws on an empty result, so callers pass only a present result.
        viewPager.setCurrentItem(findFirstResult.getAsInt());
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(fragmentOf(tuples.get(position)).getTitle());
    }

    private void selectFirstMatchingTab() {
        // With pairs [TEAMS, QUESTIONNAIRE] and selectedTab QUESTIONNAIRE, the result is 1.
        // Without KNZB the same request finds nothing and no jump happens.
        final OptionalInt findFirstResult = IntStream.range(0, tuples.size()).filter(this::isTabSelected).findFirst();
        if (findFirstResult.isPresent()) {
            selectedTab = null;
            // the page switch is posted so it runs after the pager has been laid out
            viewPager.post(() -> selectItem(findFirstResult));
        }
    }

    @Override
    public List<Fragment> getSubFragments() {
        return tuples.stream().map(TeamManagerFragment::fragmentOf).collect(Collectors.toList());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A missing "tab" key falls back to the default tab's key, and an unknown key yields
            // null from valueOfKey. If there are no arguments at all, requireArguments throws and
            // selectedTab keeps its field default.
            Tab tab = Tab.valueOfKey(requireArguments().getString("tab", Tab.defaultTab().key));
            selectedTab = tab == null ? Tab.defaultTab() : tab;
        } catch (Exception ignore) {
        }

        // The order added here fixes the page positions.
        tuples.add(new Tuple<>(Tab.TEAMS, new TeamManagerTeamListFragment()));
        if (Config.isKNZB()) {
            tuples.add(new Tuple<>(Tab.QUESTIONNAIRE, new TeamManagerQuestionnairesFragment()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = findViewById(R.id.pager);
        // The pager's own state is not restored; the starting page comes from selectedTab instead.
        viewPager.setSaveEnabled(false);
        // Keeps every page alive. tuples always holds at least the teams entry, so the limit is
        // never below 1.
        viewPager.setOffscreenPageLimit(tuples.size());
        viewPager.setAdapter(new BaseViewPager2TabAdapter<>(this, tuples));
        final TabLayout indicator = findViewById(R.id.indicator);
        indicator.setTabMode(TabLayout.MODE_FIXED);
        new TabLayoutMediator(indicator, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
        selectFirstMatchingTab();
    }

    @Override
    public void initUIAfterRefresh() {
    }

    @Override
    public void refreshImpl(boolean forceRefresh, Activity activity) {
    }

    public enum Tab {
        TEAMS("teams"),
        QUESTIONNAIRE("questionnaires");

        public final String key;

        Tab(String key) {
            this.key = key;
        }

        /**
         * Linear search over all constants. A null or unknown key matches nothing and returns
         * null.
         */
        public static Tab valueOfKey(String key) {
            for (Tab tab : values()) {
                if (tab.key.equals(key)) {
                    return tab;
                }
            }
            return null;
        }

        public static Tab defaultTab() {
            return TEAMS;
        }
    }
}
