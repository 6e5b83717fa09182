package unnamed;

import com.priverix.sportlinked.team.logic.TeamPoolAssignments;

import java.util.function.Predicate;

/**
 * Keeps the pools whose assignment is not published in full, the ones that carry a special text.
 */
public final class PoolPublishFilter implements Predicate<TeamPoolAssignments.TeamPool> {
    @Override
    public final boolean test(final TeamPoolAssignments.TeamPool teamPool) {
        // The restriction rule sits in TeamPoolAssignments. This only adapts it to a Predicate.
        return TeamPoolAssignments.isPublishRestricted(teamPool);
    }
}
