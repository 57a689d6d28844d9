/*
 * Lets inject hand a HomeActivity to the component for field injection.
 */
package com.eltelin.wallpaper.screen.activity.home;

public interface HomeActivity_GeneratedInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
