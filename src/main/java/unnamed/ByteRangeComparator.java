/*
 * Base for comparing a byte range. Subclasses define `compareRange`, and `matchesRange` is true
 * only when a comparison started with state 0 returns 0.
 */
package unnamed;

public abstract class ByteRangeComparator {
    public abstract int compareRange(int state, byte[] bytes, int offset, int length);

    public final boolean matchesRange(byte[] bytes, int offset, int length) {
        return this.compareRange(0, bytes, offset, length) == 0;
    }
}
