package android.app.wallpaper;

/**
 * Test-only shim, not part of the app: an empty stand-in for the API 36 class that Robolectric
 * 4.18.1's ShadowWallpaperManager names in a method signature. android-all for SDK 35 lacks it, so
 * without this class WallpaperManager cannot even be initialised under Robolectric at SDK 35.
 */
public final class WallpaperDescription {
}
