package com.eltelin.wallpaper.data.repository

import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow

interface CategoryRepo {

    /**
     * Returns an untyped flow of categories for the given id.
     */
    fun getCategoriesType1(id: String): Flow<ViewState<List<CategoryType1>>>

    fun getCategoriesType2(id: String): Flow<ViewState<List<CategoryType2>>>

}
