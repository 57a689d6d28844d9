/*
 * Exposes the build's blogger config URL as a constant; INSTANCE holds no state.
 */
package com.eltelin.wallpaper;

public final class WallpaperConst {
    public static final WallpaperConst INSTANCE = new WallpaperConst();
    public static final String BLOGGER_CONFIG_URL = BuildConfig.blogger_config_url;

    private WallpaperConst() {
    }
}
