package unnamed;

import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees for which isReserveAttendee is true. Other types fail the cast.
 */
public final class ReserveFilter implements Predicate {
    @Override
    public final boolean test(final Object o) {
        return MatchPresenceListFragment.AttendeeAdapter.isReserveAttendee((MatchPresenceList.TeamPersonAttendee)o);
    }
}
