/*
 * Callback that receives a listener object together with an EventFlags set.
 */
package app.ads;

public interface ListenerFlagsEvent {
    void onEventsReceived(Object listener, EventFlags flags);
}
