/*
 * Binds a team id to the static matchesElementForTeam check, giving a Predicate over team-manager
 * elements, so a filter or search keeps those for which that check holds.
 */
package unnamed;

import com.priverix.sportlinked.home.TeamSelectObserver;
import com.priverix.sportlinked.teammanager.TeamManagerTeamListFragment;

import java.util.function.Predicate;

/**
 * Matches team-manager elements against the team id fixed at construction.
 */
public final class TeamManagerElementPredicate implements Predicate<TeamManagerTeamListFragment.UserChildCompetitionDataElement> {
    public final String teamId;

    public TeamManagerElementPredicate(final String teamId) {
        this.teamId = teamId;
    }

    @Override
    public final boolean test(final TeamManagerTeamListFragment.UserChildCompetitionDataElement element) {
        // The id goes first and the element second, the order matchesElementForTeam takes them.
        return TeamSelectObserver.matchesElementForTeam(this.teamId, element);
    }
}
