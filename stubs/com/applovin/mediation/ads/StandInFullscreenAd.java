// Stand-in for the AppLovin MAX SDK (no registry serves it): what its full-screen ads share here.
// No ad is ever served: loadAd ends in the listener's onAdLoadFailed, posted on the main looper,
// and the ad is never ready.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class StandInFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    StandInFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError() {});
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is ever ready, so there is nothing to show. */
    public void showAd() {}
}
