// Stand-in for the short-video SDK's preference helper (its core is not in the tree): only the members this app calls.
package com.draralio.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** One SharedPreferences file per table; values are kept as their string, int, long, float or boolean. */
public final class PreferenceUtil {

    private static SharedPreferences table(String name) {
        return BaseApp.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putAsy(String table, String key, Object value) {
        SharedPreferences.Editor editor = table(table).edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        editor.apply();
    }

    public static Object get(String table, String key, Object def) {
        SharedPreferences prefs = table(table);
        if (!prefs.contains(key)) return def;
        if (def instanceof Integer) return prefs.getInt(key, (Integer) def);
        if (def instanceof Long) return prefs.getLong(key, (Long) def);
        if (def instanceof Float) return prefs.getFloat(key, (Float) def);
        if (def instanceof Boolean) return prefs.getBoolean(key, (Boolean) def);
        return prefs.getString(key, (String) def);
    }
}
