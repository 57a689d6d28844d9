/*
 * Reads the pager's current page index as a plain function, so snapshotFlow can observe page
 * changes.
 */
package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

class CurrentPage(private val pagerState: PagerState) : () -> Int {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
