/*
 * Adapts NetworkModule.provideBloggerService to Provider. Each get resolves a Retrofit from its
 * provider and asks it to create the service, so the service uses that Retrofit's client and
 * converter.
 */
package com.eltelin.wallpaper.di;

import com.share.api.data.remote.service.BloggerService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideBloggerServiceFactory implements Provider<BloggerService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideBloggerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BloggerService get() {
    return provideBloggerService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideBloggerServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideBloggerServiceFactory(retrofitProvider);
  }

  public static BloggerService provideBloggerService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException rather than handing out a null service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideBloggerService(retrofit));
  }
}
