/*
 * Comparator over zzhu sequences: it walks both in step and compares the ints zzhu.a derives from
 * each element. It returns the first nonzero result, and on a tie falls back to comparing the zzb
 * values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhu;
import com.google.android.gms.internal.measurement.zzia;

import java.util.Comparator;

public final class IntSequenceComparator implements Comparator {

    @Override
    public final int compare(Object o, Object obj) {
        zzhu first = (zzhu) o;
        zzhu second = (zzhu) obj;
        zzia firstIterator = (zzia) first.iterator();
        zzia secondIterator = (zzia) second.iterator();
        // Stops at the end of the shorter sequence; derived values 1,2 against 1,3 return -1 at
        // the second element.
        while (firstIterator.hasNext() && secondIterator.hasNext()) {
            int compareTo = Integer.valueOf(zzhu.a(firstIterator.zza())).compareTo(Integer.valueOf(zzhu.a(secondIterator.zza())));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return Integer.valueOf(first.zzb()).compareTo(Integer.valueOf(second.zzb()));
    }
}
