/*
 * Keeps player values in the "yl_sdk_Player" preference table, writing asynchronously through
 * PreferenceUtil.putAsy and casting each read to the default's type.
 */
package com.draralio.sdk.player.utils;

import com.draralio.sdk.common.util.PreferenceUtil;

public class PlayerPreference {

    public static final String TABLE_NAME = "yl_sdk_Player";
    private static void put(String key, Object value) {
        PreferenceUtil.putAsy(TABLE_NAME, key, value);
    }

    /**
     * The cast is unchecked, so a stored value of another type fails at the caller's assignment,
     * not here.
     */
    public static <V> V get(String key, V def) {
        return (V) PreferenceUtil.get(TABLE_NAME, key, def);
    }

    public static String getLastMedia() {
        return get("little_last_media", "");
    }

    public static void saveLastMedia(String lastMedia) {
        put("little_last_media", lastMedia);
    }

}
