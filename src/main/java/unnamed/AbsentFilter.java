/*
 * Adapts the adapter's static absent check to a Predicate, so a filter over a list of attendees
 * keeps those that isAbsentAttendee marks.
 */
package unnamed;

import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees for which isAbsentAttendee is true.
 */
public final class AbsentFilter implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        // No state is held; each result comes from isAbsentAttendee alone.
        return MatchPresenceListFragment.AttendeeAdapter.isAbsentAttendee(attendee);
    }
}
