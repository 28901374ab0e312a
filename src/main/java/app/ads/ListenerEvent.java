/*
 * Event that delivers its result to a listener given as an Object.
 */
package app.ads;

public interface ListenerEvent {
    void deliverResult(Object listener);
}
