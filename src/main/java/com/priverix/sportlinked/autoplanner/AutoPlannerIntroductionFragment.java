/*
 * The entry screen for the auto planner. When it is created, it fetches the activity-scoped
 * AutoPlannerViewModel for the team and resets its data, so the wizard starts from fresh state.
 * "Later" hands control to the activity's back handling. "Start now" pops the top back-stack entry
 * and adds the wizard for the same team id. The wizard's steps later get the same shared view
 * model through that id.
 */
package com.priverix.sportlinked.autoplanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModel;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModelFactory;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerIntroductionBinding;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;

public class AutoPlannerIntroductionFragment extends BaseTitleFragment
{
	public AutoPlannerViewModel viewModel;
	public FragmentAutoPlannerIntroductionBinding binding;

	@NonNull
	public static AutoPlannerIntroductionFragment newInstance(@NonNull String publicTeamId)
	{
		AutoPlannerIntroductionFragment frag = new AutoPlannerIntroductionFragment();
		Bundle bundle = new Bundle();
		bundle.putString("publicTeamId", publicTeamId);
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final String publicTeamId;
		// When no arguments are set, an empty id is used as both the factory argument and the
		// ViewModel key.
		if (getArguments() != null)
		{
			publicTeamId = getArguments().getString("publicTeamId");
		}
		else
		{
			publicTeamId = "";
		}

		// This is the same activity-scoped instance, keyed by team id, that the wizard steps later
		// obtain.
		viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
		// This runs on every onCreate, including when the fragment is re-created, and resets
		// whatever the shared view model holds for this team.
		viewModel.reinitializeAutoPlannerData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);
		binding = FragmentAutoPlannerIntroductionBinding.bind(view);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Cancel button
		binding.includeButtonCancel.buttonImageView.setImageResource(R.drawable.cross_small);
		binding.includeButtonCancel.buttonTextView.setText(R.string.auto_planner_button_later);
		binding.includeButtonCancel.getRoot().setOnClickListener(this::onLaterClicked);

		// Setup Now button
		binding.includeButtonSetupNow.buttonImageView.setImageResource(R.drawable.add_light);
		binding.includeButtonSetupNow.buttonTextView.setText(R.string.auto_planner_button_start_now);
		binding.includeButtonSetupNow.getRoot().setOnClickListener(this::onSetupClicked);
	}

	@Override
	public void initUI()
	{
		requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
	}

	@Override
	public int getRootLayout()
	{
		return R.layout.fragment_auto_planner_introduction;
	}

	@Override
	public int getTitle()
	{
		return R.string.empty;
	}

	private void onLaterClicked(View view)
	{
		// Hands the click to the activity's back handling instead of popping a fragment directly.
		requireActivity().onBackPressed();
	}

	private void onSetupClicked(View view)
	{
		// FragmentManager.popBackStack only queues the pop, so it runs asynchronously after this
		// call. The wizard is then added with the team id taken from the view model.
		requireActivity().getSupportFragmentManager().popBackStack();
		AutoPlannerWizardFragment frag = AutoPlannerWizardFragment.newInstance(viewModel.getPublicTeamId());
		addFragment(frag);
	}
}
