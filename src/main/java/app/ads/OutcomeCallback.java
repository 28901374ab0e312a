/*
 * Callback that is told of a failure through the Throwable behind it.
 */
package app.ads;

public interface OutcomeCallback {
    void onFailure(Throwable e);
}
