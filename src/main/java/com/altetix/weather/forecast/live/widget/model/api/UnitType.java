package com.altetix.weather.forecast.live.widget.model.api;

@kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/model/api/UnitType;", "", "()V", "CELSIUS", "", "FAHRENHEIT", "app_release"})
public final class UnitType {
    public static final int CELSIUS = 17;
    public static final int FAHRENHEIT = 18;
    @org.jetbrains.annotations.NotNull
    public static final com.altetix.weather.forecast.live.widget.model.api.UnitType INSTANCE = new UnitType();
    
    private UnitType() {
        super();
    }
}
