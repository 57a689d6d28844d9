// Stand-in for the AppLovin MAX SDK (no registry serves it): only the members the app calls.
// It never serves an ad (see StandInFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends StandInFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
