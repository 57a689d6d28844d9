/*
 * Collects five string constants used as cache keys, plus a single shared INSTANCE; the private
 * constructor stops any other instance from being made.
 */
package com.eltelin.wallpaper.data.cache;

public final class CacheKeys {
    public static final CacheKeys INSTANCE = new CacheKeys();

    public static final String CONFIG_KEY = "config.key";

    public static final String FIRST_TIME_RATING_KEY = "first-time-rating.key";

    public static final String FRESH_INSTALL_KEY = "fresh-install.key";

    public static final String SHOW_RATING_KEY = "show-rating.key";

    public static final String USE_FEATURE_KEY = "use-feature.key";

    private CacheKeys() {
    }
}
