package com.share.foundation.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

/**
 * Opens another screen; its params travel under FoundationConst.DEFAULT_VIEW_PARAMS.
 */
public final class Navigation {
    private Navigation() {
    }

    public static void up(Activity activity, Class<?> target) {
        up(activity, target, null);
    }

    public static void up(Activity activity, Class<?> target, Parcelable params) {
        Intent intent = new Intent(activity, target);
        // Without params the screen opens with no extra.
        if (params != null) {
            // The receiving screen must read this same key and expect the same Parcelable class.
            intent.putExtra(FoundationConst.DEFAULT_VIEW_PARAMS, params);
        }
        // No flags are set, so the new screen goes on top of the caller's task.
        activity.startActivity(intent);
    }
}
