/*
 * Supplies ScreenDataRepoImpl instances for javax.inject wiring from a single CacheContract
 * Provider.
 */
package com.eltelin.wallpaper.data.repository;

import com.share.cache.CacheContract;

import javax.inject.Provider;

public final class ScreenDataRepoImpl_Factory implements Provider {
  private final Provider cacheProvider;

  public ScreenDataRepoImpl_Factory(Provider cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ScreenDataRepoImpl get() {
    // Each get() builds a new repository. Repositories share storage only if the provider returns
    // the same cache.
    return newInstance((CacheContract) cacheProvider.get());
  }

  public static ScreenDataRepoImpl_Factory create(Provider cacheProvider) {
    return new ScreenDataRepoImpl_Factory(cacheProvider);
  }

  public static ScreenDataRepoImpl newInstance(CacheContract cache) {
    return new ScreenDataRepoImpl(cache);
  }
}
