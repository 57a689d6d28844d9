package com.eltelin.wallpaper.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsListTile {
    /**
     * Shared sample right content, 16dp end padding keeping it apart from the tile's edge.
     */
    @JvmField
    var sampleRight: @Composable () -> Unit = {
        Text(
            text = "Ipsum",
            modifier = Modifier.padding(
                end = 16.dp
            )
        )
    }

    /**
     * Preview-style sample: a single ListTile with fixed text, using sampleRight as its right slot.
     */
    @JvmField
    var sampleTile: @Composable () -> Unit = {
        Column {
            ListTile(
                text = "Lorem",
                right = sampleRight
            )
        }
    }
}
