package com.eltelin.wallpaper.domain.entity

import ua.b_2

/**
 * Not Parcelable, unlike the CategoryType1 entries it holds, so it cannot be put in a Bundle as
 * is.
 */
data class CategoryType2(
    @b_2("group_name")
    val groupName: String,
    @b_2("categories")
    val categories: List<CategoryType1>,
    @b_2("pinned")
    val pinned: Boolean
)
