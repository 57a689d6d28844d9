/*
 * Drives DetailActivity under Robolectric through its two wallpaper actions and checks where each
 * cropped image ends up. Each test launches the activity on a single image and calls
 * cropThroughSheet. That helper opens the sheet, taps an option and takes the crop request the
 * activity asked to start. It then runs UCropActivity on that request until it finishes and hands
 * the crop's result back to the detail activity. The set-wallpaper test then reads the cache and
 * the next started intent, and runs a second time with activity checks on to reach
 * WallpaperManager. The add-to-live test follows the started intent into CollectionActivity and
 * deletes the entry there.
 */
package com.eltelin.wallpaper.screen.activity.detail

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.AppModules
import com.eltelin.wallpaper.awaitOnMainLooper
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.screen.activity.collection.CollectionActivity
import com.eltelin.wallpaper.screen.activity.collection.adapter.StaggeredCollectionAdapter
import com.eltelin.wallpaper.screen.sheet.DetailSheet
import com.eltelin.wallpaper.service.LiveWallpaperService
import com.share.foundation.base.FoundationConst
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** DetailSheet's set wallpaper and add to live, through the crop replacement, then CollectionActivity. */
@RunWith(RobolectricTestRunner::class)
class DetailWallpaperActionsTest {
    /**
     * An empty compose rule hosts no content of its own; it finds the Compose nodes of whatever
     * activity the scenario launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private lateinit var server: StandInServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Built once per test instance on first use, so cache, imageRepo and configRepo are all read
     * from the same AppModules within a test.
     */
    private val modules by lazy { AppModules(app) }
    private val cache get() = modules.cache
    private val imageRepo get() = modules.imageRepo
    private val configRepo get() = modules.configRepo
    // served by the stand-in as https://i.pinimg.com/736x/a1/b2/c3/a1b2c3-red.png
    private val red = Image("1001", "a1 b2 c3 a1b2c3-red.png", true, 160, 90, true, false, true, false, false)

    @Before
    fun setUp() {
        server = StandInServer.start()
        // the ads config the screens' ad units read, as the splash sets it (here from the bundled config)
        runBlocking { configRepo.getConfigRaw() }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * DetailParams holds a list of only red at index 0, so the page shown is red.
     */
    private fun detail() = ActivityScenario.launch<DetailActivity>(
        Intent(app, DetailActivity::class.java).putExtra(FoundationConst.DEFAULT_VIEW_PARAMS, DetailParams(listOf(red), 0, "detail")))

    /** Opens DetailSheet from the set-wallpaper icon, taps [option], runs the crop it asks for and hands back the result. */
    private fun cropThroughSheet(scenario: ActivityScenario<DetailActivity>, option: Int): Uri {
        // Taps the first clickable Compose node in node order; if another clickable node came
        // before the icon, this would tap that instead.
        compose.onAllNodes(hasClickAction())[0].performClick()
        compose.waitForIdle()
        // Assigned inside onActivity, which runs on the main thread, and read after it returns.
        lateinit var request: Intent
        scenario.onActivity { activity ->
            val sheet = activity.supportFragmentManager.findFragmentByTag("detail-sheet") as DetailSheet
            // option is a view id in the sheet's layout; Robolectric records the
            // started-for-result crop intent instead of launching it.
            sheet.requireView().findViewById<View>(option)!!.performClick()
            // Pops this request off the queue of started-for-result intents, so later reads see
            // only intents started after it.
            request = shadowOf(activity).nextStartedActivityForResult.intent
        }
        // setup takes the crop activity through create, start and resume with the request's
        // extras.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request).setup().get()
        // The lambda yields null until the crop activity is finishing, so awaitOnMainLooper keeps
        // running the looper until it returns true.
        awaitOnMainLooper("crop") { crop.isFinishing.takeIf { it } }
        val result = shadowOf(crop).resultIntent
        // Hands the crop's result code and data to the detail activity, matched by the original
        // request intent; the assertions that follow depend on this delivery.
        scenario.onActivity { shadowOf(it).receiveResult(request, shadowOf(crop).resultCode, result) }
        // The cropped image's Uri, which both tests compare with what the repositories hold.
        return result.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri::class.java)!!
    }

    @Test
    fun setWallpaperSavesTheCropAsStaticAndOpensTheLivePickerElseSetsItThroughWallpaperManager() {
        val scenario = detail()
        val cropped = cropThroughSheet(scenario, R.id.tv_set_wallpaper)
        // The first run marks the wallpaper static and stores the cropped Uri in its string form.
        assertTrue(cache.getBool("is_static", false))
        assertEquals(cropped.toString(), cache.getString("static_wallpaper", null))
        scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
            assertEquals(ComponentName(activity, LiveWallpaperService::class.java),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        }

        // where no live wallpaper picker can start, the crop goes through WallpaperManager
        shadowOf(app).checkActivities(true)
        // With activity checks on, Robolectric refuses intents that no activity resolves, and the
        // granted SET_WALLPAPER permission lets the WallpaperManager write go through.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER)
        cropThroughSheet(scenario, R.id.tv_set_wallpaper)
        // Polls the shadow's system bitmap until it is non-null, because it may not yet be set
        // when the click returns.
        val wallpaper = awaitOnMainLooper("wallpaper") {
            shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        }
        // A red channel above 200 at the centre pixel shows the red crop reached the system
        // wallpaper, with room for scaling or compression.
        assertTrue(Color.red(wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2)) > 200)
    }

    @Test
    fun addToLiveAddsTheCropAndCollectionActivityListsItThenDeletesIt() {
        val scenario = detail()
        val cropped = cropThroughSheet(scenario, R.id.tv_add_to_live)
        // The crop is the only collection entry, compared by Uri equality.
        assertEquals(listOf(cropped), imageRepo.getCollections())
        lateinit var opened: Intent
        // Add to live uses a plain start, not one for result, so the intent is read from the plain
        // started queue.
        scenario.onActivity { opened = shadowOf(it).nextStartedActivity }
        assertEquals(CollectionActivity::class.java.name, opened.component?.className)

        // Launched with the very intent the detail activity started, so its extras reach
        // CollectionActivity unchanged.
        ActivityScenario.launch<CollectionActivity>(opened).onActivity { collection ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val list = collection.findViewById<RecyclerView>(R.id.recyclerview)!!
            assertEquals(listOf(cropped), (list.adapter as StaggeredCollectionAdapter).items)
            val delete = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete)!!
            delete.performClick()
            delete.performClick() // a quick double tap: the second lands before the grid is laid out again
            // Both taps together leave the repository empty, and the second tap does not throw.
            assertEquals(emptyList<Uri>(), imageRepo.getCollections())
            assertTrue(collection.isFinishing) // an empty collection closes its screen
        }
    }
}
