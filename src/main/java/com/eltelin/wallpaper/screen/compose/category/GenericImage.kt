/*
 * A composable that passes any model Glide accepts, such as a url string or a uri, to GlideImage
 * with the given description, modifier and scale; the data may be null.
 */
package com.eltelin.wallpaper.screen.compose.category

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Loads data (a url or anything else Glide takes) into the given bounds.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GenericImage(
    data: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Loading, caching and scaling are left to GlideImage; this function keeps no state of its
    // own.
    GlideImage(
        model = data,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
