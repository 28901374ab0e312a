/*
 * Broadcast listener marker interface with no methods declared.
 */
package app.ads;

public interface BroadcastListener {
}
