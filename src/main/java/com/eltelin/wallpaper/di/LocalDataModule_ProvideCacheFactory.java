/*
 * Adapts LocalDataModule.provideCache to the Provider interface. Each get pulls a Context from the
 * injected provider and passes it through the static provideCache. Nothing is cached here, so
 * every get builds a new cache object.
 */
package com.eltelin.wallpaper.di;

import android.content.Context;

import com.share.cache.CacheContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProvideCacheFactory implements Provider<CacheContract> {
  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheContract get() {
    return provideCache(contextProvider.get());
  }

  public static LocalDataModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new LocalDataModule_ProvideCacheFactory(contextProvider);
  }

  public static CacheContract provideCache(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null cache.
    return Preconditions.checkNotNullFromProvides(LocalDataModule.INSTANCE.provideCache(context));
  }
}
