/*
 * Holds three composable lambdas as reassignable properties of a nested object, so each is one
 * shared instance that callers read by reference.
 */
package com.eltelin.feature.welcome.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object ComposableSingletons {
    object TopSectionKt {
        /**
         * The null contentDescription marks this icon as decorative for accessibility services.
         */
        internal var lambda_1: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.KeyboardArrowLeft,
                contentDescription = null
            )
        }

        /**
         * The RowScope receiver means it can only be invoked from a Row-style content slot.
         */
        internal var lambda_2: @Composable RowScope.() -> Unit = {
            Text(text = "Skip", color = MaterialTheme.colorScheme.onSurface)
        }

        /**
         * Calls TopSection with no arguments and centres it inside a Box.
         */
        internal var lambda_3: @Composable () -> Unit = {
            Box(contentAlignment = Alignment.Center) {
                TopSection()
            }
        }
    }
}
