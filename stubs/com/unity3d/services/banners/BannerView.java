// Stand-in for the Unity Ads SDK (no registry serves it): only the members the app calls.
// An empty view: load ends in the listener's onBannerFailedToLoad, posted on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    private Listener listener;

    /**
     * placementId and size are ignored.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill (stand-in)."));
        });
    }

    public abstract static class Listener {
        public void onBannerLoaded(BannerView bannerAdView) {}

        public void onBannerShown(BannerView bannerAdView) {}

        public void onBannerClick(BannerView bannerAdView) {}

        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {}

        public void onBannerLeftApplication(BannerView bannerAdView) {}
    }
}
