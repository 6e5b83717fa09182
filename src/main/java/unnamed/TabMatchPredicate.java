/*
 * Predicate bound to one TeamFragment tab; test casts its input to Tuple and returns isTabOf for
 * that tab.
 */
package unnamed;

import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.team.TeamFragment;

import java.util.function.Predicate;

public final class TabMatchPredicate implements Predicate {
    public final TeamFragment.Tab tab;

    public TabMatchPredicate(final TeamFragment.Tab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean test(final Object o) {
        return TeamFragment.isTabOf(this.tab, (Tuple)o);
    }
}
