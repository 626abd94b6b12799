/*
 * Shared base for the weather notification styles. It holds the context, channel and id, and owns
 * one lazily created NotificationCompat.Builder that subclasses fill in buildNotification. The
 * constructor stores context and channel first, then forces the builder into existence and applies
 * the common settings: a tap intent that opens MainActivity, priority, no sound, no vibration, no
 * auto-cancel and no defaults. Subclass constructors run after this, so they only add content and
 * build. The builder lives as long as the object, so a setting from one build carries into the
 * next unless it is overwritten.
 */
package app.notify.style;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import app.common.NotificationConfig;
import app.prefs.AppSettings;
import prefs.TempUnit;

import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseNotification {
    /**
     * Built on the first getBuilder call from context and channelId, then reused for every build
     * by this instance.
     */
    @NotNull
    public final Lazy builder;

    @NotNull
    public final String channelId;

    @NotNull
    public final NotificationConfig config;

    @NotNull
    public final Context context;
    /**
     * Stored and exposed only; NotificationFactory passes the style type here.
     */
    public final int notificationId;
    @NotNull
    public final Lazy packageName;

    public static final String channelIdOf(BaseNotification notification) {
        return notification.channelId;
    }

    @TempUnit
    public static void tempUnitAnnotations() {
    }

    @NotNull
    public abstract Notification buildNotification(@NotNull TodayBean current, @NotNull List<HourListBean> hourly, @NotNull DayDetailBean daily, @NotNull LocListBean location);

    /**
     * Reads the global setting on every call, so a unit change takes effect at the next build;
     * TypeTwoNotification treats 0 as Celsius.
     */
    public final int getTempUnit() {
        return AppSettings.INSTANCE.getTempUnit();
    }

    public BaseNotification(@NotNull Context context, int notificationId, @NotNull String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelID");
        this.context = context;
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.config = new NotificationConfig(0);
        // Must be assigned before the getBuilder calls below. The lambda reads context and
        // channelId, which are already set by this point.
        this.builder = LazyKt.lazy(new Function0<NotificationCompat.Builder>() {
            @Override
            @NotNull
            public final NotificationCompat.Builder invoke() {
                return new NotificationCompat.Builder(BaseNotification.this.context, BaseNotification.this.channelId);
            }
        });
        this.packageName = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                return BaseNotification.this.context.getPackageName();
            }
        });
        // The request code is fixed at 0, so instances whose intents match share one
        // PendingIntent, and UPDATE_CURRENT refreshes its extras.
        Intent intent = MainActivity.Companion.createIntent(context, "HANDLER_ACTION_NOTIFY");
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        intent.addFlags(872415232);
        // UPDATE_CURRENT | IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        // This first getBuilder call triggers the lazy creation, so these defaults land on the
        // same builder that subclasses use later.
        getBuilder().setPriority(2);
        getBuilder().setContentIntent(pendingIntent);
        // Null sound and vibration, together with zero default flags, keep re-posted updates
        // silent.
        getBuilder().setSound(null);
        getBuilder().setVibrate(null);
        getBuilder().setAutoCancel(false);
        getBuilder().setDefaults(0);
    }

    @NotNull
    public final NotificationCompat.Builder getBuilder() {
        return (NotificationCompat.Builder) this.builder.getValue();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @NotNull
    public final String getPackageName() {
        // Throws if the context gave a null package name.
        Object value = this.packageName.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (String) value;
    }

    @NotNull
    public final NotificationConfig getConfig() {
        return this.config;
    }
}
