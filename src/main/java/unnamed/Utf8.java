/*
 * UTF-8 helpers. encodeUtf8 writes a CharSequence into a byte array, and encodedLength counts the
 * bytes that would need. The encodeState and partialState methods pack up to three leading bytes
 * of an unfinished sequence into one int, with -1 for a rejected one. Validation and partialIndex
 * go through processor, which the static block always sets to SafeByteRangeComparator. Bad
 * surrogates raise InvalidSurrogateException, and a full output raises
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class Utf8 {
    public static final ByteRangeComparator processor;

    static {
        if (UnsafeSupport.hasArrayAccess() && UnsafeSupport.hasBufferAccess()) {
            // reading the field only initializes its class
            int level = PlatformInfo.level;
        }
        // Assigned unconditionally, so the Unsafe checks above never change which comparator is
        // used.
        processor = new SafeByteRangeComparator();
    }

    /**
     * Public aliases of encodeState2 and encodeState3, with the same packing and -1 rule.
     */
    public static int combine2(int first, int second) {
        return encodeState2(first, second);
    }

    public static int combine3(int first, int second, int third) {
        return encodeState3(first, second, third);
    }

    /**
     * bytes[index - 1] is the lead byte and the bytes from index to limit follow it. With none,
     * the lead itself is the state unless it is above -12; one or two trailing bytes are packed;
     * more than two is an AssertionError.
     */
    public static int partialState(byte[] bytes, int index, int limit) {
        int len = limit - index;
        int b = bytes[index - 1];
        if (len == 0) {
            return b > -12 ? -1 : b;
        } else if (len == 1) {
            return encodeState2(b, bytes[index]);
        } else {
            if (len == 2) {
                return encodeState3(b, bytes[index], bytes[index + 1]);

            } else {
                throw new AssertionError();
            }
        }
    }

    /**
     * Writes within bytes[offset, offset + length) and returns the index after the last byte
     * written. The first loop copies a pure-ASCII prefix; if the whole input is ASCII, it returns
     * offset plus the input length.
     */
    public static int encodeUtf8(CharSequence charSequence, byte[] bytes, int offset, int length) {
        char charAt;
        int index;
        int length2 = charSequence.length();
        int position = offset + length;
        int p = 0;
        while (p < length2 && (index = offset + p) < position && ((charAt = charSequence.charAt(p)) < 128)) {
            bytes[index] = (byte) charAt;
            p++;
        }
        if (p == length2) {
            return offset + length2;
        }
        int w = offset + p;
        while (p < length2) {
            char charAt2 = charSequence.charAt(p);
            if (charAt2 < 128 && w < position) {
                bytes[w] = (byte) charAt2;
                w++;
            } else {
                // Two-byte form for chars below 2048: 'é' (233) becomes 0xC3 0xA9.
                if (charAt2 < 2048 && w <= position - 2) {
                    int r = w + 1;
                    bytes[w] = (byte) ((charAt2 >>> 6) | 960);
                    bytes[r] = (byte) ((charAt2 &= 63) | 128);
                    w = r + 1;
                } else {
                    // Surrogates, and any char whose three bytes would not fit, come here. A valid
                    // pair is written when four bytes fit; otherwise the checks below pick the
                    // exception.
                    if ((charAt2 >= 55296 && charAt2 <= 57343) || w > position - 3) {
                        if (w <= position - 4) {
                            if (p + 1 != charSequence.length()) {
                                char charAt3 = charSequence.charAt(p + 1);
                                if (Character.isSurrogatePair(charAt2, charAt3)) {
                                    // Four-byte form; U+1F600 (128512) becomes F0 9F 98 80, and p
                                    // skips both chars of the pair.
                                    int codePoint = Character.toCodePoint(charAt2, charAt3);
                                    bytes[w] = (byte) ((codePoint >>> 18) | 240);
                                    bytes[w + 1] = (byte) ((63 & (codePoint >>> 12)) | 128);
                                    int r2 = w + 3;
                                    bytes[w + 2] = (byte) ((63 & (codePoint >>> 6)) | 128);
                                    w += 4;
                                    bytes[r2] = (byte) ((codePoint & 63) | 128);
                                    p += 2;
                                    continue;
                                }
                                p++;
                            }
                            // An unpaired high or low surrogate ends here when there was room to
                            // write.
                            throw new InvalidSurrogateException(p - 1, length2);
                        }
                        if (charAt2 >= 55296 && charAt2 <= 57343 && ((p + 1 == charSequence.length() || !Character.isSurrogatePair(charAt2, charSequence.charAt(p + 1))))) {
                            throw new InvalidSurrogateException(p, length2);
                        }

                        // The char is valid but the output has no room left.
                        throw new ArrayIndexOutOfBoundsException("Failed writing " + charAt2 + " at index " + w);
                    } else {
                        // Three-byte form: '€' (8364) becomes E2 82 AC.
                        bytes[w] = (byte) ((charAt2 >>> 12) | 480);
                        int r3 = w + 2;
                        bytes[w + 1] = (byte) ((charAt2 >>> 6) & 63 | 128);
                        w += 3;
                        bytes[r3] = (byte) ((charAt2 & 63) | 128);
                    }
                }

            }
            p++;
        }
        return w;
    }

    /**
     * Starts at one byte per char and adds extras; (127 - c) >>> 31 is 1 exactly when c is above
     * 127. "aé€" gives 3 + 1 + 2 = 6, and a surrogate pair adds 2 across its two chars, for 4 in
     * total.
     */
    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int extraCount = 0;
        int index = 0;
        while (index < length && charSequence.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (index < length) {
            char charAt = charSequence.charAt(index);
            if (charAt < 2048) {
                utf8Length += (127 - charAt) >>> 31;
                index++;
            } else {
                int length2 = charSequence.length();
                while (index < length2) {
                    char charAt2 = charSequence.charAt(index);
                    if (charAt2 < 2048) {
                        extraCount += (127 - charAt2) >>> 31;
                    } else {
                        extraCount += 2;
                        if (charAt2 >= 55296 && charAt2 <= 57343) {
                            // codePointAt returns the lone surrogate itself, which is below 65536,
                            // when there is no valid pair, so the lone surrogate throws.
                            if (Character.codePointAt(charSequence, index) < 65536) {
                                throw new InvalidSurrogateException(index, length2);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extraCount;
                break;
            }
        }

        // An int overflow wraps the total below length; adding 2^32 in the message recovers the
        // true count.
        if (utf8Length < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }


    /**
     * Passes the state and range unchanged to processor.compareRange and returns its result.
     */
    public static int partialIndex(int state, byte[] bytes, int offset, int length) {
        return processor.compareRange(state, bytes, offset, length);
    }


    /**
     * Covers the whole array; a null array throws NullPointerException at bArr.length.
     */
    public static boolean isValidUtf8(byte[] bArr) {
        return processor.matchesRange(bArr, 0, bArr.length);
    }


    /**
     * limit is an end index, not a count, just as the whole-array variant passes bArr.length.
     */
    public static boolean isValidUtf8Range(byte[] bArr, int index, int limit) {
        return processor.matchesRange(bArr, index, limit);
    }

    /**
     * Packs the first byte low and XORs the second in from bit 8. A first byte above -12 or a
     * second above -65 gives -1; (-30, -100) gives 25570.
     */
    public static int encodeState2(int first, int second) {
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }

    /**
     * Same packing with the third byte XORed in from bit 16; any byte over its bound yields -1.
     */
    public static int encodeState3(int first, int second, int third) {
        if (first > -12 || second > -65 || third > -65) {
            return -1;
        }
        return (first ^ (second << 8)) ^ (third << 16);
    }
}
