/*
 * Supplies FavoriteRepoImpl instances for javax.inject wiring from a single FavoriteDao Provider.
 */
package com.eltelin.wallpaper.data.repository;

import com.eltelin.wallpaper.data.local.dao.FavoriteDao;

import javax.inject.Provider;

public final class FavoriteRepoImpl_Factory implements Provider {
  private final Provider favoriteDaoProvider;

  public FavoriteRepoImpl_Factory(Provider favoriteDaoProvider) {
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public FavoriteRepoImpl get() {
    // A fresh repository is built on every get(), each wrapping whatever DAO the provider returns
    // at that moment.
    return newInstance((FavoriteDao) favoriteDaoProvider.get());
  }

  public static FavoriteRepoImpl_Factory create(Provider favoriteDaoProvider) {
    return new FavoriteRepoImpl_Factory(favoriteDaoProvider);
  }

  public static FavoriteRepoImpl newInstance(FavoriteDao favoriteDao) {
    return new FavoriteRepoImpl(favoriteDao);
  }
}
