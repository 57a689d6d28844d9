/*
 * Holds an ad load's outcome as two flags, both false by default.
 */
package com.share.ads.data

data class LoadAdStatus(
    val isLoaded: Boolean = false,
    val isError: Boolean = false,
)
