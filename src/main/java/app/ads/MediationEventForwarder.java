/*
 * Forwards an ad failure as an AdErrorParcel; it may throw RemoteException.
 */
package app.ads;

import android.os.RemoteException;

public interface MediationEventForwarder {
    void onAdFailed(adapi.AdErrorParcel error) throws RemoteException;
}
