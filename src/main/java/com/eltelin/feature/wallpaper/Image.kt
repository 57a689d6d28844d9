/*
 * Holds one image record that Gson fills from JSON keys such as "x736" and that can be passed as a
 * Parcelable. Each size flag says whether that size exists, and the two URL builders pick a size
 * folder from these flags, then turn the spaces in img into path slashes.
 */
package com.eltelin.feature.wallpaper

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("id")
    val id : String,
    @SerializedName("img")
    val img : String,
    @SerializedName("v")
    val v: Boolean,
    @SerializedName("h")
    val h : Int,
    @SerializedName("w")
    val w : Int,
    @SerializedName("x236")
    val small : Boolean,
    @SerializedName("x564")
    val medium : Boolean,
    @SerializedName("x736")
    val hd : Boolean,
    @SerializedName("x1200")
    val fullHD : Boolean,
    @SerializedName("xOriginals")
    val original : Boolean
) : Parcelable {
    /**
     * Image URL options available:
     * x236, x564, x736, x1200, xOriginals
     *
     * Picks the largest available size.
     */
    fun hdUrl(): String {
        // Flags are checked largest first, so the first true one wins: with original false and
        // fullHD true, "1200x" is used even if hd is also true.
        val scale = when {
            original -> "originals" // original size
            fullHD -> "1200x" // full HD
            hd -> "736x" // HD
            medium -> "564x" // medium
            else -> "236x" // small
        }
        // Each space becomes a slash, so an img of "a b c.jpg" gives the path "a/b/c.jpg".
        return "https://i.pinimg.com/${scale}/${ this.img.replace(" ", "/") }"
    }

    fun miniUrl(): String {
        // The size never goes above medium, whatever the larger flags say, and falls back to small
        // when medium is false.
        val scale = when {
            medium -> "564x" // medium
            else -> "236x" // small
        }
        return "https://i.pinimg.com/${scale}/${ this.img.replace(" ", "/") }"
    }
}
