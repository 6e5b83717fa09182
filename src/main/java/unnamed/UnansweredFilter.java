package unnamed;

import com.priverix.sportlinked.match.MatchPresenceListFragment;
import com.priverix.sportlinked.match.logic.MatchPresenceList;

import java.util.function.Predicate;

/**
 * Keeps presence-list attendees that have not given their presence yet.
 */
public final class UnansweredFilter implements Predicate<MatchPresenceList.TeamPersonAttendee> {
    @Override
    public final boolean test(final MatchPresenceList.TeamPersonAttendee attendee) {
        // Unlike the other presence filters, this rule sits on the fragment, not on its adapter.
        return MatchPresenceListFragment.isUnanswered(attendee);
    }
}
