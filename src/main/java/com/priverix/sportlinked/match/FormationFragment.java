/*
 * Shows a team line-up for a match: players that hold a formation position are placed on a field
 * container laid out as a grid, the rest appear in a horizontal substitutes list, and a spinner
 * switches the formation. Every read and write goes through the FormationInterface that the parent
 * fragment must implement. Outside view-only mode, a field player is dragged on touch-down and a
 * substitute on long press, with the MatchTeamPerson as the drag's local state, and the drop
 * target rewrites that person's position fields. Each change sets needsRefresh and calls updateUI,
 * which rebuilds the field in a posted task and refreshes the substitutes list.
 */
package com.priverix.sportlinked.match;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchFormation;
import com.priverix.sportlinked.match.logic.MatchTeamPerson;
import com.priverix.sportlinked.match.viewholder.FormationViewHolder;
import com.priverix.sportlinked.match.viewholder.MatchTeamPersonFormationViewHolder;
import com.priverix.sportlinked.match.viewmodel.FormationViewModel;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.AdvancedSpinnerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FormationFragment extends BaseFragment implements ScrollFragment {
    /**
     * Assigned from the parent fragment in initUI; both adapters and all drag handlers read it, so
     * SubstitutesAdapter may only be built after that assignment.
     */
    public FormationInterface formationInterface;

    public FrameLayout basePlayersContainer;
    public RecyclerView substitutesView;
    /**
     * Created with the fragment, before formationInterface is assigned; its constructor does not
     * read the interface, only refresh does, and setupFormationSpinner calls that after initUI has
     * assigned it.
     */
    public final FormationSpinnerAdapter formationAdapter = new FormationSpinnerAdapter();

    /**
     * Starts true so the first updateUI lays out the field; afterwards it limits the full rebuild
     * of field views to calls that follow a change.
     */
    public boolean needsRefresh = true;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_formation;
    }

    @Override
    public void initUI() {
        // Throws ClassCastException when the parent does not implement FormationInterface; with no
        // parent fragment the field stays null and the calls below throw NullPointerException.
        formationInterface = (FormationInterface) getParentFragment();

        basePlayersContainer = (FrameLayout) findViewById(R.id.baseplayers);

        LinearLayout shareContainer = (LinearLayout) findViewById(R.id.share_container);
        shareContainer.setBackgroundColor(formationInterface.isFieldIndoor() ? getResources().getColor(R.color.background_formation_indoor) : getResources().getColor(R.color.background_formation_outdoor));

        basePlayersContainer.setBackground(formationInterface.getField());

        // Must run before updateUI below, which reads substitutesView's adapter.
        setupSubstitutes();

        setupFormationSpinner();

        updateUI();
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return substitutesView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void updateUI() {
        if (needsRefresh) {
            // Cleared before posting, so further updateUI calls without a new change queue no
            // second layout.
            needsRefresh = false;

            // Posted rather than called directly so layoutPlayers runs after the container has
            // been laid out; during initUI its width and height, which size the grid, can still be
            // zero.
            basePlayersContainer.post(this::layoutPlayers);

        }

        // Runs on every call, with or without needsRefresh.
        SubstitutesAdapter.refresh((SubstitutesAdapter) substitutesView.getAdapter());
    }

    /**
     * Rebuilds every field view from scratch: one item per formation position, filled with the
     * first player whose formationPosition equals that position's id, or shown empty.
     */
    public final void layoutPlayers() {
        basePlayersContainer.removeAllViews();

        // The field is divided into a grid of 9 columns and 10 rows; positions map onto its cells
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // Example: a 1080 px wide container at density 3 has padding 48 px, so each column is
        // (1080 - 96) / 9 = 109 px after integer division; a 1000 px high container gives rows of
        // 100 px.
        int cellSizeWidth  = (basePlayersContainer.getWidth() - 2 * padding) / 9;
        int cellSizeHeight = basePlayersContainer.getHeight() / 10;

        List<MatchFormation.FormationPosition> formationPositions = formationInterface.getFormationPositionList();
        for (MatchFormation.FormationPosition formationPos: formationPositions) {

            MatchTeamPersonFormationViewHolder viewHolder = new MatchTeamPersonFormationViewHolder(R.layout.list_item_teammember_formation, basePlayersContainer);

            // Fetched again for each position; players whose formationPosition is null never
            // match, so they stay off the field.
            List<? extends MatchTeamPerson> players = formationInterface.getPlayersWithFormationPosition();

            MatchTeamPerson matchPlayer = null;
            for (MatchTeamPerson p: players) {
                if (formationPos.positionId.equals(p.formationPosition)) {
                    matchPlayer = p;
                    break;
                }
            }

            if (matchPlayer != null) {
                // Field items are never inside a scrolling list, so the view model is requested
                // with isScrolling false.
                viewHolder.fillWith(formationInterface.getViewModel(matchPlayer, false));

                if (formationInterface.isViewOnly()) {
                    // Copied into a local that the lambda can capture.
                    MatchTeamPerson person = matchPlayer;
                    viewHolder.itemView.setOnClickListener((view) -> onPersonClick(person, view));
                } else {
                    MatchTeamPerson person = matchPlayer;
                    viewHolder.itemView.setOnTouchListener((view, event) -> startPersonDrag(person, view, event));
                    viewHolder.itemView.setOnDragListener((view, event) -> onPersonDrag(person, view, event));
                }
            } else {
                // An empty slot is a drop target only when editing; in view-only mode it gets no
                // listener at all.
                viewHolder.fillWithEmpty();
                if (!formationInterface.isViewOnly()) {
                    MatchFormation.FormationPosition formationPosition = formationPos;
                    viewHolder.itemView.setOnDragListener((view, event) -> onEmptyPositionDrag(formationPosition, view, event));
                }
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centres a 72dp item in column x, counted from 1, and places row y counted upward
            // from the bottom, shifted up by half of 6dp. At density 3 with the cells above, x = 5
            // gives a left margin of 4*109 + 48 + 54 - 108 + 3 = 433 px; y = 1 gives a top of
            // 8*100 - 9 = 791 px and y = 9 gives -9 px.
            layoutParams.setMargins((formationPos.x - 1) * cellSizeWidth + padding + cellSizeWidth / 2 - getResources().getDimensionPixelSize(R.dimen.width_72dp) / 2
                    + getResources().getDimensionPixelSize(R.dimen.margin_2dp) / 2, (9 - formationPos.y) * cellSizeHeight - getResources().getDimensionPixelSize(R.dimen.margin_6dp) / 2, 0, 0);
            viewHolder.itemView.setLayoutParams(layoutParams);

            basePlayersContainer.addView(viewHolder.itemView);
        }
    }



    /**
     * Wired only in view-only mode, where a tap hands the person to the interface.
     */
    public final void onPersonClick(MatchTeamPerson person, View view) {
        formationInterface.didClick(person);
    }

    public final void setupSubstitutes() {
        substitutesView = (RecyclerView) findViewById(R.id.substitutes);
        // Tells RecyclerView that item changes cannot alter its own size, so it need not
        // re-measure itself on updates.
        substitutesView.setHasFixedSize(true);

        substitutesView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        substitutesView.setAdapter(new SubstitutesAdapter());

        if (!formationInterface.isViewOnly()) {
            // Dropping on the list sends a player to the substitutes; its ACTION_DRAG_ENDED
            // handling also refreshes after every drag.
            substitutesView.setOnDragListener(this::onSubstitutesDrag);
        }
    }

    public final void setupFormationSpinner() {
        // The formation picker shows only when there is a choice and editing is allowed; INVISIBLE
        // rather than GONE keeps its space in the layout.
        findViewById(R.id.include_formation_filter_spinner).setVisibility(formationInterface.getFormationList().size() > 1 && !formationInterface.isViewOnly()? View.VISIBLE: View.INVISIBLE);
        AppCompatSpinner spinner = (AppCompatSpinner) findViewById(R.id.formations);
        // The null check attaches the listener and the initial selection only once; repeat calls
        // only reload the formation list.
        if (spinner.getAdapter() == null) {
            spinner.setAdapter(formationAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (view != null) {
                        TextView name = view.findViewById(R.id.name);
                        name.setTextColor(getResources().getColor(R.color.white));
                    }

                    String formationId = formationInterface.getFormationList().get(position).formationId;
                    // Re-selecting the current formation, as the initial setSelection of
                    // currentIndex does, returns here without a relayout.
                    if (formationId.equals(formationInterface.getFormationId())) return;

                    formationInterface.setFormationId(formationInterface.getFormationList().get(position).formationId);

                    // Positions differ between formations, so the field is rebuilt for the new
                    // one.
                    needsRefresh = true;
                    updateUI();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Shows the interface's current formation when the spinner is first set up.
            spinner.setSelection(formationInterface.currentIndex());
        }

        FormationSpinnerAdapter.refresh(formationAdapter);
    }

    /**
     * Starts a drag on touch-down and consumes that event; any other action returns false and is
     * left to the view. The person travels as the drag's local state, and the source item is
     * redrawn as an empty slot until the next layout rebuilds it; onSubstitutesDrag refreshes on
     * ACTION_DRAG_ENDED, so that happens even when the drop lands nowhere.
     */
    public static boolean startPersonDrag(MatchTeamPerson person, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, person, 0);

            view.findViewById(R.id.first_name).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.image).setVisibility(View.GONE);
            view.findViewById(R.id.add_image).setVisibility(View.VISIBLE);

            view.findViewById(R.id.include_badge_shirt_number).setVisibility(View.GONE);
            view.findViewById(R.id.include_badge_is_captain).setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view registered
     * for the rest of the drag. While hovered, the photo is tinted with the valid colour; the drop
     * swaps position, function and, when allowed, the base-player flag between the dragged person
     * and this one.
     */
    public final boolean onPersonDrag(MatchTeamPerson person, View view, DragEvent event) {
        switch(event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                ImageView imageView = view.findViewById(R.id.image);
                imageView.setColorFilter(getResources().getColor(R.color.valid), PorterDuff.Mode.MULTIPLY);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                imageView = view.findViewById(R.id.image);
                imageView.clearColorFilter();
                break;
            case DragEvent.ACTION_DROP:
                // Example: dragging the player at position 3 with function A onto the one at 7
                // with function B leaves the dragged player at 7 with B and this one at 3 with A;
                // a dragged substitute has a null position, so this player ends with null and
                // leaves the field.
                MatchTeamPerson draggedPerson = (MatchTeamPerson) event.getLocalState();
                // The dragged values are saved before being overwritten; this also leaves a drop
                // onto the same person unchanged.
                Integer position = draggedPerson.formationPosition;
                TeamPersonFunction function = draggedPerson.teamPersonFunction;
                boolean baseplayerState = draggedPerson.basePlayer;
                draggedPerson.formationPosition = person.formationPosition;
                draggedPerson.teamPersonFunction = person.teamPersonFunction;
                if (formationInterface.allowsBasePlayers()) {
                    draggedPerson.basePlayer = person.basePlayer;
                }
                person.formationPosition = position;
                person.teamPersonFunction = function;
                if (formationInterface.allowsBasePlayers()) {
                    person.basePlayer = baseplayerState;
                }
                needsRefresh = true;
                updateUI();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Handles a vacant slot as a drop target: while hovered the placeholder turns green, and a
     * drop moves the dragged person into this position with the slot's function. The slot the
     * person left matches nobody on the next layout, so it shows as empty.
     */
    public final boolean onEmptyPositionDrag(MatchFormation.FormationPosition formationPosition, View view, DragEvent event) {
        switch(event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                ImageView imageView = view.findViewById(R.id.add_image);
                imageView.setImageResource(R.drawable.ic_person_empty_green);
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                imageView = view.findViewById(R.id.add_image);
                imageView.setImageResource(R.drawable.ic_person_empty_shadow);
                break;
            case DragEvent.ACTION_DROP:
                MatchTeamPerson draggedPerson = (MatchTeamPerson) event.getLocalState();
                draggedPerson.formationPosition = formationPosition.positionId;
                // The slot's functionId is resolved through the interface into the person's
                // TeamPersonFunction.
                draggedPerson.teamPersonFunction = formationInterface.getTeamPersonFunction(formationPosition.functionId);
                if (formationInterface.allowsBasePlayers()) {
                    // Any person placed on the field this way is marked as a base player when base
                    // players are allowed.
                    draggedPerson.basePlayer = true;
                }
                needsRefresh = true;
                updateUI();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Handles the substitutes list as a drop target. A drop clears the dragged person's position
     * and, when allowed, the base-player flag, leaving the function as it was.
     */
    public final boolean onSubstitutesDrag(View view, DragEvent event) {
        switch(event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // do nothing
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                view.setBackgroundColor(getResources().getColor(R.color.background_substitutes));
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                // do nothing
                break;
            case DragEvent.ACTION_DROP:
                MatchTeamPerson draggedPerson = (MatchTeamPerson) event.getLocalState();
                draggedPerson.formationPosition = null;
                if (formationInterface.allowsBasePlayers()) {
                    draggedPerson.basePlayer = false;
                }
                break;
            // Refreshing here instead of on the drop covers every drag end, including drops
            // elsewhere or nowhere, so hidden source views come back.
            case DragEvent.ACTION_DRAG_ENDED:
                needsRefresh = true;
                updateUI();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Inner class so it can read the fragment's formationInterface; shows the substitutes as one
     * untitled section.
     */
    public class SubstitutesAdapter extends AdvancedRecyclerViewAdapter {

        public SubstitutesAdapter() {

            super(false);

            // With a single formation the spinner is hidden, so that formation is selected here
            // instead.
            if (formationInterface.getFormationList().size() == 1) {
                formationInterface.setFormationId(formationInterface.getFormationList().get(0).formationId);
            }
        }

        private void notifySectionsChanged() {
            List<AdapterSection> list = new ArrayList<>();
            // Sorts a copy so the list returned by the interface keeps its order;
            // MatchTeamPerson's natural ordering decides the sequence.
            ArrayList<MatchTeamPerson> substitutes = new ArrayList<>(formationInterface.getSubstitutes());
            Collections.sort(substitutes);
            AdapterSection section = new AdapterSection("", substitutes);
            list.add(section);

            setSections(list);
        }

        public static void refresh(SubstitutesAdapter adapter) {
            adapter.notifySectionsChanged();
        }

        @Override
        public int getNoResultsLayout() {
            return R.layout.no_results_substitutes_background;
        }

        @Override
        public int getSectionHeaderLayout() {
            return R.layout.vertical_section_header;
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            MatchTeamPerson person = (MatchTeamPerson) content;

            MatchTeamPersonFormationViewHolder viewHolder = (MatchTeamPersonFormationViewHolder)holder;
            this.bindPerson(viewHolder, person);
        }

        public void bindPerson(MatchTeamPersonFormationViewHolder holder, MatchTeamPerson person) {
            holder.fillWith(formationInterface.getViewModel(person, isScrolling()));
            // Recycled holders may come from a view that startSubstituteDrag hid with GONE, so
            // visibility is restored on every bind.
            holder.itemView.setVisibility(View.VISIBLE);

            if (!formationInterface.isViewOnly()) {
                // A long press, rather than touch-down as on the field, leaves ordinary swipes to
                // the horizontal scrolling.
                holder.itemView.setOnLongClickListener((view) -> startSubstituteDrag(person, view));
            }
        }

        @Override
        public MatchTeamPersonFormationViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchTeamPersonFormationViewHolder(R.layout.list_item_teammember_formation, parent);
        }

        /**
         * Hides the source item while dragging; it is rebound visible after the refresh at
         * ACTION_DRAG_ENDED.
         */
        public static boolean startSubstituteDrag(MatchTeamPerson person, View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
            view.startDrag(data, shadowBuilder, person, 0);
            view.setVisibility(View.GONE);

            return true;
        }
    }

    /**
     * Feeds the formation spinner from the interface's formation list as one untitled section,
     * each row filled from a new FormationViewModel.
     */
    public class FormationSpinnerAdapter extends AdvancedSpinnerAdapter {

        public FormationSpinnerAdapter() {
            super(false);
        }

        private void notifySectionsChanged() {
            List<AdapterSection> list = new ArrayList<>();
            AdapterSection section = new AdapterSection(formationInterface.getFormationList());
            list.add(section);

            setSections(list);
        }

        public static void refresh(FormationSpinnerAdapter adapter) {
            adapter.notifySectionsChanged();
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object content) {
            MatchFormation formation = (MatchFormation) content;

            FormationViewHolder viewHolder = (FormationViewHolder) holder;
            this.bindFormation(viewHolder, formation);
        }

        public void bindFormation(FormationViewHolder holder, MatchFormation formation) {
            FormationViewModel formationViewModel = new FormationViewModel(formation);
            holder.fillWith(formationViewModel);
        }

        @Override
        public FormationViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new FormationViewHolder(parent);
        }
    }

    public static FormationInterface getFormationInterface(FormationFragment fragment) {
        return fragment.formationInterface;
    }

    /**
     * Setting true makes the next updateUI rebuild the field.
     */
    public static void setNeedsRefresh(FormationFragment fragment, boolean needsRefresh) {
        fragment.needsRefresh = needsRefresh;
    }
}
