/*
 * Read-only, index-addressed view of the entries of an `ArrayBackedMap`. Its size and contents are
 * read from the map on every call rather than copied.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzx;

import java.util.AbstractMap;

public final class ImmutableMapEntrySet extends zzaf {
    public final ArrayBackedMap map;

    public ImmutableMapEntrySet(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return ArrayBackedMap.sizeOf(this.map);
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final Object get(int index) {
        // Bounds-checks `index` against the map size through `zzx.zza` before any array access.
        zzx.zza(index, ArrayBackedMap.sizeOf(this.map), "index");
        ArrayBackedMap owner = this.map;
        // keys and values are stored alternately
        Object[] entries = ArrayBackedMap.keysAndValues(owner);
        // Entry `i` uses slots `2i` and `2i + 1`. For example, index 1 reads the key at 2 and the
        // value at 3.
        int keyIndex = index + index;
        Object k = entries[keyIndex];
        // Calling `getClass` throws `NullPointerException` if the slot is null, so no entry is
        // built with a null key or value.
        k.getClass();
        Object v = ArrayBackedMap.keysAndValues(this.map)[keyIndex + 1];
        v.getClass();
        return new AbstractMap.SimpleImmutableEntry(k, v);
    }
}
