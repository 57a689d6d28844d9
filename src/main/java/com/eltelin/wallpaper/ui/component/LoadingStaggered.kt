/*
 * Shows a two-column staggered grid of light grey rounded boxes as loading placeholders, with
 * count boxes in total. Heights follow the item index unless sameHeight is set.
 */
package com.eltelin.wallpaper.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingStaggered(
    count: Int,
    sameHeight: Boolean = false
) {
    // The same 8 dp is used for the outer padding and for the gaps between items in both
    // directions.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Fixed(2),
        contentPadding = PaddingValues(8.dp),
        reverseLayout = false,
        verticalItemSpacing = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(count) { index ->
            // Placeholder heights vary by index unless all items should be equal
            val extraHeight = if (sameHeight) 0 else (index % 3) * 15
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(listOf(Color.LightGray, Color.LightGray)),
                        RoundedCornerShape(8.dp)
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .height((280 + extraHeight).dp)
            )
        }
    }
}
