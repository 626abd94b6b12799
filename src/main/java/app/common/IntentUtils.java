/*
 * Builds and fires intents for common outward actions: viewing a web page, opening the app's store
 * listing, showing the alarms screen and opening the app's details in system settings. It also
 * checks whether the named browser package exports a custom-tabs service, and whether a coordinate
 * pair is usable. The methods that start activities catch failures and report them as false or a
 * printed trace instead of throwing. All methods live on the Companion, since the outer
 * constructor throws.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.RequiresApi;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntentUtils {

    @NotNull
    public static final String ACTION_CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    @NotNull
    public static final String CHROME_PACKAGE = "com.android.chrome";

    /**
     * The app's own package name is appended to this to form the listing address opened by
     * openGooglePlayApp.
     */
    @NotNull
    public static final String PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id=";

    @NotNull
    public static final Companion Companion = new Companion(0);

    public IntentUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static final class Companion {
        public Companion() {
        }

        @RequiresApi(api = 19)
        @NotNull
        public final Intent createShowAlarmsIntent() {
            // Only built here; the caller must start it. It carries the same flag value that
            // openWebPage sets.
            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
            intent.setFlags(268435456);
            return intent;
        }

        public final boolean isCustomTabsSupported(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(IntentUtils.ACTION_CUSTOM_TABS_SERVICE);
            intent.setPackage(IntentUtils.CHROME_PACKAGE);
            // The query is restricted to the one package set above, so true means that package
            // exports such a service; other browsers are never considered.
            List<ResolveInfo> listQueryIntentServices = context.getPackageManager().queryIntentServices(intent, 0);
            Intrinsics.checkNotNullExpressionValue(listQueryIntentServices, "queryIntentServices(...)");
            return !listQueryIntentServices.isEmpty();
        }

        public final boolean openWebPage(@NotNull Context context, @NotNull String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(268435456);
                // Uri.parse does no validation, so a malformed url shows up only as a failure when
                // the activity is started.
                intent.setData(Uri.parse(url));
                // Any failure to start, such as no app handling the URI, is caught and reported as
                // false.
                context.startActivity(intent);
                return true;
            } catch (Exception unused) {
                return false;
            }
        }

        public final boolean openGooglePlayApp(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(IntentUtils.PLAY_STORE_URL_PREFIX + context.getPackageName()));
                // Several flags are added at once; the exact set is fixed by this combined value.
                intent.addFlags(1208483840);
                context.startActivity(intent);
                return true;
            } catch (Exception unused) {
                return false;
            }
        }

        // Rejects out-of-range coordinates, (0, 0) and the MIN_VALUE/MAX_VALUE placeholders.
        public final boolean validLatLng(double latitude, double longitude) {
            // Bounds are inclusive: a latitude of 90 or a longitude of -180 passes, while 90.0001
            // fails.
            if (latitude > 90.0d || latitude < -90.0d || longitude > 180.0d || longitude < -180.0d) {
                return false;
            }
            // Rejected only when both are zero; (0, 10) passes.
            if (latitude == 0.0d && longitude == 0.0d) {
                return false;
            }
            // Double.MIN_VALUE is the smallest positive double, not the most negative one, so this
            // rejects only that tiny value.
            if (latitude == Double.MIN_VALUE) {
                return false;
            }
            if (longitude == Double.MIN_VALUE) {
                return false;
            }
            if (latitude == Double.MAX_VALUE) {
                return false;
            }
            return longitude != Double.MAX_VALUE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void openAppSettings(@Nullable Context context) {
            // A null context is ignored without any report.
            if (context == null) {
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package scheme with this app's own name points the settings screen at this
                // app's details page.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                intent.addFlags(8388608);
                context.startActivity(intent);
            } catch (Exception e) {
                // A failure to start settings is printed, not returned; the method gives no result
                // either way.
                e.printStackTrace();
            }
        }

        public Companion(int i) {
        }
    }
}
