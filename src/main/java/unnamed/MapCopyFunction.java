/*
 * Function that casts its input to Map and returns Collectors.p applied to it; andThen and compose
 * chain through FunctionComposition.
 */
package unnamed;

import java.util.Map;

import java9.util.function.Function;
import java9.util.stream.Collectors;

public final class MapCopyFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return FunctionComposition.andThen(this, function);
    }

    @Override
    public final Object apply(final Object o) {
        // Input that is not a Map throws ClassCastException.
        final Map map = (Map)o;
        return Collectors.p(map);
    }


    @Override
    public Function compose(Function function) {
        return FunctionComposition.compose(this, function);
    }
}
