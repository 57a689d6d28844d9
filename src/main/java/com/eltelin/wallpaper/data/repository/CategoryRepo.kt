package com.eltelin.wallpaper.data.repository

import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * Two category shapes, each read from a url and returned as a flow of ViewState.
 */
interface CategoryRepo {

    /**
     * Returns a flow of the categories read from the page at the given url.
     */
    fun getCategoriesType1(url: String): Flow<ViewState<List<CategoryType1>>>

    /**
     * Same as getCategoriesType1, but the items are CategoryType2.
     */
    fun getCategoriesType2(url: String): Flow<ViewState<List<CategoryType2>>>

}
