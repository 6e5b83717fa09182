/*
 * `Function` from `Hct` colors to whatever `TemperatureCache.a` returns for the captured cache,
 * for use in stream or map operations.
 */
package unnamed;

import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;

import java.util.function.Function;

public final class TemperatureFunction implements Function {
    public final TemperatureCache cache;

    public TemperatureFunction(TemperatureCache cache) {
        this.cache = cache;
    }

    @Override
    public final Object apply(Object hct) {
        return TemperatureCache.a(this.cache, (Hct) hct);
    }
}
