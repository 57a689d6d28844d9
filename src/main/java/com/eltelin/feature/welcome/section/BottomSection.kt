/*
 * Draws the footer of a paged welcome flow: a row of page dots above a wide black button.
 * BottomSection works out whether the current page is the final one and sends that flag to both
 * the button label and the click callback, so the caller decides whether to advance or finish.
 * Indicators draws one dot per page, and Indicator animates the dot that matches index.
 */
package com.eltelin.feature.welcome.section

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun BottomSection(
    size: Int,
    index: Int,
    onButtonClick: (Boolean) -> Unit = {}
) {
    // True only at the final zero-based position; with size 3, only index 2 makes 3 - 1 == 2 hold.
    val isLast = size - 1 == index

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Indicators(
            size = size,
            index = index
        )

        // The callback receives isLast, not the page number, so the caller must track the page
        // itself; on the final page the label changes and the arrow is dropped.
        ExtendedFloatingActionButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .width(200.dp)
                .clip(RoundedCornerShape(15.dp)),
            onClick = { onButtonClick(isLast) },
            content = {
                Text(
                    text = if (isLast) "Getting Start" else "Next",
                    style = TextStyle(color = Color.White)
                )

                if (!isLast) {
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowRight,
                        tint = Color.White,
                        contentDescription = "Localized description"
                    )
                }
            },
            containerColor = Color.Black
        )
    }
}

@Composable
fun Indicators(size: Int, index: Int) {
    Row(
        modifier = Modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The dot count follows size, and a size of zero or less draws nothing; an index outside 0
        // until size leaves every dot unselected.
        repeat(size) {
            Indicator(isSelected = it == index)
        }
    }
}

/**
 * When isSelected flips, the width springs between 10 dp and 25 dp with a bouncy damping ratio, so
 * the old dot shrinks while the new one grows.
 */
@Composable
fun Indicator(isSelected: Boolean) {
    // The selected dot stretches into a wider pill
    val width by animateDpAsState(
        targetValue = if (isSelected) 25.dp else 10.dp,
        animationSpec = spring(dampingRatio = Spring.DampingRatioMediumBouncy), label = "animate-width-indicator"
    )

    // Clipping a 10 dp tall box to CircleShape fully rounds its ends, so the 10 dp width draws a
    // circle and 25 dp a pill; unselected dots use a fixed colour that ignores the theme.
    Box(
        modifier = Modifier
            .height(10.dp)
            .width(width)
            .clip(CircleShape)
            .background(color = if (isSelected) MaterialTheme.colorScheme.primary else Color(0xFFF8E2E7)),
        contentAlignment = Alignment.Center,
        content = {})
}
