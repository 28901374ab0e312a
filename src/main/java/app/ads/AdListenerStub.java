/*
 * Receives incoming binder transactions for the ad listener descriptor and turns each transaction
 * code into a call on the matching abstract callback, reading any argument it needs from the
 * request parcel.
 */
package app.ads;

import android.os.Parcel;

public abstract class AdListenerStub extends AdListenerBase implements AdListenerInterface {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onAdClosed();
                break;
            case 2:
                // Code 2 carries one int, read from the request before the callback runs.
                onAdFailedToLoad(data.readInt());
                break;
            case 3:
                // acknowledged without a callback
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdLoaded();
                break;
            case 6:
                onAdLeftApplication();
                break;
            case 7:
                onAdClicked();
                break;
            case 8:
                onAppEvent(ParcelHelper.readParcelable(data, AdEventInfo.CREATOR));
                break;
            default:
                // Unknown codes return false without writing a reply, so the transaction counts as
                // unhandled here.
                return false;
        }
        // Written only after a callback returns normally, so an exception thrown by a callback
        // skips the reply.
        reply.writeNoException();
        return true;
    }
}
