/*
 * Gson-mapped group of categories, converted to the domain CategoryType2 with each nested
 * CategoryDefaultData mapped through toCategoryType1.
 */
package com.eltelin.wallpaper.data.remote.response

import com.google.gson.annotations.SerializedName
import com.eltelin.wallpaper.domain.entity.CategoryType2

data class CategoryGroupData(
    @SerializedName("group_name") val groupName: String,
    @SerializedName("categories") val categories: List<CategoryDefaultData>,
    @SerializedName("pinned") val pinned: Boolean,
) {
    /**
     * Each call builds a fresh mutable list, so edits to it never reach this response's
     * categories.
     */
    fun toCategoryType2(): CategoryType2 {
        return CategoryType2(
            groupName,
            categories.map { it.toCategoryType1() }.toMutableList(),
            pinned,
        )
    }
}
