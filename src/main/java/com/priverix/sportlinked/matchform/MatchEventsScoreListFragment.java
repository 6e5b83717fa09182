/*
 * Lists a match's scoring events (goals, own goals and penalty hits) and opens goal creation from
 * the goal menu.
 */
package com.priverix.sportlinked.matchform;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;

import java.util.List;

public class MatchEventsScoreListFragment extends BaseMatchEventsListFragment
{
    public MatchEventsScoreListFragment() {}


    @Override
    public MatchEventType getMatchEvent()
    {
        return MatchEventType.GOAL;
    }

    @Override
    public int getAddTitleId()
    {
        return R.string.add_goal;
    }

    @Override
    public int getTitle()
    {
        return R.string.endscore_allcaps;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops the superclass items so only the goal menu entries appear.
        menu.clear();
        inflater.inflate(R.menu.goal_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item, FragmentActivity activity, MatchEventsFragment matchEventsFragment)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.add_goal:
                openCreateMatchEvent();
                return true;

            default:
                // Other items fall back to the one-argument superclass handler.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void updateFiltered(List<MatchEvent> filtered)
    {
        // Refilled in place. Events in period 17 are excluded, so penalty hits there show in the
        // penalty list instead, and only those in other periods count here.
        filtered.clear();
        filtered.addAll(matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsWithTypeExcludePeriod(17,
            MatchEventType.GOAL,
            MatchEventType.OWN_GOAL,
            MatchEventType.PENALTY_HIT
            ));
    }
}
