package unnamed;

import com.priverix.sportlinked.match.logic.MatchPresenceList;
import com.priverix.sportlinked.program.MatchDetailsTransportFragment;

import java.util.function.Predicate;

/**
 * Predicate that tests whether a presence-list attendee counts as a lifter, as judged by
 * `MatchDetailsTransportFragment.Companion.isLifter`.
 */
public final class TransportAttendeePredicate implements Predicate {
    @Override
    public final boolean test(Object attendeeIn) {
        // Any element that is not a `MatchPresenceList.TeamPersonAttendee` fails with
        // `ClassCastException`.
        MatchPresenceList.TeamPersonAttendee attendee = (MatchPresenceList.TeamPersonAttendee) attendeeIn;
        return MatchDetailsTransportFragment.Companion.isLifter(attendee);
    }
}
