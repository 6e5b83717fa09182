/*
 * Abstract zzhu subtype whose subclasses must implement rangeEquals over an offset and a length.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhu;

public abstract class AbstractIntSequence extends zzhu {
    public abstract boolean rangeEquals(zzhu other, int offset, int length);
}
