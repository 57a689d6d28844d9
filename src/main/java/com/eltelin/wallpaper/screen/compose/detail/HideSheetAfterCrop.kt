/*
 * Called by CropAction after launching the crop screen; setSheetOpen gets false only once hide has
 * returned, so cancellation leaves the flag unchanged.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun hideSheetAfterCrop(
    sheetState: SheetState,
    isSheetOpen: MutableState<Boolean>,
) {
    sheetState.hide()
    setSheetOpen(isSheetOpen, false)
}
