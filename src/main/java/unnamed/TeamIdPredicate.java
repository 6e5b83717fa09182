/*
 * Binds a team id to the static matchesTeamId check, giving a Predicate that a filter or search
 * over teams can use.
 */
package unnamed;

import com.priverix.sportlinked.home.TeamSelectObserver;
import com.priverix.sportlinked.team.logic.Team;

import java.util.function.Predicate;

/**
 * Matches teams against the team id fixed at construction.
 */
public final class TeamIdPredicate implements Predicate<Team> {
    public final String teamId;

    public TeamIdPredicate(final String teamId) {
        this.teamId = teamId;
    }

    @Override
    public final boolean test(final Team team) {
        // The id goes first and the team second, the order matchesTeamId takes them.
        return TeamSelectObserver.matchesTeamId(this.teamId, team);
    }
}
