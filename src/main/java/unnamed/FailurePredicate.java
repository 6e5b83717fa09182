/*
 * BiPredicate wrapping a one-argument Predicate; test forwards the predicate and both arguments to
 * FailurePolicy.d and returns its answer.
 */
package unnamed;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import net.jodah.failsafe.FailurePolicy;

public final class FailurePredicate implements BiPredicate {
    public final Predicate predicate;

    public FailurePredicate(final Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(final Object o, final Object o2) {
        // A second argument that is not a Throwable throws ClassCastException.
        return FailurePolicy.d(this.predicate, o, (Throwable)o2);
    }
}
