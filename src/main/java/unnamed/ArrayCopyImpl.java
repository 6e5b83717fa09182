/*
 * Returns a new array holding `length` bytes of `source` from `offset`; out-of-range arguments
 * throw.
 */
package unnamed;

public final class ArrayCopyImpl implements ByteArrayCopier {
    @Override
    public final byte[] copyRange(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
