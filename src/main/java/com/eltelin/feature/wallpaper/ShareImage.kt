package com.eltelin.feature.wallpaper

import android.content.Context
import android.content.Intent
import java.io.IOException

object ShareImage {

    /**
     * Shares the given image with the passed fileProvider.
     *
     * @param context Context to access ContentResolver and start activity.
     * @param image Image to share.
     * @param fileProvider Authority for the FileProvider.
     */
    fun share(context: Context, image: Image, fileProvider: String) {
        try {
            // Only an IOException thrown while this call runs is caught; failures inside the
            // callback after it returns are not.
            WallpaperUtils.getBitmap(context, image) { bitmap ->
                // A failed write gives no uri, and nothing is shared without the stream.
                val imageUri = WallpaperUtils.saveBitmapToCache(context, bitmap, fileProvider) ?: return@getBitmap

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                }

                // The chooser needs an Activity context, or a new-task flag, to start.
                context.startActivity(Intent.createChooser(shareIntent, "Share Image"))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
