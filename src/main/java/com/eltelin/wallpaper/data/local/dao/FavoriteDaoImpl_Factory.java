/*
 * Dependency-injection factory that builds a FavoriteDaoImpl from a provider of the Room DAO.
 */
package com.eltelin.wallpaper.data.local.dao;

import com.eltelin.wallpaper.data.local.room_dao.FavoriteRoomDao;

import javax.inject.Provider;

public final class FavoriteDaoImpl_Factory implements Provider {
    private final Provider favoriteRoomDaoProvider;

    public FavoriteDaoImpl_Factory(Provider favoriteRoomDaoProvider) {
        this.favoriteRoomDaoProvider = favoriteRoomDaoProvider;
    }

    public static FavoriteDaoImpl_Factory create(Provider favoriteRoomDaoProvider) {
        return new FavoriteDaoImpl_Factory(favoriteRoomDaoProvider);
    }

    public static FavoriteDaoImpl newInstance(FavoriteRoomDao favoriteRoomDao) {
        return new FavoriteDaoImpl(favoriteRoomDao);
    }

    @Override
    public FavoriteDaoImpl get() {
        // Each call builds a new FavoriteDaoImpl, since nothing here caches it. The raw Provider
        // result is cast to FavoriteRoomDao.
        return newInstance((FavoriteRoomDao) this.favoriteRoomDaoProvider.get());
    }
}
