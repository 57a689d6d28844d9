/*
 * Keeps favorite state in step with the pager by turning the current page into a snapshot flow,
 * which FavoriteOnPageChange collects.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.presentation.ImageViewModel

class FavoriteOnPageSync(
    private val pagerState: PagerState,
    private val items: List<Image>,
    private val vmImage: ImageViewModel
) {
    @OptIn(ExperimentalFoundationApi::class)
    suspend operator fun invoke() {
        // collect never ends by itself, so this suspends until its coroutine is cancelled.
        snapshotFlow(CurrentPage(pagerState))
            .collect(FavoriteOnPageChange(items, vmImage))
    }
}
