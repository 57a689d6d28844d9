package com.eltelin.feature.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

object DownloadImage {
    /**
     * Downloads an image from the given URL and saves it with the passed filename.
     *
     * @param context Context to access DownloadManager.
     * @param url Image download URL.
     * @param fileName Filename to store the image.
     */
    fun download(context: Context, url: String, fileName: String) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)

        request.setTitle(fileName)
        request.setDescription("Downloading file...")
        // The ".jpg" extension is always appended, so fileName must be given without one; an
        // existing file with the same name is not replaced by this call.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$fileName.jpg")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // Only queues the download; it runs in the background after this returns.
        downloadManager.enqueue(request)
    }

    /**
     * Downloads multiple images and saves them with filenames built from the source and the image id.
     *
     * @param context Context to access DownloadManager.
     * @param images List of images to download.
     * @param source Filename prefix to store the images.
     * @param onFinish Callback to be executed after all downloads are enqueued.
     */
    fun downloadMultiple(context: Context, images: List<Image>, source: String, onFinish: () -> Unit = {}) {
        for (image in images) {
            // Names like "source-id" repeat if two images share an id, so those downloads collide
            // in the Downloads folder.
            download(context, image.hdUrl(), "$source-${image.id}")
        }
        // Runs once every request is queued, not when the files finish downloading, and also when
        // the list is empty.
        onFinish()
    }
}
