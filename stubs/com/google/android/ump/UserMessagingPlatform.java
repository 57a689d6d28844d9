// Stand-in for the User Messaging Platform SDK (no registry serves it): only the members the app calls.
// Offline there is no consent to ask for: the info update succeeds (status NOT_REQUIRED, no form
// available), and a form load ends in its failure listener. Callbacks are posted on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        private int consentStatus = 0; // UNKNOWN until an update

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
                OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // The request parameters are ignored here, while the SDK applies them to its request.
            new Handler(Looper.getMainLooper()).post(() -> {
                consentStatus = 1; // NOT_REQUIRED
                onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
            });
        }
    };

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
            OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormLoadFailureListener.onConsentFormLoadFailure(
                new FormError(2, "No consent form (stand-in).")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
