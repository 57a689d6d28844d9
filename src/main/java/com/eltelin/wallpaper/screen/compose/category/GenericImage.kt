package com.eltelin.wallpaper.screen.compose.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.wallpaper.R

/**
 * Loads an image from its URL with Glide, the rounded background standing in until it arrives.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GenericImage(
    data: String,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale
) {
    GlideImage(
        model = data,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    ) {
        it.placeholder(R.drawable.background_rounded)
    }
}
