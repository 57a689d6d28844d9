package com.share.data

/**
 * One intro page: a title (text), a message and an optional image.
 */
data class WelcomeData(
    val text: String?,
    val message: String?,
    val image: String?
)
