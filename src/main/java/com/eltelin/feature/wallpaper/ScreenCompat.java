/*
 * Measures the current window's height and width in pixels for an Activity. On API 30 (R) and
 * above it reads WindowMetrics; below that it fills a DisplayMetrics from the default display.
 * Both methods are static and keep no state, and INSTANCE holds no data.
 */
package com.eltelin.feature.wallpaper;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;

public final class ScreenCompat {
    public static final ScreenCompat INSTANCE = new ScreenCompat();

    private ScreenCompat() {
    }

    public static int getScreenHeight(Activity activity) {
        int height;
        // On API 30+ the height is the full window bounds, with no system bar insets subtracted,
        // unlike getScreenWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            height = currentWindowMetrics.getBounds().height();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
        }
        return height;
    }

    public static int getScreenWidth(Activity activity) {
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            // Insets ignoring visibility count system bars even while they are hidden. For
            // example, bounds width 1080 with left 0 and right 126 gives 1080 - 0 - 126 = 954.
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            // Width without the left and right system bar insets
            width = (currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left) - insetsIgnoringVisibility.right;
        } else {
            // Pre-API-30 path: getMetrics writes into the fresh object, and only widthPixels is
            // read back, with no inset adjustment.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            width = displayMetrics.widthPixels;
        }
        return width;
    }
}
