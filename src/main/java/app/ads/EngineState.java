/*
 * Pairs a mutable int status with a final lock object to synchronize on.
 */
package app.ads;

public class EngineState {

    public final Object lock = new Object();
    public int status;
}
