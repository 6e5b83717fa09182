/*
 * Predicate that casts each input to TeamPersonAttendee and keeps it when
 * MyTeamAdapter.isNotPlayer returns true; other types throw ClassCastException.
 */
package unnamed;

import com.priverix.sportlinked.match.logic.MatchTeamTaskOverview;
import com.priverix.sportlinked.program.MatchDetailsMyTeamFragment;

import java.util.function.Predicate;

public final class MatchAttendeeFilter implements Predicate {
    @Override
    public final boolean test(final Object o) {
        return MatchDetailsMyTeamFragment.MyTeamAdapter.isNotPlayer((MatchTeamTaskOverview.TeamPersonAttendee)o);
    }
}
