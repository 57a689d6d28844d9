/*
 * Groups wallpaper categories under a named heading read by Gson, with a flag marking the group as
 * pinned.
 */
package com.eltelin.wallpaper.domain.entity

import com.google.gson.annotations.SerializedName

data class CategoryType2(
    @SerializedName("group_name")
    val groupName: String,
    @SerializedName("categories")
    val categories: List<CategoryType1>,
    @SerializedName("pinned")
    val pinned: Boolean
)
