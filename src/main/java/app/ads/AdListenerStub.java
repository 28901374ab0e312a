package app.ads;

import android.os.Parcel;

public abstract class AdListenerStub extends AdListenerBase implements AdListenerInterface {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int i) {
        switch (code) {
            case 1:
                onAdClosed();
                break;
            case 2:
                onAdFailedToLoad(parcel.readInt());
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
                onAppEvent(ParcelHelper.readParcelable(parcel, AdEventInfo.CREATOR));
                break;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
