/*
 * Runs Runnables so that any Throwable they throw is caught and printed instead of propagating. A
 * task can run immediately, after a delay on a Looper, posted to the main Looper, on a new thread,
 * or wrapped for later. Each scheduling method hands off to a runGuarded* method, and the invoke*
 * methods forward to those same methods. The catch bodies are identical; only the scheduling
 * differs.
 */
package app.android.ext;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SafeRunner {

    public static void invokeDelayed(Runnable runnable) {
        runGuarded(runnable);
    }

    public static void invokeOnMain(Runnable runnable) {
        runGuardedOnMain(runnable);
    }

    public static void invokeOnNewThread(Runnable runnable) {
        runGuardedOnNewThread(runnable);
    }

    public static void invokeWrapped(Runnable runnable) {
        runWrappedGuarded(runnable);
    }

    /**
     * 延时执行，执行过程中捕获异常。
     *
     * @param delayTimeMs 延时时间
     * @param looper      执行线程 Looper，为 null 时使用主线程 Looper
     */
    public static final void runDelayed(@NotNull Runnable receiver, long delayTimeMs, @Nullable Looper looper) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // A null looper selects the main Looper, so the delayed task then runs on the main thread.
        Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        handler.postDelayed(() -> {
            runGuarded(receiver);
        }, delayTimeMs);
    }

    /**
     * Default-argument bridge: bit 2 of the mask replaces looper with the calling thread's Looper.
     * On a plain worker thread that Looper is null, so runDelayed then uses the main Looper.
     */
    public static void runDelayedDefault(Runnable runnable, long j, Looper looper, int i, Object obj) {
        if ((i & 2) != 0) {
            looper = Looper.myLooper();
        }
        runDelayed(runnable, j, looper);
    }

    /**
     * Catching Throwable, Errors included, keeps the caller's thread or Looper alive after a
     * failing task.
     */
    public static final void runGuarded(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static final void runGuardedNow(@NotNull Runnable receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        try {
            receiver.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static final void postToMainSafely(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<this>");
        // A new Handler per call. The task runs after the current message on the main Looper, even
        // when called from the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            runGuardedOnMain(runnable);
        });
    }

    public static final void runGuardedOnMain(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static final void runOnNewThreadSafe(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<this>");
        // Starts a new thread for each call, and the caller does not wait for it.
        Thread thread = new Thread(() -> {
            runGuardedOnNewThread(runnable);
        });
        thread.start();
    }

    public static final void runGuardedOnNewThread(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Nothing runs at wrap time; the returned Runnable catches failures whenever it is later run.
     */
    @NotNull
    public static final Runnable wrapSafe(@NotNull Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "<this>");
        return () -> {
            runWrappedGuarded(runnable);
        };
    }

    public static final void runWrappedGuarded(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Passes receiver to block and prints any Throwable; receiver itself is not null-checked.
     */
    public static final <T> void runCatching(T receiver, @NotNull Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        try {
            block.invoke(receiver);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
