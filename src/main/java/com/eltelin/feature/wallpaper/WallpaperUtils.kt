/*
 * Loads images as bitmaps through Glide, builds a uCrop intent for an image, writes bitmaps to the
 * cache directory behind a FileProvider URI, and sets a bitmap as the system wallpaper. The
 * loaders come in a callback form and a suspend form. The suspend forms wrap Glide's target
 * callbacks in suspendCoroutine, so a failed load resumes with null. setWallpaper loads its URI
 * through getBitmapFromUri on an IO coroutine. The object holds no state between calls.
 */
package com.eltelin.feature.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WallpaperUtils {
    /**
     * Loads image.hdUrl() through the application context, so the request is not tied to an
     * activity's lifecycle. onReady receives the bitmap Glide delivers. If the load fails,
     * onLoadFailed is not overridden and onReady is never called.
     */
    fun getBitmap(context: Context, image: Image, onReady: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(image.w, image.h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()

        with(context.applicationContext) {
            Glide.with(this).asBitmap()
                .load(image.hdUrl())
                .into(object: CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        canvas.drawBitmap(resource, 0f, 0f, paint)
                        onReady(resource)
                    }

                    // The target shows no view, so there is nothing to release when Glide clears
                    // it.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Skipping both the memory and disk caches makes every call decode the URI afresh, so a file
     * rewritten under the same URI is read again. Glide ends the request through either
     * onLoadFailed or onResourceReady, so the continuation is resumed once.
     */
    suspend fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        suspendCoroutine { continuation ->
            with(context.applicationContext) {
                Glide.with(this).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(uri)
                    .into(object: CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            continuation.resume(null)
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            continuation.resume(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }

    /**
     * Does the same as getBitmapFromUri, but through a callback. It uses the given context rather
     * than its application context, so when that context is an activity, Glide ties the request to
     * the activity's lifecycle.
     */
    fun getBitmapFromUriCallback(context: Context, resultUri: Uri, callback: (Bitmap?) -> Unit) {
        with(context) {
            Glide.with(this).asBitmap()
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(resultUri)
                .into(object: CustomTarget<Bitmap>() {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback(null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Works like getBitmapFromUri for a URL string, with both caches bypassed and null on failure.
     */
    suspend fun getBitmapFromUrl(context: Context, url: String): Bitmap? =
        suspendCoroutine { continuation ->
            with(context.applicationContext) {
                Glide.with(this).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .load(url)
                    .into(object: CustomTarget<Bitmap>() {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            continuation.resume(null)
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            continuation.resume(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }

    /**
     * Builds the UCropActivity intent by hand, passing the input URI, the output URI and the
     * option extras in one bundle.
     */
    fun prepareUCrop(activity: Activity, image: Image): Intent {
        val sourceUri = Uri.parse(image.hdUrl())
        val options = UCrop.Options()
        // ORIGINAL takes the screen's pixel size as its ratio, so on a 1080 by 2340 screen the
        // crop frame matches the screen shape.
        val allowedRatios = arrayOf(
            AspectRatio("1:1", 1f, 1f),
            AspectRatio("1:2", 1f, 2f),
            AspectRatio("ORIGINAL", ScreenCompat.getScreenWidth(activity).toFloat(),
                        ScreenCompat.getScreenHeight(activity).toFloat()),
            AspectRatio("3:4", 3f, 4f),
            AspectRatio("9:16", 9f, 16f)
        )

        // The index is zero-based, so 2 preselects the ORIGINAL entry.
        options.optionBundle.putInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 2)
        options.optionBundle.putParcelableArrayList(
            UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS, ArrayList(allowedRatios.asList()))
        options.optionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", true)
        // The array holds one gesture setting per uCrop tab.
        options.optionBundle.putIntArray("com.yalantis.ucrop.AllowedGestures", intArrayOf(1, 0, 1))

        // The output name comes from image.img, so cropping the same image again overwrites the
        // earlier temporary file.
        val destinationUri = Uri.fromFile(File(activity.filesDir, "${image.img}_photo_tmp.jpg"))

        val intent = Intent()
        val uCropBundle = Bundle()

        uCropBundle.putParcelable(UCrop.EXTRA_INPUT_URI, sourceUri)
        uCropBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
        uCropBundle.putAll(options.optionBundle)

        intent.setClass(activity, UCropActivity::class.java)
        intent.putExtras(uCropBundle)

        return intent
    }

    /**
     * The file name has one-second resolution, so two saves within the same second write to the
     * same file. Only IOException is turned into null; any other exception from compress or
     * getUriForFile propagates to the caller.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap, fileProvider: String): Uri? {
        val dir = File(context.cacheDir, "image_manager_disk_cache")
        val timestamp = SimpleDateFormat("yyMMddHHmmss", Locale.US).format(Date())
        return try {
            dir.mkdirs()
            val file = File(dir, "$timestamp.jpg")
            // use closes the stream on every path, also when compress or flush throws.
            FileOutputStream(file).use {
                // JPEG has no alpha channel, so transparent pixels are not kept. Quality 100 keeps
                // the least lossy output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
            FileProvider.getUriForFile(context, fileProvider, file)
        }
        catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun setWallpaper(context: Context, scope: CoroutineScope, uri: Uri?) {
        val wallpaperManager = context.let { WallpaperManager.getInstance(it) }
        // A null URI returns before any coroutine is launched, so nothing changes.
        if (uri == null) return
        scope.launch(Dispatchers.IO) {
            // The try runs inside the coroutine, so an IOException from the wallpaper call is
            // caught here.
            try {
                // If the load failed, getBitmapFromUri resumes with null and the wallpaper is
                // left as it is.
                val bitmap = getBitmapFromUri(context, uri) ?: return@launch

                // Before API 24 the one-argument call is the only one available. From API 24 on, a
                // null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM sets
                // only the home screen wallpaper, not the lock screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap)
                }
                else {
                    // API 24+ path
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                }
            }
            catch (e: IOException) {
                // The error is only logged, and the caller is not told that setting the wallpaper
                // failed.
                e.printStackTrace()
            }
        }
    }
}
