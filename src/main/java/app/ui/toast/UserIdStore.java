package app.ui.toast;

import java.util.Objects;

import app.util.PreferenceProperty;

import s.p.c.k;
import s.p.c.t_2;

public final class UserIdStore {
    public static final kotlin.reflect.KProperty[] properties;

    static {
        kotlin.reflect.KProperty[] propertyArray = new kotlin.reflect.KProperty[1];
        k userIdProperty = new k(t_2.a(UserIdStore.class), "mUserId", "getMUserId()Ljava/lang/String;");
        Objects.requireNonNull(t_2.a);
        propertyArray[0] = userIdProperty;
        properties = propertyArray;
    }

    public static final UserIdStore instance = new UserIdStore();

    public static final PreferenceProperty userIdPref = new PreferenceProperty("user_id","");
}
