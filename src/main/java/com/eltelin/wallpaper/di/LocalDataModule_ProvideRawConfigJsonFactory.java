/*
 * Adapts LocalDataModule.provideRawConfigJson to Provider. Each get pulls a Context from its
 * provider and returns a newly built ConfigJson for it, and no instance is kept between calls.
 */
package com.eltelin.wallpaper.di;

import android.content.Context;

import com.eltelin.wallpaper.data.raw.ConfigJson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProvideRawConfigJsonFactory implements Provider<ConfigJson> {
  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvideRawConfigJsonFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigJson get() {
    return provideRawConfigJson(contextProvider.get());
  }

  public static LocalDataModule_ProvideRawConfigJsonFactory create(
      Provider<Context> contextProvider) {
    return new LocalDataModule_ProvideRawConfigJsonFactory(contextProvider);
  }

  public static ConfigJson provideRawConfigJson(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(LocalDataModule.INSTANCE.provideRawConfigJson(context));
  }
}
