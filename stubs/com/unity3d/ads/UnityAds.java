// Stand-in for the Unity Ads SDK (no registry serves it): only the members the app calls.
// Initialization always completes; every load ends in onUnityAdsFailedToLoad (NO_FILL) and every
// show in onUnityAdsShowFailure (NOT_READY). Callbacks are posted on the main looper, as the SDK does.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static boolean initialized;

    private UnityAds() {}

    /**
     * gameId and testMode are ignored.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener initializationListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (initializationListener != null) initializationListener.onInitializationComplete();
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill (stand-in).");
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showListener != null) showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not ready (stand-in).");
        });
    }

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    /**
     * No constants here; the SDK's enum has COMPLETED and SKIPPED.
     */
    public enum UnityAdsShowCompletionState {
    }
}
