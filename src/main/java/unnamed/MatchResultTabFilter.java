/*
 * Predicate bound to one MatchResultFragment tab; it passes that tab and each input, cast to
 * Tuple, to isTupleForTab.
 */
package unnamed;

import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.networking.Tuple;

import java.util.function.Predicate;

public final class MatchResultTabFilter implements Predicate {
    public final MatchResultFragment.Tab tab;

    public MatchResultTabFilter(final MatchResultFragment.Tab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean test(final Object o) {
        return MatchResultFragment.isTupleForTab(this.tab, (Tuple)o);
    }
}
