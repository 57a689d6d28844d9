/*
 * Injection contract that SingletonC fulfils for the Wallpaper application.
 */
package com.eltelin.wallpaper;

public interface Wallpaper_GeneratedInjector {
    void injectWallpaper(Wallpaper wallpaper);
}
