/*
 * Holds the update app dialog composable as one shared lambda value.
 */
package com.eltelin.wallpaper.screen.compose.home

import androidx.compose.runtime.Composable

internal object ComposableSingletonsHomeScreen {
	val updateAppDialog: @Composable () -> Unit = HomeScreenComposableLambda
}
