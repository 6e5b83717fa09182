package unnamed;

import java9.util.DoubleSummaryStatistics;
import java9.util.function.BiConsumer;
import java9.util.function.ToDoubleFunction;
import java9.util.stream.Collectors;

public final class DoubleStatisticsAccumulator implements BiConsumer {
    public final ToDoubleFunction mapper;

    public DoubleStatisticsAccumulator(final ToDoubleFunction toDoubleFunction) {
        this.mapper = toDoubleFunction;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // A container of any other type fails the cast with ClassCastException before Collectors.R
        // runs.
        Collectors.R(this.mapper, (DoubleSummaryStatistics)o, o2);
    }

    @Override
    public BiConsumer andThen(final BiConsumer consumer) {
        return BiConsumerComposition.andThen(this, consumer);
    }
}
