package com.eltelin.wallpaper.data.local.dao;

import async.Completion;

import com.eltelin.feature.wallpaper.Image;

import common.VoidValue;

import java.util.List;

/**
 * Suspending-style API: each call takes a Completion and returns either the result or a suspension
 * marker.
 */
public interface FavoriteDao {
    Object getFavorites(Completion<? super List<Image>> completion);

    /**
     * Favorites are looked up by image string, not by id.
     */
    Object isFavorite(String img, Completion<? super Boolean> completion);

    Object setFavorite(Image image, Completion<? super VoidValue> completion);
}
