/*
 * Runs LiveWallpaperService's engine on FakeSurface and checks the centre colour of each frame it
 * posts. Each test writes small solid-colour PNGs into filesDir and sets up either a static
 * wallpaper or a rotating collection through ImageRepo. It then creates the engine, drives its
 * surface callbacks and makes it visible. awaitFrames runs the main looper until an exact number
 * of frames has been posted. idleFor advances the looper clock to reach draws scheduled later.
 * Native graphics mode makes bitmaps hold real pixels, so the posted colours can be compared.
 */
package com.eltelin.wallpaper.service

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.test.core.app.ApplicationProvider
import com.eltelin.wallpaper.AppModules
import com.eltelin.wallpaper.awaitOnMainLooper
import com.eltelin.wallpaper.domain.enums.IntervalType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The live wallpaper engine on a fake surface, fed through ImageRepo as the app's screens feed it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveWallpaperServiceTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the repository is built only once a test first uses it.
     */
    private val imageRepo by lazy { AppModules(app).imageRepo }
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** A 90 x 160 surface that keeps the centre colour of each frame posted to it. */
    private class FakeSurface : SurfaceHolder {
        // One bitmap is reused for every frame, so a frame the engine does not draw posts the
        // previous contents again.
        private val frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888)
        // Copy-on-write lets frames be appended while the test reads the list.
        val posted = CopyOnWriteArrayList<Int>()
        override fun lockCanvas() = Canvas(frame)
        override fun lockCanvas(dirty: Rect?) = Canvas(frame)
        // (45, 80) is the centre of the 90 x 160 frame.
        override fun unlockCanvasAndPost(canvas: Canvas?) { posted += frame.getPixel(45, 80) }
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun getSurface(): Surface? = null
        override fun getSurfaceFrame() = Rect(0, 0, 90, 160)
    }

    private fun imageFile(name: String, color: Int): Uri {
        val file = File(app.filesDir, "$name.png")
        // 9 x 16 has the frame's aspect ratio, and one solid colour means any pixel the image
        // covers is that colour.
        val bitmap = Bitmap.createBitmap(9, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG is lossless, so the decoded pixels keep the exact Color constant the assertions
        // compare with.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The engine on the surface, created but not yet visible; its own first draw is queued. */
    private fun engineOn(surface: FakeSurface) = Robolectric.setupService(LiveWallpaperService::class.java).onCreateEngine().apply {
        // Calls creation, surface creation and size change in that order; the size matches
        // FakeSurface's frame.
        onCreate(surface)
        onSurfaceCreated(surface)
        onSurfaceChanged(surface, PixelFormat.RGBA_8888, 90, 160)
    }

    /** Runs the main looper (draws are posted there, Glide answers there) until [count] frames are posted. */
    private fun awaitFrames(surface: FakeSurface, count: Int) {
        // Returns once at least count frames are posted; the assertEquals then fails if a draw
        // overshot.
        awaitOnMainLooper("$count frames") { surface.posted.takeIf { it.size >= count } }
        assertEquals(count, surface.posted.size)
        Thread.sleep(200) // the draw's coroutine goes on to (re)schedule the next draw
    }

    /** The collection [images] rotating at [interval] on [surface], after the engine's own first draw and the one on becoming visible. */
    private fun rotatingOn(surface: FakeSurface, interval: IntervalType, images: List<Uri>) {
        // The collection, interval and static flag are all set before the engine exists, so its
        // first draw already reads the rotating setup.
        images.forEach { imageRepo.addToCollection(it) }
        imageRepo.setWallpaperInterval(interval)
        imageRepo.setStaticWallpaper(false, null)
        val engine = engineOn(surface)
        // Frame 1 is the engine's own draw after surface setup, and frame 2 is the draw on
        // becoming visible.
        awaitFrames(surface, 1)
        engine.onVisibilityChanged(true)
        awaitFrames(surface, 2)
    }

    @Test
    fun drawsTheStaticWallpaper() {
        imageRepo.setStaticWallpaper(true, imageFile("static", Color.RED))
        val surface = FakeSurface()
        engineOn(surface).onVisibilityChanged(true)
        awaitFrames(surface, 2)
        // The setup draw and the visible draw both show the static image.
        assertEquals(listOf(Color.RED, Color.RED), surface.posted)
    }

    @Test
    fun movesToTheNextImageOfTheCollectionWhenItsIntervalHasPassed() {
        val surface = FakeSurface()
        rotatingOn(surface, IntervalType.SECONDS_15, listOf(imageFile("red", Color.RED), imageFile("blue", Color.BLUE)))
        val shown = surface.posted.last()

        // At 14 s of looper time the 15 s interval has not passed, so no third frame appears; one
        // more second reaches it.
        looper.idleFor(Duration.ofSeconds(14))
        assertEquals(2, surface.posted.size)
        looper.idleFor(Duration.ofSeconds(1))
        awaitFrames(surface, 3)
        assertNotEquals(shown, surface.posted.last())
        // The visible draw has already moved to blue, and after the last image the rotation wraps
        // back to red, giving red, blue, red.
        assertEquals(listOf(Color.RED, Color.BLUE, Color.RED), surface.posted)
    }

    @Test
    fun anImageThatCannotBeLoadedStillHandsTheSurfaceBack() {
        // Points the static wallpaper at a file that was never written, so the load fails.
        imageRepo.setStaticWallpaper(true, Uri.fromFile(File(app.filesDir, "gone.png")))
        val surface = FakeSurface()
        engineOn(surface).onVisibilityChanged(true)
        awaitFrames(surface, 2) // each locked canvas is posted, drawn or not
    }

    @Test
    fun darkModeMovesOnAtEachSwitchAndKeepsDrawingAfterAnImageIsRemoved() {
        val red = imageFile("red", Color.RED)
        val surface = FakeSurface()
        rotatingOn(surface, IntervalType.DARK_MODE, listOf(red, imageFile("blue", Color.BLUE), imageFile("green", Color.GREEN)))
        // Each qualifier switch brings one more frame: +night posts frame 3 and +notnight posts
        // frame 4, after 5 s of looper time each.
        for ((frames, qualifiers) in listOf(3 to "+night", 4 to "+notnight")) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            looper.idleFor(Duration.ofSeconds(5))
            awaitFrames(surface, frames)
        }
        // Red is removed while blue is shown, and the next frame is blue: with red gone, the
        // rotation wraps from green to blue.
        imageRepo.removeCollection(red)
        looper.idleFor(Duration.ofSeconds(5))
        awaitFrames(surface, 5)
        assertEquals(listOf(Color.RED, Color.RED, Color.BLUE, Color.GREEN, Color.BLUE), surface.posted)
    }
}
