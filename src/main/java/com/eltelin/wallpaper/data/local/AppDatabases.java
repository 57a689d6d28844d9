/*
 * Room database base type; its one abstract accessor hands out the favorites DAO.
 */
package com.eltelin.wallpaper.data.local;

import androidx.room.RoomDatabase;

import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao;

public abstract class AppDatabases extends RoomDatabase {
    public abstract FavoriteRoomDao favoriteDao();
}
