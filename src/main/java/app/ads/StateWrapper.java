/*
 * Holds one SharedState reference, set once at construction.
 */
package app.ads;

public final class StateWrapper {

    public final SharedState state;

    public StateWrapper(SharedState state) {
        this.state = state;
    }
}
