/*
 * Defines the navigation destinations as singleton objects, each holding the route string that the
 * nav graph registers and navigates to. The sealed class keeps the set of destinations closed.
 */
package com.eltelin.wallpaper.screen.compose

import androidx.compose.runtime.Stable

/**
 * Marked stable so that Compose can treat these route values as unchanging.
 */
@Stable
sealed class Screen(
    val route: String
) {
    @Stable
    object Splash : Screen(route = "splash_screen")


    @Stable
    object Walkthrough : Screen(route = "walkthrough_screen")

    @Stable
    object Home : Screen(route = "home_screen")

    @Stable
    object Detail : Screen(route = "detail_screen")

    @Stable
    object Category : Screen(route = "category_screen")

    @Stable
    object Collection : Screen(route = "collection_screen")

    @Stable
    object Favorite : Screen(route = "favorite_screen")

    @Stable
    object Image : Screen(route = "image_screen")

    @Stable
    object Web : Screen(route = "web_screen")
}
