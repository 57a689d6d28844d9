package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.runtime.MutableState

// Marks the sheet as closed when it is dismissed.
internal class SheetDismissAction(
    private val isSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Same effect as SheetCloseAction, used for dismissal.
     */
    override fun invoke() = setSheetOpen(isSheetOpen, false)
}
