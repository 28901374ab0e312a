/*
 * Callback handed one data object through onUriReceived.
 */
package app.ads;

public interface ValueCallback {
    void onUriReceived(Object data);
}
