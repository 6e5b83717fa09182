/*
 * Listener receiving timestamped zze events, each answered with a boolean, and zzj results.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfi;

public interface MeasurementEventListener {
    boolean onEventAt(long time, zzfi.zze event);

    void onResult(zzfi.zzj result);
}
