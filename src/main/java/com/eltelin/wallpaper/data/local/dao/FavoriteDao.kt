package com.eltelin.wallpaper.data.local.dao

import com.eltelin.feature.wallpaper.Image

/**
 * Suspending API: each call suspends until the favourites store answers.
 */
interface FavoriteDao {
    suspend fun getFavorites(): List<Image>

    /**
     * Favorites are looked up by image string, not by id.
     */
    suspend fun isFavorite(img: String): Boolean

    /**
     * In FavoriteDaoImpl this toggles, so calling it for an image already stored removes it.
     */
    suspend fun setFavorite(image: Image)
}
