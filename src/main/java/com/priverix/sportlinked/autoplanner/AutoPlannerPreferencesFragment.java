package com.priverix.sportlinked.autoplanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModel;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModelFactory;
import com.priverix.sportlinked.databinding.AutoPlannerPreferencesItemBinding;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerPreferencesBinding;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;

/**
 * Entry and return point of the transport auto planner for one team: whether it is on, and the
 * saved cars and drivers. The switch opens the introduction or the deactivation screen; the button
 * opens the wizard on the saved preferences.
 */
public class AutoPlannerPreferencesFragment extends BaseToolbarFragment {
    private AutoPlannerViewModel viewModel;
    private FragmentAutoPlannerPreferencesBinding binding;

    /** The wizard is added over this screen, which keeps its view: the confirmation's update reloads the saved planner. */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // viewModel is set in onCreate before the receiver is registered, so it is never null
            // here.
            viewModel.getTeamTransportPlannerPreferences(context);
        }
    };

    /**
     * These argument keys must match the ones read in onCreate and getDynamicTitle.
     */
    public static AutoPlannerPreferencesFragment newInstance(String publicTeamId, String taskTitle) {
        Bundle args = new Bundle();
        args.putString("publicTeamId", publicTeamId);
        args.putString("taskTitle", taskTitle);
        AutoPlannerPreferencesFragment fragment = new AutoPlannerPreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tells the screens showing the planner state, such as the my-team tab, that it changed.
     */
    public static void sendAutoPlannerPreferencesUpdate(Context context) {
        // The action must match the IntentFilter in onCreate. LocalBroadcastManager delivers it
        // only inside this app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("updateAutoPlannerPreferences"));
    }

    /** The wizard and its confirmation, added over this screen, hide the toolbar; popping back to this screen shows it again. */
    private final FragmentManager.OnBackStackChangedListener returnListener = () -> {
        // The getView check skips changes while no view exists. The content_frame check is true
        // only when this screen is on top again, not when another screen is pushed over it.
        if (getView() != null && getParentFragmentManager().findFragmentById(R.id.content_frame) == this) {
            setTitle();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String publicTeamId = requireArguments().getString("publicTeamId");
        // Shared by the activity with the wizard pages, which find it under the same team id.
        viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter("updateAutoPlannerPreferences"));
        // Both registrations are paired with removals in onDestroy, not onDestroyView. Updates
        // then reach the view model even while the wizard replaces this view.
        getParentFragmentManager().addOnBackStackChangedListener(returnListener);
    }

    @Override
    public void onDestroy() {
        // Both must be undone here. Otherwise the fragment manager and the LocalBroadcastManager
        // keep a reference to the destroyed fragment.
        getParentFragmentManager().removeOnBackStackChangedListener(returnListener);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding = FragmentAutoPlannerPreferencesBinding.bind(view);
        // getViewLifecycleOwner drops this observer with the view, so a recreated view never gets
        // two observers or a stale binding.
        viewModel.getAutoPlannerPreferencesData().observe(getViewLifecycleOwner(), data -> updateUI());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_auto_planner_preferences;
    }

    @Override
    public int getTitle() {
        // This screen has no fixed title resource; the task title from getDynamicTitle is used.
        return 0;
    }

    @Override
    public String getDynamicTitle() {
        return requireArguments().getString("taskTitle");
    }

    /**
     * Runs each time the view is made, also on return from the wizard or deactivation, so the
     * saved preferences are loaded again.
     */
    @Override
    public void initUIAfterToolbar() {
        binding.textSectionHeader1.setText(getDynamicTitle());
        // A tap only opens the next screen; the switch keeps showing the saved state.
        binding.switchAutoPlannerPreferences.setOnClickListener(v -> {
            binding.switchAutoPlannerPreferences.setChecked(viewModel.isAutoPlannerActivated());
            openFragment(viewModel.isAutoPlannerActivated()
                    ? AutoPlannerDeactivationFragment.newInstance(viewModel.getPublicTeamId())
                    : AutoPlannerIntroductionFragment.newInstance(viewModel.getPublicTeamId()));
        });
        binding.includeAutoPlannerButtonChangePreferences.buttonAutoPlannerChangePreferences.setOnClickListener(v ->
                openFragment(AutoPlannerWizardFragment.newInstance(viewModel.getPublicTeamId())));
        // Shows what the view model already holds, then refreshes. The observer calls updateUI
        // again when the fetch returns.
        updateUI();
        viewModel.getTeamTransportPlannerPreferences(requireContext());
    }

    private void updateUI() {
        boolean activated = viewModel.isAutoPlannerActivated();
        binding.switchAutoPlannerPreferences.setChecked(activated);
        // Without an active planner, both the preferences and the change button are hidden.
        binding.containerAutoPlannerPreferences.setVisibility(activated ? View.VISIBLE : View.GONE);
        binding.includeAutoPlannerButtonChangePreferences.getRoot().setVisibility(activated ? View.VISIBLE : View.GONE);
        bindItem(binding.includeAutoPlannerPreferencesRequiredCars, R.drawable.car_light,
                getString(R.string.auto_planner_required_cars_section_header), viewModel.getRequiredCarsAsString());
        // A count of 0 picks the no-person header. Any other count is passed as text, so 3 is
        // formatted in as "3".
        int available = viewModel.getAvailableDriversList().size();
        bindItem(binding.includeAutoPlannerPreferencesAvailableDrivers, R.drawable.user_double_light, available == 0
                ? getString(R.string.auto_planner_available_drivers_section_header_no_person)
                : getString(R.string.auto_planner_available_drivers_section_header_one_or_more_than_one_person, String.valueOf(available)), null);
        int always = viewModel.getAlwaysDrivingList().size();
        bindItem(binding.includeAutoPlannerPreferencesAlwaysDriving, R.drawable.user_plus_light, always == 0
                ? getString(R.string.auto_planner_always_driving_section_header_no_person)
                : getString(R.string.auto_planner_always_driving_section_header_one_or_more_than_one_person, String.valueOf(always)), null);
    }

    /**
     * A null subHeader hides the sub header instead of showing an empty line.
     */
    private static void bindItem(AutoPlannerPreferencesItemBinding item, int image, String header, @Nullable String subHeader) {
        item.imageAutoPlannerPreferences.setImageResource(image);
        item.textAutoPlannerHeader.setText(header);
        item.textAutoPlannerSubHeader.setText(subHeader);
        item.textAutoPlannerSubHeader.setVisibility(subHeader == null ? View.GONE : View.VISIBLE);
    }
}
