/*
 * Callback that receives one key and its string value per call.
 */
package app.ads;

public interface KeyValueListener {
    void onKeyValue(String key, String value);
}
