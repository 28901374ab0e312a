/*
 * Weak reference to a Throwable that compares by object identity instead of equals, so it can key
 * a map without keeping the throwable alive.
 */
package app.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class IdentityWeakReference extends WeakReference<Throwable> {

    public final int identityHash;

    public IdentityWeakReference(Throwable root, ReferenceQueue<Throwable> referenceQueue) {
        super(root, referenceQueue);

        Objects.requireNonNull(root, "The referent cannot be null");
        identityHash = System.identityHashCode(root);
    }

    @Override
    public boolean equals(Object o) {

        if (o == null || o.getClass() != IdentityWeakReference.class) {
            return false;
        }

        if (this == o) {
            return true;
        }

        IdentityWeakReference ref = (IdentityWeakReference) o;
        // The identity hash is compared first as a cheap filter; two references whose referents
        // have both been cleared compare equal when their stored hashes match.
        return identityHash == ref.identityHash && get() == ref.get();
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
