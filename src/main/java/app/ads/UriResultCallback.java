/*
 * Reports either a list of Uris or an error message; both may throw RemoteException.
 */
package app.ads;

import android.net.Uri;
import android.os.RemoteException;

import java.util.List;

public interface UriResultCallback {
    void onSuccess(List<Uri> uris) throws RemoteException;
    void onError(String message) throws RemoteException;
}
