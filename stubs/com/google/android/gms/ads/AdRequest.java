// Stand-in for the Google Mobile Ads SDK (no registry serves it): only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        /**
         * The keyword is dropped here, while the SDK adds it to the built request.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
