/*
 * Holds one adapter object, set once at construction.
 */
package app.ads;

public class MediationAdapterHolder {

    public final Object adapter;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
