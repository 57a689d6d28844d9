/*
 * Forwards the ads SDK initialization callback to one of two static handlers, chosen by a value
 * fixed at construction.
 */
package com.eltelin.wallpaper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    // 0 forwards to MainActivity, any other value to LogoActivity
    public final int target;

    public InitCompleteListener(int i) {
        this.target = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // new InitCompleteListener(0) reaches MainActivity.onMobileAdsInitialized; 1, -1 or any
        // other value takes the default branch to LogoActivity.
        switch (this.target) {
            case 0:
                MainActivity.onMobileAdsInitialized(initializationStatus);
                return;
            default:
                LogoActivity.onAdsInitialized$lambda$0(initializationStatus);
                return;
        }
    }
}
