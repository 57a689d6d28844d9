/*
 * Supplies CategoryRepoImpl instances for javax.inject wiring by pulling a BloggerService and a
 * CacheContract from two Providers and passing both to the CategoryRepoImpl constructor.
 */
package com.eltelin.wallpaper.data.repository;

import com.share.api.data.remote.service.BloggerService;
import com.share.cache.CacheContract;

import javax.inject.Provider;

public final class CategoryRepoImpl_Factory implements Provider {
  private final Provider serviceProvider;

  private final Provider cacheProvider;

  public CategoryRepoImpl_Factory(Provider serviceProvider, Provider cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CategoryRepoImpl get() {
    // Each call asks both providers again and builds a new repository. Whether repositories share
    // a service or cache depends only on what the providers return.
    return newInstance((BloggerService) serviceProvider.get(), (CacheContract) cacheProvider.get());
  }

  public static CategoryRepoImpl_Factory create(Provider serviceProvider, Provider cacheProvider) {
    return new CategoryRepoImpl_Factory(serviceProvider, cacheProvider);
  }

  public static CategoryRepoImpl newInstance(BloggerService service, CacheContract cache) {
    return new CategoryRepoImpl(service, cache);
  }
}
