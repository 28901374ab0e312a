/*
 * Marker interface for database callbacks; it declares no methods at all.
 */
package app.ads;

public interface DatabaseCallback {
}
