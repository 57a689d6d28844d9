/*
 * Click handler that passes false to setSheetOpen without calling SheetState.hide.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.runtime.MutableState

internal class SheetCloseAction(
    private val isSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = setSheetOpen(isSheetOpen, false)
}
