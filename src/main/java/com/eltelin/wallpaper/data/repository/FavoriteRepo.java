package com.eltelin.wallpaper.data.repository;

import com.eltelin.feature.wallpaper.Image;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Favorite images, with suspend lookups keyed by image uid.
 */
public interface FavoriteRepo {

    Object getFavorites(Continuation<? super List<Image>> continuation);

    Object isFavorite(String uid, Continuation<? super Boolean> continuation);

    /**
     * Completes with Unit; the result of the underlying store is not exposed.
     */
    Object setFavorite(com.eltelin.feature.wallpaper.Image image, Continuation<? super Unit> continuation);

}
