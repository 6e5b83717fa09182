/*
 * Binds a fragment to the static isSelectedTabIndex check, giving an IntPredicate that tests tab
 * indices against that fragment.
 */
package unnamed;

import com.priverix.sportlinked.program.MatchDetailsFragment;

import java.util.function.IntPredicate;

public final class SelectedTabIndexPredicate implements IntPredicate {
    public final MatchDetailsFragment fragment;

    public SelectedTabIndexPredicate(final MatchDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(final int n) {
        // Fragment first, index second, as isSelectedTabIndex takes them.
        return MatchDetailsFragment.isSelectedTabIndex(this.fragment, n);
    }
}
