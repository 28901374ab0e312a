/*
 * Single-method interface whose sendBundle receives an EventLogger.
 */
package app.ads;

public interface BundleSender {
    void sendBundle(EventLogger logger);
}
