/*
 * IntPredicate holding a ClubFragment; it accepts an int exactly when that fragment's
 * isSelectedTab accepts it.
 */
package unnamed;

import com.priverix.sportlinked.club.ClubFragment;

import java.util.function.IntPredicate;

public final class ClubFilter implements IntPredicate {
    public final ClubFragment fragment;

    public ClubFilter(final ClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean test(final int n) {
        // Delegates to the stored fragment's isSelectedTab.
        return this.fragment.isSelectedTab(n);
    }
}
