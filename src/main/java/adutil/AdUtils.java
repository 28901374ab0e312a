package adutil;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdUtils {

    /**
     * Sends a GET to the url on a background thread.
     */
    public void ping(String url) {
        // With a null userAgent no User-Agent header is set, so the connection's default one is
        // sent.
        reportUrl(null, null, url);
    }

    /**
     * Sends a GET to the url with the given User-Agent on a background thread.
     */
    public static void reportUrl(Context context, String userAgent, String url) {
        // Starts a new thread per call, so the caller never waits. Failures are only logged.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                // Reading the response code makes the request go out; the body is never read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                AdLog.logError("Error while pinging URL: " + url, e);
            }
        }).start();
    }
}
