package com.eltelin.wallpaper.data.local.room_dao;

import async.Completion;

import com.eltelin.wallpaper.data.local.model.FavoriteModel;

import common.VoidValue;

import java.util.List;

/**
 * Rows are keyed for delete and find by img, not by the numeric id.
 */
public interface FavoriteRoomDao {
    Object delete(String img, Completion<? super VoidValue> completion);

    Object find(String img, Completion<? super FavoriteModel> completion);

    Object get(Completion<? super List<FavoriteModel>> completion);

    Object insert(FavoriteModel favoriteModel, Completion<? super VoidValue> completion);
}
