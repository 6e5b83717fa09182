/*
 * Callable that queries through the captured `zzhh` with an app id, origin and name, and returns
 * the result of `zzf().t`.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhh;

import java.util.concurrent.Callable;

public final class ServiceQueryTask implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final zzhh service;

    public ServiceQueryTask(zzhh service, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.service = service;
    }

    @Override
    public final Object call() {
        // `X` is called on the object from `zzhh.a` before the query, and both calls run on the
        // thread that calls `call`.
        zzhh.a(this.service).X();
        return zzhh.a(this.service).zzf().t(this.appId, this.origin, this.name);
    }
}
