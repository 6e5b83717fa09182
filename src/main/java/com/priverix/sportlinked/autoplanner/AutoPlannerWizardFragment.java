/*
 * Hosts the auto-planner steps as tabs of the base WizardFragment's ViewPager2. Each step is
 * created with the same team id, so all of them share one activity-scoped view model. initUI
 * registers the four steps and an analytics page-change listener before it calls the base initUI.
 */
package com.priverix.sportlinked.autoplanner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.util.fragments.WizardFragment;

public class AutoPlannerWizardFragment extends WizardFragment
{
	public String publicTeamId;

	@NonNull
	public static AutoPlannerWizardFragment newInstance(@NonNull String publicTeamId)
	{
		AutoPlannerWizardFragment frag = new AutoPlannerWizardFragment();
		Bundle bundle = new Bundle();
		bundle.putString("publicTeamId", publicTeamId);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			// The field stays null when no arguments were set, and that null is then what each
			// step's newInstance receives.
			publicTeamId = getArguments().getString("publicTeamId");
		}
	}

	@Override
	public int getRootLayout()
	{
		return super.getRootLayout();
	}

	@Override
	public void initUI()
	{
		requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
		// Each step is registered under its Tab key with its own icon.
		updateTab(Tab.REQUIRED_CARS.key, AutoPlannerRequiredCarsFragment.newInstance(publicTeamId), R.drawable.car_light, true);
		updateTab(Tab.AVAILABLE_DRIVERS.key, AutoPlannerAvailableDriversFragment.newInstance(publicTeamId), R.drawable.user_double_light, true);
		updateTab(Tab.ALWAYS_DRIVING.key, AutoPlannerAlwaysDrivingFragment.newInstance(publicTeamId), R.drawable.user_plus_light, true);
		updateTab(Tab.CHECK_ASSIGNMENTS.key, AutoPlannerCheckAssignmentsFragment.newInstance(publicTeamId), R.drawable.checkbox_check_light, true);

		// Log page changes to analytics
		binding.includeViewpager2.pager.registerOnPageChangeCallback(new AnalyticsViewPagerOnPageChangeListener()
		{
			@Override
			public void onPageScrolledImpl(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public Context getFragmentContext()
			{
				return AutoPlannerWizardFragment.this.getContext();
			}

			@Override
			public String getFragmentTag()
			{
				return AutoPlannerWizardFragment.this.getTag();
			}

			@Override
			public String getFragmentTitle()
			{
				return AutoPlannerWizardFragment.this.getString(R.string.driving_schedule_allcaps);
			}

			@Override
			public String getTabTitle(int position)
			{
				return "STEP "+(position+1);
			}
		});

		// Called only after all tabs and the pager callback have been registered.
		super.initUI();
	}

	@Override
	public int getTitle()
	{
		return R.string.empty;
	}

	/**
	 * Each constant carries the string key that updateTab takes to identify a tab.
	 */
	public enum Tab
	{
		REQUIRED_CARS("required_cars"),
		AVAILABLE_DRIVERS("available_drivers"),
		ALWAYS_DRIVING("always_driving"),
		CHECK_ASSIGNMENTS("check_assignments"),
		CONFIRMATION("confirmation"),

		DEFAULT("default");

		public final String key;

		Tab(String key)
		{
			this.key = key;
		}
	}
}
