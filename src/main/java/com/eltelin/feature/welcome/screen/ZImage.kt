/*
 * A composable for one intro image that hands the url string to Glide's GlideImage, passing the
 * description, modifier and scaling through, with ContentScale.Fit as the default.
 */
package com.eltelin.feature.welcome.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * An intro page's image, loaded from its url.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ZImage(
    source: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Glide loads the source asynchronously and draws it when ready; the opt-in above is needed
    // because GlideImage is marked experimental.
    GlideImage(model = source, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
