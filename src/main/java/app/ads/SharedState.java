/*
 * Empty class wrapped by StateWrapper; it declares no members.
 */
package app.ads;

public class SharedState {
}
