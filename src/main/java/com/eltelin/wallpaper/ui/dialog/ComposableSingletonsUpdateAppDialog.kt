/*
 * Holds a single stored composable lambda that draws the update button's "Update Now" label.
 */
package com.eltelin.wallpaper.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsUpdateAppDialog {
    val updateNowLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Update Now")
    }
}
