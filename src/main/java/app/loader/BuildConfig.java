package app.loader;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.github.ybq.android.spinkit";

    public static final String BUILD_TYPE = "release";
}
