/*
 * Stand-in for Google's User Messaging Platform (com.google.android.ump, not served; part of the ad
 * service, which is not rebuilt here). Consent is never required: ads may be requested, and no
 * form is shown.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
