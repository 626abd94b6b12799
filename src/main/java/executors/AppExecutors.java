package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for work that callers hand off without waiting for it.
 */
public final class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public static AppExecutors instance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
