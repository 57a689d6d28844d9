package com.eltelin.wallpaper.data.repository;

import kotlinx.coroutines.flow.Flow;

public interface CategoryRepo {

    /**
     * Returns an untyped flow of categories for the given id.
     */
    Flow getCategoriesType1(String id);

    Flow getCategoriesType2(String id);

}
