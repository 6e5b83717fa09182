/*
 * Facility detail screen that hosts a program page and a clubs page in a ViewPager2 with tabs.
 * setArguments reads the Facility and appends the two page fragments. After refresh,
 * initUIAfterRefresh fills the header, hands the same argument bundle to each page and installs
 * the pager adapter. It then posts attachTabs, which links the tabs to the pager, jumps to a tab
 * named in the arguments and registers the analytics page listener once.
 */
package com.priverix.sportlinked.facility;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.facility.logic.Facility;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class FacilityFragment extends BaseFavoriteFragment implements DetailFragment, HasSections
{
	/**
	 * Also returned as the Favoritable for the favorite handling of the base class.
	 */
	public Facility facility;
	/**
	 * The list order is the tab order: the program page at index 0 and the clubs page at index 1.
	 * The page listener and setTabTitle index into it directly.
	 */
	public final List<Fragment> fragments = new ArrayList<>();

	/**
	 * Stays null until attachTabs first runs; the null check there keeps the listener from being
	 * registered twice.
	 */
	public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;

	@Override
	public Favoritable getFavoritable()
	{
		return facility;
	}

	@Override
	public void initUIAfterRefresh()
	{
		getActivity();
		((TextView) findViewById(R.id.title)).setText(facility.facilityName);
		// The details line shows the facility's city, and the person image slot shows the default
		// facility drawable in place of the club logo.
		findViewById(R.id.details).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.details)).setText(facility.city);
		findViewById(R.id.club_logo).setVisibility(View.GONE);
		findViewById(R.id.person_image).setVisibility(View.VISIBLE);
		((ImageView)findViewById(R.id.person_image)).setImageResource(R.drawable.default_facility);

		// Each page gets the same bundle, so each one parses the same Facility from it.
		for (Fragment fragment : fragments)
		{
			fragment.setArguments(getArguments());
		}

		((TabLayout) findViewById(R.id.indicator)).setTabMode(TabLayout.MODE_FIXED);
		((ViewPager2) findViewById(R.id.pager)).setOffscreenPageLimit(fragments.size());
		((ViewPager2) findViewById(R.id.pager)).setSaveEnabled(false);
		((ViewPager2) findViewById(R.id.pager)).setAdapter(new BaseViewPager2Adapter(this, fragments));

		// Posting defers attachTabs until after this method returns and the indicator processes
		// its queue.
		findViewById(R.id.indicator).post(this::attachTabs);
	}

	public final void attachTabs() {
		// The posted call can run after the fragment has lost its context, so it then does
		// nothing.
		if (getContext() == null)
			return;

		TabLayout tabLayout = findViewById(R.id.indicator);
		new TabLayoutMediator(tabLayout, (ViewPager2) findViewById(R.id.pager), this::setTabTitle).attach();

		// "tab" holds a fragment class as Class.toString() gives it, e.g. "class
		// com.priverix.sportlinked.facility.FacilityClubsFragment", not a simple name.
		String tabName = getArguments().getString("tab");

		// Select the tab whose fragment class matches the requested tab
		if (tabName != null) {
			// Compares Class.toString() output; with "class
			// com.priverix.sportlinked.facility.FacilityClubsFragment" the match is at index 1, so
			// the clubs tab is selected.
			for (int i=0; i<fragments.size(); i++) {
				if (fragments.get(i) != null && fragments.get(i).getClass().toString().equals(tabName)) {
					((ViewPager2)findViewById(R.id.pager)).setCurrentItem(i);
					break;
				}
			}
		}

		if (pageChangeListener == null) {
			pageChangeListener = new FacilityPageChangeListener(this);
			((ViewPager2) findViewById(R.id.pager)).registerOnPageChangeCallback(pageChangeListener);
			// Logs the page current at this point, which is the tab chosen from the "tab" argument
			// when one matched.
			pageChangeListener.logScreenView(((ViewPager2) findViewById(R.id.pager)).getCurrentItem());
		}
	}

	/**
	 * Pages that are not BaseTitleFragment get an empty tab label instead of a title lookup.
	 */
	private void setTabTitle(TabLayout.Tab tab, int position) {
		tab.setText(fragments.get(position) instanceof BaseTitleFragment
				? getString(((BaseTitleFragment)fragments.get(position)).getTitle())
				: "");
	}

	@Override
	public void refreshImpl(boolean refreshInBackground, Activity activity)
	{
		// The screen itself loads nothing; the pages fetch their own data, so refresh is reported
		// as done at once.
		doneRefreshing();
	}

	@Override
	public void setArguments(Bundle args, boolean refreshInBackground)
	{
		super.setArguments(args, refreshInBackground);

		facility = ArgsUtil.fromArgs(args, Facility.class);

		// Appends on every call and is not cleared first.
		fragments.add(new FacilityProgramFragment());
		fragments.add(new FacilityClubsFragment());
	}

	@Override
	public int getTitle()
	{
		return R.string.facility_details;
	}

	@Override
	public List<Fragment> getSubFragments() {
		// Returns a copy, so callers cannot change the pager's page list.
		return new ArrayList<>(fragments);
	}
}
