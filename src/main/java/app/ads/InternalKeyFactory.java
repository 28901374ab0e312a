package app.ads;

import java.security.GeneralSecurityException;

/**
 * Makes new keys from a key format message of the class {@link #formatClass}.
 */
public abstract class InternalKeyFactory {

    public final Class formatClass;

    public InternalKeyFactory(Class formatClass) {
        this.formatClass = formatClass;
    }

    /**
     * InvalidProtoException is unchecked; validation and creation signal rejection with
     * GeneralSecurityException.
     */
    public abstract ProtoMessage parseKeyFormat(ByteString bytes) throws InvalidProtoException;

    public abstract void validateKeyFormat(ProtoMessage format) throws GeneralSecurityException;

    public abstract ProtoMessage createKey(ProtoMessage format) throws GeneralSecurityException;
}
