/*
 * Anything that can encode itself to a ByteString.
 */
package app.ads;

public interface ProtoMessage {
    ByteString toByteString();
}
