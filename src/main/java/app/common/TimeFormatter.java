/*
 * Formats epoch millisecond times as clock text, AM/PM markers, weekday names and day-month dates,
 * in a given zone or the device zone when none is given. Most methods share one lazily built
 * SimpleDateFormat and set its zone and then its pattern on every call, so no call relies on
 * settings left by another, though all of them overwrite the same object. formatWithPattern builds
 * its own formatter, and the weekday methods use a Calendar. AppSettings supplies the 12 or 24
 * hour choice and the day-month order.
 */
package app.common;

import app.prefs.AppSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 时间格式化工具类
 * 提供各种时间格式化和显示功能
 *
 */
public final class TimeFormatter {

    @NotNull
    public static final String PATTERN_24H_TIME = "HH:mm";

    @NotNull
    public static final String PATTERN_12H_TIME = "h:mm";

    @NotNull
    public static final String PATTERN_12H_TIME_AMPM = "h:mm a";

    @NotNull
    public static final String PATTERN_HOUR_12 = "h";

    @NotNull
    public static final String PATTERN_HOUR_AMPM = "hh a";

    @NotNull
    public static final String PATTERN_MONTH_DAY = "M/dd";

    @NotNull
    public static final String PATTERN_DAY_MONTH = "dd/M";

    @NotNull
    public static final String PATTERN_AM_PM = "a";

    // 单例实例
    @NotNull
    public static final TimeFormatter INSTANCE = new TimeFormatter();

    // 格式化工具
    @NotNull
    public static final Lazy formatter = LazyKt.lazy(TimeFormatter.FormatterFactory.INSTANCE);

    /**
     * 格式化器工厂
     */
    private static final class FormatterFactory extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
        public static final TimeFormatter.FormatterFactory INSTANCE = new TimeFormatter.FormatterFactory();

        public FormatterFactory() {
            super(0);
        }

        @Override
        public SimpleDateFormat invoke() {
            // Built once, with an empty pattern and the locale current at first use; later locale
            // changes do not reach it.
            return new SimpleDateFormat("", Locale.getDefault());
        }
    }

    /**
     * 获取日期格式化器
     */
    @NotNull
    public final SimpleDateFormat getFormatter() {
        return (SimpleDateFormat) formatter.getValue();
    }

    /**
     * 小时制设置是否为 0；为 true 时 formatTime 使用 12 小时制格式
     */
    public final boolean is12HourClock() {
        // Example: a setting of 0 makes formatTime give "1:05" for 13:05, and any other value
        // gives "13:05".
        return AppSettings.INSTANCE.getUpdateHourFormat() == 0;
    }

    /**
     * 获取上午/下午标识
     */
    @NotNull
    public final String formatAmPm(long time, @Nullable TimeZone timeZone) {
        // A null zone means the device default, set again on each call so a zone from an earlier
        // call is not kept.
        if (timeZone == null) {
            this.getFormatter().setTimeZone(TimeZone.getDefault());
        } else {
            this.getFormatter().setTimeZone(timeZone);
        }

        this.getFormatter().applyLocalizedPattern("a");
        String format = this.getFormatter().format(time);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * 格式化时间，按设置使用 h:mm 或 HH:mm
     */
    @NotNull
    public final String formatTime(long time, @Nullable TimeZone timeZone) {
        this.getFormatter().setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        // The 12-hour pattern has no marker, so 01:05 and 13:05 both read "1:05"; formatAmPm
        // supplies the marker separately.
        if (this.is12HourClock()) {
            try {
                this.getFormatter().applyLocalizedPattern("h:mm");
                String format = this.getFormatter().format(time);
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                return format;
            } catch (Exception ignored) {
                // Ignore exceptions and continue to the 24-hour format
            }
        }
        // Reached when the setting is not 0 or the 12-hour attempt threw; 13:05 then gives
        // "13:05".
        this.getFormatter().applyLocalizedPattern("HH:mm");
        String format = this.getFormatter().format(time);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * 格式化24小时制时间 HH:mm
     */
    @NotNull
    public final String format24HourTime(long timeGmt, @Nullable TimeZone timeZone) {
        this.getFormatter().setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        this.getFormatter().applyLocalizedPattern("HH:mm");
        String format = this.getFormatter().format(timeGmt);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * 格式化24小时制时钟
     */
    @NotNull
    public final String format24HourClock(long timeGmt, @Nullable TimeZone timeZone) {
        // Produces the same HH:mm output as format24HourTime.
        this.getFormatter().setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
        this.getFormatter().applyLocalizedPattern("HH:mm");
        String format = this.getFormatter().format(timeGmt);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    /**
     * 获取星期几 (短格式)
     */
    @NotNull
    public final String getDayOfWeekShort(long timeGmt, @Nullable TimeZone timeZone) {
        try {
            // Calendar.getInstance starts in the default zone. Replacing the zone after
            // setTimeInMillis keeps the instant and recomputes the fields, so the weekday follows
            // the requested zone: for example, Monday 23:30 UTC reads as Tuesday in UTC+9.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeGmt);
            calendar.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
            // getDisplayName can return null; the not-null check then throws, and the catch turns
            // that, like any other failure, into an empty string.
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(day, "let(...)");
            return day;
        } catch (Exception ignored) {
            // Ignore exceptions
        }
        return "";
    }

    /**
     * 获取星期几 (长格式)
     */
    @NotNull
    public final String getDayOfWeekLong(long timeGmt, @Nullable TimeZone timeZone) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeGmt);
            calendar.setTimeZone(timeZone != null ? timeZone : TimeZone.getDefault());
            String day = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(day, "let(...)");
            return day;
        } catch (Exception ignored) {
            // Ignore exceptions
        }
        return "";
    }

    /**
     * 使用自定义格式格式化时间
     */
    @NotNull
    public final String formatWithPattern(long timeGmt, @NotNull String format, @Nullable TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(format, "format");
        // A fresh formatter on each call, so the caller's pattern never touches the shared one; an
        // invalid pattern makes this constructor throw, uncaught here.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Calendar calFut = Calendar.getInstance();
        calFut.setTimeInMillis(timeGmt);
        // With a null zone, the new formatter keeps the device zone it was built with.
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);
        }
        String format2 = sdf.format(calFut.getTime());
        Intrinsics.checkNotNullExpressionValue(format2, "format(...)");
        return format2;
    }

    /**
     * 格式化日期月份显示 M/dd 或 dd/M
     */
    @NotNull
    public final String formatDayMonth(long timeGmt, @Nullable TimeZone timeZone) {
        // A setting of 0 puts the day first, so 5 March gives "05/3"; any other value gives
        // "3/05".
        return this.formatWithPattern(
                timeGmt,
                AppSettings.INSTANCE.getUpdateDateFormat() == 0 ? "dd/M" : "M/dd",
                timeZone
        );
    }
}
