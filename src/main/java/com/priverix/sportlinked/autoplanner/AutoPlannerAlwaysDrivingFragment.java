/*
 * Shows a wizard page where people from the shared available-drivers list can be tapped to mark or
 * unmark them as always driving. The AutoPlannerViewModel is scoped to the activity and keyed by
 * the public team id, so other pages using the same key see the same lists. Navigation goes
 * through the parent fragment's WizardViewModel. initUI builds a one-section list, onResume fills
 * it from the available drivers, and each row tap plays a flip animation whose end callback
 * changes the always-driving list, the row colour and the header count.
 */
package com.priverix.sportlinked.autoplanner;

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
import com.priverix.sportlinked.databinding.FragmentAutoPlannerAlwaysDrivingBinding;
import com.priverix.sportlinked.team.logic.TeamPerson;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.viewmodel.WizardViewModel;
import com.priverix.sportlinked.viewholder.HeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AutoPlannerAlwaysDrivingFragment extends BaseTitleFragment {
    private AutoPlannerViewModel viewModel;
    private WizardViewModel wizardViewModel;
    private FragmentAutoPlannerAlwaysDrivingBinding binding;

    private AlwaysDrivingAdapter adapter;
    /**
     * Captured when the adapter binds the header; updateSectionHeader dereferences it, so that
     * method is only safe to call once the header has been bound.
     */
    private HeaderViewHolder headerViewHolder;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_auto_planner_always_driving;
    }

    @Override
    public int getTitle() {
        return R.string.empty;
    }

    /**
     * Stores the id under "publicTeamId", the key onCreate reads back to pick the view model.
     */
    public static AutoPlannerAlwaysDrivingFragment newInstance(String teamId) {
        AutoPlannerAlwaysDrivingFragment fragment = new AutoPlannerAlwaysDrivingFragment();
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

        // Passing the team id as the key gives one view model per team inside the activity, so
        // pages for the same team share driver lists; the factory is used only when no instance
        // exists for that key yet.
        viewModel = new ViewModelProvider(requireActivity(), new AutoPlannerViewModelFactory(publicTeamId)).get(publicTeamId, AutoPlannerViewModel.class);
        // requireParentFragment throws if this fragment is not nested in another fragment, so the
        // page only works when hosted that way.
        wizardViewModel = new ViewModelProvider(requireParentFragment()).get(WizardViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view from getRootLayout; the generated binding is attached
        // to that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAutoPlannerAlwaysDrivingBinding.bind(view);
        return view;
    }

    @Override
    public void initUI() {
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
        adapter = new AlwaysDrivingAdapter();
        binding.includeFragmentList.list.setAdapter(adapter);
        binding.includeFragmentList.list.addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initUI; the check skips filling the list if resume comes
        // first.
        if (adapter != null) {
            // The rows are the view model's available drivers, reread on every resume so changes
            // made to that list elsewhere appear here.
            adapter.notifySectionsChanged(viewModel.getAvailableDriversList());
        }
    }

    private void goToPrevious(View v) {
        wizardViewModel.goToPreviousPage();
    }

    private void goToNext(View v) {
        wizardViewModel.goToNextPage();
    }

    /**
     * The header depends only on the always-driving list's size: an empty list gives the no-person
     * text, otherwise the count is formatted into the other string (three drivers passes "3").
     */
    private void updateSectionHeader() {
        String headerTxt;
        if (viewModel.getAlwaysDrivingList().isEmpty()) {
            headerTxt = getString(R.string.auto_planner_always_driving_section_header_no_person);
        } else {
            headerTxt = getString(R.string.auto_planner_always_driving_section_header_one_or_more_than_one_person, String.valueOf(viewModel.getAlwaysDrivingList().size()));
        }

        TextView header = headerViewHolder.itemView.findViewById(R.id.textViewSectionHeader);
        header.setText(headerTxt);
    }

    /**
     * Presents one section with a header and one DriverViewHolder row per TeamPerson.
     */
    public class AlwaysDrivingAdapter extends AdvancedRecyclerViewAdapter {
        public AlwaysDrivingAdapter() {
            super(true);
        }

        /**
         * The whole list becomes one AdapterSection; an IllegalStateException from setSections is
         * ignored rather than propagated.
         */
        public void notifySectionsChanged(List<TeamPerson> drivers) {
            try {
                List<AdapterSection> sections = new ArrayList<>();
                AdapterSection section = new AdapterSection(drivers);
                sections.add(section);
                setSections(sections);
            } catch(IllegalStateException ignored) {}
        }

        @Override
        public int getHeaderLayout() {
            return R.layout.include_auto_planner_section_header;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            TeamPerson person = (TeamPerson)item;
            bindDriver((DriverViewHolder)holder, person);
        }

        @Override
        public void onBindHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            setHeaderViewHolder(headerViewHolder);
            updateSectionHeader();

            TextView txt = headerViewHolder.itemView.findViewById(R.id.textViewSectionMessage);
            txt.setText(R.string.auto_planner_always_driving_section_message);
        }

        @Override
        public DriverViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new DriverViewHolder(getContext(), parent);
        }

        public final void onDriverClicked(TeamPerson person, DriverViewHolder holder, View v) {
            View row = holder.itemView.findViewById(R.id.row);
            View image = holder.itemView.findViewById(R.id.image);
            View back = holder.itemView.findViewById(R.id.back);

            flipCard(person, row, image, back);
        }

        /**
         * Row state comes from the view model on every bind, not from the holder, so recycled rows
         * show the right face: a person in the always-driving list gets the tertiary background
         * and the back view, and anyone else gets white and the image.
         */
        public void bindDriver(DriverViewHolder holder, TeamPerson person) {
            holder.fillWith(new DriverViewModel(person, isScrolling()));

            // Flipping state depends on if driver is registered as always driving
            boolean flipped = viewModel.getAlwaysDrivingList().contains(person);

            // Show correct color depending on flip state
            View row = holder.itemView.findViewById(R.id.row);
            row.setBackgroundColor(getResources().getColor(flipped ? R.color.tertiary : R.color.white));

            // Hide or show front and/or back views depending on the state
            View image = holder.itemView.findViewById(R.id.image);
            image.setVisibility(flipped ? View.GONE : View.VISIBLE);
            View back = holder.itemView.findViewById(R.id.back);
            back.setVisibility(flipped ? View.VISIBLE : View.GONE);

            // The listener is replaced on each bind so a recycled holder acts on the person now
            // bound to it.
            holder.itemView.setOnClickListener((v) -> onDriverClicked(person, holder, v));
        }
    }

    /**
     * The front view's visibility at tap time sets the direction. If the front is GONE, the person
     * is shown as always driving, so the animation runs reversed and the person is removed;
     * otherwise the person is added. The list, colour and header change only in onAnimationEnd,
     * after the flip finishes.
     */
    public synchronized void flipCard(final TeamPerson person, final View row, final View front, final View back) {
        // The animation runs on the front view's parent, the container shared with the back view.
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
                    viewModel.removeAlwaysAvailableDriver(person);
                    row.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    viewModel.addAlwaysAvailableDriver(person);
                    row.setBackgroundColor(getResources().getColor(R.color.tertiary));
                }
                updateSectionHeader();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Clearing any running animation first lets a quick second tap start a new flip instead of
        // stacking on the old one.
        card.clearAnimation();
        card.startAnimation(flipAnimation);
    }

    private void setHeaderViewHolder(HeaderViewHolder holder) {
        this.headerViewHolder = holder;
    }
}
