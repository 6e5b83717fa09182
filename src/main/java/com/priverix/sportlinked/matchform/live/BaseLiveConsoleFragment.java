/*
 * Shows a live match console inside a parent live fragment: team logos, team names, scores and a
 * scrollable list of match events. All match data is read from the parent through getLiveFragment,
 * so this fragment keeps no match state of its own and must be nested in a fragment of type T.
 * initUI sets up the views and the event list once. updateUI then refreshes events, score,
 * timeouts and cards, while subclasses supply the timeouts, the cards and how each event row is
 * drawn through bindMatchEvent.
 */
package com.priverix.sportlinked.matchform.live;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.viewholder.MatchEventLiveViewHolder;
import com.priverix.sportlinked.team.viewmodel.ClubLogoViewModel;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLiveConsoleFragment<T extends BaseLiveFragment> extends BaseFragment {

    @Override
    public void initUI()
    {
        // The boolean picks the side: true reads the home team and false the away team, here and
        // in the name and score lookups below.
        new ImageViewHolder(findViewById(R.id.home_logo)).fillWith(new ClubLogoViewModel(getLiveFragment().getTeam(true).club, false));
        new ImageViewHolder(findViewById(R.id.away_logo)).fillWith(new ClubLogoViewModel(getLiveFragment().getTeam(false).club, false));

        ((TextView)findViewById(R.id.home)).setText(getLiveFragment().getTeam(true).teamName);
        ((TextView)findViewById(R.id.away)).setText(getLiveFragment().getTeam(false).teamName);

        ((RecyclerView)findViewById(R.id.match_events_list)).setNestedScrollingEnabled(false);
        ((RecyclerView)findViewById(R.id.match_events_list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView)findViewById(R.id.match_events_list)).setAdapter(new MatchEventAdapter());
        ((RecyclerView)findViewById(R.id.match_events_list)).setHasFixedSize(true);
        ((RecyclerView)findViewById(R.id.match_events_list)).setItemViewCacheSize(30);
        ((RecyclerView)findViewById(R.id.match_events_list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView)findViewById(R.id.match_events_list)).addItemDecoration(new StickyHeaderItemDecoration());
    }

    public T getLiveFragment()
    {
        // Unchecked cast, so the parent fragment must be a T; nothing here checks this, and a
        // fragment without a parent gives null.
        return (T)getParentFragment();
    }

    public void scrollTo(MatchEvent evt)
    {
        // Events are matched by identity (==), not equals, walking indices up to the adapter's
        // item count; if nothing matches, no scroll happens.
        int i = 0;

        for (; i < ((RecyclerView)findViewById(R.id.match_events_list)).getAdapter().getItemCount(); i++) {
            if (evt == getLiveFragment().getMatchEvents().matchEventList.get(i)) {
                ((RecyclerView)findViewById(R.id.match_events_list)).smoothScrollToPosition(i + 1);
                break;
            }
        }
    }

    /**
     * Scrolls to the position equal to the adapter's item count.
     */
    public void scrollToEnd()
    {
        ((RecyclerView)findViewById(R.id.match_events_list)).smoothScrollToPosition(((RecyclerView)findViewById(R.id.match_events_list)).getAdapter().getItemCount());
    }

    public void updateUI()
    {
        // Events are refreshed first, then the score, then the two subclass hooks.
        updateEvents();
        updateScore();
        updateTimeouts();
        updateTeamCards();
    }

    public void updateEvents()
    {
        MatchEventAdapter adapter = (MatchEventAdapter)((RecyclerView)findViewById(R.id.match_events_list)).getAdapter();
        // Rebuilds the adapter's sections from the parent's current event list rather than
        // reporting single item changes.
        adapter.refreshEvents(adapter);
    }


    public void updateScore()
    {
        setTextAnimated(((TextView)findViewById(R.id.home_score)), String.valueOf(getLiveFragment().getScore(true)));
        setTextAnimated(((TextView)findViewById(R.id.away_score)), String.valueOf(getLiveFragment().getScore(false)));
    }

    public abstract void updateTimeouts();

    public abstract void updateTeamCards();

    private void setTextAnimated(TextView textView, String text)
    {
        // The scale animation plays only when the text really changes, e.g. "2" to "3" pulses,
        // while "3" to "3" just sets the same text again.
        if(!textView.getText().toString().equals(text))
        {
            final Animation animation = AnimationUtils.loadAnimation(getLiveFragment().getContext(), R.anim.scale);
            textView.startAnimation(animation);
        }

        textView.setText(text);
    }

    /**
     * Subclasses draw each event row; the adapter calls this for every row it binds.
     */
    public abstract void bindMatchEvent(MatchEventLiveViewHolder holder, MatchEvent evt);

    public class MatchEventAdapter extends AdvancedRecyclerViewAdapter
    {
        public MatchEventAdapter()
        {
            super(false);
        }

        private void notifySectionsChanged() {
            final List sections = new ArrayList<>();
            // All events go into one section, in the order of the parent's event list.
            sections.add(new AdapterSection(getLiveFragment().getMatchEvents().matchEventList));
            setSections(sections);
        }

        public void refreshEvents(MatchEventAdapter adapter)
        {
            adapter.notifySectionsChanged();
        }

        @Override
        public MatchEventLiveViewHolder onCreateContentViewHolder(ViewGroup parent)
        {
            return new MatchEventLiveViewHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object obj)
        {
            // These casts rely on onCreateContentViewHolder always creating a
            // MatchEventLiveViewHolder and on the section holding only MatchEvent objects.
            bindEvent((MatchEventLiveViewHolder)holder, (MatchEvent)obj);
        }

        public void bindEvent(MatchEventLiveViewHolder holder, MatchEvent evt) {
            bindMatchEvent(holder, evt);
        }
    }
}
