/*
 * Writes Android log lines under a fixed tag. Each method first asks LogUtils whether its level is
 * on and only then formats the message with its arguments, so a disabled level skips the
 * formatting.
 */
package recycler.support;

import android.util.Log;

public class TaggedLogger {
    public String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
        // Calls the static LogUtils.setPrefix with null on every construction, not once per tag.
        LogUtils.setPrefix(null);
    }

    public void verbose(String msg, Object... args) {
        if (LogUtils.isVerbose()) {
            Log.v(this.tag, LogUtils.format(msg, args));
        }
    }

    public void debug(String msg, Object... args) {
        if (LogUtils.isDebug()) {
            Log.d(this.tag, LogUtils.format(msg, args));
        }
    }

    public void debugThrowable(Throwable t, String msg, Object... args) {
        if (LogUtils.isDebug()) {
            Log.d(this.tag, LogUtils.format(msg, args), t);
        }
    }

    public void info(String msg, Object... args) {
        if (LogUtils.isInfo()) {
            Log.i(this.tag, LogUtils.format(msg, args));
        }
    }

    public void warn(String msg, Object... args) {
        if (LogUtils.isWarn()) {
            Log.w(this.tag, LogUtils.format(msg, args));
        }
    }

    /**
     * Writes at verbose priority but is gated by LogUtils.isTrace, not isVerbose.
     */
    public void trace(String msg, Object... args) {
        if (LogUtils.isTrace()) {
            Log.v(this.tag, LogUtils.format(msg, args));
        }
    }

    public void traceThrowable(Throwable t, String msg, Object... args) {
        if (LogUtils.isTrace()) {
            Log.v(this.tag, LogUtils.format(msg, args), t);
        }
    }

    /**
     * Both wtf variants are gated by isDebug and write through Log.wtf.
     */
    public void wtf(String msg, Object... args) {
        if (LogUtils.isDebug()) {
            String logTag = this.tag;
            Log.wtf(logTag, LogUtils.format(msg, args));
        }
    }

    public void wtfThrowable(Throwable t, String msg, Object... args) {
        if (LogUtils.isDebug()) {
            String logTag = this.tag;
            Log.wtf(logTag, LogUtils.format(msg, args), t);
        }
    }
}
