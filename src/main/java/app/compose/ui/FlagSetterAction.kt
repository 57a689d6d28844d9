package app.compose.ui

import kotlin.jvm.internal.Lambda

class FlagSetterAction(val holder: BackHandlerCallback, val enabled: Boolean) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Writing this property also fires the enabled-changed callback.
     */
    operator override fun invoke() {
        // the setter also notifies the enabled-changed callback
        holder.isEnabled = enabled
    }
}
