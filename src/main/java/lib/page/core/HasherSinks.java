/*
 * Static adapters that take a Guava Hasher as the first argument and feed one value into it. They
 * return whatever the hasher's own put call returns. Each method delegates to the matching Hasher
 * method with no conversion, so the bytes hashed for each type are exactly those Guava defines.
 */
package lib.page.core;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherSinks {
    public static PrimitiveSink putBoolean(Hasher hasher, boolean value) {
        return hasher.putBoolean(value);
    }

    public static PrimitiveSink putByte(Hasher hasher, byte value) {
        return hasher.putByte(value);
    }

    /**
     * Hashes the buffer's remaining bytes; Guava leaves the buffer's position at its limit
     * afterwards.
     */
    public static PrimitiveSink putBuffer(Hasher hasher, ByteBuffer buffer) {
        return hasher.putBytes(buffer);
    }

    public static PrimitiveSink putArray(Hasher hasher, byte[] bytes) {
        return hasher.putBytes(bytes);
    }

    /**
     * Feeds only the len bytes that start at index off.
     */
    public static PrimitiveSink putArrayRange(Hasher hasher, byte[] bytes, int off, int len) {
        return hasher.putBytes(bytes, off, len);
    }

    public static PrimitiveSink putChar(Hasher hasher, char value) {
        return hasher.putChar(value);
    }

    public static PrimitiveSink putDouble(Hasher hasher, double value) {
        return hasher.putDouble(value);
    }

    public static PrimitiveSink putFloat(Hasher hasher, float value) {
        return hasher.putFloat(value);
    }

    public static PrimitiveSink putInt(Hasher hasher, int value) {
        return hasher.putInt(value);
    }

    public static PrimitiveSink putLong(Hasher hasher, long value) {
        return hasher.putLong(value);
    }

    public static PrimitiveSink putShort(Hasher hasher, short value) {
        return hasher.putShort(value);
    }

    /**
     * Encodes the text with the given charset before hashing, so the same text in different
     * charsets can hash differently.
     */
    public static PrimitiveSink putString(Hasher hasher, CharSequence str, Charset charset) {
        return hasher.putString(str, charset);
    }

    /**
     * Hashes each char as its two bytes, in order, with no charset encoding.
     */
    public static PrimitiveSink putUnencodedChars(Hasher hasher, CharSequence chars) {
        return hasher.putUnencodedChars(chars);
    }
}
