package com.eltelin.wallpaper.ui.sheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Lambda with RowScope receiver, so it can only be invoked inside a Row-scoped slot such as a
 * button's content.
 */
val ReviewSheetLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Give Rating & Review")
}
