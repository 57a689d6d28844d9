/*
 * Holds the collection screen's icons as reassignable composable lambdas, each drawing a drawable
 * resource through Icon, so they must be invoked inside composition.
 */
package com.eltelin.wallpaper.screen.compose.collection

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.eltelin.wallpaper.R

internal object ComposableSingletons {
  internal object CollectionScreenIcons {
    /**
     * Color.Unspecified skips tinting, so the drawable keeps its own colours.
     */
    internal var trashIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_trash), "", tint = Color.Unspecified)
    }

    internal var settingIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_setting), "", tint = Color.Unspecified)
    }

    internal var previewIcon: @Composable () -> Unit = {
      Icon(painterResource(R.drawable.ic_preview), "", tint = Color.Unspecified)
    }
  }
}
