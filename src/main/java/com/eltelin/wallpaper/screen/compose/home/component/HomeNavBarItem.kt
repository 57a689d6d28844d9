/*
 * Describes one navigation bar button: an icon resource id, optional colors that HomeNavBar
 * replaces with theme defaults, and a click callback.
 */
package com.eltelin.wallpaper.screen.compose.home.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HomeNavBarItem(
	val icon: Int,
	val color: Color? = null,
	val iconColor: Color? = null,
	val onClick: () -> Unit,
)
