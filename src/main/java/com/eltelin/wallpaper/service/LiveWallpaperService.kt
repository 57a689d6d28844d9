/*
 * A live wallpaper that paints one image scaled to fit the surface and repaints on a timer. The
 * image is either a single cached static image or an entry from a cached collection. Each pass is
 * posted to a main-looper handler and launches a coroutine on the IO dispatcher. That coroutine
 * reads settings from the cache, picks and saves the collection index for the chosen interval
 * type, decodes and draws the bitmap, then posts the next pass. Lifecycle callbacks keep the
 * holder, surface size and the visible and drawOk flags current, and they start or stop the loop.
 * The index lives in the cache under "collection_index", so each pass continues from the last one.
 */
package com.eltelin.wallpaper.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eltelin.feature.wallpaper.WallpaperUtils
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.eltelin.wallpaper.utils.ImageLoader
import com.share.cache.CacheContract
import com.share.cache.CacheImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar

class LiveWallpaperService : WallpaperService() {
    /**
     * Each engine the system asks for gets its own cache handle, coroutine scope and handler.
     */
    override fun onCreateEngine(): Engine {
        return LWEngine()
    }

    inner class LWEngine : Engine() {
        /**
         * Set only in onSurfaceChanged. Both stay 0 until that callback, and the fit matrix is
         * computed from them.
         */
        var height = 0
        var width = 0
        private var holder: SurfaceHolder? = null
        /**
         * A next pass is scheduled only while this is true.
         */
        var visible: Boolean = false
        /**
         * Because this is a SupervisorJob, a failing draw coroutine does not cancel the scope.
         * onDestroy cancels the whole job.
         */
        private val job = SupervisorJob()
        private val scope = CoroutineScope(Dispatchers.IO + job)
        val handler: Handler = Handler(Looper.getMainLooper())
        /**
         * Posting this runnable is the only way a pass starts. removeCallbacks on it drops a
         * pending timed pass.
         */
        val drawRunner: Runnable = Runnable { draw() }
        val cache: CacheContract = CacheImpl(this@LiveWallpaperService)
        /**
         * Checked at the start of each pass. It is false after the surface is destroyed or the
         * wallpaper is hidden, until it becomes visible or a surface is created again.
         */
        var drawOk: Boolean = true

        init {
            // Queues a first pass as soon as the engine is built. It runs later on the main
            // looper, and draw moves the work onto the IO scope.
            handler.post(drawRunner)
        }

        /**
         * Runs one pass: choose the image, paint it, then schedule the next pass.
         */
        private fun draw() {
            scope.launch {
                try {
                    // Read once when the coroutine starts, so clearing it later does not stop a
                    // pass that is already running.
                    if (drawOk) {
                        val isStatic = cache.getBool("is_static", false)
                        val uriStrings = cache.getList<String>("collection", String::class.java)
                        val uris: MutableList<Uri> = mutableListOf()
                        // The list order is the order in which the index walks the collection.
                        uriStrings.forEach { uris.add(Uri.parse(it)) }

                        var canvas: Canvas? = null
                        try {
                            // The canvas is null when no holder is set yet. Painting is then
                            // skipped, but the index below is still read and saved.
                            canvas = holder?.lockCanvas()
                            val uri: Uri =
                                when (isStatic) {
                                    true -> {
                                        // Static mode ignores the collection and the index. It is
                                        // also never rescheduled, because the check after painting
                                        // requires !isStatic.
                                        Uri.parse(cache.getString("static_wallpaper", null))
                                    }

                                    else -> {
                                        val currentIndex =
                                            cache.getInt("collection_index", 0)
                                        if (uris.isEmpty()) {
                                            holder?.unlockCanvasAndPost(canvas)
                                            // With an empty collection the pass returns before the
                                            // scheduling block, so no timed pass is posted.
                                            // Drawing resumes only on the next visibility change.
                                            return@launch
                                        }

                                        // The stored index may run one past the end; it is wrapped here
                                        var finalIndex =
                                            if (currentIndex >= uris.size) currentIndex % uris.size else currentIndex
                                        // DAILY and DARK_MODE keep the same index across passes
                                        // and advance it only on a condition. Every other value
                                        // advances it on each pass.
                                        val interval = getInterval()

                                        if (interval == IntervalType.DAILY.text || interval == IntervalType.DARK_MODE.text) {
                                            if (interval == IntervalType.DAILY.text) {
                                                val calendar = Calendar.getInstance()
                                                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                                                val minute = calendar.get(Calendar.MINUTE)

                                                // An index of 0 always moves on to 1 right away.
                                                // Otherwise the index moves on only in the first
                                                // five minutes after midnight, as long as the gap
                                                // between two daily draws, so one draw falls in it.
                                                if (finalIndex == 0) {
                                                    // Example with three items: this pass shows uris[0]
                                                    // and saves 1. Later passes read 1 and show uris[1]
                                                    // until the midnight window.
                                                    cache.saveInt(
                                                        "collection_index",
                                                        (finalIndex + 1) % uris.size,
                                                    )
                                                } else if (hour == 0 && minute < 5) {
                                                    // Here 1 % uris.size binds first, so with two or
                                                    // more items the saved value is finalIndex + 1
                                                    // without a wrap. The read at the top wraps it, so 3
                                                    // with three items becomes 0.
                                                    cache.saveInt(
                                                        "collection_index",
                                                        finalIndex + 1 % uris.size,
                                                    )
                                                }

                                            } else if (interval == IntervalType.DARK_MODE.text) {
                                                // Only the night bits of uiMode are kept, so the
                                                // checks below compare against UI_MODE_NIGHT_YES
                                                // alone.
                                                val nightMode = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK

                                                val isFirstTime =
                                                    cache.getBool("wallpaper_live_is_dark_first_time", true)
                                                val isChanged =
                                                    (nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) != cache.getBool("wallpaper_live_is_dark", false)

                                                // On the first pass in this mode at index 0, this
                                                // advances to 1, stores the night state and clears
                                                // the first-time flag, so this branch is not taken
                                                // again.
                                                if (finalIndex == 0 && isFirstTime) {
                                                    cache.saveInt(
                                                        "collection_index",
                                                        (finalIndex + 1) % uris.size
                                                    )
                                                    cache.saveBool("wallpaper_live_is_dark", nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES)
                                                    cache.saveBool("wallpaper_live_is_dark_first_time", false)
                                                } else if (isChanged) {
                                                    // On a flip the pass shows uris[finalIndex] and
                                                    // saves one more. Example: a saved 1 shows uris[1]
                                                    // and saves 2, and later unchanged passes read 2 − 1
                                                    // = 1 and keep showing uris[1].
                                                    cache.saveInt(
                                                        "collection_index",
                                                        finalIndex + 1 % uris.size
                                                    )
                                                    cache.saveBool(
                                                        "wallpaper_live_is_dark",
                                                        nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
                                                    )
                                                } else {
                                                    // Mode unchanged: keep showing the wallpaper picked last time
                                                    val newIndex =
                                                        cache.getInt("collection_index", 0) - 1
                                                    // The saved index points at the next wallpaper, so
                                                    // stepping back one shows the current wallpaper
                                                    // again; it wraps like the index above, as the
                                                    // collection may have shrunk since it was saved.
                                                    finalIndex = if (newIndex < 0) 0 else newIndex % uris.size
                                                }
                                            }

                                            // This shows the index read before any save in this
                                            // pass, or the stepped-back index when the mode is
                                            // unchanged.
                                            uris[finalIndex]
                                        } else {
                                            // Timed intervals show the current index and save the
                                            // next one. With three items the shown indices run 0,
                                            // 1, 2, and then the saved 3 wraps to 0 on the next
                                            // read.
                                            val nextIndex = finalIndex + 1 % uris.size
                                            cache.saveInt("collection_index", nextIndex)
                                            uris[finalIndex]
                                        }
                                    }
                                }

                            // The image is decoded again on every pass.
                            val bitmap: Bitmap? =
                                WallpaperUtils.getBitmapFromUri(this@LiveWallpaperService, uri)
                            if (bitmap != null) {
                                val matrix: Matrix? =
                                    ImageLoader.calculateMatrixScaleToFit(bitmap, width, height, false)
                                // A null bitmap, matrix or canvas leaves nothing painted, but the
                                // canvas is still posted below.
                                if (matrix != null && canvas != null) {
                                    canvas.drawBitmap(bitmap, matrix, null)
                                }
                            }
                            // The canvas goes back drawn or not, so the next draw can lock the
                            // surface again.
                            canvas?.let { holder?.unlockCanvasAndPost(it) }
                        } catch (e: Exception) {
                            // A failure while picking or painting is recorded and the canvas is
                            // released. The pass still goes on to the scheduling step.
                            FirebaseCrashlytics.getInstance().recordException(e)
                            canvas?.let { holder?.unlockCanvasAndPost(it) }
                        }

                        // The pending pass is removed first, so this pass leaves at most the one
                        // redraw posted below.
                        handler.removeCallbacks(drawRunner)
                        // A hidden wallpaper, static mode or a single-image collection ends the
                        // loop. Only a visibility change starts it again.
                        if (visible && !isStatic && uris.size > 1) {
                            val interval = getInterval()
                            when {
                                interval == IntervalType.HOUR_1.text -> {
                                    // 3,600,000 ms is one hour.
                                    handler.postDelayed(
                                        drawRunner,
                                        3600000L
                                    )
                                }
                                interval == IntervalType.DAILY.text -> {
                                    // 300,000 ms is five minutes, the same width as the midnight
                                    // window in the DAILY branch.
                                    handler.postDelayed(
                                        drawRunner,
                                        300000L
                                    )
                                }
                                interval == IntervalType.SECONDS_15.text -> {
                                    handler.postDelayed(
                                        drawRunner,
                                        15000L)
                                }
                                interval == IntervalType.SECONDS_30.text -> {
                                    handler.postDelayed(
                                        drawRunner,
                                        30000L)
                                }
                                interval == IntervalType.MINUTES_10.text -> {
                                    // 600,000 ms is ten minutes, and the 1,800,000 ms below is
                                    // thirty.
                                    handler.postDelayed(
                                        drawRunner,
                                        600000L
                                    )
                                }
                                interval == IntervalType.MINUTES_30.text -> {
                                    handler.postDelayed(
                                        drawRunner,
                                        1800000L
                                    )
                                }
                                interval == IntervalType.MINUTES_5.text -> {
                                    handler.postDelayed(
                                        drawRunner,
                                        300000L
                                    )
                                }
                                interval == IntervalType.DARK_MODE.text -> {
                                    // DARK_MODE polls every 5,000 ms, so a light or dark switch is
                                    // picked up within about five seconds.
                                    handler.postDelayed(
                                        drawRunner,
                                        5000L
                                    )
                                }
                                else -> {
                                    // Unmatched or null interval values fall back to 15 seconds,
                                    // the same as getInterval's default.
                                    handler.postDelayed(
                                        drawRunner,
                                        15000L
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Catches failures outside the inner block, such as cache reads or scheduling.
                    // No next pass is posted then.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        /**
         * Returns the saved interval text, defaulting to SECONDS_15. Both the index choice and the
         * delay choice compare it by string against IntervalType.text.
         */
        fun getInterval(): String? {
            return cache.getString(
                "wallpaper_interval",
                IntervalType.SECONDS_15.text
            )
        }

        override fun onCreate(newHolder: SurfaceHolder) {
            super.onCreate(newHolder)
            // Kept for lockCanvas in draw. Until this runs, holder is null and passes paint
            // nothing.
            holder = newHolder
        }

        override fun onDestroy() {
            super.onDestroy()
            // Cancelling the job stops a running draw coroutine, and later launches on the scope
            // do not run.
            job.cancel()
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            // Stored for the next pass's fit matrix. This callback does not start a redraw itself.
            this.width = width
            this.height = height
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // Allows drawing again on the new surface. The next pass comes from a visibility
            // change or a redraw that is already queued.
            drawOk = true
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            // Stops the loop, and because draw checks drawOk first, any pass still queued paints
            // nothing.
            visible = false
            drawOk = false
            handler.removeCallbacks(drawRunner)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible

            // Becoming visible draws at once and restarts the timed loop. Hiding drops the pending
            // pass.
            if (visible) {
                drawOk = true
                handler.post(drawRunner)
            } else {
                drawOk = false
                handler.removeCallbacks(drawRunner)
            }
        }
    }
}
