/*
 * Writes info, warning and error messages to Android's log under one shared tag, errors together
 * with their throwable.
 */
package adutil;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "Ads";

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
