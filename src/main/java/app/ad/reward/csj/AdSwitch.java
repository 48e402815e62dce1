/*
 * Holds one process-wide mutable flag; as a static boolean it starts false.
 */
package app.ad.reward.csj;

public final class AdSwitch {
    public static boolean enabled;
}
