package com.eltelin.wallpaper.data.local.dao

import com.eltelin.feature.wallpaper.Image

/**
 * Suspending-style API: each call takes a Completion and returns either the result or a suspension
 * marker.
 */
interface FavoriteDao {
    suspend fun getFavorites(): List<Image>

    /**
     * Favorites are looked up by image string, not by id.
     */
    suspend fun isFavorite(img: String): Boolean

    suspend fun setFavorite(image: Image)
}
