/*
 * Draws the home screen's navigation bar as a rounded, slightly translucent strip inset from the
 * screen edges, with one floating action button per item. Each item supplies an icon resource,
 * optional container and icon colors and a click callback. Missing colors fall back to the theme's
 * surface and onSurface.
 */
package com.eltelin.wallpaper.screen.compose.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltelin.wallpaper.ui.component.NavBar

@Composable
fun HomeNavBar(
    items: List<HomeNavBarItem>
) {
    // The same 16 dp serves as both the vertical margin and the corner radius.
    val spacing = 16.dp
    // Modifier order matters here: the outer padding comes before clip, so the rounded shape sits
    // inside the margins. Alpha and background come after the clip, so the surface fill is both
    // clipped and faded.
    NavBar(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 42.dp, vertical = spacing)
            .clip(RoundedCornerShape(spacing))
            .height(56.dp)
            .padding(bottom = 4.dp)
            .fillMaxWidth()
            .alpha(0.95f)
            .background(MaterialTheme.colorScheme.surface),
        content = {
            items.map { item ->
                val onClick = remember(item) {
                    {
                        // The wrapper is remembered per item, so it is rebuilt only when an
                        // unequal item arrives. As a data class, HomeNavBarItem's equality also
                        // compares the onClick reference.
                        item.onClick()
                    }
                }
                val iconBackground = item.color ?: MaterialTheme.colorScheme.surface
                // Zero default elevation keeps each button flat against the bar.
                FloatingActionButton(
                    onClick = onClick,
                    containerColor = iconBackground,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
                ) {
                    val iconColor = item.iconColor ?: MaterialTheme.colorScheme.onSurface
                    Icon(
                        painter = painterResource(id = item.icon),
                        contentDescription = "",
                        tint = iconColor
                    )
                }
            }
        }
    )
}
