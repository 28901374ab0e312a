/*
 * Exposes asset views by name through weak references, takes click and touch input, and reports
 * info and state as JSON.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public interface NativeAdController {
    Map<String, WeakReference<View>> getAssetViews();
    void onClick(ViewGroup container);
    void onTouch(View view, MotionEvent motionEvent);
    JSONObject getInfoJson();
    JSONObject getStateJson();
}
