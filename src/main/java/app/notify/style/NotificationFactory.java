/*
 * Chooses a notification style class from an integer type and constructs it with the given context
 * and channel.
 */
package app.notify.style;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class NotificationFactory {

    /**
     * Shared instance; the factory keeps no state, so one instance is enough.
     */
    @NotNull
    public static final NotificationFactory INSTANCE = new NotificationFactory(0);

    public NotificationFactory() {
    }

    @NotNull
    public final BaseNotification createNotification(@NotNull Context context, int type, @NotNull String channelId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channelId, "channelID");
        if (type == 0) {
            return new TypeTwoNotification(context, type, channelId);
        }
        if (type == 1) {
            return new NotifyStyleOneProvider(context, type, channelId);
        }
        if (type == 2) {
            return new NotifyStyleWeeklyProvider(context, type, channelId);
        }
        if (type == 3) {
            return new NotifyStyleFourProvider(context, type, channelId);
        }
        if (type == 4) {
            return new NotifyStyleFiveProvider(context, type, channelId);
        }
        if (type != 5) {
            return new TypeTwoNotification(context, type, channelId);
        }
        return new NotifyStyleSixProvider(context, type, channelId);
    }

    public NotificationFactory(int ignored) {
    }
}
