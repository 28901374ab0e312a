package app.ads;

import java.security.GeneralSecurityException;
import java.util.Set;

/**
 * A key manager that the library's caller hands in.
 */
public interface InternalKeyManager {
    Set<Class> supportedPrimitives();

    InternalKeyFactory getKeyFactory();

    String getKeyType();

    int getKeyMaterialType();

    void validateKey(ProtoMessage key) throws GeneralSecurityException;

    /**
     * Both getPrimitive and validateKey take the key as a ProtoMessage, and rejection comes as
     * GeneralSecurityException.
     */
    Object getPrimitive(ProtoMessage key, Class primitiveClass) throws GeneralSecurityException;
}
