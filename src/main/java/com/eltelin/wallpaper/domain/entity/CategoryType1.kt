/*
 * Holds one wallpaper category that Gson reads from JSON, made Parcelable so Android can pass it
 * in a Bundle.
 */
package com.eltelin.wallpaper.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The singular JSON key "tag" fills the tags list.
 */
@Parcelize
data class CategoryType1(
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("tag")
    val tags: List<String>,
    @SerializedName("images_url")
    val imagesUrl: String
) : Parcelable
