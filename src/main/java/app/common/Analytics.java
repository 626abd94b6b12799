/*
 * Wraps Firebase Analytics behind one shared INSTANCE. init stores the context and the Firebase
 * handle in static fields, and the log methods read that handle and pass on event names with
 * optional parameters. Every method catches and prints any failure, so a call made before init, or
 * after an init that failed, logs nothing instead of throwing. The $default methods fill in
 * trailing arguments the caller left out, reading which ones were omitted from a bitmask.
 */
package app.common;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nAnalysisUtil.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AnalysisUtil.kt\ncom/altetix/weather/forecast/live/widget/util/AnalysisUtil\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n1#2:52\n*E\n")
public final class Analytics {

	@NotNull
	public static final Analytics INSTANCE = new Analytics();
	/**
	 * Set by init and kept as static state, so every caller shares it no matter which instance it
	 * goes through.
	 */
	public static Context appContext;
	public static FirebaseAnalytics firebaseAnalytics;

	/**
	 * initializeApp runs before getInstance. If either one throws, firebaseAnalytics keeps its
	 * earlier value, which is null on a first call.
	 */
	public final void init(@NotNull Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		try {
			appContext = context;
			FirebaseApp.initializeApp(context);
			FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
			Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
			firebaseAnalytics = analytics;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void logEventWithParam(@NotNull String tag, @Nullable String key, @Nullable Object value) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		try {
			FirebaseAnalytics analytics = firebaseAnalytics;
			// Before a successful init this throws, and the catch below turns that into a printed
			// stack trace, so the event is dropped.
			if (analytics == null) {
				Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
				analytics = null;
			}
			Bundle bundle = new Bundle();
			// A null key sends an empty bundle. A non-null key with a null value stores a null
			// string under that key. Any other value is sent in its toString form, so 42 becomes
			// "42".
			if (key != null) {
				bundle.putString(key, value != null ? value.toString() : null);
			}
			Unit unit = Unit.INSTANCE;
			analytics.logEvent(tag, bundle);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void logEvent(@NotNull String tag, @Nullable Bundle bundle) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		try {
			FirebaseAnalytics analytics = firebaseAnalytics;
			if (analytics == null) {
				Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
				analytics = null;
			}
			analytics.logEvent(tag, bundle);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void recordProperty(@NotNull String tag, @NotNull String key, @NotNull Object value) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(value, "value");
		try {
			new HashMap<>().put(key, value.toString());
		} catch (Exception e) {
		}
	}

	public static void logEventWithParam$default(Analytics analytics, String tag, String key, Object value, int i, Object obj) {
		// Bit 2 marks key as omitted and bit 4 marks value. For example, mask 6 clears both, so
		// the event goes out with an empty bundle.
		if ((i & 2) != 0) {
			key = null;
		}
		if ((i & 4) != 0) {
			value = null;
		}
		analytics.logEventWithParam(tag, key, value);
	}

	public static void logEvent$default(Analytics analytics, String tag, Bundle bundle, int i, Object obj) {
		// Bit 2 marks the bundle as omitted, and then null is passed to Firebase as the bundle.
		if ((i & 2) != 0) {
			bundle = null;
		}
		analytics.logEvent(tag, bundle);
	}
}
