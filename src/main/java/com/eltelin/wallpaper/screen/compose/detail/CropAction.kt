/*
 * Click handler that builds a crop intent for the current pager image, launches it through
 * resultUCrop and then hides the sheet asynchronously, so the hide animation never delays the crop
 * screen.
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

internal class CropAction(
    private val items: List<Image>,
    private val pagerState: PagerState,
    private val context: Context,
    private val resultUCrop: ActivityResultLauncher<Intent>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val isSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The page index is read at click time, so the image cropped is whichever page is showing
        // when tapped; an empty items list throws here.
        val image = items[pagerState.currentPage]
        val intent = WallpaperUtils.prepareUCrop(context.findActivity(), image)
        resultUCrop.launch(intent)
        scope.launch { hideSheetAfterCrop(sheetState, isSheetOpen) }
    }
}
