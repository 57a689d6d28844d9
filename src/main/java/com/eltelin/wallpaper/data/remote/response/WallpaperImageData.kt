/*
 * Gson-mapped page of wallpaper images, with a name, a count and image records that each convert
 * to the feature-layer Image.
 */
package com.eltelin.wallpaper.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The total value is kept as sent and is never checked against images.size.
 */
data class WallpaperImageData(
    @SerializedName("name") val name: String,
    @SerializedName("total") val total: Int,
    @SerializedName("images") val images: ArrayList<Image>,
) {
    /**
     * The size flags small through original read the x236 to xOriginals keys.
     */
    data class Image(
        @SerializedName("id") val id: String,
        @SerializedName("img") val img: String,
        @SerializedName("v") val v: Boolean,
        @SerializedName("h") val h: Int,
        @SerializedName("w") val w: Int,
        @SerializedName("x236") val small: Boolean,
        @SerializedName("x564") val medium: Boolean,
        @SerializedName("x736") val hd: Boolean,
        @SerializedName("x1200") val fullHD: Boolean,
        @SerializedName("xOriginals") val original: Boolean,
    ) {
        /**
         * All ten fields bind by position, so their order must track Image's parameters, and the
         * five adjacent Boolean flags are easy to transpose unnoticed.
         */
        fun toImage() = com.eltelin.feature.wallpaper.Image(
            id,
            img,
            v,
            h,
            w,
            small,
            medium,
            hd,
            fullHD,
            original
        )
    }
}
