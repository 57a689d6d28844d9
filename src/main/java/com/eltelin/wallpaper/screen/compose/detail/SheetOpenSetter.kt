/*
 * Opens a sheet by setting a shared boolean state, either as a no-argument lambda or through
 * setSheetOpen.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.runtime.MutableState

class SheetOpenSetter(private val isSheetOpen: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isSheetOpen.value = true
    }
}

// Sets whether the sheet is open
fun setSheetOpen(isSheetOpen: MutableState<Boolean>, open: Boolean) {
    isSheetOpen.value = open
}
