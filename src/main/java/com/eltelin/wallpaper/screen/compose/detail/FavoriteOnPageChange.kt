/*
 * Collects page indices and, for each one, passes the image at that index to the view model's
 * isFavorite call.
 */
package com.eltelin.wallpaper.screen.compose.detail

import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.presentation.ImageViewModel
import kotlinx.coroutines.flow.FlowCollector

class FavoriteOnPageChange(
    private val items: List<Image>,
    private val vmImage: ImageViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An index outside items throws.
        val image = items[value]
        vmImage.isFavorite(image)
    }
}
