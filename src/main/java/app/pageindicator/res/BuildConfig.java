package app.pageindicator.res;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.rd.pageindicatorview";
    public static final String BUILD_TYPE = "release";
}
