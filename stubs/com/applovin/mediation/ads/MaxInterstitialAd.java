// Stand-in for the AppLovin MAX SDK (no registry serves it): only the members the app calls.
// It never serves an ad (see StandInFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends StandInFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
