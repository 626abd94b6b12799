/*
 * Stand-in for Google Mobile Ads (play-services-ads 20+, not served; ads are a service that is not
 * rebuilt here). Only the members the app calls: no ad is ever loaded, every load reports "no fill"
 * to the app's own listener on the main thread.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
