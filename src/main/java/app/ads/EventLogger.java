/*
 * Logs an event by origin and name, with a Bundle of parameters.
 */
package app.ads;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
