/*
 * Holds process-wide mutable widget state in static fields: a text label and four boolean flags,
 * each with a getter and a setter. The fields are public, so callers can also write them without
 * going through the setters.
 */
package com.altetix.weather.forecast.live.widget;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetStateKt {

    /**
     * Starts empty. Only setCurrentLabel checks for null; a direct write to this public field does
     * not.
     */
    @NonNull
    public static String currentLabel = "";
    public static boolean visible = false;
    public static boolean ready = false;
    public static boolean paused = false;
    public static boolean loading = false;

    @NonNull
    public static final String parcelableArgKey = "getParcelableArg";

    @NonNull
    public static final String getCurrentLabel() {
        return currentLabel;
    }

    public static final void setCurrentLabel(@NonNull String str) {
        // Throws on null before assigning, so currentLabel keeps its previous value when the call
        // fails.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        currentLabel = str;
    }

    public static final boolean isVisible() {
        return visible;
    }

    public static final void setVisible(boolean value) {
        visible = value;
    }

    public static final boolean isReady() {
        return ready;
    }

    public static final void setReady(boolean value) {
        ready = value;
    }

    public static final boolean isPaused() {
        return paused;
    }

    public static final void setPaused(boolean value) {
        paused = value;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }
}
