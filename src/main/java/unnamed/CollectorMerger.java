/*
 * Merges two `Collectors$b` values for a java9 stream collector by calling `b` on the left value
 * with the right one.
 */
package unnamed;

import java9.util.function.BinaryOperator;
import java9.util.stream.Collectors$b;

public final class CollectorMerger implements BinaryOperator {
    @Override
    public final Object apply(Object left, Object right) {
        return ((Collectors$b) left).b((Collectors$b) right);
    }
}
