/*
 * Suspends until the sheet finishes hiding, then passes false to setSheetOpen; cancellation during
 * hide skips that second call.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal suspend fun hideSheetAfterCollection(
    sheetState: SheetState,
    isSheetOpen: MutableState<Boolean>,
) {
    sheetState.hide()
    setSheetOpen(isSheetOpen, false)
}
