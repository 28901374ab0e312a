/*
 * Callback that receives one string result through onStringResult.
 */
package app.ads;

public interface StringCallback {
    void onStringResult(String value);
}
