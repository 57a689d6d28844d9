// Stand-in for the Google Mobile Ads SDK (no registry serves it): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdLoaded(InterstitialAd interstitialAd) {}
}
