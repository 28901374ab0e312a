/*
 * Stores a flag's source number, key and default value; subclasses read the flag from a Bundle, a
 * JSON object or shared preferences and write it to a preferences editor.
 */
package app.ads;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag stored under a key, read from the sources it can come from.
 */
public abstract class FlagBase {

    public final int source;
    public final String key;
    public final Object defaultValue;

    public FlagBase(int source, String key, Object defaultValue) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object getFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject jSONObject);

    public abstract Object readFromPreferences(SharedPreferences sharedPreferences);

    public abstract void writeToEditor(SharedPreferences.Editor editor, Object obj);
}
