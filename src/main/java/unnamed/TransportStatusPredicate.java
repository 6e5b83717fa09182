/*
 * Turns the two-argument isTransportStatus check into a Predicate by fixing its status, so one
 * instance can filter a list of attendees for that transport status.
 */
package unnamed;

import com.priverix.sportlinked.match.datamodel.MatchTransportStateEntity;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Tests each attendee against the transport status held from construction.
 */
public final class TransportStatusPredicate implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    /**
     * Final and set once, so every test made by this instance compares against the same status.
     */
    public final MatchTransportStateEntity.Status status;

    public TransportStatusPredicate(final MatchTransportStateEntity.Status status) {
        this.status = status;
    }

    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        return MatchPresenceList.isTransportStatus(this.status, attendee);
    }
}
