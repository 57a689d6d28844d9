/*
 * Gson-mapped response record for one category, turned into the domain CategoryType1 by passing
 * its four fields straight across.
 */
package com.eltelin.wallpaper.data.remote.response

import com.google.gson.annotations.SerializedName
import com.eltelin.wallpaper.domain.entity.CategoryType1

data class CategoryDefaultData(
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("tag") val tags: List<String>,
    @SerializedName("images_url") val imagesUrl: String,
) {
    /**
     * Arguments bind by position, so their order has to follow CategoryType1's parameter order.
     */
    fun toCategoryType1(): CategoryType1 {
        return CategoryType1(
            name,
            image,
            tags,
            imagesUrl
        )
    }
}
