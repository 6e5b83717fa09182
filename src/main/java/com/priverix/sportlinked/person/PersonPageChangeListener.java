/*
 * Adapts PersonFragment to the analytics page-change listener by supplying its context, tag,
 * screen title and tab titles, and enables the swipe container only while the pager is idle.
 */
package com.priverix.sportlinked.person;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

public class PersonPageChangeListener extends AnalyticsViewPagerOnPageChangeListener {

	private final PersonFragment fragment;

	public PersonPageChangeListener(PersonFragment personFragment) {
		fragment = personFragment;
	}

	@Override
	public Context getFragmentContext() {
		return fragment.getContext();
	}

	@Override
	public String getFragmentTag() {
		return fragment.getTag();
	}

	@Override
	public String getFragmentTitle() {
		return fragment.getString(fragment.getTitle());
	}

	@Override
	public String getTabTitle(int position) {
		// Each page at a given position must be a BaseTitleFragment, or this cast fails.
		return fragment.getString(((BaseTitleFragment) fragment.getSubFragments().get(position)).getTitle());
	}

	@Override
	public void onPageSelected(int position) {
		// do nothing
	}

	@Override
	public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels) {
		// do nothing
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The container is disabled while the pager is dragging or settling, and enabled again
		// once it returns to idle.
		fragment.findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
	}
}
