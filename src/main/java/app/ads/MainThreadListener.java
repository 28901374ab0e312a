/*
 * Receives EventData; EventRunnable calls it when that runnable runs.
 */
package app.ads;

public interface MainThreadListener {
    void onEvent(EventData data);
}
