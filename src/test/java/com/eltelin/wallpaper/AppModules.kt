/*
 * Test helpers. AppModules builds the cache, the Retrofit BloggerService and the two repositories
 * by calling the Dagger-generated factory classes directly, each one lazily and once per instance,
 * so the repositories share one service and one cache. awaitOnMainLooper polls for a result while
 * draining the Robolectric main looper.
 */
package com.eltelin.wallpaper

import android.app.Application
import android.os.Looper
import com.eltelin.wallpaper.data.repository.ConfigRepoImpl_Factory
import com.eltelin.wallpaper.data.repository.ImageRepoImpl_Factory
import com.eltelin.wallpaper.di.LocalDataModule_ProvideCacheFactory
import com.eltelin.wallpaper.di.LocalDataModule_ProvideRawConfigJsonFactory
import com.eltelin.wallpaper.di.NetworkModule_ProvideBloggerServiceFactory
import com.eltelin.wallpaper.di.NetworkModule_ProvideConverterFactoryFactory
import com.eltelin.wallpaper.di.NetworkModule_ProvideHttpClientFactory
import com.eltelin.wallpaper.di.NetworkModule_ProvideRetrofitFactory
import org.robolectric.Shadows.shadowOf

/** The app's cache and repositories, built by its own modules as the Hilt component builds them. */
class AppModules(private val app: Application) {
    val cache by lazy { LocalDataModule_ProvideCacheFactory.provideCache(app) }
    val service by lazy {
        // Each create(...) returns a Provider built from the ones passed in; get() on the outer
        // one runs the whole chain and yields the service.
        NetworkModule_ProvideBloggerServiceFactory.create(NetworkModule_ProvideRetrofitFactory.create(
            NetworkModule_ProvideHttpClientFactory.create(), NetworkModule_ProvideConverterFactoryFactory.create())).get()
    }
    val imageRepo by lazy { ImageRepoImpl_Factory.newInstance(service, cache) }
    val configRepo by lazy {
        ConfigRepoImpl_Factory.newInstance(app, service, cache, LocalDataModule_ProvideRawConfigJsonFactory.provideRawConfigJson(app))
    }
}

/** Runs the main looper (Glide and the app answer there) until [get] gives a value. */
fun <T : Any> awaitOnMainLooper(what: String, get: () -> T?): T {
    // Polling gives up after 60 000 ms of wall-clock time.
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        // idle runs every task already posted to the main looper, so callbacks posted there have
        // been delivered before get is checked.
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        // The short sleep lets work on other threads, such as downloads, move on between checks.
        Thread.sleep(10)
    }
    // what names the awaited result in the failure, for example "no chooser".
    throw AssertionError("no $what")
}
