/*
 * Probes once, at class initialization, for `libcore.io.Memory` and for Robolectric, by loading
 * each class by name.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final Class MEMORY_CLASS = loadClassOrNull("libcore.io.Memory");
    public static final boolean IS_ROBOLECTRIC = loadClassOrNull("org.robolectric.Robolectric") != null;

    public static Class loadClassOrNull(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasMemoryAccess() {
        // True only when `Memory` was found and Robolectric was not.
        return (MEMORY_CLASS != null) && !IS_ROBOLECTRIC;
    }

    public static Class getMemoryClass() {
        return MEMORY_CLASS;
    }
}
