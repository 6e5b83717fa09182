/*
 * Java9 `BinaryOperator` that merges two `IntSummaryStatistics` through `Collectors.m0`, for
 * combining partial stream results.
 */
package unnamed;

import java9.util.IntSummaryStatistics;
import java9.util.function.BinaryOperator;
import java9.util.stream.Collectors;

public final class IntStatsCombiner implements BinaryOperator {
    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.m0((IntSummaryStatistics) left, (IntSummaryStatistics) right);
    }
}
