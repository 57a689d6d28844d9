// Stand-in for the AppLovin MAX SDK (no registry serves it): only the members the app calls.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50);

    private final int widthDp;
    private final int heightDp;

    private MaxAdFormat(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * This always gives 320 x 50, while the SDK's adaptive size follows the screen width.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(widthDp, heightDp);
    }
}
