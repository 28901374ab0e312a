/*
 * Reports an ad failure by error parcel, by code and message, or by code alone; each may throw
 * RemoteException.
 */
package app.ads;

import android.os.RemoteException;

public interface MediationAdCallback {
    void onAdFailedWithError(adapi.AdErrorParcel error) throws RemoteException;
    void onAdFailedWithMessage(int code, String message) throws RemoteException;
    void onAdFailedWithCode(int code) throws RemoteException;
}
