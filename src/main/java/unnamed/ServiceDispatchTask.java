/*
 * Runnable that carries an event, a callback and an app id. When run, it passes them to `zza` on
 * the object reached through the service's `a.zzr()`.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbe;

public final class ServiceDispatchTask implements Runnable {
    public final zzcv event;
    public final zzbe callback;
    public final String appId;
    public final AppMeasurementDynamiteService service;

    public ServiceDispatchTask(AppMeasurementDynamiteService service, zzcv event, zzbe callback, String appId) {
        this.event = event;
        this.callback = callback;
        this.appId = appId;
        this.service = service;
    }

    @Override
    public final void run() {
        // The lookup through `service.a` happens at run time, not at construction, so it sees the
        // service's state when the task executes.
        this.service.a.zzr().zza(this.event, this.callback, this.appId);
    }
}
