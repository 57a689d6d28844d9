package com.eltelin.wallpaper.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity behind a context, such as LocalContext.current in Compose: the wrappers are
 * unwrapped until an Activity is reached.
 */
fun Context.findActivity(): Activity {
    var context = this
    while (context is ContextWrapper) {
        // An Activity is itself a ContextWrapper, so it must be tested before unwrapping, or it
        // would be skipped.
        if (context is Activity) return context
        context = context.baseContext
    }
    // Thrown once a context that is not a ContextWrapper turns up without an Activity on the way.
    throw IllegalStateException("No activity in this context")
}

// The same lookup called with the context as its argument
@JvmName("findActivityOf")
fun findActivity(context: Context): Activity = context.findActivity()
