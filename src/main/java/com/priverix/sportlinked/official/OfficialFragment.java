/*
 * Hosts an official's pages as tabs in a ViewPager2 with a TabLayout strip. onCreate reads the
 * requested tab key from the arguments and builds the tab list: info and questionnaires always,
 * plus payments, availability and preventions when the union-official flag is true. onViewCreated
 * then wires the pager and the tab strip from that list and selects the requested tab once the
 * pager is ready. Refreshing loads nothing and ends at once.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.user.UserOfficialFragment;
import com.priverix.sportlinked.util.fragments.BaseFragment;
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

public class OfficialFragment extends RefreshFragment implements HasSections
{
	/**
	 * These are the bundle keys this fragment reads. The questionnaires tab receives the same
	 * bundle.
	 */
	public static String IS_EVALUATE_OFFICIAL_QUESTIONNAIRES_COMPLETED = "isEvaluateOfficialQuestionnairesCompleted";
	public static String IS_UNION_OFFICIAL = "isUnionOfficial";

	/**
	 * The position in this list is both the pager page and the tab index. It is filled in onCreate
	 * and must be complete before onViewCreated reads its size.
	 */
	public final List<Tuple<Tab, BaseFragment>> tabs = new ArrayList<>();
	/**
	 * Only calls that go through the two-argument setArguments record this, and onCreate hands it
	 * to the questionnaires tab.
	 */
	public Bundle savedArguments;

	public ViewPager2 pager;

	public enum Tab
	{
		INFO("info"),
		QUESTIONNAIRES("questionnaires"),
		PAYMENTS("payments"),
		AVAILABILITY("availability"),
		PREVENTIONS("preventions");

		public final String key;

		Tab(String key)
		{
			this.key = key;
		}

		/**
		 * This is a linear scan over the keys. An unknown or null key returns null, which onCreate
		 * maps to the default tab.
		 */
		public static Tab valueOfKey(String key)
		{
			for (Tab tab : OfficialFragment.Tab.values())
			{
				if (tab.key.equals(key))
					return tab;
			}

			return null;
		}

		public static Tab defaultTab()
		{
			return INFO;
		}
	}

	/**
	 * After the first selection this becomes null, so later view creations do not jump back to the
	 * requested tab.
	 */
	public Tab selectedTab = Tab.defaultTab();

	public OfficialFragment()
	{
	}

	@Override
	public void setArguments(Bundle args, boolean refreshOnResume)
	{
		super.setArguments(args, refreshOnResume);
		this.savedArguments = args;
	}

	/**
	 * The cast assumes every tab fragment is a BaseTitleFragment, because configureTab needs its
	 * title.
	 */
	public static BaseTitleFragment fragmentOf(Tuple<Tab, BaseFragment> tabTuple)
	{
		return (BaseTitleFragment) tabTuple.y;
	}

	/**
	 * A null tabKey is stored as null, and onCreate then falls back to the info tab.
	 */
	public static OfficialFragment newInstance(boolean isUnionOfficial, @Nullable String tabKey, boolean isEvaluateOfficialQuestionnairesCompleted)
	{
		OfficialFragment f = new OfficialFragment();

		Bundle b = new Bundle();
		b.putString("tab", tabKey);
		b.putBoolean(IS_EVALUATE_OFFICIAL_QUESTIONNAIRES_COMPLETED, isEvaluateOfficialQuestionnairesCompleted);
		b.putBoolean(IS_UNION_OFFICIAL, isUnionOfficial);
		f.setArguments(b);

		return f;
	}

	/**
	 * The shorter overloads default to no tab key and a false evaluate flag.
	 */
	public static OfficialFragment newInstance(boolean isUnionOfficial, @Nullable String tabKey)
	{
		return newInstance(isUnionOfficial, tabKey, false);
	}

	public static OfficialFragment newInstance(boolean isUnionOfficial, boolean isEvaluateOfficialQuestionnairesCompleted)
	{
		return newInstance(isUnionOfficial, null, isEvaluateOfficialQuestionnairesCompleted);
	}

	public static OfficialFragment newInstance(boolean isUnionOfficial)
	{
		return newInstance(isUnionOfficial, null, false);
	}

	@Override
	public void initUIAfterRefresh()
	{
	}

	// called after onCreateView
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		pager = findViewById(R.id.pager);
		// With saving disabled the pager does not restore its own page, so the page shown comes
		// only from selectedTab.
		pager.setSaveEnabled(false);
		pager.setAdapter(new BaseViewPager2TabAdapter<>(this, tabs));

		// Every tab is kept alive off screen, for example a limit of 5 when all five tabs exist.
		pager.setOffscreenPageLimit(tabs.size());

		TabLayout tabLayout = findViewById(R.id.indicator);
		new TabLayoutMediator(tabLayout, findViewById(R.id.pager), this::configureTab).attach();

		// scrollable when there are too many tabs for screen width
		tabLayout.setTabMode(tabs.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

		selectCurrentTab();
	}

	@Override
	public void refreshImpl(boolean refreshCache, Activity activity)
	{
		doneRefreshing();
	}

	private void selectCurrentTab()
	{

		// For example, a PAYMENTS request for a non-union official finds no match among INFO and
		// QUESTIONNAIRES, so the pager stays on its first page.
		OptionalInt position = IntStream.range(0, tabs.size()).filter(this::isSelectedTabAt).findFirst();
		if (position.isPresent())
		{
			this.selectedTab = null;
			// Deferred via post so the pager is set up before the page is selected
			pager.post(() -> setPagerItem(position));
		}
	}

	public final boolean isSelectedTabAt(int index)
	{
		return tabs.get(index).x == this.selectedTab;
	}

	public final void setPagerItem(OptionalInt position)
	{
		pager.setCurrentItem(position.getAsInt());
	}

	@Override
	public int getTitle()
	{
		return R.string.official;
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_official;
	}

	public final void configureTab(TabLayout.Tab tab, int position)
	{
		BaseTitleFragment fragment = fragmentOf(tabs.get(position));
		tab.setText(fragment.getTitle());
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{
			Bundle b = requireArguments();
			// For example, the key "availability" maps to AVAILABILITY, and a missing key falls
			// back to "info".
			Tab t = Tab.valueOfKey(b.getString("tab", Tab.defaultTab().key));
			this.selectedTab = t == null ? Tab.defaultTab() : t;
		}
		catch (Exception e)
		{
		}

		tabs.add(new Tuple<>(Tab.INFO, UserOfficialFragment.newInstance(R.string.info_allcaps)));

		OfficialQuestionnairesFragment f = new OfficialQuestionnairesFragment();
		// The questionnaires tab gets the whole bundle, including the evaluate-questionnaires
		// flag.
		f.setArguments(this.savedArguments);

		tabs.add(new Tuple<>(Tab.QUESTIONNAIRES, f));

		// This call sits outside the try above, so arguments must be set before onCreate. The
		// union flag decides between 2 tabs (fixed strip) and 5 tabs (scrollable strip).
		if (requireArguments().getBoolean(IS_UNION_OFFICIAL, false))
		{
			tabs.add(new Tuple<>(Tab.PAYMENTS, new OfficialPaymentsFragment()));
			tabs.add(new Tuple<>(Tab.AVAILABILITY, new OfficialAvailabilityFragment()));
			tabs.add(new Tuple<>(Tab.PREVENTIONS, new OfficialPreventionsFragment()));
		}
	}

	@Override
	public List<Fragment> getSubFragments()
	{
		// Fragments are returned in the same order as the tabs.
		return tabs.stream().map(OfficialFragment::fragmentOf).collect(Collectors.toList());
	}
}
