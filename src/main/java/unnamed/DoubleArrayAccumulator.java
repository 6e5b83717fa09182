package unnamed;

import java9.util.function.BiConsumer;
import java9.util.function.ToDoubleFunction;
import java9.util.stream.Collectors;

public final class DoubleArrayAccumulator implements BiConsumer {
    public final ToDoubleFunction mapper;

    public DoubleArrayAccumulator(final ToDoubleFunction toDoubleFunction) {
        this.mapper = toDoubleFunction;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // The first argument must be a double[], or the cast throws ClassCastException.
        Collectors.e(this.mapper, (double[])o, o2);
    }

    @Override
    public BiConsumer andThen(final BiConsumer consumer) {
        return BiConsumerComposition.andThen(this, consumer);
    }
}
