/*
 * Lets inject hand a FavoriteActivity to the component for field injection.
 */
package com.eltelin.wallpaper.screen.activity.favorite;

public interface FavoriteActivity_GeneratedInjector {
    void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
