/*
 * Draws a full-width clickable row with a padded text label on the left and an optional trailing
 * composable after it. A preview renders the row with a blue label and padded text in the trailing
 * slot.
 */
package com.eltelin.wallpaper.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun ListTile(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    onClick: () -> Unit = {},
    right: @Composable (() -> Unit)? = null,
) {
    // SpaceBetween pushes the trailing slot to the far edge when it is present; without it, the
    // label sits alone at the start.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = text,
            color = color
        )
        // The trailing slot gets no padding of its own, so callers add their own spacing, as the
        // preview does with end padding.
        if (right != null) right()
    }
}

@Preview(showBackground = false)
@Composable
fun ListTilePreview() {
    Surface {
        ListTile(
            right = {
                Box(
                    modifier = Modifier.padding(end = 16.dp)
                ) {
                    Text("asd")
                }
            },
            color = Color(0xFF2196F3),
            text = "asd"
        )
    }
}
