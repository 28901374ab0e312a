/*
 * Empty class that serves as the payload type of listener events.
 */
package app.ads;

public class EventData {
}
