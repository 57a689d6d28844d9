package com.eltelin.wallpaper;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.twice_tzuyu_wallpaper";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 85;
    public static final String VERSION_NAME = "2.0.5";
    public static final String blogger_config_url = "http://config.example/2023/10/comexampletwicetzuyuwallpaper.html";
}
