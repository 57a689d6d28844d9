/*
 * Holds a shared composable lambda that draws the filled back-arrow icon, reused by the web
 * screen's top bar.
 */
package com.eltelin.wallpaper.screen.compose.web

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object ComposableSingletons {
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, "back_btn")
    }
}
