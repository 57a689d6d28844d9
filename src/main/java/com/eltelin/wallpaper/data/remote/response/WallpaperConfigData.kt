/*
 * Gson-mapped wallpaper configuration record holding flags, a category type code, two URLs and
 * tags.
 */
package com.eltelin.wallpaper.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Without defaults on every parameter, Gson can skip this constructor, leaving tags null when its
 * key is absent.
 */
data class WallpaperConfigData(
    @SerializedName("is_multiple") val isMultiple: Boolean,
    @SerializedName("category_type") val categoryType: Int,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("category_url") val categoryUrl: String,
    @SerializedName("tags") val tags: ArrayList<String> = arrayListOf(),
)
