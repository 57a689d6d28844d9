package com.eltelin.wallpaper.screen.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import com.eltelin.wallpaper.MainActivity
import com.eltelin.wallpaper.di.LocalDataModule
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

/**
 * The Compose screens, reached through MainActivity in the real app against the local stand-in of
 * the blog server and the image host (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ComposeScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private var server: StandInServer? = null
    /**
     * Null until launchMain, so tearDown steps down only a built activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        // runCatching so a failing step down still lets the server stop.
        controller?.let { runCatching { it.pause().stop().destroy() } }
        server?.stop()
    }

    private fun launchMain(): MainActivity {
        server = StandInServer.start()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    /**
     * 20 s, for network and image loads through the server.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(20_000) { count(matcher) > 0 }

    private fun waitGone(matcher: SemanticsMatcher) = compose.waitUntil(20_000) { count(matcher) == 0 }

    /** A tap through the node's click action: the screen is small and unloaded images fill their bounds. */
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private fun buttons(): SemanticsNodeInteractionCollection =
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))

    /** Fresh install: splash, then the walkthrough of the served intro, then home with its grid. */
    private fun home(): MainActivity {
        val main = launchMain()
        // Text of the served intro.
        waitFor(hasText("Served by the local stand-in."))
        compose.onNodeWithText("Getting Start").tap()
        // Each grid image carries its id as content description.
        waitFor(hasContentDescription("1001"))
        compose.waitForIdle()
        return main
    }

    private fun back(activity: MainActivity) {
        // Back presses must run on the UI thread.
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    @Test
    fun aFreshInstallGoesFromSplashThroughTheWalkthroughToTheServedImages() {
        home()
        waitFor(hasContentDescription("1002"))
        // The walkthrough has left the screen.
        assertEquals(0, count(hasText("Getting Start")))
    }

    @Test
    fun aTapOpensTheDetailAtThatImageAndItsFavouriteIsListed() {
        val main = home()
        compose.onNodeWithContentDescription("1002").tap()
        // The second of four images, so the pager opened at 1002.
        waitFor(hasText("2/4"))
        compose.waitForIdle()
        // The detail's buttons: close, download, share, favourite, then the bar's sheet button
        buttons()[3].tap()
        // The favourite is written on Room's own thread: wait until the app's database holds it
        val db = LocalDataModule.INSTANCE.provideDatabase(main)
        val favorites = LocalDataModule.INSTANCE.provideFavoriteDao(db)
        // waitForIdle inside the poll lets pending UI work run between checks. isFavorite
        // suspends, hence runBlocking.
        compose.waitUntil(20_000) { compose.waitForIdle(); runBlocking { favorites.isFavorite("d4 e5 f6 d4e5f6-blue.jpg") } }
        db.close()

        back(main)
        waitFor(hasContentDescription("1001"))
        // The home bar: images, categories, favourites, menu
        buttons()[2].tap()
        // The favourites screen replaces the grid: 1001 goes and only the favourited 1002 is
        // shown.
        waitGone(hasContentDescription("1001"))
        waitFor(hasContentDescription("1002"))
    }

    @Test
    fun aCategoryOpensTheImageScreenWithThatCategorysImages() {
        home()
        buttons()[1].tap()
        waitFor(hasText("Cool"))
        compose.onNodeWithText("Cool").tap()
        // Cool holds 1002 and 1003 only, so 1001 and 1004 are absent.
        waitGone(hasContentDescription("1001"))
        waitFor(hasContentDescription("1002"))
        waitFor(hasContentDescription("1003"))
        assertEquals(0, count(hasContentDescription("1004")))
    }

    @Test
    fun theCollectionListsAnAddedImageAndRemovesIt() {
        val main = home()
        compose.onNodeWithContentDescription("1001").tap()
        waitFor(hasText("1/4"))
        compose.waitForIdle()
        // Index 4 is the bar's sheet button, after close, download, share and favourite.
        buttons()[4].tap()
        waitFor(hasText("Add Live Wallpaper"))
        compose.onNodeWithText("Add Live Wallpaper").tap()
        compose.waitForIdle()

        // The crop screen answers with its output file
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        // Only the URI travels in the result; the collection lists it without any file being
        // written.
        val cropped = Uri.fromFile(File(main.filesDir, "cropped.jpg"))
        compose.runOnUiThread {
            shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        }

        // A collection entry carries its URI string as content description.
        waitFor(hasContentDescription(cropped.toString()))
        compose.onNodeWithText("Remove").tap()
        waitGone(hasContentDescription(cropped.toString()))
    }

    @Test
    fun theMenusPrivacyTileOpensTheConfigsPageInTheWebScreen() {
        val main = home()
        buttons()[3].tap()
        waitFor(hasText("Privacy And Policy"))
        compose.onNodeWithText("Privacy And Policy").tap()
        compose.waitUntil(20_000) {
            compose.waitForIdle()
            // The WebView is found in the view tree; lastLoadedUrl is the shadow's record of the
            // last URL loaded.
            webView(main.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "http://config.example/2023/10/privacy.html"
        }
    }

    /**
     * Depth-first search; returns the first WebView found, or null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
