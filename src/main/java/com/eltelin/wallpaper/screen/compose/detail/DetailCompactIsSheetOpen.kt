/*
 * Supplies a new Compose state for whether the detail bottom sheet is open, starting as closed.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DetailCompactIsSheetOpen : Function0<MutableState<Boolean>> {
	override operator fun invoke(): MutableState<Boolean> {
		return mutableStateOf(false)
	}
}
