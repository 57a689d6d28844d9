/*
 * Packs many unrelated callbacks into one single-argument lambda class, where caseId picks the
 * behaviour and the three captures are cast to whatever that case needs. The generic invoke either
 * handles a case inline (graphics layer, lazy scroll, navigation) or forwards to a typed helper:
 * the DisposableEffectScope overload, dispatchScrollDelta, layoutChildren or handleFailure. Each
 * helper switches on caseId again, and its else branch serves the one remaining id routed to it.
 * Because the casts are positional, an instance must be built with captures in exactly the order
 * its case reads them, or the first cast throws ClassCastException.
 */
package app.compose.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.foundation.gestures.ContentInViewModifier
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.foundation.layout.OffsetPxNode
import androidx.compose.foundation.layout.PaddingValuesModifier
import androidx.compose.foundation.layout.RowColumnMeasureHelperResult
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance

/**
 * caseId is fixed at construction, so one instance always runs the same branch; capture0 to
 * capture2 carry no types of their own and are only given a type by that branch's casts.
 */
class ComposeCallbackAdapter(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch performs its registration immediately and returns an onDispose result that
     * undoes it when the effect leaves composition. Ids 0 and 1 have their own branches, and every
     * other id that reaches here, which is 11 from the generic invoke, takes the LiveData branch.
     */
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (caseId) {
            0 -> {
                val dispatcher = capture0 as OnBackPressedDispatcher
                val lifecycleOwner = capture1 as LifecycleOwner
                val back = capture2 as BackHandlerCallback
                // Tying the callback to the lifecycle owner lets the dispatcher drop it when that
                // lifecycle is destroyed, and the onDispose removal detaches it earlier if the
                // effect ends first.
                dispatcher.addCallback(lifecycleOwner, back)
                return scope.onDispose {
                    back.remove()
                }
            }

            1 -> {
                val currentlyVisible = capture0 as SnapshotStateList<Any?>
                val stateForContent = capture1
                val rootScope = capture2 as AnimatedContentTransitionScopeImpl<Any?>
                // Dropping the key from both the visible list and the target size map keeps
                // neither holding a stale entry for content that has left.
                return scope.onDispose {
                    currentlyVisible.remove(stateForContent)
                    rootScope.targetSizeMap.remove(stateForContent)
                }
            }

            else -> {
                val state = capture2 as MutableState<Any?>
                // Every emitted value is written into the MutableState, so composition that reads
                // the state recomposes on each LiveData change.
                val observer = Observer<Any?> { state.value = it }
                val liveData = capture0 as LiveData<Any?>
                liveData.observe(capture1 as LifecycleOwner, observer)
                return scope.onDispose {
                    // removeObserver must receive the same observer instance that was registered,
                    // which is why it is kept in a local rather than recreated.
                    liveData.removeObserver(observer)
                }
            }
        }
    }

    /**
     * Ids 0, 1 and 11 go to the effect overload, 3 and 10 to dispatchScrollDelta, 4 to 7 to
     * layoutChildren, and 12, 14 and any unlisted id such as 9 to handleFailure.
     */
    operator override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                return invoke(p1 as DisposableEffectScope)
            }

            1 -> {
                return invoke(p1 as DisposableEffectScope)
            }

            2 -> {
                val graphicsLayer = p1 as GraphicsLayerScope
                // One scale state drives both axes so the content scales uniformly, while alpha
                // and transform origin come from their own states.
                graphicsLayer.scaleX = (capture1 as State<Float>).value
                graphicsLayer.scaleY = (capture1 as State<Float>).value
                graphicsLayer.alpha = (capture0 as State<Float>).value
                graphicsLayer.transformOrigin = (capture2 as State<TransformOrigin>).value

                return Unit
            }

            3 -> {
                dispatchScrollDelta((p1 as Number).toFloat())
                return Unit
            }

            4, 5, 6, 7 -> {
                layoutChildren(p1 as Placeable.PlacementScope)
                return Unit
            }

            8 -> {
                val index = (p1 as Number).toInt()
                val itemProvider = (capture0 as () -> LazyLayoutItemProvider).invoke()
                // The bound is half-open: with itemCount 5, index 4 passes and index 5 throws
                // IllegalArgumentException before any scroll is launched.
                require(index >= 0 && index < itemProvider.itemCount) {
                    "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.itemCount})"
                }
                (capture1 as CoroutineScope).launch {
                    (capture2 as LazyLayoutSemanticState).scrollToItem(index)
                }
                // Returns true as soon as the scroll coroutine is launched, before the scroll has
                // finished.
                return true
            }

            10 -> {
                dispatchScrollDelta((p1 as Number).toFloat())
                return Unit
            }

            11 -> {
                return invoke(p1 as DisposableEffectScope)
            }

            12 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }

            13 -> {
                val entry = p1 as NavBackStackEntry
                // If the cast fails, the lambda returns null without calling the navigator.
                val dest = entry.destination as? NavDestination ?: return null
                val navigator = capture0 as Navigator<NavDestination>
                // The navigator reports the destination it actually navigated to, or null if it
                // added nothing.
                val navigatedTo = navigator.navigate(
                    dest,
                    entry.arguments,
                    capture1 as NavOptions?,
                    capture2 as Navigator.Extras?
                )
                // Null passes through, the same destination reuses the incoming entry, and a
                // different destination gets a new entry whose arguments have that destination's
                // defaults merged in.
                return when (navigatedTo) {
                    null -> null
                    dest -> entry
                    else -> navigator.state.createBackStackEntry(
                        navigatedTo,
                        navigatedTo.addInDefaultArgs(entry.arguments)
                    )
                }
            }

            14 -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }

            else -> {
                handleFailure(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Case 3 scrolls by the delta and may cancel the animation job, while the other id routed here
     * (10) settles a bottom sheet with p1 as the velocity.
     */
    fun dispatchScrollDelta(p1: Float) {
        when (caseId) {
            3 -> {
                // With reverseDirection false the direction is -1, so a delta of 10 scrolls by
                // -10; if scrollBy returns -6, consumed is 6, which is less than 10, and the job
                // is cancelled.
                val direction = if ((capture0 as ContentInViewModifier).reverseDirection) 1f else -1f
                val adjusted = direction * p1
                val consumed = (capture1 as ScrollScope).scrollBy(adjusted) * direction
                if (consumed < p1) {
                    (capture2 as Job).cancel("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + p1 + ")")
                }
            }

            else -> {
                // invokeOnCompletion runs whether the settle finishes or is cancelled, and
                // onDismissRequest fires only if the sheet ended up hidden.
                val sheetState = capture1 as SheetState
                val onDismissRequest = capture2 as () -> Unit
                (capture0 as CoroutineScope).launch { sheetState.settle(p1) }
                    .invokeOnCompletion { if (!sheetState.isVisible) onDismissRequest() }
            }
        }
    }

    fun handleFailure(p1: Throwable?) {
        when (caseId) {
            // The cause is first passed to the captured completion callback; the queue is then
            // closed with that cause and drained.
            12 -> {
                (capture0 as (Throwable?) -> Unit).invoke(p1)
                val actor = capture1 as SimpleActor<Any?>
                val onUndelivered = capture2 as (Any?, Throwable?) -> Unit
                // Closing before draining stops new sends, so the loop sees every message that was
                // queued before the close.
                actor.messageQueue.close(p1)
                // hand every message still queued to the undelivered-element handler
                do {
                    // Once the closed queue is empty, tryReceive yields a failed result, getOrNull
                    // gives null, and the loop ends.
                    val message = actor.messageQueue.tryReceive().getOrNull()
                    if (message != null) {
                        onUndelivered.invoke(message, p1)
                    }
                } while (message != null)
            }

            // The channel must have an undelivered-element handler, because the !! throws
            // NullPointerException when there is none; the handler runs in the select's coroutine
            // context.
            14 -> {
                // the closed marker carries no element to hand back
                if (capture0 !== CHANNEL_CLOSED) {
                    val channel = capture1 as BufferedChannel<Any?>
                    channel.onUndeliveredElement!!.callUndeliveredElement(
                        capture0,
                        (capture2 as SelectInstance<*>).context
                    )
                }
            }

            else -> {
                val onUndelivered = capture0 as (Any?) -> Unit
                val context = capture2 as CoroutineContext
                // The catching variant returns any exception the handler throws instead of
                // propagating it, and that exception is then reported through the captured
                // context's exception handling. p1 is not read in this branch.
                val exception = onUndelivered.callUndeliveredElementCatchingException(capture1, null)
                if (exception != null) {
                    handleCoroutineException(context, exception)
                }
            }
        }
    }

    /**
     * Runs inside a layout's placement block, where each case places an already measured child at
     * its modifier's position.
     */
    fun layoutChildren(pc: Placeable.PlacementScope) {
        when (caseId) {
            4 -> {
                val node = capture0 as OffsetPxNode
                val measureScope = capture1 as MeasureScope
                val placeable = capture2 as Placeable

                // The offset is read during placement, so a change to it only triggers a new
                // placement, not a new measure.
                val offset = node.offset(measureScope)
                with(pc) {
                    // placeRelative mirrors the x position in right-to-left layouts, while place
                    // uses x as given.
                    if (node.rtlAware) {
                        placeable.placeRelativeWithLayer(offset.x, offset.y)
                    } else {
                        placeable.placeWithLayer(offset.x, offset.y)
                    }
                }
            }

            5 -> {
                val node = capture0 as OffsetNode
                val placeable = capture1 as Placeable
                val measureScope = capture2 as MeasureScope

                with(pc) {
                    if (node.rtlAware) {
                        // roundToPx converts dp to whole pixels with the measure scope's density,
                        // so 4.dp at density 2.5 becomes 10 px.
                        placeable.placeRelative(
                            measureScope.run { node.x.roundToPx() },
                            measureScope.run { node.y.roundToPx() }
                        )
                    } else {
                        placeable.place(
                            measureScope.run { node.x.roundToPx() },
                            measureScope.run { node.y.roundToPx() }
                        )
                    }
                }
            }

            6 -> {
                val placeable = capture0 as Placeable
                val measureScope = capture1 as MeasureScope
                val node = capture2 as PaddingValuesModifier

                with(pc) {
                    // calculateLeftPadding resolves start and end by layout direction: with start
                    // 8.dp and end 16.dp in right-to-left, the left offset is 16.dp.
                    placeable.place(
                        measureScope.run { node.paddingValues.calculateLeftPadding(measureScope.layoutDirection).roundToPx() },
                        measureScope.run { node.paddingValues.calculateTopPadding().roundToPx() }
                    )
                }
            }

            else -> {
                val helper = capture0 as RowColumnMeasurementHelper
                val measureResult = capture1 as RowColumnMeasureHelperResult
                val measureScope = capture2 as MeasureScope

                // Places every child recorded in the measure result, ordered by the scope's layout
                // direction.
                helper.placeHelper(pc, measureResult, 0, measureScope.layoutDirection)
            }
        }
    }
}
