/*
 * Provides the detail screen's icons as reassignable composable lambdas, each drawing a drawable
 * resource through Icon when invoked inside composition.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.eltelin.wallpaper.R

internal object ComposableSingletons {
  internal object DetailCompactScreenIcons {
    /**
     * Color.Unspecified keeps the drawable's own colours instead of tinting it.
     */
    internal var setWallpaperIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_set_wallpaper), "", tint = Color.Unspecified)
    }

    // Tint left at its default (the current content colour)
    internal var downloadIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_download), "",
          Modifier.size(24.dp))
    }

    /**
     * Sized to 24 dp like the download icon, and likewise tinted with the default colour.
     */
    internal var shareIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_share), "",
          Modifier.size(24.dp))
    }
  }
}
