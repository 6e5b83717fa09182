/*
 * The screen shown after a schedule is published. It leaves the wizard the same way whether the
 * user presses system back or the single button on the screen. Both paths call
 * returnToPreferences, which sends a preferences update and pops the back stack back to
 * AutoPlannerPreferencesFragment. It also logs a screen view each time its UI is initialised.
 */
package com.priverix.sportlinked.autoplanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsLogger;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerConfirmationBinding;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

public class AutoPlannerConfirmationFragment extends BaseTitleFragment
{
	public FragmentAutoPlannerConfirmationBinding binding;

	@NonNull
	public static AutoPlannerConfirmationFragment newInstance()
	{
		return new AutoPlannerConfirmationFragment();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Enabled from the start and registered with this fragment as lifecycle owner. It is
		// therefore active while the fragment is started and removed when the fragment is
		// destroyed, and while active back never reaches the default pop.
		OnBackPressedCallback callback = new OnBackPressedCallback(true)
		{
			@Override
			public void handleOnBackPressed()
			{
				handleBackPressed();
			}
		};

		requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		binding = FragmentAutoPlannerConfirmationBinding.bind(view);
		return view;
	}

	@Override
	public void initUI()
	{
		requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

		// Button
		binding.includeDrivingScheduleButton.buttonImageView.setImageResource(R.drawable.caret_down_light);
		binding.includeDrivingScheduleButton.buttonTextView.setText(R.string.auto_planner_button_driving_schedule);
		binding.includeDrivingScheduleButton.getRoot().setOnClickListener(this::onBackClicked);

		// Logged from initUI, so it fires each time the view is set up, not just once per
		// fragment.
		AnalyticsLogger.logScreenView(this.getClass().getSimpleName(),
			getString(R.string.driving_schedule_allcaps),
			"CONFIRMATION");
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_auto_planner_confirmation;
	}

	@Override
	public int getTitle()
	{
		return R.string.empty;
	}

	private void handleBackPressed()
	{
		returnToPreferences();
	}

	private void onBackClicked(View view)
	{
		returnToPreferences();
	}

	public final void returnToPreferences()
	{
		// The update is sent first, and then the stack is unwound to the preferences fragment
		// found by its simple class name.
		AutoPlannerPreferencesFragment.sendAutoPlannerPreferencesUpdate(requireContext());
		popBackStackToFragment(AutoPlannerPreferencesFragment.class.getSimpleName(), false);
	}

}
