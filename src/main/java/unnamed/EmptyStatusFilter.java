/*
 * Wraps the adapter's static unset check as a Predicate, so a filter over attendee lists keeps
 * those that isUnsetAttendee marks.
 */
package unnamed;

import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees without a presence status.
 */
public final class EmptyStatusFilter implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        // No state is held; each result comes from isUnsetAttendee alone.
        return MatchPresenceListFragment.AttendeeAdapter.isUnsetAttendee(attendee);
    }
}
