/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump, not served; part of the ad
 * service, which is not rebuilt here). Consent is never required: ads may be requested, and no
 * form is shown.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
