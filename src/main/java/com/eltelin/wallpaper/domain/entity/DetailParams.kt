/*
 * Bundles a list of Image values with an index and a source string into one Parcelable.
 */
package com.eltelin.wallpaper.domain.entity

import android.os.Parcelable
import com.eltelin.feature.wallpaper.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailParams(
    val data: List<Image>,
    val index: Int,
    val source: String
) : Parcelable
