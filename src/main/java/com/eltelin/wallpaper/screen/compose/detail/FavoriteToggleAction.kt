/*
 * Handles a favorite tap by passing the image on the pager's current page to the view model's
 * setFavorite.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.presentation.ImageViewModel

class FavoriteToggleAction(
    private val items: List<Image>,
    private val pagerState: PagerState,
    private val vmImage: ImageViewModel
) : () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke() {
        // currentPage indexes items directly, so the pager's pages must line up with the list.
        val image = items[pagerState.currentPage]
        vmImage.setFavorite(image)
    }
}
