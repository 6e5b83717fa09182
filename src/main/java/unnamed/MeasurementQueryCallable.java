/*
 * Callable that resolves the zzhh service's inner object through zzhh.a, invokes X on it, and then
 * returns t from its zzf with the stored strings.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhh;

import java.util.concurrent.Callable;

public final class MeasurementQueryCallable implements Callable {
    public final String value;
    public final String origin;
    public final zzhh service;
    public final String appId;

    /**
     * The parameter order differs from the order of the assignments; call passes value, origin and
     * appId to t in that order.
     */
    public MeasurementQueryCallable(final zzhh service, final String value, final String origin, final String appId) {
        this.value = value;
        this.origin = origin;
        this.appId = appId;
        this.service = service;
    }

    @Override
    public final Object call() {
        // X runs on every call, before the query.
        zzhh.a(this.service).X();
        return zzhh.a(this.service).zzf().t(this.value, this.origin, this.appId);
    }
}
