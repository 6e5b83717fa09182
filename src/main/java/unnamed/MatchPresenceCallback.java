package unnamed;

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;

/**
 * Answer of loading the task overview of the user's next match.
 */
public interface MatchPresenceCallback {
    /**
     * The two ids name the match and the team the loaded overview belongs to.
     */
    void onOverviewLoaded(MatchTeamTaskOverview matchTeamTaskOverview, String matchId, String teamId);

    void onOverviewFailed();
}
