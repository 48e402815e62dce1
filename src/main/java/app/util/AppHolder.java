/*
 * Static holder for a Context, null until some code assigns it.
 */
package app.util;

import android.content.Context;

public final class AppHolder {

    public static Context appContext;
}
