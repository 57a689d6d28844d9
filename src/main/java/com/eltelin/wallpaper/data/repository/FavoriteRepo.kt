package com.eltelin.wallpaper.data.repository

import com.eltelin.feature.wallpaper.Image

/**
 * Favorite images, with suspend lookups keyed by the image's img.
 */
interface FavoriteRepo {

    /**
     * Returns Image entities, not database rows.
     */
    suspend fun getFavorites(): List<Image>

    /**
     * img is the image string used as the key, not an id.
     */
    suspend fun isFavorite(img: String): Boolean

    /**
     * Completes with Unit; the result of the underlying store is not exposed.
     */
    suspend fun setFavorite(image: com.eltelin.feature.wallpaper.Image)

}
