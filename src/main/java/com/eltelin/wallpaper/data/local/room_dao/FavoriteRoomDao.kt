/*
 * Suspending row operations on FavoriteModel, keyed by the img string: find returns null when no
 * row matches.
 */
package com.eltelin.wallpaper.data.local.room_dao

import com.eltelin.wallpaper.data.local.model.FavoriteModel

interface FavoriteRoomDao {
    suspend fun delete(img: String)

    suspend fun find(img: String): FavoriteModel?

    suspend fun get(): List<FavoriteModel>

    suspend fun insert(favoriteModel: FavoriteModel)
}
