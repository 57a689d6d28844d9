/*
 * Defines a composable lambda with no arguments that shows the update app dialog.
 */
package com.eltelin.wallpaper.screen.compose.home

import androidx.compose.runtime.Composable
import com.eltelin.wallpaper.ui.dialog.UpdateAppDialog

internal val HomeScreenComposableLambda: @Composable () -> Unit = {
	UpdateAppDialog()
}
