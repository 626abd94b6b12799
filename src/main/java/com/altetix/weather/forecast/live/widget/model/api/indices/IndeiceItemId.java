package com.altetix.weather.forecast.live.widget.model.api.indices;

@kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\u0002\b\u0002\b\u0086\u0002\u0018\0 \u00022\u00020\u0001:\u0001\u0002B\0\u00a8\u0006\u0003"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/model/api/indices/IndeiceItemId;", "", "Companion", "app_release"})
@java.lang.annotation.Retention(value = java.lang.annotation.RetentionPolicy.RUNTIME)
public abstract @interface IndeiceItemId {
    public static final int DOG_WALKING_COMFORT = -1;
    public static final int INDOOR_ACTIVITY = -2;
    public static final int OUTDOOR_ACTIVITY = 29;
    public static final int RUNNING = 1;
    // Shared companion instance
    @org.jetbrains.annotations.NotNull
    public static final com.altetix.weather.forecast.live.widget.model.api.indices.IndeiceItemId.Companion Companion = IndeiceItemId.Companion.$$INSTANCE;
    
    @kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/model/api/indices/IndeiceItemId$Companion;", "", "()V", "DOG_WALKING_COMFORT", "", "INDOOR_ACTIVITY", "OUTDOOR_ACTIVITY", "RUNNING", "app_release"})
    public static final class Companion {
        public static final int RUNNING = 1;
        public static final int OUTDOOR_ACTIVITY = 29;
        public static final int DOG_WALKING_COMFORT = -1;
        public static final int INDOOR_ACTIVITY = -2;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
