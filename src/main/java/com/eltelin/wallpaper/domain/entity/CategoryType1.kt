package com.eltelin.wallpaper.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.b_2

/**
 * Parcelable so it can be put in a Bundle. Any new field must also be parcelable. The property is
 * tags, but its key is the singular "tag".
 */
@Parcelize
data class CategoryType1(
    @b_2("name")
    val name: String,
    @b_2("image")
    val image: String,
    @b_2("tag")
    val tags: List<String>,
    @b_2("images_url")
    val imagesUrl: String
) : Parcelable
