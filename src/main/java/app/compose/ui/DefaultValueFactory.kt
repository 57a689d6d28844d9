/*
 * Supplies default values through one zero-argument lambda class whose kind selects the value.
 * Some kinds build a fresh object on each call (a random UUID string, configs, holders, color
 * scheme, shapes, typography, path measure, vector nodes), while others return shared objects or
 * constants. The companion holds one instance for each kind from 0 to 28, so callers can reuse a
 * supplier instead of allocating a lambda.
 */
package app.compose.ui

import android.graphics.PathMeasure
import android.os.Looper
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.DefaultChoreographerFrameClock
import androidx.compose.runtime.SdkStubsFallbackFrameClock
import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.Color
import defaults.SharedDefaults
import foundation.BehaviorConfig
import foundation.DefaultBehavior
import layout.LayoutHolder
import saveable.StateRegistry
import text.FontFamilies
import theme.ThemeDefaults
import unit.DragAmount
import vector.GroupNode
import vector.PathNode
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Kinds with no branch, namely 1, 2, 3, 8, 9, 15, 22, 23 and 28, fall through to null.
 */
class DefaultValueFactory(val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    @Override
    override fun invoke(): Any? {
        return when (kind) {
            // Each call produces a new random UUID string, so this supplier never returns the same
            // key twice in practice.
            0 -> UUID.randomUUID().toString()
            4 -> DefaultBehavior
            5 -> BehaviorConfig()
            6 -> false

            7 -> LayoutHolder()
            10 -> FontFamilies.default
            11 -> ThemeDefaults
            12 -> lightColorScheme()
            13 -> Color.Black
            14 -> true
            16 -> Shapes()
            17 -> DragAmount(0)
            18 -> SharedDefaults
            19 -> Typography()
            // getMainLooper returns null where no main looper exists, and in that case the
            // fallback clock is used instead of the Choreographer-based one.
            20 -> if (Looper.getMainLooper() != null) DefaultChoreographerFrameClock else SdkStubsFallbackFrameClock
            // Each call creates its own empty LinkedHashMap, so registries never share saved
            // entries.
            21 -> StateRegistry(LinkedHashMap())
            24 -> AndroidPathMeasure(PathMeasure())
            25 -> Unit
            26 -> GroupNode()
            27 -> PathNode()
            else -> null
        }
    }

    companion object {
        @JvmField val uuidSupplier = DefaultValueFactory(0)
        @JvmField val nullSupplier1 = DefaultValueFactory(1)
        @JvmField val nullSupplier2 = DefaultValueFactory(2)
        @JvmField val nullSupplier3 = DefaultValueFactory(3)
        @JvmField val defaultBehaviorSupplier = DefaultValueFactory(4)
        @JvmField val behaviorConfigSupplier = DefaultValueFactory(5)
        @JvmField val booleanFalseSupplier = DefaultValueFactory(6)
        @JvmField val layoutHolderSupplier = DefaultValueFactory(7)
        @JvmField val nullSupplier8 = DefaultValueFactory(8)
        @JvmField val nullSupplier9 = DefaultValueFactory(9)
        @JvmField val fontFamilySupplier = DefaultValueFactory(10)
        @JvmField val themeDefaultsSupplier = DefaultValueFactory(11)
        /**
         * Kind 12 returns lightColorScheme(), not a shape.
         */
        @JvmField val zeroShapeSupplier = DefaultValueFactory(12)
        @JvmField val colorSupplier = DefaultValueFactory(13)
        @JvmField val booleanTrueSupplier = DefaultValueFactory(14)
        @JvmField val nullSupplier15 = DefaultValueFactory(15)
        /**
         * Kind 16 returns a new Shapes().
         */
        @JvmField val focusSupplier = DefaultValueFactory(16)
        @JvmField val dragSupplier = DefaultValueFactory(17)
        @JvmField val sharedDefaultsSupplier = DefaultValueFactory(18)
        @JvmField val typographySupplier = DefaultValueFactory(19)
        /**
         * Kind 20 yields a frame clock, not a Looper.
         */
        @JvmField val looperSupplier = DefaultValueFactory(20)
        @JvmField val mapSupplier = DefaultValueFactory(21)
        @JvmField val nullSupplier22 = DefaultValueFactory(22)
        @JvmField val nullSupplier23 = DefaultValueFactory(23)
        @JvmField val pathMeasureSupplier = DefaultValueFactory(24)
        @JvmField val unitSupplier = DefaultValueFactory(25)
        @JvmField val groupNodeSupplier = DefaultValueFactory(26)
        @JvmField val pathNodeSupplier = DefaultValueFactory(27)
        @JvmField val nullSupplier28 = DefaultValueFactory(28)
    }
}
