/*
 * Checks that the user store (PreferenceProperty) and the config store (PreferenceDelegate) read
 * through the typed getter matching the default's type, and write through the putter matching the
 * value's type. setUp points each store's static SharedPreferences at its own file before every
 * test. The first test round-trips each supported type through both stores and shows that the two
 * files are separate. The second shows that a Double is refused on read and on write, and that a
 * store with no preferences set fails.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;

// The user and config stores (PreferenceProperty, PreferenceDelegate) pick the typed getter from the
// default and the putter from the value.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreTest {
    /**
     * A Kotlin property reference for the getValue and setValue calls, which take the property as
     * an argument.
     */
    private final KProperty property = new MutablePropertyReference0Impl(PreferenceStoreTest.class, "value", "getValue()", 0);

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The two stores are given different files, which the separation check at the end of the
        // first test relies on.
        PreferenceProperty.sharedPreferences = context.getSharedPreferences("user_sp", Context.MODE_PRIVATE);
        PreferenceDelegate.sharedPreferences = context.getSharedPreferences("config_sp", Context.MODE_PRIVATE);
    }

    @Test
    public void eachStoredTypeRoundTripsAndDefaultsWhenUnset() {
        // Each row holds a default and a value to write: String, Boolean, Integer, Long and Float.
        Object[][] cases = {{"", "token-1"}, {false, true}, {0, 42}, {0L, 7L}, {0f, 1.5f}};
        for (Object[] c : cases) {
            // The key is named after the type, e.g. "key_Integer", so the rows never share a
            // stored entry.
            String key = "key_" + c[0].getClass().getSimpleName();
            PreferenceProperty user = new PreferenceProperty(key, c[0]);
            PreferenceDelegate config = new PreferenceDelegate(key, c[0]);
            // Nothing has been written under the key yet, so the default comes back.
            assertEquals(c[0], user.getValue(property));
            assertEquals(c[0], config.getValue(property));
            user.setValue(property, c[1]);
            config.setValue(property, c[1]);
            assertEquals(c[1], user.getValue(property));
            assertEquals(c[1], config.getValue(property));
        }
        // the two stores are separate files
        new PreferenceProperty("user_token", "").setValue(property, "abc");
        assertEquals("", new PreferenceDelegate("user_token", "").getValue(property));
    }

    @Test
    public void aTypeItDoesNotStoreIsRefused() {
        // A Double default has no typed getter, so the read is refused.
        assertThrows(IllegalArgumentException.class, () -> new PreferenceProperty("d", 1.0).getValue(property));
        // The putter follows the value, so a Double is refused even with a String default.
        assertThrows(IllegalArgumentException.class, () -> new PreferenceDelegate("d", "").setValue(property, 1.0));
        // This runs last in the test, and setUp restores the field before the next test.
        PreferenceDelegate.sharedPreferences = null;
        assertThrows(RuntimeException.class, () -> new PreferenceDelegate("x", "").getValue(property));
    }
}
