/*
 * Draws the favorite icon at a fixed 24 dp size, tinted from a boolean state.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltelin.wallpaper.R

class FavoriteIcon(private val isFavorite: State<Boolean>) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_favorite),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = if (isFavorite.value) Color.Red else MaterialTheme.colorScheme.onSurface
        )
    }

}
