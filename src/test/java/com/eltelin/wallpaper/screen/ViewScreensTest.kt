/*
 * Runs the app's screens under Robolectric on SDK 35 against a local HTTP server. Each test starts
 * the server and passes through LogoActivity so that the config and ads config are loaded, then
 * launches HomeActivity and waits for its four served images. Navigation is checked from the
 * intents the shadow application records, and the test then launches those intents itself. Every
 * controller created through launch is kept in controllers and torn down after the test along with
 * the server. Compose nav-bar buttons are found by their Button role and position.
 */
package com.eltelin.wallpaper.screen

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.eltelin.wallpaper.awaitOnMainLooper
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.domain.entity.WebParams
import com.eltelin.wallpaper.screen.activity.category.CategoryActivity
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity
import com.eltelin.wallpaper.screen.activity.home.HomeActivity
import com.eltelin.wallpaper.screen.activity.home.adapter.StaggeredImageAdapter
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity
import com.eltelin.wallpaper.screen.activity.web.WebActivity
import com.eltelin.wallpaper.screen.sheet.MainSheet
import com.eltelin.wallpaper.screen.sheet.NormalSheet
import com.share.foundation.base.FoundationConst
import com.share.foundation.ext.getParcelableCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

/**
 * The view screens reached from HomeActivity, run in the real app against the local stand-in of
 * the blog server and the image host (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewScreensTest {

    /**
     * An empty rule launches no activity; it works on whatever Compose content the launched
     * activities show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private var server: StandInServer? = null
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // runCatching lets teardown carry on when a controller was already destroyed inside the
        // test, as the favourites test does with home.
        controllers.forEach { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    /**
     * Starts the stand-in and the app as a person does, through the splash: it loads the config
     * (and so the ads config) and opens the next screen.
     */
    private fun startApp(dataDir: File = StandInServer.defaultDataDir()) {
        server = StandInServer.start(dataDir)
        // Waiting for the splash to start its next activity means the config has loaded. That
        // intent is only consumed, and tests launch HomeActivity themselves.
        nextStarted(launch(LogoActivity::class.java))
    }

    private fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** Lets the main looper and the app's background work run until [done] holds. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Maps false to null so that the helper keeps waiting until done returns true.
        awaitOnMainLooper(what) { done().takeIf { it } }
    }

    private fun homeWithImages(): HomeActivity {
        val home = launch(HomeActivity::class.java)
        // Four is the number of images the images page serves, the ids 1001 to 1004 checked in the
        // first test.
        waitFor("the served images") { homeAdapter(home).items.size == 4 }
        return home
    }

    private fun homeAdapter(home: HomeActivity) =
        home.safeBinding!!.rvMain.adapter as StaggeredImageAdapter

    private fun imageAt(list: RecyclerView, position: Int): ImageView {
        // A view holder exists for a position only once the grid has laid that position out.
        waitFor("item $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.iv_image)!!
    }

    /** The nav bar's buttons (HomeNavBar's FloatingActionButtons), in bar order. */
    private fun navButton(index: Int) =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[index]

    private fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitFor("an activity to be started") {
            // nextStartedActivity removes the recorded intent, so the first one found is kept
            // rather than read again.
            next = next ?: shadowOf(activity.application).nextStartedActivity
            next != null
        }
        return next!!
    }

    private fun detailParams(intent: Intent) =
        intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, DetailParams::class.java)!!

    @Test
    fun homeListsTheServedImagesAndATapOpensTheDetailAtThatImage() {
        startApp()
        val home = homeWithImages()
        assertEquals(listOf("1001", "1002", "1003", "1004"), homeAdapter(home).items.map { it.id })

        imageAt(home.safeBinding!!.rvMain, 2).performClick()
        val intent = nextStarted(home)
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        // The index carried in DetailParams is the tapped grid position.
        assertEquals(2, detailParams(intent).index)

        val detail = launch(DetailActivity::class.java, intent)
        waitFor("the pager at the tapped image") { detail.safeBinding!!.viewpager2.currentItem == 2 }
    }

    @Test
    fun longPressSecondSelectionAndDownloadItemEnqueueTwoDownloads() {
        startApp()
        val home = homeWithImages()
        val list = home.safeBinding!!.rvMain
        val second = imageAt(list, 1)
        // The long press enters download mode with the first image selected.
        imageAt(list, 0).performLongClick()
        second.performClick() // before the grid is laid out again the cell has no position: the tap is dropped
        // The holder fetched after the relayout takes the tap, so the second image becomes the
        // second selection.
        imageAt(list, 1).performClick()
        assertTrue(homeAdapter(home).downloadMode)

        // The download item heads the bar in download mode.
        navButton(0).performClick()
        val downloads = shadowOf(home.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Each selected image gives one DownloadManager request, so two selections give two.
        waitFor("two download requests") { downloads.requestCount == 2 }
    }

    @Test
    fun aCategoryTapOpensCategoryActivityWithThatCategorysImages() {
        startApp()
        val home = homeWithImages()
        navButton(1).performClick()
        // The categories appear in Compose only after loading, so the wait looks for a node whose
        // text includes "Cool".
        waitFor("the categories") {
            compose.onAllNodes(SemanticsMatcher("Cool") { node ->
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Cool" }
            }).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Cool").performClick()
        val intent = nextStarted(home)
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        val category = intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, CategoryType1::class.java)!!
        assertEquals("Cool", category.name)

        val categoryScreen = launch(CategoryActivity::class.java, intent)
        val adapter = categoryScreen.safeBinding!!.recyclerview.adapter as StaggeredImageAdapter
        // The Cool category's images page lists only these two images.
        waitFor("the category's images") { adapter.items.map { it.id } == listOf("1002", "1003") }
    }

    @Test
    fun mainSheetOpensFavouritesPrivacyAndTheStore() {
        startApp()
        val home = homeWithImages()

        fun openSheet(): MainSheet {
            navButton(2).performClick()
            waitFor("the main sheet") {
                (home.supportFragmentManager.findFragmentByTag("main-sheet") as MainSheet?)?.safeBinding != null
            }
            // The sheet is found by its "main-sheet" tag once its binding exists.
            return home.supportFragmentManager.findFragmentByTag("main-sheet") as MainSheet
        }

        openSheet().safeBinding!!.tvFavorite.performClick()
        assertEquals(FavoriteActivity::class.java.name, nextStarted(home).component?.className)
        // Waiting for the sheet to go keeps the next openSheet from finding this closing one by
        // the same tag.
        waitFor("the sheet to close") { home.supportFragmentManager.findFragmentByTag("main-sheet") == null }

        openSheet().safeBinding!!.tvPrivacyAndPolicy.performClick()
        val web = nextStarted(home)
        assertEquals(WebActivity::class.java.name, web.component?.className)
        val params = web.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, WebParams::class.java)!!
        assertEquals("http://config.example/2023/10/privacy.html", params.url)
        waitFor("the sheet to close") { home.supportFragmentManager.findFragmentByTag("main-sheet") == null }

        openSheet().safeBinding!!.tvRating.performClick()
        val store = nextStarted(home)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rating leaves the app through an ACTION_VIEW market intent rather than starting one of
        // its activities.
        assertTrue(store.dataString!!, store.dataString!!.startsWith("market://details?id="))
    }

    @Test
    fun aFavouriteToggledInTheDetailIsListedAndATapOpensItsDetail() {
        startApp()
        val home = homeWithImages()
        val images = homeAdapter(home).items
        // Only the detail's nav bar stays on screen.
        controllers.first { it.get() === home }.pause().stop().destroy()
        // The detail is opened directly at index 1, so image "1002" is the one the favourite
        // button acts on.
        val detailIntent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            .putExtra(FoundationConst.DEFAULT_VIEW_PARAMS, DetailParams(images, 1, "test"))
        val detail = launch(DetailActivity::class.java, detailIntent)
        waitFor("the pager at image 1") { detail.safeBinding!!.viewpager2.currentItem == 1 }
        // set wallpaper, download, share, favourite
        navButton(3).performClick()

        // FavoriteActivity loads the favourites again on each resume.
        val controller = Robolectric.buildActivity(FavoriteActivity::class.java).setup()
        controllers += controller
        val favorites = controller.get()
        val adapter = favorites.safeBinding!!.recyclerview.adapter as StaggeredImageAdapter
        waitFor("the favourite listed") {
            // The favourite shows up only after a reload on resume, so each check that finds an
            // empty list cycles pause and resume.
            if (adapter.items.isEmpty()) controller.pause().resume()
            adapter.items.map { it.id } == listOf("1002")
        }

        imageAt(favorites.safeBinding!!.recyclerview, 0).performClick()
        val intent = nextStarted(favorites)
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val params = detailParams(intent)
        // The detail opened from the list is positioned on the favourite image.
        assertEquals("1002", params.data[params.index].id)
    }

    @Test
    fun aForcedUpdateConfigShowsTheUpdateSheet() {
        val data = StandInServer.defaultDataDir()
        // The shipped data is copied so that the force_update edit never reaches the default
        // directory other tests use.
        val copy = kotlin.io.path.createTempDirectory("standin").toFile()
        data.copyRecursively(copy)
        val config = File(copy, "config.example/2023/10/wallpaper-config.html")
        // The replacement needs the exact text "\"force_update\": false" in the page; otherwise
        // nothing changes and the wait below times out.
        config.writeText(config.readText().replace("\"force_update\": false", "\"force_update\": true"))
        startApp(copy)

        val home = launch(HomeActivity::class.java)
        waitFor("the update sheet") { home.supportFragmentManager.findFragmentByTag("update") is NormalSheet }
        // A forced update sheet is shown as not cancelable.
        assertTrue(!(home.supportFragmentManager.findFragmentByTag("update") as NormalSheet).isCancelable)
    }
}
