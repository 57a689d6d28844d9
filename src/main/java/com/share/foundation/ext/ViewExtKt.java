/*
 * Sets a view's visibility: visible shows it, invisible hides it but keeps its layout space, and
 * gone hides it and frees that space. Each rejects a null view first.
 */
package com.share.foundation.ext;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtKt {
    public static final void visible(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
    }

    public static final void gone(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
    }

    public static final void invisible(View view) {

        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
    }
}
