/*
 * Abstract contract that a live match screen fulfils so its child consoles can read teams, scores,
 * periods, events, timing and team persons. It holds no state itself. Each side-specific method
 * takes a boolean, where true means the home side and false the away side.
 */
package com.priverix.sportlinked.matchform.live;

import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.match.logic.MatchEvents;
import com.priverix.sportlinked.match.logic.MatchPeriod;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersons;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.util.fragments.BaseFragment;

public abstract class BaseLiveFragment extends BaseFragment {


    public abstract MatchPeriod findPeriod(Integer value);

    public abstract MatchEvents getMatchEvents();

    public abstract String getFormattedTime(MatchEvent evt);

    public abstract MatchFormTeamPersons getTeamPersons(boolean home);

    public abstract boolean allowsBasePlayers();

    public abstract int getScore(boolean home);

    public abstract int getDurationRegularPeriod();

    public abstract int getExtraTimeHalf();

    public abstract Team getTeam(boolean home);
}
