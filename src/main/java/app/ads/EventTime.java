/*
 * Empty class; PlayerEventListener receives instances of it in a SparseArray.
 */
package app.ads;

public class EventTime {
}
