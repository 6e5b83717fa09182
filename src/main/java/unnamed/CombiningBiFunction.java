/*
 * Java9 `BiFunction` that passes its two arguments, together with the stored mapper, to
 * `Collectors.e0` and returns that call's result.
 */
package unnamed;

import java9.util.function.BiFunction;
import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class CombiningBiFunction implements BiFunction {
    public final Function mapper;

    public CombiningBiFunction(Function mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t, Object u) {
        return Collectors.e0((Function) this.mapper, t, u);
    }
}
