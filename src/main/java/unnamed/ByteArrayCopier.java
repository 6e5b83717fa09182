package unnamed;

/**
 * Copies a range of a byte array into a new array.
 */
public interface ByteArrayCopier {
    /**
     * Returns length bytes of source, starting at offset.
     */
    byte[] copyRange(byte[] source, int offset, int length);
}
