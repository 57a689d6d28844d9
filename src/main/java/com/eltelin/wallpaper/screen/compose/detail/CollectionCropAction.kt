/*
 * Click handler that starts a crop of the image on the pager's current page through the collection
 * crop launcher, then hides the bottom sheet in a coroutine; being a () -> Unit it can be passed
 * directly as an onClick.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.eltelin.feature.wallpaper.Image
import com.eltelin.feature.wallpaper.WallpaperUtils
import com.eltelin.wallpaper.utils.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollectionCropAction(
    private val items: List<Image>,
    private val pagerState: PagerState,
    private val context: Context,
    private val resultCollectionUCrop: ActivityResultLauncher<Intent>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val isSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Throws IndexOutOfBoundsException when items has fewer entries than the pager has pages,
        // so items must match the pages one to one and in order.
        val image = items[pagerState.currentPage]
        val intent = WallpaperUtils.prepareUCrop(context.findActivity(), image)
        resultCollectionUCrop.launch(intent)
        scope.launch { hideSheetAfterCollectionCrop(sheetState, isSheetOpen) }
    }
}
