/*
 * Handles a download tap for the page the pager is showing. Without storage permission it only
 * asks for it. With permission, it downloads the current image on the IO dispatcher, records
 * feature use in the share view model, and shows an interstitial.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.utils.findActivity
import com.share.ads.unit.InterstitialUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadImageAction(
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: List<String>,
    private val items: List<Image>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val vmShare: ShareViewModel,
    private val interstitialUnit: MutableState<InterstitialUnit>,
    private val context: Context,
    private val isStoragePermissionGranted: MutableState<Boolean>,
    private val source: String
) : () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        // A tap that launches the permission request does nothing else, so the user must tap again
        // to download.
        if (!isStoragePermissionGranted.value) {
            launcher.launch(permissions.toTypedArray())
            return
        }

        val image: Image = items[pagerState.currentPage]
        // The download runs off the main thread, and the view-model call and ad below do not wait
        // for it.
        scope.launch(Dispatchers.IO) {
            ImageDownloader(context, image, source).invoke()
        }

        vmShare.setUseFeature()

        interstitialUnit.value.show(findActivity(context), 2)
    }
}
