/*
 * Kotlin extension helpers compiled to static methods: a click listener that ignores repeated
 * clicks on the same view within a time window, a view holder's context, a location-permission
 * test, and an element-by-element list comparison. The click throttle keeps the last view's hash
 * and the last click time in the shared CachedValues fields. All throttled views therefore share
 * one record, and a click on a different view replaces it.
 */
package app.common;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nExts.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Exts.kt\ncom/altetix/weather/forecast/live/widget/util/ExtsKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 RunnableExt.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RunnableExtKt\n*L\n1#1,63:1\n1864#2,3:64\n65#3,8:67\n*S KotlinDebug\n*F\n+ 1 Exts.kt\ncom/altetix/weather/forecast/live/widget/util/ExtsKt\n*L\n43#1:64,3\n23#1:67,8\n*E\n")
public final class ExtsKt {

	/**
	 * The throttle keys on the view captured here, not on the clickedView that onClick receives.
	 */
	public static final void setOnClickDelayListener(@NotNull final View view, final long delayMillis, @NotNull final Function0<Unit> clickAction) {
		Intrinsics.checkNotNullParameter(view, "<this>");
		Intrinsics.checkNotNullParameter(clickAction, "clickAction");
		view.setOnClickListener(new View.OnClickListener() {
			@Override // android.view.View.OnClickListener
			public final void onClick(View clickedView) {
				ExtsKt.performDelayedClick(view, clickAction, delayMillis, clickedView);
			}
		});
	}

	public static void setOnClickDelayListener$default(View view, long delayMillis, Function0 clickAction, int i, Object obj) {
		// Bit 1 marks delayMillis as omitted, and 200 ms is used instead.
		if ((i & 1) != 0) {
			delayMillis = 200;
		}
		setOnClickDelayListener(view, delayMillis, clickAction);
	}

	// Runs clickAction unless the same view was clicked again within delayMillis.
	public static final void performDelayedClick(View target, Function0 clickAction, long delayMillis, View it) {
		Intrinsics.checkNotNullParameter(target, "$this_clickDelay");
		Intrinsics.checkNotNullParameter(clickAction, "$clickAction");
		try {
			// Views are told apart only by hashCode. A click on the recorded view runs only if
			// strictly more than delayMillis has passed since the recorded time. With 200 ms, a
			// repeat click after 150 ms or after exactly 200 ms is dropped, while one after 250 ms
			// runs and resets the time.
			int hashCode = target.hashCode();
			CachedValues cachedValues = CachedValues.INSTANCE;
			cachedValues.getClass();
			if (hashCode == CachedValues.cachedInt) {
				long currentTimeMillis = System.currentTimeMillis();
				cachedValues.getClass();
				if (currentTimeMillis - CachedValues.cachedLong > delayMillis) {
					long currentTimeMillis2 = System.currentTimeMillis();
					cachedValues.getClass();
					CachedValues.cachedLong = currentTimeMillis2;
					clickAction.invoke();
				}
			} else {
				// A click on a view whose hash differs from the recorded one always runs and
				// becomes the new record, so clicks that alternate between two views are never
				// throttled.
				int hashCode2 = target.hashCode();
				cachedValues.getClass();
				CachedValues.cachedInt = hashCode2;
				long currentTimeMillis3 = System.currentTimeMillis();
				cachedValues.getClass();
				CachedValues.cachedLong = currentTimeMillis3;
				clickAction.invoke();
			}
		} catch (Throwable e) {
			// Failures thrown by clickAction are also printed and swallowed here, so they never
			// reach the click dispatcher.
			e.printStackTrace();
		}
	}

	@NotNull
	public static final Context getViewContext(@NotNull RecyclerView.ViewHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "<this>");
		Context context = holder.itemView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		return context;
	}

	/**
	 * Returns true if either fine or coarse location is granted (0 is
	 * PackageManager.PERMISSION_GRANTED). A null context returns false.
	 */
	public static final boolean hasLocationPermission(@Nullable Context context) {
		return context != null && (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0);
	}

	/**
	 * Two null lists are equal. A null list against any list fails at the size check, because null
	 * never equals an Integer. Otherwise the sizes must match and the elements are compared pair
	 * by pair with equals: [1,2] against [1,3] fails at index 1.
	 */
	public static final <T> boolean equalLists(@Nullable List<? extends T> list, @Nullable List<? extends T> list2) {
		if (!Intrinsics.areEqual(list != null ? Integer.valueOf(list.size()) : null, list2 != null ? Integer.valueOf(list2.size()) : null)) {
			return false;
		}
		if (list != null) {
			int i = 0;
			for (T t : list) {
				int i2 = i + 1;
				// Guards the index counter against int overflow, in the same way as Kotlin's
				// indexed iteration.
				if (i < 0) {
					CollectionsKt.throwIndexOverflow();
				}
				if (!Intrinsics.areEqual(t, list2 != null ? list2.get(i) : null)) {
					return false;
				}
				i = i2;
			}
		}
		return true;
	}
}
