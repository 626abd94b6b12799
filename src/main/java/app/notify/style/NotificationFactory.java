package app.notify.style;

import android.content.Context;

import wf.l_2;

public final class NotificationFactory {

    @l_2
    public static final NotificationFactory INSTANCE = new NotificationFactory(0);

    public NotificationFactory() {
    }

    /**
     * Types 0 to 5 each pick a style. Any other value, including negatives, falls back to
     * TypeTwoNotification as for 0. The type is also passed on as notificationId.
     */
    @l_2
    public final BaseNotification createNotification(@l_2 Context context, int type, @l_2 String channelId) {
        tc.l0_2.p(context, "context");
        tc.l0_2.p(channelId, "channelID");
        if (type == 0) {
            return new TypeTwoNotification(context, type, channelId);
        }
        if (type == 1) {
            return new NotifyStyleTwoProvider(context, type, channelId);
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
