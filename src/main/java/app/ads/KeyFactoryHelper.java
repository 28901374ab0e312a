/*
 * Turns serialized key format bytes into a new key by parsing, validating, then creating, so a
 * format that fails validation throws before any key is made.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class KeyFactoryHelper {

    public final InternalKeyFactory keyFactory;

    public KeyFactoryHelper(InternalKeyFactory keyFactory) {
        this.keyFactory = keyFactory;
    }

    public ProtoMessage parseAndCreateKey(ByteString bytes) throws GeneralSecurityException {
        ProtoMessage format = keyFactory.parseKeyFormat(bytes);
        keyFactory.validateKeyFormat(format);
        return keyFactory.createKey(format);
    }
}
