/*
 * Lists a match's card and discipline events and opens event creation from its own menu; the KNBSB
 * configuration changes both the title and the event type returned.
 */
package com.priverix.sportlinked.matchform;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;

import java.util.List;

public class MatchEventsCardsListFragment extends BaseMatchEventsListFragment
{

    public MatchEventsCardsListFragment() {}


    @Override
    public MatchEventType getMatchEvent()
    {
        // RED is returned only under KNBSB, and every other configuration gets null.
        if (Config.isKNBSB())
        {
            return MatchEventType.RED;
        }
        return null;
    }

    @Override
    public int getAddTitleId()
    {
        return R.string.add_card;
    }

    @Override
    public int getTitle()
    {
        if(Config.isKNBSB()){

            return R.string.discipline_cases_allcaps;
        }
        else {
            return R.string.cards_allcaps;
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the items the superclass just added, so the menu holds only the card menu
        // entries.
        menu.clear();
        inflater.inflate(R.menu.card_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item, FragmentActivity activity, MatchEventsFragment matchEventsFragment)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.add_card:
                openCreateMatchEvent();
                return true;

            default:
                // Other items go to the one-argument superclass handler, which does not receive
                // the activity and fragment arguments.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updateFiltered(List<MatchEvent> filtered)
    {
        // The passed list is refilled in place, emptied and then given all events of the six card
        // and discipline types, so callers keep the same list object.
        filtered.clear();
        filtered.addAll(matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsWithType(
            MatchEventType.DISCIPLINE_CASE,
            MatchEventType.GREEN,
            MatchEventType.YELLOW,
            MatchEventType.YELLOW_CAPTAIN,
            MatchEventType.TWO_MINUTES,
            MatchEventType.RED));
    }

}
