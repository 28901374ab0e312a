/*
 * Holds settings, a pinger and a thread-safe pending counter that starts at zero, plus a helper
 * that adds a query parameter to a Uri.
 */
package adquery;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import adutil.AdUtils;

public final class SignalHandler {

    public final boolean appendsParameters;
    public final String parameterValue;
    public final AdUtils pinger;
    public final AtomicInteger pendingCount = new AtomicInteger();

    public SignalHandler(boolean appendsParameters, String parameterValue, AdUtils pinger) {
        this.appendsParameters = appendsParameters;
        this.parameterValue = parameterValue;
        this.pinger = pinger;
    }

    /**
     * Builds a new Uri with the encoded parameter appended; the input Uri stays unchanged and a
     * parameter of the same name is not replaced.
     */
    public static Uri appendParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
