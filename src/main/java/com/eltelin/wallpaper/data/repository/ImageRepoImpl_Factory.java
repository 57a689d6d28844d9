/*
 * Supplies ImageRepoImpl instances for javax.inject wiring by resolving a BloggerService and a
 * CacheContract from two Providers and passing them to the ImageRepoImpl constructor.
 */
package com.eltelin.wallpaper.data.repository;

import com.share.api.data.remote.service.BloggerService;
import com.share.cache.CacheContract;

import javax.inject.Provider;

public final class ImageRepoImpl_Factory implements Provider {
  private final Provider serviceProvider;

  private final Provider cacheProvider;

  public ImageRepoImpl_Factory(Provider serviceProvider, Provider cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ImageRepoImpl get() {
    // Both providers are queried again on each call, so every get() yields a new repository. The
    // casts throw ClassCastException if a provider returns another type.
    return newInstance((BloggerService) serviceProvider.get(), (CacheContract) cacheProvider.get());
  }

  public static ImageRepoImpl_Factory create(Provider serviceProvider, Provider cacheProvider) {
    return new ImageRepoImpl_Factory(serviceProvider, cacheProvider);
  }

  public static ImageRepoImpl newInstance(BloggerService service, CacheContract cache) {
    return new ImageRepoImpl(service, cache);
  }
}
