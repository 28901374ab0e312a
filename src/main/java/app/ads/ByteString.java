/*
 * Cloning in copyFrom and toByteArray keeps callers' arrays and the held array apart, so writes
 * from outside never change a ByteString.
 */
package app.ads;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {

    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }
}
