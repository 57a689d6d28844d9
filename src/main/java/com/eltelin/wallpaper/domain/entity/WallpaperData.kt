package com.eltelin.wallpaper.domain.entity

import ua.b_2

/**
 * When tags is omitted, each instance gets its own new empty ArrayList, so changing one never
 * affects another. Nothing here restricts categoryType's range.
 */
data class WallpaperData(
    @b_2("is_multiple")
    val isMultiple: Boolean,
    @b_2("category_type")
    val categoryType: Int,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("category_url")
    val categoryUrl: String,
    @b_2("tags")
    val tags: ArrayList<String> = arrayListOf()
)
