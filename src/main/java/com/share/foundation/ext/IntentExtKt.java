package com.share.foundation.ext;

import android.content.Intent;
import android.os.Build;

import j8.Intrinsics;

public final class IntentExtKt {
    /**
     * Returns null when the extra is absent; the typed lookup is used only on API 33 and up.
     */
    public static final <T> T getParcelableCompat(Intent intent, String str, Class<T> tClass) {
        T t;

        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(tClass, "type");
        if (Build.VERSION.SDK_INT >= 33) {
            t = intent.getParcelableExtra(str, tClass);
        } else {
            t = intent.getParcelableExtra(str);
        }

        return t;
    }
}
