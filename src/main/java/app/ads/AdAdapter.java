/*
 * Marker interface for ad adapter types; it declares no methods.
 */
package app.ads;

public interface AdAdapter {
}
