/*
 * Shows a club's header and a tabbed pager of club sections, with the tab list depending on what
 * the server reports for the club. newInstance packs the club and an optional tab key into the
 * arguments; onCreate reads them back, and initUIAfterRefresh builds the header, the pager and the
 * tab strip. refreshImpl fetches the club's modules and tournaments together, and updateUI then
 * adds or removes the optional tabs and jumps once to the requested tab. The ordered tuples list
 * is the single source for the adapter, the tab titles and the sub-fragments.
 */
package com.priverix.sportlinked.club;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.priverix.sportlinked.club.logic.Club;
import com.priverix.sportlinked.club.logic.ClubModules;
import com.priverix.sportlinked.club.logic.ClubTournaments;
import com.priverix.sportlinked.club.service.ClubModulesService;
import com.priverix.sportlinked.club.service.ClubTournamentsService;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2TabAdapter;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;

public class ClubFragment extends BaseFavoriteFragment implements DetailFragment, HasSections
{
	/**
	 * Ordered pairs of tab and fragment; the pager adapter, the tab titles and getSubFragments all
	 * index into this list by position.
	 */
	public final List<Tuple<Tab, BaseTitleFragment>> tuples = new ArrayList<>();
	public ClubTournaments clubTournaments;
	public ClubModules clubModules;
	public ViewPager2 viewPager;
	public TabLayout tabLayout;
	public Club club;

	/**
	 * The tab still to be shown. It is cleared to null once applySelectedTab finds it, so later
	 * updates do not jump back.
	 */
	public Tab selectedTab = Tab.defaultTab();
	public ClubFragmentViewModel viewModel;
	public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;

	@Override
	public List<Fragment> getSubFragments()
	{
		// Returns the fragments in tab order.
		return tuples.stream().map(ClubFragment::getTabFragment).collect(Collectors.toList());
	}

	public static ClubFragment newInstance(@NonNull Club club, @Nullable String tabKey)
	{
		ClubFragment fragment = new ClubFragment();
		Bundle args = new Bundle();
		Bundle clubBundle = ArgsUtil.asBundle(club, Club.class);
		args.putAll(clubBundle);
		// A null tabKey is stored as null; onCreate's getString then falls back to the default
		// tab.
		args.putString("tab", tabKey);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try
		{
			Bundle args = requireArguments();
			// An unknown key makes valueOfKey return null, which falls back to PROGRAM. For
			// example, "foo" opens the program tab.
			String key = args.getString("tab", Tab.defaultTab().key);
			Tab selectedTab = Tab.valueOfKey(key);
			this.selectedTab = selectedTab == null ? Tab.defaultTab() : selectedTab;
		}
		catch (Exception e)
		{
			// keep the current tab
		}
		 club = ArgsUtil.fromArgs(requireArguments(), Club.class);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		// The view model is built with this club before the superclass's view setup runs.
		viewModel = new ViewModelProvider(ClubFragment.this, new ClubFragmentViewModelFactory(club)).get(ClubFragmentViewModel.class);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public Favoritable getFavoritable()
	{
		return club;
	}

	public enum Tab
	{
		PROGRAM("program"),
		RESULTS("results"),
		VIDEO("video"),
		TEAMS("teams"),
		TOURNAMENTS("tournaments"),
		NEWS("news"),
		INFO("info"),
		STATISTICS("statistics"),
		SPONSOR("sponsor");

		/**
		 * The string used in the "tab" argument to choose the starting tab.
		 */
		public final String key;

		Tab(String key)
		{
			this.key = key;
		}

		/**
		 * Matches keys exactly and case-sensitively. A null key or an unknown key returns null.
		 */
		public static Tab valueOfKey(String key)
		{
			for (Tab tab : Tab.values())
			{
				if (tab.key.equals(key))
					return tab;
			}
			return null;
		}

		public static Tab defaultTab()
		{
			return PROGRAM;
		}
	}

	@Override
	public void refreshImpl(boolean forceRefresh, final Activity activity)
	{
		ClubModulesService clubModulesApiCaller = HttpApiCallerFactory.entity(activity, forceRefresh).create(ClubModulesService.class);
		ClubTournamentsService clubTournamentsApiCaller = HttpApiCallerFactory.entity(activity, forceRefresh).create(ClubTournamentsService.class);
		// Both requests must succeed before onDone gets the pair; modules land in x and
		// tournaments in y.
		Single.zip(clubModulesApiCaller.getClubModules(club.clubId), clubTournamentsApiCaller.getClubTournaments(club.clubId), Tuple::new)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<Tuple<ClubModules, ClubTournaments>>(){

				@Override
				public void onBeforeCallback()
				{
					doneRefreshing();
				}

				@Override
				public void onDone(Tuple<ClubModules, ClubTournaments> tuple)
				{
					onTuplesLoaded(tuple);
				}

				@Override
				public Context getContextForObserver()
				{
					return activity;
				}
			});
		// Relies on initUIAfterRefresh having already assigned viewPager. Ads are reloaded for the
		// current page only on non-forced refreshes.
		if (!forceRefresh)
			reloadAdsSelectedTab(viewPager.getCurrentItem());
	}

	private void onTuplesLoaded(Tuple<ClubModules, ClubTournaments> tuple)
	{
		clubModules = tuple.x;
		clubTournaments = tuple.y;
		updateUI();
	}

	@Override
	public int getTitle()
	{
		return R.string.club_details;
	}

	@Override
	public void initUIAfterRefresh()
	{
		((TextView)findViewById(R.id.title)).setText(club.clubName);
		findViewById(R.id.details).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.details)).setText(club.city);
		ImageViewHolder imageViewHolder = new ImageViewHolder(findViewById(R.id.image));
		imageViewHolder.fillWith(new ClubLogoViewModel(club, false));
		viewPager = findViewById(R.id.pager);
		// State saving is turned off, so the pages come only from the tuples list rather than from
		// restored state.
		viewPager.setSaveEnabled(false);
		viewPager.setAdapter(new BaseViewPager2TabAdapter<>(ClubFragment.this, tuples));

		// The listener is created once and reused across later UI rebuilds.
		if (pageChangeListener == null)
			pageChangeListener = new AnalyticsViewPagerOnPageChangeListener()
			{
				@Override
				public void onPageScrollStateChanged(int state)
				{
					// Swipe-to-refresh is enabled only while the pager is idle, so a horizontal
					// page drag does not start a refresh.
					findViewById(R.id.swipeContainer).setEnabled(state == ViewPager2.SCROLL_STATE_IDLE);
				}

				@Override
				public Context getFragmentContext()
				{
					return getContext();
				}

				@Override
				public String getFragmentTag()
				{
					return getTag();
				}

				@Override
				public String getFragmentTitle()
				{
					return getString(getTitle());
				}

				@Override
				public String getTabTitle(int tabIndex)
				{
					return getString(getTabFragment(tuples.get(tabIndex)).getTitle());
				}

				@Override
				public void onPageSelected(int position)
				{
					reloadAdsSelectedTab(position);
				}

				@Override
				public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels)
				{
				}
			};

		tabLayout = findViewById(R.id.indicator);
		// Tab titles are supplied per position by setTabTitle from the tuples list.
		TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this::setTabTitle);
		tabLayoutMediator.attach();
	}

	private void updateUI()
	{
		populateTabs();
		applySelectedTab();
	}

	public final void populateTabs()
	{
		// hasApp controls both the news and the sponsor tabs. hasVideo treats a null flag as
		// false, and tournaments count only when the list is non-empty.
		boolean hasApp = clubModules != null && clubModules.hasApp;
		boolean hasTournaments = clubTournaments != null && !clubTournaments.programItemClubTournamentList.isEmpty();
		boolean hasVideo = clubModules != null && Boolean.TRUE.equals(clubModules.hasVideo);
		// A fragment is created for every tab on each call, but addTab keeps it only if that tab
		// is missing. A tab that comes back after being removed is appended at the end: video that
		// appears on a later load goes after sponsor, not after results.
		BaseTitleFragment programFragment = new ClubProgramFragment();
		addTab(Tab.PROGRAM, programFragment);
		BaseTitleFragment resultsFragment = new ClubResultsFragment();
		addTab(Tab.RESULTS, resultsFragment);
		BaseTitleFragment videoFragment = new ClubVideoFragment();
		if (hasVideo)
			addTab(Tab.VIDEO, videoFragment);
		else
			removeTab(Tab.VIDEO);
		BaseTitleFragment teamsFragment = new ClubTeamsFragment();
		addTab(Tab.TEAMS, teamsFragment);
		BaseTitleFragment tournamentsFragment = new ClubTournamentsFragment();
		if (hasTournaments)
			addTab(Tab.TOURNAMENTS, tournamentsFragment);
		else
			removeTab(Tab.TOURNAMENTS);
		BaseTitleFragment newsFragment = new ClubNewsFragment();
		if (hasApp)
			addTab(Tab.NEWS, newsFragment);
		else
			removeTab(Tab.NEWS);
		BaseTitleFragment infoFragment = new ClubInfoFragment();
		addTab(Tab.INFO, infoFragment);
		BaseTitleFragment statisticsFragment = new ClubWinStatisticsFragment();
		addTab(Tab.STATISTICS, statisticsFragment);
		BaseTitleFragment sponsorFragment = new ClubSponsorFragment();
		if (hasApp)
			addTab(Tab.SPONSOR, sponsorFragment);
		else
			removeTab(Tab.SPONSOR);
		viewPager.getAdapter().notifyDataSetChanged();
		// The offscreen limit equals the tab count, so every tab's page stays alive.
		viewPager.setOffscreenPageLimit(tuples.size());
		// Posted so it runs after the tab strip has been rebuilt for the new pages.
		tabLayout.post(this::markBetaTabs);
		refresh(true, true, false);
	}

	public final void markBetaTabs()
	{
		for (int i = 0; i < tuples.size(); i++)
		{
			if (getTabFragment(tuples.get(i)) instanceof BetaFragment)
			{
				TabLayout.Tab tabAt = tabLayout.getTabAt(i);
				if (tabAt != null)
				{
					tabAt.setCustomView(R.layout.tab_beta);
					// The title is set again after the custom view is swapped in.
					tabAt.setText(getTabFragment(tuples.get(i)).getTitle());
				}
			}
		}
	}

	public final void addTab(Tab tab, BaseTitleFragment fragment)
	{
		// A tab is never added twice, and its first fragment is kept.
		if (!tuples.stream()
			.filter(tabTitleFragmentTuple -> hasTab(tab, tabTitleFragmentTuple))
			.findFirst()
			.isPresent())
		{
			tuples.add(new Tuple<>(tab, fragment));
		}
	}

	public final void removeTab(Tab tab)
	{
		tuples.removeIf(tabTitleFragmentTuple -> isSameTab(tab, tabTitleFragmentTuple));
	}

	public final void applySelectedTab()
	{
		// The index of the pending tab in the current list, if that tab is present.
		OptionalInt tabIndex = IntStream.range(0, tuples.size())
			.filter(this::isSelectedTab)
			.findFirst();
		if (tabIndex.isPresent())
		{
			// If the tab is not present yet (for example, news for a club without an app),
			// selectedTab stays set and is tried again on the next update.
			selectedTab = null;
			// Posted so the jump happens after the adapter has taken in the tab changes.
			viewPager.post(() -> selectPendingTab(tabIndex));
		}
	}

	public final void selectPendingTab(OptionalInt tabIndex)
	{
		viewPager.setCurrentItem(tabIndex.getAsInt());
		// Page-change analytics are registered only here, after the jump, and the first tab's
		// screen view and ads are handled directly below.
		viewPager.registerOnPageChangeCallback(pageChangeListener);
		pageChangeListener.logScreenView(tabIndex.getAsInt());
		reloadAdsSelectedTab(tabIndex.getAsInt());
	}

	public final void setTabTitle(TabLayout.Tab tab, int position)
	{
		// An empty title is used when a position holds no fragment, because instanceof is false
		// for null.
		tab.setText(getTabFragment(tuples.get(position)) instanceof BaseTitleFragment
			? getString(getTabFragment(tuples.get(position)).getTitle())
			: "");
	}

	public final boolean isSelectedTab(int index)
	{
		return isTabOf(selectedTab, tuples.get(index));
	}

	private static boolean isTabOf(Tab tab, Tuple<Tab, BaseTitleFragment> tuple)
	{
		// Tabs are compared by enum identity; a null selectedTab never matches.
		return tuple.x == tab;
	}

	public static boolean isSameTab(Tab tab, Tuple<Tab, BaseTitleFragment> tuple)
	{
		return tuple.x == tab;
	}

	public static boolean hasTab(Tab tab, Tuple<Tab, BaseTitleFragment> tuple)
	{
		return isSameTab(tab, tuple);
	}

	public static BaseTitleFragment getTabFragment(Tuple<Tab, BaseTitleFragment> tabBaseTitleFragmentTuple)
	{
		return tabBaseTitleFragmentTuple.y;
	}
}
