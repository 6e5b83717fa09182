/*
 * Predicate typed to presence-list attendees; being generic, it needs no cast and defers entirely
 * to AttendeeAdapter.isReserveAttendee.
 */
package unnamed;

import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees for which isReserveAttendee is true.
 */
public final class ReserveFilter implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee o) {
        return MatchPresenceListFragment.AttendeeAdapter.isReserveAttendee(o);
    }
}
