/*
 * Checks CollectionActivity's interval setting and preview against ImageRepo. Before each test,
 * the bundled config is loaded for the screen's ad unit and one 9×16 red JPEG is added to the
 * collection. The tests click Compose nodes that have click actions, chosen by index. They then
 * read the results back through the same modules: the stored interval, the cache flag and the
 * intent the activity started.
 */
package com.eltelin.wallpaper.screen.activity.collection

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.eltelin.wallpaper.AppModules
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.eltelin.wallpaper.screen.sheet.IntervalSheet
import com.eltelin.wallpaper.service.LiveWallpaperService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** CollectionActivity's interval sheet and preview, on a collection of one cropped image. */
@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Read on each use, but modules is lazy, so all the repositories come from one AppModules
     * instance.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val modules by lazy { AppModules(app) }
    private val cache get() = modules.cache
    private val imageRepo get() = modules.imageRepo
    private val configRepo get() = modules.configRepo

    @Before
    fun oneCroppedImage() {
        // the ads config the screen's ad unit reads, as the splash sets it (here from the bundled config)
        runBlocking { configRepo.getConfigRaw() }
        // The bitmap is written to the app's files directory so that it can be passed to
        // addToCollection as a file Uri.
        val file = File(app.filesDir, "red_photo_tmp.jpg")
        val bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        imageRepo.addToCollection(Uri.fromFile(file))
    }

    @Test
    fun anIntervalPickedInIntervalSheetIsTheOneImageRepoReadsBack() {
        val scenario = ActivityScenario.launch(CollectionActivity::class.java)
        // Index 1 among clickable nodes relies on the screen's layout order.
        compose.onAllNodes(hasClickAction())[1].performClick() // the setting icon
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val sheet = activity.supportFragmentManager.findFragmentByTag("interval-sheet") as IntervalSheet
            // The sheet's hour option is a View, so it is clicked through the fragment's view
            // rather than through Compose.
            sheet.requireView().findViewById<View>(R.id.tv_1_hour)!!.performClick()
        }
        assertEquals(IntervalType.HOUR_1, imageRepo.getWallpaperInterval())
    }

    @Test
    fun previewOpensTheLivePickerOnTheCollection() {
        // Starting from static lets the assertion below show that the preview turned the flag off.
        imageRepo.setStaticWallpaper(true, null)
        val scenario = ActivityScenario.launch(CollectionActivity::class.java)
        compose.onAllNodes(hasClickAction())[2].performClick() // the preview icon
        compose.waitForIdle()
        // Read with a default of true, so only an explicitly stored false passes.
        assertFalse(cache.getBool("is_static", true))
        scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
            // The picker must name LiveWallpaperService as the live wallpaper to preview.
            assertEquals(ComponentName(activity, LiveWallpaperService::class.java),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))
        }
    }
}
