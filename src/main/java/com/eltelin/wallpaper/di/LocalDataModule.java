/*
 * Supplies local-storage objects to the dependency graph: a cache built from a Context, a Room
 * database, a favorites DAO wrapped around the database's own DAO, and a raw config reader. Each
 * method builds a new object on every call. The DAO method depends on a database produced by
 * provideDatabase.
 */
package com.eltelin.wallpaper.di;

import android.content.Context;

import androidx.room.Room;

import com.eltelin.wallpaper.data.local.AppDatabases;
import com.eltelin.wallpaper.data.local.dao.FavoriteDao;
import com.eltelin.wallpaper.data.local.dao.FavoriteDaoImpl;
import com.eltelin.wallpaper.data.raw.ConfigJson;
import com.share.cache.CacheContract;
import com.share.cache.CacheImpl;

import kotlin.jvm.internal.Intrinsics;

public final class LocalDataModule {
    /**
     * Single shared instance. The factory classes call these methods through it, and the private
     * constructor keeps it the only one.
     */
    public static final LocalDataModule INSTANCE = new LocalDataModule();

    private LocalDataModule() {
    }

    public final CacheContract provideCache(Context context) {
        // Throws right away if context is null, instead of letting a later call fail.
        Intrinsics.checkNotNullParameter(context, "context");
        return new CacheImpl(context);
    }

    public final AppDatabases provideDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a matching migration. Stored rows are lost instead of the
        // database failing to open.
        return Room.databaseBuilder(context, AppDatabases.class, "com.acmeapps.twice_tzuyu_wallpaper.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public final FavoriteDao provideFavoriteDao(AppDatabases appDatabases) {
        Intrinsics.checkNotNullParameter(appDatabases, "appDatabases");
        // Wraps the DAO that Room exposes on the database, so callers use the FavoriteDao
        // interface.
        return new FavoriteDaoImpl(appDatabases.favoriteDao());
    }

    public final ConfigJson provideRawConfigJson(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ConfigJson(context);
    }
}
