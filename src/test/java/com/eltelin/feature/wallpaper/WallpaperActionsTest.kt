/*
 * Robolectric tests that drive DownloadImage, ShareImage and WallpaperUtils against an image
 * server that is started before each test and stopped after it. The download test reads the
 * requests queued in the shadow DownloadManager. The share test checks the chooser intent and
 * reads the shared content uri back. The wallpaper test runs UCropActivity on the red image and
 * then reads the system wallpaper from the shadow WallpaperManager. Results that arrive later are
 * polled with awaitOnMainLooper, which runs the main looper between checks.
 */
package com.eltelin.feature.wallpaper

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.eltelin.wallpaper.awaitOnMainLooper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.io.File

/** Download, share and the WallpaperManager path, called as the detail screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperActionsTest {
    private lateinit var server: StandInServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    // the stand-in serves these as https://i.pinimg.com/736x/a1/b2/c3/a1b2c3-red.png and .../1200x/.../d4e5f6-blue.jpg
    private val red = Image("1001", "a1 b2 c3 a1b2c3-red.png", true, 160, 90, true, false, true, false, false)
    private val blue = Image("1002", "d4 e5 f6 d4e5f6-blue.jpg", true, 160, 90, true, true, true, true, false)

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The thresholds are loose so that compression or scaling changes to a pixel still pass: (230,
     * 20, 30) counts as red, while (180, 20, 30) does not.
     */
    private fun isRed(color: Int) = Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60

    @Test
    fun downloadHandsDownloadManagerTheImageUrlAndFileName() {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // One single download under an explicit name, then a batch of two under one prefix, which
        // gives three requests in that order.
        DownloadImage.download(app, red.hdUrl(), "detail-1001")
        DownloadImage.downloadMultiple(app, listOf(red, blue), "home")

        // Ids from 0 through requestCount inclusive, with gaps dropped by mapNotNull, cover every
        // queued request whether ids start at 0 or 1.
        val requests = (0L..manager.requestCount).mapNotNull { manager.getRequest(it) }.map { shadowOf(it) }
        assertEquals(listOf(red.hdUrl(), red.hdUrl(), blue.hdUrl()), requests.map { it.uri.toString() })
        // Each file name is the given name or prefix, a dash and the image id, with .jpg even for
        // the png image.
        assertEquals(listOf("detail-1001.jpg", "home-1001.jpg", "home-1002.jpg"), requests.map { it.destination.lastPathSegment })
        assertTrue(requests.all { it.destination.path!!.contains("/Download/") })
    }

    @Test
    fun shareStartsAChooserStreamingAContentUriOfTheFileProvider() {
        // A real Activity is needed because share starts the chooser from it, and its shadow
        // records the started intents.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // DetailActivity and the compose detail screen pass the two authorities the manifest's FileProvider declares
        val authorities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!
            .filter { it.name == FileProvider::class.java.name }.flatMap { it.authority.split(';') }
        // The provider's authority attribute holds both authorities joined by ';', and each one is
        // shared through in turn.
        assertEquals(2, authorities.size)
        assertTrue(authorities.contains("com.example.wallpaper.fileprovider"))
        for (authority in authorities) {
            ShareImage.share(activity, red, authority)

            // The chooser appears only after the image has been fetched and written, so it is
            // polled for.
            val chooser = awaitOnMainLooper("chooser") { shadowOf(activity).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("content", stream.scheme)
            assertEquals(authority, stream.authority)
            // Decoding through the app's resolver shows that the FileProvider serves the written
            // file, and the centre pixel shows that it is the red image.
            val shared = app.contentResolver.openInputStream(stream)!!.use { BitmapFactory.decodeStream(it) }
            assertTrue(isRed(shared.getPixel(shared.width / 2, shared.height / 2)))
        }
    }

    @Test
    fun setWallpaperSetsTheCroppedImageThroughWallpaperManager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // prepareUCrop builds the crop intent for red; launching UCropActivity with it and waiting
        // for it to finish yields the cropped file's uri.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, WallpaperUtils.prepareUCrop(activity, red)).setup().get()
        // takeIf turns false into null, so polling goes on until the activity finishes.
        awaitOnMainLooper("crop") { crop.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = shadowOf(crop).resultIntent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri::class.java)

        // WallpaperManager needs SET_WALLPAPER before a bitmap can be set.
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER)
        WallpaperUtils.setWallpaper(app, CoroutineScope(Job()), cropped)

        val wallpaper = awaitOnMainLooper("wallpaper") {
            // getBitmap stays null until a wallpaper is set, which keeps the poll going.
            shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)
        }
        assertTrue(isRed(wallpaper.getPixel(wallpaper.width / 2, wallpaper.height / 2)))

        // an image that can't be loaded leaves the wallpaper as it is
        val job = Job()
        // A file in filesDir that was never written, so loading it must fail.
        WallpaperUtils.setWallpaper(app, CoroutineScope(job), Uri.fromFile(File(app.filesDir, "gone.jpg")))
        // A launched child leaves job.children when it completes, so an empty sequence means the
        // failed attempt has finished.
        awaitOnMainLooper("the failed load") { job.children.none().takeIf { it } }
        val kept = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!
        assertTrue(isRed(kept.getPixel(kept.width / 2, kept.height / 2)))
    }
}
