/*
 * Injection contract that ActivityC fulfils for MainActivity.
 */
package com.eltelin.wallpaper;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
