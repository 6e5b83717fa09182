/*
 * Builds and runs a multi-page wizard for creating one match event. From the event's type, whether
 * a team is already set and the active Config flavour, initUIAfterToolbar builds an ordered list
 * of page fragments and hands it to a ViewPager2 with titled tabs. Every page gets this fragment's
 * arguments, from which setArguments also parses the MatchFormInfo, events form and MatchEvent.
 * next() refreshes every page and advances, skipping a player page that asks to be skipped.
 * chargeCodeMissing reports whether a charge-code page still lacks a choice. setArguments must run
 * before initUIAfterToolbar, which reads matchEvent and matchFormInfo.
 */
package com.priverix.sportlinked.matchform;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.datamodel.MatchFormInfoEntity;
import com.priverix.sportlinked.matchform.logic.MatchFormInfo;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MatchEventCreateFragment extends BaseToolbarFragment implements MatchFormStyleFragment, DetailFragment, HasSections {
    /**
     * Title for this screen; it defaults to the new-event string and is replaced by a "titleId"
     * argument in setArguments.
     */
    public int titleRes = R.string.new_event;


    public MatchFormInfo matchFormInfo;
    public MatchFormMatchEventsForm matchEventsForm;
    public MatchEvent matchEvent;
    /**
     * Ordered wizard pages, rebuilt on each initUIAfterToolbar call; this order is both the pager
     * order and the tab order, and next() indexes into it directly.
     */
    public List<Fragment> fragments;

    /**
     * Returns true at the first charge-code page whose choice is incomplete, and false when no
     * such page exists. A set type with no charge code options, or a set type with a chargeCodeId,
     * counts as complete. A null type, or a type that has options but no chargeCodeId, counts as
     * missing. Example: RED with two options and chargeCodeId null returns true.
     */
    public boolean chargeCodeMissing() {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof MatchEventCreateSelectChargeCodeFragment) {
                try {
                    // The lookup sits inside the try, so any exception it throws falls through to
                    // the missing result.
                    List<MatchFormInfo.ChargeCode.Option> options = matchFormInfo.getChargeCodes(getMatchEvent().getMatchEventType());

                    if (getMatchEvent().getMatchEventType() != null) {
                        if (options == null || options.size() == 0) {
                            continue;
                        }

                        if (getMatchEvent().chargeCodeId != null) {
                            continue;
                        }
                    }
                } catch (Exception e) {
                    // treated as missing
                }
                return true;
            }
        }

        return false;
    }


    @Override
    public void initUIAfterToolbar() {
        // Keeps the keyboard hidden when the wizard opens; each page change below hides it again.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        fragments = new ArrayList<>();

        // The team page is added only when the event has no team yet; goals get their own variant
        // of it.
        if (matchEvent.publicTeamId == null) {
            if (matchEvent.getMatchEventType() == MatchEventType.GOAL) {
                MatchEventCreateSelectTeamGoalFragment fragment = new MatchEventCreateSelectTeamGoalFragment();
                fragment.setArguments(getArguments());
                fragments.add(fragment);
            } else {
                MatchEventCreateSelectTeamFragment fragment = new MatchEventCreateSelectTeamFragment();
                fragment.setArguments(getArguments());
                fragments.add(fragment);
            }
        }

        MatchEventCreateSelectPlayerFragment selectPersonFragment = new MatchEventCreateSelectPlayerFragment();
        selectPersonFragment.setArguments(getArguments());
        fragments.add(selectPersonFragment);

        // Substitutions get a second player page. The flag goes into a copy of the arguments, so
        // the bundle the other pages receive never carries it.
        if (matchEvent.getMatchEventType() == MatchEventType.SUBSTITUTE) {
            MatchEventCreateSelectPlayerFragment otherPersonFragment = new MatchEventCreateSelectPlayerFragment();
            Bundle args = new Bundle(getArguments());
            args.putBoolean("otherPerson", true);
            otherPersonFragment.setArguments(args);
            fragments.add(otherPersonFragment);
        }


        // A null type (still to be chosen) or RED adds the charge-code page, where the type itself
        // is picked. Under KNKV that page is followed by an extra other-person player page.
        if (matchEvent.getMatchEventType() == null || matchEvent.getMatchEventType() == MatchEventType.RED) {
            MatchEventCreateSelectChargeCodeFragment fragment = new MatchEventCreateSelectChargeCodeFragment();
            fragment.setArguments(getArguments());
            fragments.add(fragment);

            if (Config.isKNKV()) {
                MatchEventCreateSelectPlayerFragment otherPersonFragment = new MatchEventCreateSelectPlayerFragment();
                Bundle args = new Bundle(getArguments());
                args.putBoolean("otherPerson", true);
                otherPersonFragment.setArguments(args);
                fragments.add(otherPersonFragment);
            }
        }

        if (Config.isKNBSB()) {
            MatchEventCreateRemarksFragment remarksFragment = new MatchEventCreateRemarksFragment();
            remarksFragment.setArguments(getArguments());
            fragments.add(remarksFragment);
        }

        // The automatic time page is used only under KNVB or KBHB, and only when the form's event
        // time resolution is not NONE; every other case gets the manual time page. Example: a
        // substitution under KNVB with a team already set gives player, other player and time,
        // three pages.
        if ((Config.isKNVB() || Config.isKBHB()) && matchFormInfo.details.classAttributes.eventTimeResolution != MatchFormInfoEntity.DetailsEntity.ClassAttributesEntity.EventTimeResolution.NONE) {
            MatchEventCreateSelectAutomaticTimeFragment fragment = new MatchEventCreateSelectAutomaticTimeFragment();
            fragment.setArguments(getArguments());
            fragments.add(fragment);
        } else {
            MatchEventCreateSelectTimeFragment fragment = new MatchEventCreateSelectTimeFragment();
            fragment.setArguments(getArguments());
            fragments.add(fragment);
        }

        // State saving is off, so the pager does not restore old pages over the page list built
        // fresh here.
        findViewById(R.id.pager, ViewPager2.class).setSaveEnabled(false);
        findViewById(R.id.pager, ViewPager2.class).setAdapter(new BaseViewPager2Adapter(MatchEventCreateFragment.this, fragments));
        findViewById(R.id.pager, ViewPager2.class).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the keyboard on every page switch, so it does not stay open from a text
                // field on the previous page.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getRoot().getWindowToken(), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        findViewById(R.id.indicator).post(this::attachTabLayout);


        // Lets every page stay created rather than be dropped when off screen, which fits next(),
        // since it updates all pages.
        findViewById(R.id.pager, ViewPager2.class).setOffscreenPageLimit(fragments.size());
    }



    /**
     * Every page must be a BaseMatchEventCreateFragment, or the cast in the loop fails. Moves one
     * page forward, or two when that next page is a player page whose shouldSkip() is true; it
     * skips at most one page. A page must exist at the current position plus one. Example: on page
     * 0, with page 1 a skippable player page, the pager jumps to page 2.
     */
    public void next() {
        updateUI();


        for (Fragment fragment : fragments) {
            ((BaseMatchEventCreateFragment) fragment).updateUI();
        }

        int newPosition = findViewById(R.id.pager, ViewPager2.class).getCurrentItem() + 1;
        if (fragments.get(newPosition) instanceof MatchEventCreateSelectPlayerFragment && ((MatchEventCreateSelectPlayerFragment) fragments.get(newPosition)).shouldSkip()) {
            newPosition++;
        }
        findViewById(R.id.pager, ViewPager2.class).setCurrentItem(newPosition, true);
    }


    @Override
    public void setArguments(Bundle args, boolean forceRefresh) {
        super.setArguments(args, forceRefresh);
        this.matchEventsForm = ArgsUtil.fromArgs(args, MatchFormMatchEventsForm.class);
        this.matchFormInfo = ArgsUtil.fromArgs(args, MatchFormInfo.class);
        this.matchEvent = ArgsUtil.fromArgs(args, MatchEvent.class);

        // A "titleId" argument overrides the default title.
        if (args.containsKey("titleId")) {
            this.titleRes = args.getInt("titleId");
        }
    }

    public final void setTabTitle(TabLayout.Tab tab, int position) {
        // Pages that are not a BaseTitleFragment get an empty tab label.
        tab.setText(fragments.get(position) instanceof BaseTitleFragment ? getString(((BaseTitleFragment) fragments.get(position)).getTitle()) : "");
    }

    // wordt via post() aangeroepen, zodat de view al geinflate is bij attach
    public final void attachTabLayout() {
        // Any exception while finding the views or attaching is swallowed, which leaves the tabs
        // unattached without stopping the screen.
        try {
            new TabLayoutMediator(findViewById(R.id.indicator, TabLayout.class),
                    findViewById(R.id.pager, ViewPager2.class),
                    (tab, position) -> setTabTitle(tab, position))
                    .attach();
        } catch (Exception e) {
            // do nothing

        }
    }

    public void updateUI() {
        List<MatchEvent> events = new ArrayList<>(this.matchEventsForm.matchFormMatchEvents.matchEventList);
        events.add(matchEvent);
    }

    public MatchEvent getMatchEvent() {
        return matchEvent;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_create_matchevent;
    }

    @Override
    public int getTitle() {
        return this.titleRes;
    }

}
