// Stand-in for the Google Mobile Ads SDK (no registry serves it): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
