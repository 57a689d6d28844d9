/*
 * Combines three single-argument callbacks in one lambda class, with caseId choosing between them
 * and capture0 to capture4 cast differently per case. Case 0 registers an activity result launcher
 * inside a disposable effect, case 1 adds a navigation entry and the entries restored with it to a
 * NavController's back stack, and the else case picks the enter/exit transform and z-index for
 * animated navigation content. Case 1 shares progress through Ref holders so successive calls
 * continue where the last one stopped. The else case keeps a per-entry z-index in a captured map
 * that persists across transitions.
 */
package app.compose.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.ComposeNavigator
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TransitionFunction(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    operator override fun invoke(p1: Any?): Any? {
        when (caseId) {

            0 -> {
                // p1 is the DisposableEffectScope
                val launcherSlot = capture0 as LauncherHolder<Any?>
                val registry = capture1 as ActivityResultRegistry
                val key = capture2 as String
                val contract = capture3 as ActivityResultContract<Any?, Any?>
                val currentOnResult = capture4 as State<(Any?) -> Unit>

                // The callback reads currentOnResult.value when a result arrives, so the latest
                // lambda handles it rather than the one present at registration.
                launcherSlot.launcher = registry.register(
                    key, contract,
                    ActivityResultCallback<Any?> { result -> currentOnResult.value(result) }
                )

                // Unregistering on dispose releases the key in the registry when the effect leaves
                // composition.
                return (p1 as DisposableEffectScope).onDispose { launcherSlot.unregister() }
            }

            1 -> {
                val entry = p1 as NavBackStackEntry
                (capture0 as Ref.BooleanRef).element = true
                val entries = capture1 as List<NavBackStackEntry>
                val entryIndex = entries.indexOf(entry)
                val restoredEntries: List<NavBackStackEntry>
                if (entryIndex != -1) {
                    // hand over the entries up to and including this one, then move past them
                    val lastNavigatedIndex = capture2 as Ref.IntRef
                    // With entries [A, B, C, D] and the index at 0, entry B (index 1) hands over
                    // [A, B] and moves the index to 2; entry D then hands over [C, D] and moves it
                    // to 4.
                    val start = lastNavigatedIndex.element
                    val end = entryIndex + 1
                    restoredEntries = entries.subList(start, end)
                    lastNavigatedIndex.element = end
                } else {
                    // An entry that is not in the list restores nothing and leaves the shared
                    // index unchanged.
                    restoredEntries = emptyList()
                }
                (capture3 as NavController).addEntryToBackStack(
                    entry.destination,
                    capture4 as Bundle?,
                    entry,
                    restoredEntries
                )
                return Unit
            }

            else -> {
                val transition = p1 as AnimatedContentTransitionScopeImpl<NavBackStackEntry>
                val composable = capture4 as State<List<NavBackStackEntry>>

                // If the initial entry is no longer among the visible entries, the transition uses
                // no enter or exit animation.
                return if (composable.value.contains(transition.initialState)) {
                    // an entry without a stored z-index starts at 0
                    val prevAmount = capture0 as MutableMap<String, Float>
                    var amount = 0f
                    val storedAmount = prevAmount[transition.initialState.id]
                    if (storedAmount != null) {
                        amount = storedAmount
                    } else {
                        prevAmount[transition.initialState.id] = 0f
                    }

                    // A forward move from an entry stored at 2 gives the target 3, a pop gives it
                    // 1, and a transition to the same id keeps 2.
                    if (transition.targetState.id != transition.initialState.id) {
                        if ((capture1 as ComposeNavigator).isPop.value) {
                            amount--
                        } else {
                            amount++
                        }
                    }

                    // Storing the target's value means the next transition that starts from this
                    // entry begins at that level.
                    prevAmount[transition.targetState.id] = amount

                    // The amount becomes the target content's z-index, so a pushed entry draws
                    // above the one it replaces and a popped-to entry draws below it.
                    ContentTransform(
                        (capture2 as Function1<Any?, EnterTransition>).invoke(transition),
                        (capture3 as Function1<Any?, ExitTransition>).invoke(transition),
                        amount
                    )
                }

                else EnterTransition.None togetherWith ExitTransition.None
            }

        }


    }
}
