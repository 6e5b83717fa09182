/*
 * The first wizard step, where the user picks how many cars are needed, from 1 to 9. The count
 * lives in the shared AutoPlannerViewModel. setCarCount writes it there and then shows the view
 * model's string form, so the displayed text always mirrors stored state. The plus and minus
 * buttons read that text, add or subtract one, and call setCarCount again. setCarCount also
 * disables a button when its bound is reached. Next moves the wizard forward and cancel goes
 * through the activity's back handling.
 */
package com.priverix.sportlinked.autoplanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModel;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModelFactory;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerRequiredCarsBinding;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.viewmodel.WizardViewModel;

public class AutoPlannerRequiredCarsFragment extends BaseTitleFragment
{
	public AutoPlannerViewModel viewModel;
	/**
	 * Scoped to the parent fragment, so the step must be hosted inside one; requireParentFragment
	 * throws otherwise.
	 */
	public WizardViewModel wizardViewModel;

	public FragmentAutoPlannerRequiredCarsBinding binding;

	@NonNull
	public static AutoPlannerRequiredCarsFragment newInstance(@NonNull String publicTeamId)
	{
		AutoPlannerRequiredCarsFragment frag = new AutoPlannerRequiredCarsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("publicTeamId", publicTeamId);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Without arguments an empty id is used as both the factory argument and the ViewModel
		// key.
		final String publicTeamId;
		if (getArguments() != null)
		{
			publicTeamId = getArguments().getString("publicTeamId");
		}
		else
		{
			publicTeamId = "";
		}

		viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
		wizardViewModel = new ViewModelProvider(requireParentFragment()).get(WizardViewModel.class);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		binding = FragmentAutoPlannerRequiredCarsBinding.bind(view);
		return view;
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_auto_planner_required_cars;
	}

	@Override
	public int getTitle()
	{
		return R.string.empty;
	}

	@Override
	public void initUI()
	{
		requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

		// Section header
		binding.includeLayoutSection.textViewSectionHeader.setText(R.string.auto_planner_required_cars_section_header);
		binding.includeLayoutSection.textViewSectionMessage.setText(R.string.auto_planner_required_cars_section_message);

		// Cancel button
		binding.includeButtonCancel.buttonImageView.setImageResource(R.drawable.cross_small);
		binding.includeButtonCancel.buttonTextView.setText(R.string.auto_planner_button_cancel);
		binding.includeButtonCancel.getRoot().setOnClickListener(this::onCancelClicked);

		// Setup Now button
		binding.includeButtonSetupNow.buttonImageView.setImageResource(R.drawable.arrow_right_light);
		binding.includeButtonSetupNow.buttonTextView.setText(R.string.auto_planner_button_next);
		binding.includeButtonSetupNow.getRoot().setOnClickListener(this::onNextClicked);

		// + and - Car buttons
		binding.minusCarCount.setOnClickListener(this::onMinusClicked);
		binding.addCarCount.setOnClickListener(this::onPlusClicked);

		// Total cars
		setCarCount(Math.max(1, Math.min(9, Integer.parseInt(viewModel.getRequiredCarsAsString()))));
	}

	private void onCancelClicked(View view)
	{
		requireActivity().onBackPressed();
	}

	private void onNextClicked(View view)
	{
		wizardViewModel.goToNextPage();
	}

	private void onMinusClicked(View view)
	{
		// Parses the displayed text, which setCarCount always sets from the view model, so the
		// step starts from the current stored count.
		setCarCount(Integer.parseInt(binding.totalNumberOfCars.getText().toString()) - 1);
	}

	private void onPlusClicked(View view)
	{
		setCarCount(Integer.parseInt(binding.totalNumberOfCars.getText().toString()) + 1);
	}

	public final void disableButton(@NonNull ImageView imageView)
	{
		// The enabled flag and the 0.5 alpha change only on a transition, so repeated calls leave
		// the button as it is.
		if (imageView.isEnabled())
		{
			imageView.setEnabled(false);
			imageView.setAlpha(0.5f);
		}
	}

	public final void enableButton(@NonNull ImageView imageView)
	{
		if (!imageView.isEnabled())
		{
			imageView.setEnabled(true);
			imageView.setAlpha(1.0f);
		}
	}

	/**
	 * Only the button at the reached bound is disabled, and the other keeps its state. For
	 * example, going from 2 to 1 disables minus while plus stays enabled, and going from 9 to 8
	 * re-enables both. A disabled button stops the clicks that would move the count outside 1 to
	 * 9.
	 */
	public final void setCarCount(int count)
	{
		if (count == 1)
		{
			disableButton(binding.minusCarCount);
		}
		else if (count == 9)
		{
			disableButton(binding.addCarCount);
		}
		else
		{
			enableButton(binding.minusCarCount);
			enableButton(binding.addCarCount);
		}

		// The view model is written first, and the shown text is read back from it rather than
		// formatted from count.
		viewModel.setRequiredCars(count);
		binding.totalNumberOfCars.setText(viewModel.getRequiredCarsAsString());
	}
}
