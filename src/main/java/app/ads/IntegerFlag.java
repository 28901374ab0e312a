package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag whose value is an int.
 */
public final class IntegerFlag extends FlagBase {

    public IntegerFlag(String key, Integer defaultValue) {
        super(1, key, defaultValue);
    }

    /**
     * Extracts the particular type compliant value from a Bundle.
     */
    @Override
    public Object getFromBundle(Bundle bundle) {
        if (bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))) {
            return bundle.getInt("com.google.android.gms.ads.flag.".concat(key));
        }
        return defaultValue;
    }

    /**
     * Extracts the particular type compliant value from JSONObject.
     */
    @Override
    public Object readFromJson(JSONObject json) {
        return Integer.valueOf(json.optInt(key, ((Integer) defaultValue).intValue()));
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
    public void writeToEditor(SharedPreferences.Editor editor, Object value) {
        editor.putInt(key, ((Integer) value).intValue());
    }
}
