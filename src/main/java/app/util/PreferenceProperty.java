/*
 * Untyped form of the same preference accessor. getValue reads key with the getter chosen by the
 * type of defaultValue, and setValue stores with the putter chosen by the value's type. Boolean,
 * String, Integer, Long and Float are the only accepted types. Its static sharedPreferences is
 * separate from PreferenceDelegate's, so each must be assigned before use.
 */
package app.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PreferenceProperty {

    public static SharedPreferences sharedPreferences;
    public final String key;
    public final Object defaultValue;

    public Object getValue(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String key = this.key;
        Object defaultValue = this.defaultValue;
        SharedPreferences prefs = sharedPreferences;
        // Reading or writing before assignment throws UninitializedPropertyAccessException.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharePreference");
            throw null;
        }

        Object value;
        // With default true, the key is read by getBoolean, and true is returned when the key is
        // absent. A null default matches no branch and throws IllegalArgumentException.
        if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(key, ((Boolean) defaultValue).booleanValue());
        } else if (defaultValue instanceof String) {
            value = prefs.getString(key, (String) defaultValue);
            // A null from getString becomes an empty string.
            if (value == null) {
                value = "";
            }
        } else if (defaultValue instanceof Integer) {
            value = prefs.getInt(key, ((Number) defaultValue).intValue());
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(key, ((Number) defaultValue).longValue());
        } else {
            if (!(defaultValue instanceof Float)) {
                throw new IllegalArgumentException("This type can not be saved into Preferences");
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
        // The value's own type decides the putter, so writing 5 to a key whose default is 5L
        // stores an Integer.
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
                throw new IllegalArgumentException("This type can not be saved into Preferences");
            }

            editor = e.putFloat(key, ((Number) value).floatValue());
        }

        // apply returns before the value reaches disk.
        editor.apply();
    }

    public PreferenceProperty(String key, Object defaultValue) {
        super();
        Intrinsics.checkNotNullParameter(key, "name");
        this.key = key;
        this.defaultValue = defaultValue;
    }

}
