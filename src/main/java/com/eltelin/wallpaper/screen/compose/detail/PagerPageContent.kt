/*
 * Renders one pager page as the image at that index. Coil loads it asynchronously from its HD URL
 * and centers it in a full-size box.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.eltelin.feature.wallpaper.Image

class PagerPageContent(private val items: List<Image>) {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int
    ) {
        // page indexes items directly, so the pager's page count must not exceed items.size.
        val image = items[page]

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = image.hdUrl(),
                contentDescription = image.id,
                modifier = Modifier
                    .padding(horizontal = 72.dp)
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

    }

}
