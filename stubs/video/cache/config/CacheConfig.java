// Stand-in for the short-video SDK's video cache settings (not served here): only the members this app calls.
package video.cache.config;

public final class CacheConfig {
    /** Set by YLUIInit.build() to the app's cache folder; empty before. */
    public static String cacheDir = "";
}
