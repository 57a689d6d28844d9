/*
 * Drives config, image and category loading through the app's wired modules, repositories and view
 * models against a local HTTP server started before each test and stopped after it. The modules
 * and everything built from them are lazy, so they are created only after setUp has set app.
 * Caching is checked by counting the request lines the server records. View-model results are
 * awaited by running the main looper until the LiveData leaves Loading. Repository flows are
 * collected directly with first or toList.
 */
package com.eltelin.wallpaper.data.repository

import android.app.Application
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.eltelin.wallpaper.BuildConfig
import com.eltelin.wallpaper.AppModules
import com.eltelin.wallpaper.awaitOnMainLooper
import com.eltelin.wallpaper.data.cache.CacheKeys
import com.eltelin.wallpaper.di.LocalDataModule_ProvideDatabaseFactory
import com.eltelin.wallpaper.di.LocalDataModule_ProvideFavoriteDaoFactory
import com.eltelin.wallpaper.di.LocalDataModule_ProvideRawConfigJsonFactory
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.eltelin.wallpaper.presentation.ImageViewModel_Factory
import com.eltelin.wallpaper.presentation.ShareViewModel_Factory
import com.share.ads.AdConst
import com.share.ads.AdUtils
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files

/**
 * Config, images and categories from the blog server, through the app's own modules, repositories and
 * view models, against the local stand-in (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogRepositoriesTest {
    /**
     * Prefix of every page the tests request; requestsFor counts requests against it.
     */
    private val pages = "http://config.example/2023/10/"
    private lateinit var server: StandInServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        server = StandInServer.start()
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() = server.stop()

    // the app's providers, wired as its Hilt component wires them
    private val modules by lazy { AppModules(app) }
    /**
     * Getters instead of stored values, so nothing touches modules, which needs app from setUp,
     * while the test instance is being constructed.
     */
    private val service get() = modules.service
    private val cache get() = modules.cache
    private val configRepo get() = modules.configRepo
    private val imageRepo get() = modules.imageRepo
    /**
     * Built from the same service and cache as the module's own repositories, so it reads and
     * writes their cache entries.
     */
    private val categoryRepo by lazy { CategoryRepoImpl_Factory.newInstance(service, cache) }
    private val shareVm by lazy {
        ShareViewModel_Factory.newInstance(configRepo, categoryRepo, ScreenDataRepoImpl_Factory.newInstance(cache), app)
    }
    private val imageVm by lazy {
        // The favourite DAO is taken through the database and DAO providers, so it is wired the
        // way the DI graph wires it.
        val dao = LocalDataModule_ProvideFavoriteDaoFactory.provideFavoriteDao(LocalDataModule_ProvideDatabaseFactory.provideDatabase(app))
        ImageViewModel_Factory.newInstance(imageRepo, FavoriteRepoImpl_Factory.newInstance(dao), configRepo, app)
    }

    /** Runs the main looper until the view model's LiveData holds a Success or an Error. */
    private fun <T> LiveData<ViewState<T>>.awaitResult(): ViewState<T> {
        // A null value and every Loading value keep the wait going, and the first Success or Error
        // is returned.
        return awaitOnMainLooper("a result") { value?.takeIf { it !is ViewState.Loading } }
    }

    /**
     * Matches on the prefix, so query strings do not split the count; the config request with its
     * Tracker parameters still counts once.
     */
    private fun requestsFor(page: String) = server.requests().count { it.startsWith("GET $pages$page") }

    @Test
    fun configIsReadSavedInjectedAndCachedAndTheSplashFallsBackToTheRawOne() = runBlocking<Unit> {
        // The remote fetch also caches the config and passes its ads block to the ads code, which
        // the assertions below check.
        val remote = configRepo.getConfigRemote()
        assertEquals("2.0.6-stand-in", remote.core.nameVersion)
        assertEquals("${pages}wallpaper-images.html", remote.data.imageUrl)
        // the query parameters Tracker makes went with it
        assertTrue(server.requests().toString(), server.requests().contains(
            "GET ${pages}wallpaper-config.html?origin=${BuildConfig.APPLICATION_ID}&version_name=2.0.5&version_code=85&view=json"))
        // its ads block went to the ads code
        assertEquals(86, AdConst.APP_VERSION_REMOTE)
        assertEquals(remote.ads.admob, AdUtils.getConfig(app).admob)
        assertEquals("stand-in-admob-banner", AdUtils.getConfig(app).admob.bannerId)

        // With the server stopped, getCacheConfig can only answer from the cache, and the count of
        // 1 shows that it made no further request.
        server.stop()
        val cached = configRepo.getCacheConfig()
        assertEquals(remote.core to remote.data, cached.core to cached.data)
        assertEquals(1, requestsFor("wallpaper-config.html"))

        // the splash path: the remote config, else the bundled one
        cache.clearContains(CacheKeys.CONFIG_KEY)
        val splash = try { shareVm.getRemoteConfig() } catch (e: Exception) { shareVm.getRawConfig() }
        val raw = LocalDataModule_ProvideRawConfigJsonFactory.provideRawConfigJson(app).getConfig()
        assertEquals(raw.core to raw.data, splash.core to splash.data)
        // Shows that the fallback came from the raw file and not from a leftover remote config.
        assertNotEquals(remote.core, splash.core)
        assertEquals(raw.data, configRepo.getCacheConfig().data)
        assertEquals(raw.ads.admob, AdUtils.getConfig(app).admob)
    }

    @Test
    fun imagesComeFromTheImagesPageThenFromTheCacheAndLoadFromTheImageHost() {
        runBlocking { configRepo.getConfigRemote() }
        imageVm.getImages()
        val images = (imageVm.lImages.awaitResult() as ViewState.Success).data
        assertEquals(listOf("1001", "1002", "1003", "1004"), images.map { it.id })

        // Clearing the value makes awaitResult wait for the second load instead of returning the
        // first result again.
        imageVm.lImages.value = null
        imageVm.getImages()
        assertEquals(images, (imageVm.lImages.awaitResult() as ViewState.Success).data)
        // The second getImages was answered from the cache, so the images page was fetched only
        // once.
        assertEquals(1, requestsFor("wallpaper-images.html"))

        // the https image host, through HttpURLConnection as Glide fetches
        for (url in images.flatMap { listOf(it.hdUrl(), it.miniUrl()) }) {
            val connection = URL(url).openConnection() as HttpURLConnection
            assertEquals(url, 200, connection.responseCode)
            val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            // Each served image must be 9:16; width 45 needs height 45*16/9 = 80, and width 90
            // needs 160.
            assertTrue(url, bitmap.width in listOf(45, 90) && bitmap.height == bitmap.width * 16 / 9)
        }
    }

    @Test
    fun categoriesFollowTheConfigsCategoryType() {
        val remote = runBlocking { configRepo.getConfigRemote() }
        shareVm.getCategories()
        val groups = (shareVm.lCategories.awaitResult() as ViewState.Success).data.map { it as CategoryType2 }
        assertEquals(listOf("Colours", "Nature"), groups.map { it.groupName })
        assertEquals(listOf("Warm", "Cool"), groups[0].categories.map { it.name })

        // Rewriting the cached config to category type 1 with a flat categories page switches
        // getCategories from groups (CategoryType2) to a flat list (CategoryType1) without
        // fetching the config again.
        shareVm.saveObject(CacheKeys.CONFIG_KEY, remote.copy(data = remote.data.copy(categoryType = 1, categoryUrl = "${pages}wallpaper-categories.html")))
        shareVm.lCategories.value = null
        shareVm.getCategories()
        val categories = (shareVm.lCategories.awaitResult() as ViewState.Success).data.map { it as CategoryType1 }
        assertEquals(listOf("Warm", "Cool", "Leaf"), categories.map { it.name })
        assertEquals("${pages}wallpaper-images-cool.html", categories[1].imagesUrl)
    }

    @Test
    fun aCollectorThatTakesOnlyTheFirstStateEndsEachRepositorysFlowThere() = runBlocking<Unit> {
        // Taking only the first item must end each flow after that emission; category type 2
        // starts with Loading(false), while the others start with Loading(true).
        assertEquals(ViewState.Loading(true), imageRepo.getImages("${pages}wallpaper-images.html").first())
        assertEquals(ViewState.Loading(true), categoryRepo.getCategoriesType1("${pages}wallpaper-categories.html").first())
        assertEquals(ViewState.Loading(false), categoryRepo.getCategoriesType2("${pages}wallpaper-categories-group.html").first())
        assertEquals(ViewState.Loading(true), configRepo.getConfig(true).first())
    }

    @Test
    fun aNon2xxAnswerOrAnEmptyPageEndsInTheRepositorysError() = runBlocking<Unit> {
        fun message(state: ViewState<*>) = ((state as ViewState.Error).throwable.message)
        // A missing page ends in "Network Error" and a page without content ends in "Empty Body";
        // last is taken because Loading comes first.
        assertEquals("Network Error", message(imageRepo.getImages("${pages}missing.html").toList().last()))
        assertEquals("Empty Body", message(imageRepo.getImages("${pages}wallpaper-empty.html").toList().last()))
        assertEquals("Network Error", message(categoryRepo.getCategoriesType1("${pages}missing.html").toList().last()))
        // For category type 2, only the Error type is checked, not its message.
        assertTrue(categoryRepo.getCategoriesType2("${pages}wallpaper-empty.html").toList().last() is ViewState.Error)

        // a blog server without the config page, then one whose config page is empty
        val shipped = server.dataDir()
        server.stop()
        val data = Files.createTempDirectory("stand-in-data").toFile()
        // A server on a fresh empty directory has no config page, so getConfig(true) fails on the
        // network path.
        server = StandInServer.start(data)
        assertEquals("Network Error", message(configRepo.getConfig(true).toList().last()))
        File(shipped, "config.example/2023/10/wallpaper-empty.html").copyTo(File(data, "config.example/2023/10/wallpaper-config.html"))
        // After the copy, the config page exists but has no content.
        assertEquals("Empty Body", message(configRepo.getConfig(true).toList().last()))
        data.deleteRecursively()
    }
}
