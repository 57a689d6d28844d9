/*
 * Downloads one image from its HD URL through DownloadImage, with a label built from the source
 * and the image id.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import com.eltelin.feature.wallpaper.DownloadImage
import com.eltelin.feature.wallpaper.Image

class ImageDownloader(
    private val context: Context,
    private val item: Image,
    private val source: String
) {
    suspend operator fun invoke() {
        DownloadImage.download(
            context,
            item.hdUrl(),
            "$source-${item.id}"
        )
    }
}
