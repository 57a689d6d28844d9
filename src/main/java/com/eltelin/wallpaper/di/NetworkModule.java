/*
 * Builds the HTTP stack for remote calls. provideHttpClient and provideConverterFactory supply an
 * OkHttp client and a Gson converter, and provideRetrofit combines them into a Retrofit instance.
 * provideBloggerService then turns that Retrofit into an implementation of BloggerService. Each
 * step consumes the result of the one before, so they must be resolved in that order.
 */
package com.eltelin.wallpaper.di;

import com.google.gson.Gson;
import com.share.api.data.remote.service.BloggerService;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public final OkHttpClient provideHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts are both 15 seconds. A stalled connection or a response that
        // stops arriving fails after 15 s.
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(15L, TimeUnit.SECONDS);
        return builder.build();
    }

    public final GsonConverterFactory provideConverterFactory() {
        // A new Gson with default settings is used each call, so JSON fields map to model fields
        // by name without custom adapters.
        return GsonConverterFactory.create(new Gson());
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gsonConverterFactory, "gsonConverterFactory");
        // Retrofit.Builder rejects a base URL whose path does not end in a slash and fails to
        // build without one. Relative endpoint paths in BloggerService resolve against this base.
        return new Retrofit.Builder().client(okHttpClient).addConverterFactory(gsonConverterFactory).baseUrl("https://google.com/").build();
    }

    public final BloggerService provideBloggerService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        BloggerService service = retrofit.create(BloggerService.class);
        // Retrofit.create returns a proxy that implements the interface; this check throws if the
        // result were null.
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(BloggerService::class.java)");
        return service;
    }
}
