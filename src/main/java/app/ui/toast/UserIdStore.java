/*
 * Holds the user ID preference, stored under key "user_id" with default "". A one-entry property
 * array holds the mUserId reference, used as the property argument when reading it, the same way
 * WebViewHelper handles the token.
 */
package app.ui.toast;

import app.util.PreferenceProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UserIdStore {
    public static final kotlin.reflect.KProperty[] properties;

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        MutablePropertyReference1Impl userIdProperty = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserIdStore.class), "mUserId", "getMUserId()Ljava/lang/String;");
        propertyArray[0] = userIdProperty;
        properties = propertyArray;
    }

    public static final UserIdStore instance = new UserIdStore();

    public static final PreferenceProperty userIdPref = new PreferenceProperty("user_id","");
}
