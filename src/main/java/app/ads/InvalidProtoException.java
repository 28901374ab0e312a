package app.ads;

/**
 * Thrown when message bytes end early or are malformed.
 */
public class InvalidProtoException extends RuntimeException {
    /**
     * Unchecked, so it passes through methods that declare only GeneralSecurityException.
     */
    public InvalidProtoException(String message) {
        super(message);
    }
}
