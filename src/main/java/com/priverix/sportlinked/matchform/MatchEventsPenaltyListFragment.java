/*
 * Lists the penalty hits and misses recorded in period 17 and lets the user add one through the
 * goal menu.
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

public class MatchEventsPenaltyListFragment extends BaseMatchEventsListFragment
{

    public MatchEventsPenaltyListFragment() {}



    @Override
    public MatchEventType getMatchEvent()
    {
        return MatchEventType.PENALTY_HIT;
    }

    @Override
    public Integer getPeriodId() { return 17; }

  @Override
  public void initUIAfterList()
  {
    // Refreshes the screen once the list has been set up.
    updateUI();
  }

  @Override
    public int getAddTitleId()
    {
        return R.string.add_penalty;
    }

    @Override
    public int getTitle()
    {
        return R.string.penalty_allcaps;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.goal_menu, menu);
        // The add option is visible only when the form's class attributes set mandatoryGoalTakers;
        // otherwise this list offers no add action from the menu.
        menu.findItem(R.id.add_goal).setVisible(matchFormInfo.details.classAttributes.mandatoryGoalTakers);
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
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void updateFiltered(List<MatchEvent> filtered)
    {
        // Refills the list in place with hits and misses from period 17 only, so events of these
        // types in any other period are left out.
        filtered.clear();
        filtered.addAll(matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsInPeriod(17,
            MatchEventType.PENALTY_HIT,
            MatchEventType.PENALTY_MISSED));
    }

}
