/*
 * Takes touch events and reports info and state as JSON objects.
 */
package app.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface NativeTouchHandler {
    void onTouch(MotionEvent motionEvent);
    JSONObject getJsonInfo();
    JSONObject getJsonState();
}
