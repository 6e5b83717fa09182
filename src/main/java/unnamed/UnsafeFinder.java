/*
 * `PrivilegedExceptionAction` that scans `Unsafe`'s declared fields, makes each accessible, and
 * returns the first value that is an `Unsafe` instance, or null if none is found.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFinder implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        Class k = Unsafe.class;
        Field[] fields = k.getDeclaredFields();
        int count = fields.length;

        for (int index = 0; index < count; ++index) {
            Field f = fields[index];
            f.setAccessible(true);
            Object x = f.get((Object) null);
            if (k.isInstance(x)) {
                return (Unsafe) k.cast(x);
            }
        }

        return null;
    }
}
