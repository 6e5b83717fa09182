/*
 * Shows the match's substitution events as a list. It refills the list from the shared events form
 * with SUBSTITUTE entries only, swaps the options menu for one with an add-substitute action, and
 * picks the team for new entries from the form's edit permissions.
 */
package com.priverix.sportlinked.matchform;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.team.logic.Team;

import java.util.List;

public class MatchEventsSubstitutesListFragment extends BaseMatchEventsListFragment {



    @Override
    public MatchEventType getMatchEvent() {
        return MatchEventType.SUBSTITUTE;
    }


    @Override
    public Team getTeam() {

        // Without official edit rights, the home team is chosen when home editing is allowed and
        // the away team otherwise, even if the away flag is also false. With official rights, the
        // base class decides.
        if (!matchFormMatchEventsForm.permissions.matchEventEditOfficialAllowed) {
            return matchFormMatchEventsForm.permissions.matchEventEditHomeTeamAllowed ? matchFormInfo.details.homeTeam : matchFormInfo.details.awayTeam;

        } else {
            return super.getTeam();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super drops any items the base class added, so only substitute_menu's
        // items remain.
        menu.clear();
        inflater.inflate(R.menu.substitute_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item, FragmentActivity activity, MatchEventsFragment fragment) {
        // add_substitute opens the create screen. Any other id goes to the one-argument super
        // overload, not to this three-argument one.
        switch (item.getItemId()) {
            case R.id.add_substitute:
                openCreateMatchEvent();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initUIAfterList() {

    }

    @Override
    public void updateFiltered(List<MatchEvent> filtered) {
        // The caller's list object is emptied and refilled in place rather than replaced, so
        // holders of that reference see the new contents.
        filtered.clear();
        filtered.addAll(matchFormMatchEventsForm.matchFormMatchEvents.filterMatchEventsWithType(MatchEventType.SUBSTITUTE));
    }
    @Override
    public int getAddTitleId() {
        return R.string.add_substitute;
    }


    @Override
    public int getTitle() {
        return R.string.substitutes_allcaps;
    }
}
