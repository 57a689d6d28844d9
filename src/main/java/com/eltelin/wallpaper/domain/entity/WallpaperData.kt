/*
 * Holds one wallpaper record that Gson fills from JSON: a multiple-image flag, a numeric category
 * type, an image URL, a category URL and a tags list that defaults to empty.
 */
package com.eltelin.wallpaper.domain.entity

import com.google.gson.annotations.SerializedName

data class WallpaperData(
    @SerializedName("is_multiple")
    val isMultiple: Boolean,
    @SerializedName("category_type")
    val categoryType: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("category_url")
    val categoryUrl: String,
    @SerializedName("tags")
    val tags: ArrayList<String> = arrayListOf()
)
