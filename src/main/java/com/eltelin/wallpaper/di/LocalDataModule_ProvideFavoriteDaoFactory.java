/*
 * Adapts LocalDataModule.provideFavoriteDao to Provider. On each get it first resolves a database
 * from the database provider, then wraps that database's DAO. The DAO therefore depends on
 * whatever database instance the supplied provider returns.
 */
package com.eltelin.wallpaper.di;

import com.eltelin.wallpaper.data.local.AppDatabases;
import com.eltelin.wallpaper.data.local.dao.FavoriteDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProvideFavoriteDaoFactory implements Provider<FavoriteDao> {
  private final Provider<AppDatabases> appDatabasesProvider;

  public LocalDataModule_ProvideFavoriteDaoFactory(Provider<AppDatabases> appDatabasesProvider) {
    this.appDatabasesProvider = appDatabasesProvider;
  }

  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(appDatabasesProvider.get());
  }

  public static LocalDataModule_ProvideFavoriteDaoFactory create(
      Provider<AppDatabases> appDatabasesProvider) {
    return new LocalDataModule_ProvideFavoriteDaoFactory(appDatabasesProvider);
  }

  public static FavoriteDao provideFavoriteDao(AppDatabases appDatabases) {
    // The module result passes through checkNotNullFromProvides, which throws instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(LocalDataModule.INSTANCE.provideFavoriteDao(appDatabases));
  }
}
