/*
 * Resolves a theme color with a resource fallback, and opens a store details page for a package
 * through an ACTION_VIEW intent on a market URI built from MARKET_URI_PREFIX. Each open method
 * returns true once startActivity returns. It returns false if building or starting the intent
 * throws, for example when no installed activity handles the URI.
 */
package app.android.ext;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlayStoreIntents {

    @NotNull
    public static final String MARKET_URI_PREFIX = "market://details?id=";

    /**
     * Resolves attrRef in the context's theme, following references. If the attribute is absent,
     * the color resource fallbackRef is used instead. outValue.data is returned without checking
     * its type.
     */
    @ColorInt
    public static final int resolveColorAttr(@NotNull Context receiver, @AttrRes int attrRef, @ColorRes int fallbackRef) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        TypedValue outValue = new TypedValue();
        boolean attr = receiver.getTheme().resolveAttribute(attrRef, outValue, true);
        return attr ? outValue.data : ContextCompat.getColor(receiver, fallbackRef);
    }

    /**
     * No target package is set, so any activity that handles the market URI may open it.
     */
    public static final boolean openPlayStore(@NotNull Context receiver, @NotNull String pkg) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MARKET_URI_PREFIX + pkg));
            int flags = 1208483840;
            intent.addFlags(flags);
            receiver.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same URI, but restricted to the com.android.vending package. FLAG_ACTIVITY_NEW_TASK lets
     * this start from a context that is not an activity.
     */
    public static final boolean openPlayStoreApp(@NotNull Context receiver, @NotNull String pkg) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(MARKET_URI_PREFIX + pkg));
            receiver.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final boolean openPlayStoreWithReferrer(@NotNull Context receiver, @NotNull String pkg, @NotNull String utm) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(pkg, "pkg");
        Intrinsics.checkNotNullParameter(utm, "utm");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(MARKET_URI_PREFIX + pkg + "&referrer=utm_source%3D" + utm));
            receiver.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
