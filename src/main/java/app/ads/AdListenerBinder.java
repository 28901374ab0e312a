/*
 * Binder interface carrying ad lifecycle callbacks, clicks and app events with their AdEventInfo.
 */
package app.ads;

import android.os.IInterface;

public interface AdListenerBinder extends IInterface {
    void onAdClosed();
    void onAdFailedToLoad();
    void onAdOpened();
    void onAdClicked();
    void onAppEvent(AdEventInfo appEvent);
}
