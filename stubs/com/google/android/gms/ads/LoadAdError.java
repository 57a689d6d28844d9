// Stand-in for the Google Mobile Ads SDK (no registry serves it): only the members the app calls.
// The stand-in serves no ads: every load ends in a LoadAdError with the SDK's no-fill code (3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
