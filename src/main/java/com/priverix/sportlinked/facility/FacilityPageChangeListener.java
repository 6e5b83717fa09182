/*
 * Adapts the facility screen's pager to the analytics page-change base class by supplying the host
 * fragment's context, tag and titles. It also turns pull-to-refresh on and off with the pager's
 * scroll state.
 */
package com.priverix.sportlinked.facility;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

public class FacilityPageChangeListener extends AnalyticsViewPagerOnPageChangeListener {
    private final FacilityFragment fragment;

    public FacilityPageChangeListener(FacilityFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll and selection events are ignored here.
     */
    @Override public void onPageScrolledImpl(
            int position, float positionOffset, int positionOffsetPixels) {}

    @Override public void onPageSelected(int position) {}

    /**
     * When the pager is not idle, for example mid-swipe, the swipe container is disabled so a
     * sideways drag does not start a refresh.
     */
    @Override public void onPageScrollStateChanged(int state) {
        // Enable pull to refresh only when user is not scrolling
        fragment.findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
    }

    @Override public Context getFragmentContext() {
        return fragment.getContext();
    }

    @Override public String getFragmentTag() {
        return fragment.getTag();
    }

    @Override public String getFragmentTitle() {
        return fragment.getString(fragment.getTitle());
    }

    /**
     * The cast requires every page to be a BaseTitleFragment, which holds for both pages
     * FacilityFragment adds.
     */
    @Override public String getTabTitle(int index) {
        return fragment.getString(((BaseTitleFragment) fragment.fragments.get(index)).getTitle());
    }
}
