/*
 * Adapts NetworkModule.provideConverterFactory to Provider. Because it takes no dependencies,
 * create always returns the one factory held in InstanceHolder. Each get still builds a new
 * converter.
 */
package com.eltelin.wallpaper.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideConverterFactoryFactory implements Provider<GsonConverterFactory> {
  @Override
  public GsonConverterFactory get() {
    return provideConverterFactory();
  }

  public static NetworkModule_ProvideConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonConverterFactory provideConverterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConverterFactory());
  }

  /**
   * Holder class: its static field is initialized when the class is first loaded, giving one
   * lazily created factory.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_ProvideConverterFactoryFactory INSTANCE = new NetworkModule_ProvideConverterFactoryFactory();

    private InstanceHolder() {
    }
  }
}
