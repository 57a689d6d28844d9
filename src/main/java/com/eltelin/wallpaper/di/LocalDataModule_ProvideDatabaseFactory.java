/*
 * Adapts LocalDataModule.provideDatabase to Provider. get takes a Context from its provider on
 * each call and runs Room's builder again, since nothing in this factory keeps the built database.
 */
package com.eltelin.wallpaper.di;

import android.content.Context;

import com.eltelin.wallpaper.data.local.AppDatabases;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDataModule_ProvideDatabaseFactory implements Provider<AppDatabases> {
  private final Provider<Context> contextProvider;

  public LocalDataModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabases get() {
    return provideDatabase(contextProvider.get());
  }

  public static LocalDataModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new LocalDataModule_ProvideDatabaseFactory(contextProvider);
  }

  public static AppDatabases provideDatabase(Context context) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(LocalDataModule.INSTANCE.provideDatabase(context));
  }
}
