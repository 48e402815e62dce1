/*
 * Holds one global on/off switch, public and mutable, false by default.
 */
package app.flags;

public final class AppFlags {
    public static boolean enabled = false;
}
