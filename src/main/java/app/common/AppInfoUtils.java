/*
 * Answers questions about the running app and the device. It reads the installed version name and
 * code from the package manager, checks whether a given store package is present, and checks
 * whether the build properties look like an emulator. All the working methods sit on the nested
 * Companion, reached through the static Companion field, because the outer constructor throws.
 * Each method maps a failure to a fixed fallback value. The exception is isPlayStoreInstalled,
 * which catches only the not-found case.
 */
package app.common;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppInfoUtils {

    /**
     * The shared Companion that holds the methods. Callers go through AppInfoUtils.Companion,
     * since no AppInfoUtils instance can be built.
     */
    @NotNull
    public static final Companion Companion = new Companion(0);

    /**
     * Throws on every call, so the outer class serves only as a holder for the Companion.
     */
    public AppInfoUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Stateless: none of its constructors keep any fields, so the single shared instance can be
     * used from anywhere.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final String getVersionName(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // Reads versionName for the app's own package with no extra flags. If the name is
                // null, checkNotNull throws, and the catch below absorbs that too, so a missing
                // name also yields the fallback.
                String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                Intrinsics.checkNotNull(str);
                return str;
            } catch (Exception unused) {
                // Fallback returned on any failure, including a null versionName.
                return "1.0";
            }
        }

        public final int getVersionCode(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // Uses the same package-info lookup as getVersionName, returning its integer
                // version code.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the largest int is returned, so a check of the form code >= minimum
                // passes whenever the version can't be read.
                return Integer.MAX_VALUE;
            }
        }

        public final boolean isPlayStoreInstalled(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // Only whether the lookup succeeds matters; the returned info is discarded.
                context.getPackageManager().getPackageInfo("com.android.vending", 0);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }

        // Matches the build properties against well-known emulator markers.
        public final boolean isEmulator() {
            try {
                String FINGERPRINT = Build.FINGERPRINT;
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                // Checks run in order and the first match returns true. This prefix test on the
                // fingerprint is case-sensitive. The substring tests after it lowercase the
                // fingerprint first, using the default locale.
                if (StringsKt.startsWith(FINGERPRINT, "generic", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                // Each fingerprint test lowercases the value afresh, so a fingerprint containing
                // "X86" still matches the lowercase x86 test.
                String lowerCase = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase, "vbox", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                String lowerCase2 = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase2, "test-keys", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                String lowerCase3 = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase3, "x86", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                String lowerCase4 = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase4, "x64", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                String lowerCase5 = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase5, "x86_64", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(FINGERPRINT, "FINGERPRINT");
                String lowerCase6 = FINGERPRINT.toLowerCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                if (StringsKt.contains(lowerCase6, "emulator", false)) {
                    return true;
                }
                // Model tests are case-sensitive substring checks on the raw value: "Emulator" in
                // the model matches, but "emulator" does not.
                String MODEL = Build.MODEL;
                Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
                if (StringsKt.contains(MODEL, "google_sdk", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
                if (StringsKt.contains(MODEL, "Emulator", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
                if (StringsKt.contains(MODEL, "Android SDK built for x86", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
                if (StringsKt.contains(MODEL, "x86", false)) {
                    return true;
                }
                Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
                if (StringsKt.contains(MODEL, "x64", false)) {
                    return true;
                }
                // Manufacturer is checked for one case-sensitive substring only.
                String MANUFACTURER = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(MANUFACTURER, "MANUFACTURER");
                if (StringsKt.contains(MANUFACTURER, "Genymotion", false)) {
                    return true;
                }
                String BRAND = Build.BRAND;
                Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
                // Brand and device must both start with the prefix; a generic brand alone is not
                // enough.
                if (StringsKt.startsWith(BRAND, "generic", false)) {
                    String DEVICE = Build.DEVICE;
                    Intrinsics.checkNotNullExpressionValue(DEVICE, "DEVICE");
                    if (StringsKt.startsWith(DEVICE, "generic", false)) {
                        return true;
                    }
                }
                // Last test is an exact match on the product; when nothing earlier matched, this
                // comparison alone decides the answer.
                return Intrinsics.areEqual("google_sdk", Build.PRODUCT);
            } catch (Throwable th) {
                // Any throwable while reading build fields is printed and reported as not an
                // emulator.
                th.printStackTrace();
                return false;
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Does nothing; it is the constructor used to create the static Companion field.
         */
        public Companion(int i) {
        }
    }
}
