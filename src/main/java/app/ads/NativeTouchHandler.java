package app.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface NativeTouchHandler {
    void onTouch2(MotionEvent motionEvent);
    JSONObject getJsonInfo();
    JSONObject getJsonState();
}
