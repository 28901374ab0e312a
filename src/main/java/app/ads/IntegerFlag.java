package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag whose value is an int.
 */
public final class IntegerFlag extends FlagBase {

    public IntegerFlag(String str, Integer num) {
        super(1, str, num);
    }

    /**
     * Extracts the particular type compliant value from a Bundle.
     */
    @Override
    public Object getFromBundle(Bundle bundle) {
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))) {
            return bundle.getInt("com.google.android.gms.ads.flag.".concat(key));
        }
        return (Integer) defaultValue;
    }

    /**
     * Extracts the particular type compliant value from JSONObject.
     */
    @Override
    public Object readFromJson(JSONObject jSONObject) {
        return Integer.valueOf(jSONObject.optInt(key, ((Integer) defaultValue).intValue()));
    }

    /**
     * Extracts the particular type compliant value from SharedPreferences.
     */
    @Override
    public Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Integer.valueOf(sharedPreferences.getInt(key, ((Integer) defaultValue).intValue()));
    }

    /**
     * Writes the particular type compliant value to the editor.
     */
    @Override
    public void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        editor.putInt(key, ((Integer) obj).intValue());
    }
}
