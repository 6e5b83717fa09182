/*
 * Runnable that resolves the zzhh measurement's inner object through zzhh.a, invokes X on it, and
 * then passes the stored zzo to S.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzo;

public final class ServiceCallRunnable implements Runnable {
    public final zzo params;
    public final zzhh measurement;

    public ServiceCallRunnable(final zzhh measurement, final zzo params) {
        this.params = params;
        this.measurement = measurement;
    }

    @Override
    public final void run() {
        zzhh.a(this.measurement).X();
        zzhh.a(this.measurement).S(this.params);
    }
}
