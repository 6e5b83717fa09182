/*
 * Turns the two-argument isPresenceStatus check into a Predicate by fixing its status, so one
 * instance can filter a list of attendees for that status.
 */
package unnamed;

import com.priverix.sportlinked.match.datamodel.MatchPresenceStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Tests each attendee against the presence status held from construction.
 */
public final class PresenceStatusPredicate implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    /**
     * Final and set once, so every test made by this instance compares against the same status.
     */
    public final MatchPresenceStateEntity.Status status;

    public PresenceStatusPredicate(final MatchPresenceStateEntity.Status status) {
        this.status = status;
    }

    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        return MatchPresenceList.isPresenceStatus(this.status, attendee);
    }
}
