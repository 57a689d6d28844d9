package com.eltelin.wallpaper.data.local.dao

import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.data.local.model.FavoriteModelKt
import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao

/**
 * FavoriteDao over the Room DAO: rows are found by img, and setFavorite toggles the image in or
 * out of the favorites table.
 */
class FavoriteDaoImpl(private val favoriteRoomDao: FavoriteRoomDao) : FavoriteDao {

    override suspend fun getFavorites(): List<Image> = favoriteRoomDao.get().map { it.toEntity() }

    /**
     * Only whether a row exists matters; its contents are not read.
     */
    override suspend fun isFavorite(img: String): Boolean = favoriteRoomDao.find(img) != null

    /**
     * The find and the delete or insert are separate calls, so two overlapping toggles of one img
     * can both act on the same state.
     */
    override suspend fun setFavorite(image: Image) {
        if (favoriteRoomDao.find(image.img) != null) {
            favoriteRoomDao.delete(image.img)
        } else {
            favoriteRoomDao.insert(FavoriteModelKt.toFavoriteModel(image))
        }
    }
}
