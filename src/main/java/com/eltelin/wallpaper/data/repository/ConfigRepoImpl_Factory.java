/*
 * Supplies ConfigRepoImpl instances for javax.inject wiring from four Providers: an Android
 * Context, a BloggerService, a CacheContract and a ConfigJson. create() wraps the providers, get()
 * resolves them, and newInstance() does the construction. Code that already holds the four objects
 * can call newInstance() directly.
 */
package com.eltelin.wallpaper.data.repository;

import android.content.Context;

import com.eltelin.wallpaper.data.raw.ConfigJson;
import com.share.api.data.remote.service.BloggerService;
import com.share.cache.CacheContract;

import javax.inject.Provider;

public final class ConfigRepoImpl_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider serviceProvider;

  private final Provider cacheProvider;

  private final Provider rawJsonProvider;

  public ConfigRepoImpl_Factory(Provider contextProvider, Provider serviceProvider, Provider cacheProvider,
      Provider rawJsonProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.rawJsonProvider = rawJsonProvider;
  }

  @Override
  public ConfigRepoImpl get() {
    // The providers are resolved left to right in constructor order, and a new ConfigRepoImpl is
    // built on every call. A provider that yields another type fails at its cast with
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (BloggerService) serviceProvider.get(), (CacheContract) cacheProvider.get(), (ConfigJson) rawJsonProvider.get());
  }

  public static ConfigRepoImpl_Factory create(Provider contextProvider, Provider serviceProvider,
      Provider cacheProvider, Provider rawJsonProvider) {
    return new ConfigRepoImpl_Factory(contextProvider, serviceProvider, cacheProvider, rawJsonProvider);
  }

  public static ConfigRepoImpl newInstance(Context context, BloggerService service,
      CacheContract cache, ConfigJson rawJson) {
    return new ConfigRepoImpl(context, service, cache, rawJson);
  }
}
