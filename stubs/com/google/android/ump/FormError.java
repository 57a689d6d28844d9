// Stand-in for the User Messaging Platform SDK (no registry serves it): only the members the app calls.
package com.google.android.ump;

/**
 * No getErrorCode() or getMessage() here, unlike the SDK's FormError.
 */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "FormError(" + errorCode + ", " + message + ")";
    }
}
