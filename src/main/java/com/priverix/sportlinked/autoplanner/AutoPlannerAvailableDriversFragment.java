/*
 * Shows the wizard page where eligible team members are loaded and tapped to mark or unmark them
 * as available drivers. The page shares the activity-scoped AutoPlannerViewModel keyed by the
 * public team id and navigates through the parent fragment's WizardViewModel. initUIAfterRefresh
 * builds the list, observes the view model's driver and network-error streams, and starts a
 * refresh that asks the view model for eligible drivers. Results arrive through onDriversLoaded or
 * onNetworkError. Each tap flips a row and, when the flip ends, updates the available list, header
 * count and Next button.
 */
package com.priverix.sportlinked.autoplanner;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.autoplanner.viewholder.DriverViewHolder;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModel;
import com.priverix.sportlinked.autoplanner.viewmodel.AutoPlannerViewModelFactory;
import com.priverix.sportlinked.autoplanner.viewmodel.DriverViewModel;
import com.priverix.sportlinked.databinding.FragmentAutoPlannerAvailableDriversBinding;
import com.priverix.sportlinked.networking.ErrorDialogUtil;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.viewmodel.WizardViewModel;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AutoPlannerAvailableDriversFragment extends RefreshFragment {
    private AutoPlannerViewModel viewModel;
    private WizardViewModel wizardViewModel;
    private FragmentAutoPlannerAvailableDriversBinding binding;

    private AvailableDriversAdapter adapter;
    /**
     * Set when the header binds; updateSectionHeader dereferences it, so calling that method
     * before the header exists would fail.
     */
    private HeaderViewHolder headerViewHolder;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_auto_planner_available_drivers;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    public static AutoPlannerAvailableDriversFragment newInstance(String teamId) {
        AutoPlannerAvailableDriversFragment fragment = new AutoPlannerAvailableDriversFragment();
        Bundle args = new Bundle();
        args.putString("publicTeamId", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String publicTeamId = "";
        if (getArguments() != null)
            publicTeamId = getArguments().getString("publicTeamId");

        // The same team-keyed, activity-scoped view model is shared with the always-driving page,
        // which reads the available list chosen here.
        viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
        // requireParentFragment throws unless this fragment is nested in another fragment.
        wizardViewModel = new ViewModelProvider(requireParentFragment()).get(WizardViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAutoPlannerAvailableDriversBinding.bind(view);
        return view;
    }

    @Override
    public void initUIAfterRefresh() {

        // Hide the toolbar
        requireActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

        // Previous button
        binding.includeButtonPrevious.buttonImageView.setImageResource(R.drawable.back);
        binding.includeButtonPrevious.buttonTextView.setText(R.string.auto_planner_button_previous);
        binding.includeButtonPrevious.getRoot().setOnClickListener((v) -> goToPrevious(v));

        // Next button
        binding.includeButtonNext.buttonImageView.setImageResource(R.drawable.arrow_right_light);
        binding.includeButtonNext.buttonTextView.setText(R.string.auto_planner_button_next);
        binding.includeButtonNext.getRoot().setOnClickListener((v) -> goToNext(v));

        // List adapter
        binding.includeFragmentList.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new AvailableDriversAdapter();
        binding.includeFragmentList.list.setAdapter(adapter);
        binding.includeFragmentList.list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));

        // Register listeners
        viewModel.getInitialAvailableDrivers().observe(getViewLifecycleOwner(), this::onDriversLoaded);
        viewModel.getNetworkError().observe(getViewLifecycleOwner(), this::onNetworkError);

        // Starts the first load; refreshImpl hands it to the view model, and the result comes back
        // through the observers registered just above.
        refresh(true);
    }

    /** The page may load before the number of cars is chosen on the page before; Next is checked again when the page is shown. */
    @Override
    public void onResumeImpl() {
        updateNextButton();
    }

    @Override
    public boolean refreshOnResume() {
        return false;
    }

    @Override
    public void refreshImpl(boolean reset, Activity activity) {
        // Nothing is returned here; drivers or errors come back through the LiveData observed in
        // initUIAfterRefresh.
        viewModel.getEligibleDrivers(activity);
    }

    private void goToPrevious(View v) {
        wizardViewModel.goToPreviousPage();
    }

    private void goToNext(View v) {
        // Navigation happens only while the button is enabled, which updateNextButton ties to
        // having enough available drivers.
        if(binding.includeButtonNext.getRoot().isEnabled()) {
            wizardViewModel.goToNextPage();
        }
    }

    // Listeners

    public final void onDriversLoaded(List<TeamPerson> drivers) {
        // The refresh is marked done first, for both results, even when the adapter does not exist
        // yet.
        doneRefreshing();

        if (adapter != null) {
            adapter.notifySectionsChanged(drivers);
        }
    }

    public final void onNetworkError(Throwable t) {
        doneRefreshing();

        // The error is passed to ErrorDialogUtil together with the two static handlers below.
        ErrorDialogUtil.handleNetworkException(getContext(),
                t,
                AutoPlannerAvailableDriversFragment::handleJsonSuccess,
                AutoPlannerAvailableDriversFragment::handleErrorResult);
    }

    /**
     * Both handlers ignore their argument and just return true.
     */
    public static Boolean handleJsonSuccess(JSONObject arg) {
        return true;
    }

    public static Boolean handleErrorResult(Throwable arg) {
        return true;
    }

    /**
     * Same rule as the always-driving page, but on the available list: empty gives the no-person
     * text, otherwise the count is formatted in (four drivers passes "4").
     */
    public final void updateSectionHeader() {
        String headerTxt;
        if (viewModel.getAvailableDriversList().isEmpty()) {
            headerTxt = getString(R.string.auto_planner_available_drivers_section_header_no_person);
        } else {
            headerTxt = getString(R.string.auto_planner_available_drivers_section_header_one_or_more_than_one_person, String.valueOf(viewModel.getAvailableDriversList().size()));
        }

        TextView header = headerViewHolder.itemView.findViewById(R.id.textViewSectionHeader);
        header.setText(headerTxt);
    }

    /**
     * Compares the available count with the required number of cars. With 2 cars required, 3
     * available drivers enable Next and 1 disables it; a requirement of 0 enables it even for an
     * empty list.
     */
    public final synchronized void updateNextButton() {
        if (viewModel.getAvailableDriversList().size() >= viewModel.getRequiredCars()) {
            enableView(binding.includeButtonNext.getRoot());
        } else {
            disableView(binding.includeButtonNext.getRoot());
        }
    }

    /**
     * Acts only when the view is currently enabled, so repeated calls change nothing; disabled
     * views are drawn at half opacity.
     */
    public final void disableView(View v) {
        if (v.isEnabled()) {
            v.setEnabled(false);
            v.setAlpha(0.5F);
        }
    }

    /**
     * The mirror of disableView: it restores full opacity only when the view was disabled.
     */
    public final void enableView(View v) {
        if (!v.isEnabled()) {
            v.setEnabled(true);
            v.setAlpha(1.0F);
        }
    }

    public class AvailableDriversAdapter extends AdvancedRecyclerViewAdapter {
        public AvailableDriversAdapter() {
            super(true);
        }

        /**
         * The button reads the view model's available list, not the drivers passed in, which are
         * the eligible people shown as rows. It is updated before setSections, so a swallowed
         * IllegalStateException there does not skip it.
         */
        public void notifySectionsChanged(List<TeamPerson> drivers) {
            try {
                // Only allow clicking the Next button if enough people are in the list
                updateNextButton();

                List<AdapterSection> sections = new ArrayList<>();
                AdapterSection section = new AdapterSection(drivers);
                sections.add(section);
                setSections(sections);
            } catch (IllegalStateException ignored) {
            }
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.include_auto_planner_section_header;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            TeamPerson person = (TeamPerson) item;
            bindDriver((DriverViewHolder) holder, person);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder holder) {
            setHeaderViewHolder(holder);
            updateSectionHeader();

            TextView txt = holder.itemView.findViewById(R.id.textViewSectionMessage);
            txt.setText(R.string.auto_planner_available_drivers_section_message);
        }

        @Override
        public DriverViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new DriverViewHolder(getContext(), parent);
        }

        private void onDriverClicked(TeamPerson person, DriverViewHolder holder, View v) {
            View row = holder.itemView.findViewById(R.id.row);
            View image = holder.itemView.findViewById(R.id.image);
            View back = holder.itemView.findViewById(R.id.back);

            flipCard(person, row, image, back);
        }

        /**
         * Row state is recomputed from the available list on every bind so recycled rows match the
         * person: listed people show the tertiary background and the back view.
         */
        public void bindDriver(DriverViewHolder holder, TeamPerson person) {
            holder.fillWith(new DriverViewModel(person, isScrolling()));

            // Flipping state depends on if driver is marked as available
            boolean flipped = viewModel.getAvailableDriversList().contains(person);

            // Show correct color depending on flip state
            View row = holder.itemView.findViewById(R.id.row);
            row.setBackgroundColor(getResources().getColor(flipped ? R.color.tertiary : R.color.white));

            // Hide or show front and/or back views depending on the state
            View image = holder.itemView.findViewById(R.id.image);
            image.setVisibility(flipped ? View.GONE : View.VISIBLE);
            View back = holder.itemView.findViewById(R.id.back);
            back.setVisibility(flipped ? View.VISIBLE : View.GONE);

            // The listener is replaced on each bind so a recycled row acts on its current person.
            holder.itemView.setOnClickListener((v) -> onDriverClicked(person, holder, v));
        }
    }

    /**
     * A GONE front means the person is currently available, so the flip runs reversed and removes
     * them; otherwise it adds them. All state changes wait for onAnimationEnd.
     */
    public synchronized void flipCard(final TeamPerson person, final View row, final View front, final View back) {
        final View card = (ViewGroup) front.getParent();

        // Reverse animation depending on the state
        final FlipAnimation flipAnimation = new FlipAnimation(front, back);

        final boolean reverse = front.getVisibility() == View.GONE;
        if (reverse) {
            flipAnimation.reverse();
        }

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Update the state once the animation has finished
                if (reverse) {
                    viewModel.removeAvailableDriver(person);
                    row.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    viewModel.addAvailableDriver(person);
                    row.setBackgroundColor(getResources().getColor(R.color.tertiary));
                }
                updateSectionHeader();
                // Next is rechecked after every change. For example, with 2 cars required and 2
                // available, removing one disables it.
                updateNextButton();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Clearing a running animation first lets a fast repeat tap start a new flip on the same
        // card.
        card.clearAnimation();
        card.startAnimation(flipAnimation);
    }

    private void setHeaderViewHolder(HeaderViewHolder holder) {
        this.headerViewHolder = holder;
    }
}
