/*
 * Handles a share tap for the current pager image. Without storage permission it only launches the
 * permission request. Otherwise it hands the image to ShareImage together with a fixed provider
 * authority string.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.eltelin.feature.wallpaper.Image
import com.eltelin.feature.wallpaper.ShareImage

class ShareImageAction(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: List<String>,
    private val items: List<Image>,
    private val pagerState: PagerState,
    private val context: Context,
    private val isStoragePermissionGranted: MutableState<Boolean>
) : () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        // A failed check uses up the tap, so sharing needs another tap once permission changes.
        if (!isStoragePermissionGranted.value) {
            launcher.launch(permissions.toTypedArray())
            return
        }

        // The page is read at tap time, so the share targets whatever page is showing now.
        val image: Image = items[pagerState.currentPage]
        ShareImage.share(
            context,
            image,
            "com.sikabustudio.twice_tzuyu_wallpaper.fileprovider"
        )
    }
}
