/*
 * Reads a Parcelable from a Bundle through the getParcelable overload the running Android version
 * supports, giving null when the key is missing.
 */
package com.share.foundation.ext;

import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * --------------------------- ========================
 * <p>
 * Android System Extensions
 * <p>
 * --------------------------- ========================
 **/
public final class BundleExtKt {
    public static final <T> T getParcelableCompat(Bundle bundle, String key, Class<T> type) {
        T t;

        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        // From API 33 the typed overload is used; older releases fall back to the untyped call,
        // whose result is assigned to T unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            t = bundle.getParcelable(key, type);
        } else {
            t = bundle.getParcelable(key);
        }

        return t;
    }
}
