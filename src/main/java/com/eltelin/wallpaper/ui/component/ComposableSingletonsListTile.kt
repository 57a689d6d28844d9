package com.eltelin.wallpaper.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsListTile {
    /**
     * Shared sample leading content, 16dp end padding keeping it apart from the headline.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        Text(
            text = "Ipsum",
            modifier = Modifier.padding(
                end = 16.dp
            )
        )
    }

    /**
     * Preview-style sample: a single ListTile with fixed text, using lambda_1 as its leading slot.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        Column {
            ListTile(
                text = "Lorem",
                right = lambda_1
            )
        }
    }
}
