/*
 * Wraps a BackHandler call as a composable lambda taking a Composer and an int, forwarding the
 * captured state and setting the lowest changed bit.
 */
package app.compose.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableInvoker(
    val expanded: Boolean,
    val onToggle: () -> Unit,
    val changed: Int,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    operator override fun invoke(p1: Composer?, p2: Int) {
        BackHandler(expanded, onToggle, p1, changed or 1, flags)
    }
}
