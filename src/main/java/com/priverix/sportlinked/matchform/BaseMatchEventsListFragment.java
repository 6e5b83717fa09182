/*
 * Shows a filtered list of match events in a RecyclerView with an add row. Tapping an event flips
 * its card and toggles its selection. The first selection starts a contextual action mode through
 * the parent toolbar fragment, and that mode can remove the selected events from the shared events
 * form. Subclasses choose the visible events in updateFiltered and may preset the type, team and
 * period of events created through openCreateMatchEvent. selectedEvents and filteredEvents are
 * shared by the adapter, the flip listener and the action mode callback.
 */
package com.priverix.sportlinked.matchform;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.viewholder.MatchEventMatchFormViewHolder;
import com.priverix.sportlinked.match.viewmodel.MatchEventMatchFormViewModel;
import com.priverix.sportlinked.matchform.logic.MatchFormMatchEventsForm;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.Util;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.viewholder.AddViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of match events.
 */
public abstract class BaseMatchEventsListFragment extends BaseMatchEventsChildFragment implements ScrollFragment {

    /**
     * Events whose cards show their back side. contains and remove here rely on MatchEvent
     * equality.
     */
    private final List<MatchEvent> selectedEvents = new ArrayList<>();
    /**
     * Reused list that updateFiltered refills and the adapter's single section displays.
     */
    private final List<MatchEvent> filteredEvents = new ArrayList<>();
    private final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getActivity().getMenuInflater().inflate(R.menu.match_events_cab, menu);
            // Kept so flipCard can invalidate or finish the mode as the selection changes.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            final ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            // The tint is posted 10 ms later instead of running inside this callback, so the close
            // button lookup happens after prepare returns.
            decorView.postDelayed(() -> {
                tintCloseButton(decorView);
            }, 10);

            ((MatchEventsFragment) getParentFragment()).setActionMode(mode);
            // The title shows the selected count. flipCard's actionMode.invalidate() calls this
            // method again, so the count stays current. Returning false reports that the menu was
            // not changed.
            Util.setActionModeTitle(getActivity(), actionMode, selectedEvents.size());
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Each selected event is removed from the shared list, then this list redraws. The
            // parent is flagged as changed and redrawn, with its errors ignored, and live views
            // are notified by broadcast.
            if (item.getItemId() == R.id.remove_from_selection) {
                for (MatchEvent matchEvent : selectedEvents) {
                    matchFormMatchEventsForm.matchFormMatchEvents.matchEventList.remove(matchEvent);
                }
                updateUI();
                try {
                    ((MatchEventsFragment) getParentFragment()).hasChanged = true;
                    ((MatchEventsFragment) getParentFragment()).updateUI();
                } catch (Exception e) {
                    // ignore
                }
                selectedEvents.clear();
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("LIVE_UPDATE"));
            }
            // The mode finishes after any item, which runs onDestroyActionMode to clear the
            // selection and redraw unflipped cards.
            mode.finish();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            ((MatchEventsFragment) getParentFragment()).setActionMode(null);
            // Runs whether the mode ends from an item or from the close button. Clearing the
            // selection makes bindContent draw every card front side up.
            selectedEvents.clear();
            updateUI();
        }

        private void tintCloseButton(ViewGroup decor) {
            // Looks for the platform's close button id first and then the app's own id. The
            // button's parent gets the primary color; if neither id is found, nothing is tinted.
            int closeButtonId = getResources().getIdentifier("action_mode_close_button", "id", "android");
            View closeButton = decor.findViewById(closeButtonId);
            if (closeButton == null) closeButton = decor.findViewById(R.id.action_mode_close_button);
            if (closeButton != null) {
                View closeButtonParent = (View) closeButton.getParent();
                closeButtonParent.setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }
    };

    public class MatchEventsAdapter extends AdvancedRecyclerViewAdapter {

        public MatchEventsAdapter() {
            super(false);
        }

        @Override
        public void onBindAddViewHolder(AddViewHolder viewHolder) {
            super.onBindAddViewHolder(viewHolder);
            // The add row opens the creation screen for a new event.
            viewHolder.itemView.setOnClickListener(this::onAddClicked);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object event) {
            bindContent((MatchEventMatchFormViewHolder) holder, (MatchEvent) event);
        }

        private void onAddClicked(View v) {
            openCreateMatchEvent();
        }

        public final void onContentClicked(MatchEventMatchFormViewHolder holder, MatchEvent matchEvent, View v) {
            flipCard(holder.itemView, matchEvent, holder.itemView.findViewById(R.id.image), holder.itemView.findViewById(R.id.back));
        }

        @Override
        public int getAddLayout() {
            return R.layout.list_item_detail_dwf;
        }

        @Override
        public MatchEventMatchFormViewHolder onCreateContentViewHolder(ViewGroup parent) {
            return new MatchEventMatchFormViewHolder(parent);
        }

        public void notifySectionsChanged() {
            List<AdapterSection> sections = new ArrayList<>();
            // A single section, with no header object, backed by filteredEvents.
            sections.add(new AdapterSection(null, filteredEvents, false, true));
            setSections(sections);
        }

        public void bindContent(MatchEventMatchFormViewHolder holder, MatchEvent matchEvent) {
            // Front, back and row color are derived from the selection on every bind, so recycled
            // views show the right side without animating.
            holder.itemView.findViewById(R.id.image).setVisibility(selectedEvents.contains(matchEvent) ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.back).setVisibility(selectedEvents.contains(matchEvent) ? View.VISIBLE : View.GONE);
            holder.itemView.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedEvents.contains(matchEvent) ? R.color.tertiary : R.color.transparent));
            // Half-lengths are passed using integer division: duration 70 gives 35 and duration 45
            // gives 22. A null extra time counts as 0.
            holder.fillWith(new MatchEventMatchFormViewModel(getContext(),
                    matchEvent,
                    filteredEvents,
                    matchFormInfo.findPeriod(matchEvent.periodId),
                    matchFormInfo.findChargeCodeOption(matchEvent.chargeCodeId),
                    homeTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                    awayTeamPersonsForm.matchFormTeamPersons.matchFormTeamPersonList,
                    matchFormInfo.details.homeTeam,
                    matchFormInfo.details.awayTeam,
                    matchFormInfo.details.competitionDetails.duration / 2,
                    (matchFormInfo.details.competitionDetails.extraTime != null ? matchFormInfo.details.competitionDetails.extraTime : 0) / 2,
                    isScrolling()));
            holder.itemView.setOnClickListener(v -> onContentClicked(holder, matchEvent, v));
        }
    }

    /**
     * Flips the card to indicate selection.
     *
     * @param container
     *            The container of the 2 sides.
     * @param event
     *            The event shown on the card.
     * @param front
     *            The front side.
     * @param back
     *            The back side.
     */
    public void flipCard(final View container, final MatchEvent event, final View front, final View back) {
        // The animation runs on the common parent of both sides.
        final View cardFlipView = (ViewGroup) front.getParent();
        final FlipAnimation flipAnimation = new FlipAnimation(front, back);
        // A hidden front means the card is currently selected, so the animation is reversed to
        // flip back. reversedAtStart carries that direction into the listener.
        boolean flip = front.getVisibility() == View.GONE;
        if (flip) {
            flipAnimation.reverse();
        }
        final boolean reversedAtStart = flip;
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // do nothing.
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // do nothing.
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The selection changes only when the animation ends. A reverse flip deselects,
                // and the last deselection finishes the action mode. A forward flip selects, and
                // the first selection starts the mode. For example, a second selection only
                // invalidates the mode, so the title reads 2.
                if (reversedAtStart) {
                    selectedEvents.remove(event);
                    if (selectedEvents.size() == 0 && actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    selectedEvents.add(event);
                    if (selectedEvents.size() == 1) {
                        ((BaseToolbarFragment) getParentFragment()).startActionMode(actionModeCallback);
                    }
                }

                // Invalidating re-runs onPrepareActionMode to refresh the count. This is skipped
                // when the selection is empty, since the mode was just finished.
                if (actionMode != null && selectedEvents.size() != 0) {
                    actionMode.invalidate();
                }

                container.findViewById(R.id.row).setBackgroundColor(getResources().getColor(selectedEvents.contains(event) ? R.color.tertiary : R.color.transparent));
            }

        });

        // Any running animation is cleared so repeated taps do not stack flips.
        cardFlipView.clearAnimation();
        cardFlipView.startAnimation(flipAnimation);
    }

    /**
     * Initializes UI elements. Override {@link #initUIAfterList} to initialize UI after the list has been initialized.
     */
    @Override
    public final void initUI() {
        ((RecyclerView) findViewById(R.id.items)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.items)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.items)).setAdapter(new MatchEventsAdapter());
        ((RecyclerView) findViewById(R.id.items)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        ((RecyclerView) findViewById(R.id.items)).addItemDecoration(new StickyHeaderItemDecoration());

        // initUI is final, so subclasses add UI through this hook, after the adapter is attached.
        initUIAfterList();
    }

    /**
     * Override to initialize UI elements after the list has been set.
     */
    public void initUIAfterList() {
        // do nothing.
    }

    /**
     * Default: no team is preset on new events. Override to fix the team.
     */
    public Team getTeam() {
        return null;
    }

    /**
     * Default: no period is preset on new events.
     */
    public Integer getPeriodId() {
        return null;
    }

    /**
     * Event type preset on new events. Null leaves the type unset.
     */
    public abstract MatchEventType getMatchEvent();

    public abstract int getAddTitleId();

    public BaseMatchEventsListFragment() {
        super();
        setHasOptionsMenu(true);
    }

    /**
     * Default handles no menu item and returns false.
     */
    public boolean onOptionsItemSelected(MenuItem item, FragmentActivity activity, MatchEventsFragment matchEventsFragment) {
        return false;
    }

    /**
     * Builds a new event for this match, applies the subclass presets, and opens
     * MatchEventCreateFragment. That fragment gets this fragment's arguments plus the serialized
     * event, the current events form and the title id.
     */
    public final void openCreateMatchEvent() {
        ((MatchEventsFragment) getParentFragment()).hasChanged = true;
        MatchEvent matchEvent = new MatchEvent(matchFormInfo.publicMatchId);
        if (getMatchEvent() != null) matchEvent.setMatchEventType(getMatchEvent());
        if (getTeam() != null) matchEvent.publicTeamId = getTeam().publicTeamId;
        if (getPeriodId() != null) {
            matchEvent.periodId = getPeriodId();
            // For period 17 the offset is preset to the full duration plus extra time. For
            // example, duration 70 and extra time 10 give "80", and a null extra time counts as 0.
            if (getPeriodId().equals(17)) {
                int duration = matchFormInfo.details.competitionDetails.duration;
                int extraTime = matchFormInfo.details.competitionDetails.extraTime != null ? matchFormInfo.details.competitionDetails.extraTime : 0;
                matchEvent.offsetTime = String.valueOf(duration + extraTime);
            }
        }

        // Copying this fragment's own arguments carries the match info and team forms through to
        // the creation screen.
        final Bundle args = new Bundle(getArguments());
        args.putAll(ArgsUtil.asBundle(matchEvent, MatchEvent.class));
        args.putAll(ArgsUtil.asBundle(matchFormMatchEventsForm, MatchFormMatchEventsForm.class));
        args.putInt("titleId", getAddTitleId());

        Fragment fragment = new MatchEventCreateFragment();
        fragment.setArguments(args);
        openFragment(fragment);
    }

    @Override
    public void updateMatchEvents(MatchFormMatchEventsForm matchFormMatchEventsForm) {
        this.matchFormMatchEventsForm = matchFormMatchEventsForm;
        if (isVisible()) {
            updateUI();
        }
    }

    public abstract void updateFiltered(List<MatchEvent> items);

    @Override
    public final void updateUI() {
        updateFiltered(filteredEvents);
        ((MatchEventsAdapter) ((RecyclerView) findViewById(R.id.items)).getAdapter()).notifySectionsChanged();
    }

    @Override
    public final int getRootLayout() {
        return R.layout.fragment_match_events_items;
    }

    @Override
    public RecyclerView getScrollRecyclerView() {
        return (RecyclerView) findViewById(R.id.items);
    }

}
