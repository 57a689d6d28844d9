/*
 * Lets inject hand a DetailActivity to the component for field injection.
 */
package com.eltelin.wallpaper.screen.activity.detail;

public interface DetailActivity_GeneratedInjector {
    void injectDetailActivity(DetailActivity detailActivity);
}
