/*
 * Reads a parcelable extra of a given class on any API level.
 */
package com.share.foundation.ext

import android.content.Intent
import android.os.Build
import android.os.Parcelable

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getParcelableCompat(key: String, type: Class<T>): T? {
    // The typed lookup exists from API 33; earlier levels cast the untyped result, which is
    // unchecked.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, type)
    } else {
        getParcelableExtra<Parcelable>(key) as T?
    }
}
