package com.altetix.weather.forecast.live.widget.loc;

@kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0086\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/loc/LocMethodEnum;", "", "Companion", "app_release"})
@java.lang.annotation.Retention(value = java.lang.annotation.RetentionPolicy.RUNTIME)
public abstract @interface LocMethodEnum {
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String IP_LOC_TYPE = "IP_LOC_TYPE";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String SDK_LOC_G_TYPE = "SDK_LOC_G_TYPE";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String SDK_LOC_G_LAST_TYPE = "SDK_LOC_G_LAST_TYPE";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String MY_LOC_TYPE = "MY_LOC_TYPE";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String SDK_LOC_TYPE = "SDK_LOC_TYPE";
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String T_LOC_TYPE = "T_LOC_TYPE";
    // Shared companion instance
    @org.jetbrains.annotations.NotNull
    public static final com.altetix.weather.forecast.live.widget.loc.LocMethodEnum.Companion Companion = LocMethodEnum.Companion.$$INSTANCE;
    
    @kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/loc/LocMethodEnum$Companion;", "", "()V", "IP_LOC_TYPE", "", "MY_LOC_TYPE", "SDK_LOC_G_LAST_TYPE", "SDK_LOC_G_TYPE", "SDK_LOC_TYPE", "T_LOC_TYPE", "app_release"})
    public static final class Companion {
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String IP_LOC_TYPE = "IP_LOC_TYPE";
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String MY_LOC_TYPE = "MY_LOC_TYPE";
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String SDK_LOC_G_LAST_TYPE = "SDK_LOC_G_LAST_TYPE";
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String SDK_LOC_G_TYPE = "SDK_LOC_G_TYPE";
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String SDK_LOC_TYPE = "SDK_LOC_TYPE";
        @org.jetbrains.annotations.NotNull
        public static final java.lang.String T_LOC_TYPE = "T_LOC_TYPE";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
