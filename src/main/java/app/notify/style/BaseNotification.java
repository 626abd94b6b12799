package app.notify.style;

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

import wf.l_2;

/**
 * Base for every notification style. The constructor applies shared builder defaults; subclasses
 * configure getBuilder() inside buildNotification.
 */
public abstract class BaseNotification {
    @l_2
    public final ub.d0_2 builder;

    @l_2
    public final String channelId;

    @l_2
    public final NotificationConfig config;

    @l_2
    public final Context context;
    public final int notificationId;
    @l_2
    public final ub.d0_2 packageName;

    public static final String channelIdOf(BaseNotification notification) {
        return notification.channelId;
    }

    @TempUnit
    public static void tempUnitAnnotations() {
    }

    @l_2
    public abstract Notification buildNotification(@l_2 TodayBean current, @l_2 List<HourListBean> hourly, @l_2 DayDetailBean daily, @l_2 LocListBean location);

    /**
     * Read from AppSettings on every call, so a unit change takes effect at the next build.
     */
    public final int getTempUnit() {
        return AppSettings.INSTANCE.getTempUnit();
    }

    public BaseNotification(@l_2 Context context, int notificationId, @l_2 String channelId) {
        tc.l0_2.p(context, "context");
        tc.l0_2.p(channelId, "channelID");
        this.context = context;
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.config = new NotificationConfig(0);
        // context and channelId are assigned above because both callbacks read them.
        this.builder = ub.f0_2.b(new sc.a_2<NotificationCompat.Builder>() {
            @Override
            @l_2
            public final NotificationCompat.Builder invoke() {
                return new NotificationCompat.Builder(BaseNotification.this.context, BaseNotification.this.channelId);
            }
        });
        this.packageName = ub.f0_2.b(new sc.a_2<String>() {
            @Override
            public final String invoke() {
                return BaseNotification.this.context.getPackageName();
            }
        });
        Intent intent = MainActivity.Companion.createIntent(context, "HANDLER_ACTION_NOTIFY");
        // NEW_TASK | CLEAR_TOP | SINGLE_TOP
        intent.addFlags(872415232);
        // UPDATE_CURRENT | IMMUTABLE
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        // These defaults run in the constructor, so any subclass call on getBuilder() comes after
        // them.
        getBuilder().k0(2);
        getBuilder().N(pendingIntent);
        getBuilder().x0(null);
        getBuilder().F0(null);
        getBuilder().D(false);
        getBuilder().T(0);
    }

    @l_2
    public final NotificationCompat.Builder getBuilder() {
        return (NotificationCompat.Builder) this.builder.getValue();
    }

    @l_2
    public final Context getContext() {
        return this.context;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    @l_2
    public final String getPackageName() {
        Object value = this.packageName.getValue();
        tc.l0_2.o(value, "getValue(...)");
        return (String) value;
    }

    @l_2
    public final NotificationConfig getConfig() {
        return this.config;
    }
}
