/*
 * Implements FavoriteRepo on top of FavoriteDao. Each suspend call and its Continuation go
 * straight to the DAO, so suspending and resuming happen inside the DAO.
 */
package com.eltelin.wallpaper.data.repository;

import com.eltelin.feature.wallpaper.Image;
import com.eltelin.wallpaper.data.local.dao.FavoriteDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FavoriteRepoImpl implements FavoriteRepo {

    private final FavoriteDao favoriteDao;

    public FavoriteRepoImpl(FavoriteDao favoriteDao) {
        this.favoriteDao = favoriteDao;
    }

    @Override
    public Object getFavorites(Continuation<? super List<Image>> continuation) {
        return favoriteDao.getFavorites(continuation);
    }

    @Override
    public Object isFavorite(String img, Continuation<? super Boolean> continuation) {
        return favoriteDao.isFavorite(img, continuation);
    }

    @Override
    public Object setFavorite(com.eltelin.feature.wallpaper.Image image, Continuation<? super Unit> continuation) {
        // A suspended DAO call returns the COROUTINE_SUSPENDED marker, which must be passed back
        // unchanged so the caller waits to be resumed. Any other result means the write finished
        // at once, and the caller gets Unit instead of whatever the DAO returned.
        Object object = favoriteDao.setFavorite(image, continuation);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
