/*
 * Wraps getPublishType as a Function, so pools can be sorted or grouped by their publish type, for
 * example as a comparator's key.
 */
package unnamed;

import com.priverix.sportlinked.pool.datamodel.PoolAssignmentEntity;
import com.priverix.sportlinked.team.logic.TeamPoolAssignments;

import java.util.function.Function;

/**
 * Sort key of a pool: its publish type.
 */
public final class PublishTypeKeyExtractor implements Function<TeamPoolAssignments.TeamPool, PoolAssignmentEntity.PublishType> {
    @Override
    public final PoolAssignmentEntity.PublishType apply(final TeamPoolAssignments.TeamPool teamPool) {
        // No state is held; the key comes from getPublishType alone.
        return TeamPoolAssignments.getPublishType(teamPool);
    }
}
