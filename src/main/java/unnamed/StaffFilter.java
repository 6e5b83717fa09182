package unnamed;

import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees whose team function is not a player's.
 */
public final class StaffFilter implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        // The attendee decides what counts as staff. This only adapts that to a Predicate.
        return attendee.isStaff();
    }
}
