/*
 * Hosts the walkthrough route and screen, plus the cache key Splash reads when choosing it.
 */
package com.eltelin.feature.welcome.screen

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

object Walkthrough {
    const val route = "walkthrough_screen"

    const val cacheWelcomeData = "cache.welcome.data"

    @Composable
    fun Screen(navHostController: NavHostController, target: String) {
        WalkthroughScreen {
            // Removes the walkthrough from the back stack on leaving.
            navHostController.navigate(target) {
                popUpTo(route) { inclusive = true }
            }
        }
    }
}
