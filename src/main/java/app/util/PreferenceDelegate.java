/*
 * Kotlin property delegate backed by SharedPreferences. Reads pick the getter from the type of
 * defaultValue, and writes pick the setter from the type of the value. Boolean, String, Integer,
 * Long and Float are handled, and other types throw IllegalArgumentException. sharedPreferences is
 * static, shared by every instance, and must be assigned before any read or write.
 */
package app.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PreferenceDelegate<T> {

    public static SharedPreferences sharedPreferences;
    public final String key;
    public final T defaultValue;

    public Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        Object defaultValue = this.defaultValue;
        SharedPreferences prefs = sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
            throw null;
        }

        Object value;
        // A null default matches no branch and throws. A key stored with a type other than the
        // default's makes the SharedPreferences getter throw ClassCastException: with default 0
        // the key is read by getInt, so a stored Long fails.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else if (defaultValue instanceof String) {
            value = prefs.getString(key, (String) defaultValue);
            // A stored null string comes back as an empty string.
            if (value == null) {
                value = "";
            }
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, ((Number) defaultValue).longValue());
        } else {
            if (!(defaultValue instanceof Float)) {
                throw new IllegalArgumentException("This type can be saved into Preferences");
            }

            value = prefs.getFloat(key, ((Number) defaultValue).floatValue());
        }

        return value;
    }

    public void setValue(KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        SharedPreferences prefs = sharedPreferences;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
            throw null;
        }
        SharedPreferences.Editor e = prefs.edit();
        SharedPreferences.Editor editor;
        if (value instanceof Boolean) {
            editor = e.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            editor = e.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor = e.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor = e.putLong(key, ((Number) value).longValue());
        } else {
            if (!(value instanceof Float)) {
                // A null value throws as well, and nothing is written.
                throw new IllegalArgumentException("This type can be saved into Preferences");
            }

            editor = e.putFloat(key, ((Number) value).floatValue());
        }

        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failures.
        editor.apply();
    }

    /** The operator forms, so Kotlin can use this class with `by`. */
    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty property) {
        // The cast is unchecked; the result has the runtime type of defaultValue.
        return (T) getValue(property);
    }

    public void setValue(Object thisRef, KProperty property, T value) {
        setValue(property, value);
    }

    public PreferenceDelegate(String name, T defaultValue) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        this.key = name;
        this.defaultValue = defaultValue;
    }

}
