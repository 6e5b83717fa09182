/*
 * Java9 `BinaryOperator` that merges two `LongSummaryStatistics` through `Collectors.j0`, for
 * combining partial stream results.
 */
package unnamed;

import java9.util.LongSummaryStatistics;
import java9.util.function.BinaryOperator;
import java9.util.stream.Collectors;

public final class LongStatsCombiner implements BinaryOperator {
    @Override
    public final Object apply(Object left, Object right) {
        return Collectors.j0((LongSummaryStatistics) left, (LongSummaryStatistics) right);
    }
}
