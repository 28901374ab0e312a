/*
 * Declares three ad listener callbacks on top of AdListenerBinder.
 */
package app.ads;

public interface AdListenerInterface extends AdListenerBinder {
    void onAdFailedToLoad(int errorCode);
    void onAdLoaded();
    void onAdLeftApplication();
}
