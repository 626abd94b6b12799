package com.altetix.weather.forecast.live.widget.model;

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;

import java.util.TimeZone;

@kotlin.Metadata(mv = {1, 9, 0}, k = 1, xi = 48, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0011\b\u0016\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007B\u0007\b\u0016\u00a2\u0006\u0002\u0010\bR\u0013\u0010\t\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001c\u0010\u0002\u001a\u0004\u0018\u00010\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0004R\u0013\u0010\u0010\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\fR\u0011\u0010\u0012\u001a\u00020\u00138F\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u0014R\u0013\u0010\u0015\u001a\u0004\u0018\u00010\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\fR\u0011\u0010\u0017\u001a\u00020\n8F\u00a2\u0006\u0006\u001a\u0004\b\u0018\u0010\fR\u001c\u0010\u0019\u001a\u00020\u001a8\u0006X\u0087\u0004\u00a2\u0006\u000e\n\0\u0012\u0004\b\u001b\u0010\b\u001a\u0004\b\u001c\u0010\u001d\u00a8\u0006\u001e"}, d2 = {"Lcom/altetix/weather/forecast/live/widget/model/WrapCityBean;", "", "cityModel", "Lcom/altetix/weather/forecast/live/widget/model/api/locations/CityBean;", "(Lcom/altetix/weather/forecast/live/widget/model/api/locations/CityBean;)V", "model", "Lcom/altetix/weather/forecast/live/widget/model/api/locations/LocListBean;", "(Lcom/altetix/weather/forecast/live/widget/model/api/locations/LocListBean;)V", "()V", "adminName", "", "getAdminName", "()Ljava/lang/String;", "getCityModel", "()Lcom/altetix/weather/forecast/live/widget/model/api/locations/CityBean;", "setCityModel", "cityName", "getCityName", "isCurrentLocaltion", "", "()Z", "locationKey", "getLocationKey", "timeZoneId", "getTimeZoneId", "type", "", "getType$annotations", "getType", "()I", "app_release"})
public final class WrapCityBean {
    @org.jetbrains.annotations.Nullable
    private final java.lang.String cityName;
    @org.jetbrains.annotations.Nullable
    private final java.lang.String adminName;
    @org.jetbrains.annotations.Nullable
    private final java.lang.String locationKey;
    @org.jetbrains.annotations.Nullable
    private com.altetix.weather.forecast.live.widget.model.api.locations.CityBean cityModel;
    
    /**
     * bean 格式
     * type 0：定位地區
     * type 1數據庫地區
     */
    private final int type;
    
    public WrapCityBean(@org.jetbrains.annotations.NotNull
    com.altetix.weather.forecast.live.widget.model.api.locations.CityBean cityModel) {
        super();
        type = 1;
        cityName = cityModel.getLocalizedName();
        adminName = cityModel.getAdministrativeName();
        locationKey = cityModel.getKey();
        this.cityModel = cityModel;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getCityName() {
        return cityName;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getAdminName() {
        return adminName;
    }
    
    @org.jetbrains.annotations.Nullable
    public final java.lang.String getLocationKey() {
        return locationKey;
    }
    
    @org.jetbrains.annotations.Nullable
    public final com.altetix.weather.forecast.live.widget.model.api.locations.CityBean getCityModel() {
        return cityModel;
    }
    
    public final void setCityModel(@org.jetbrains.annotations.Nullable
    com.altetix.weather.forecast.live.widget.model.api.locations.CityBean cityModel) {
        this.cityModel = cityModel;
    }
    
    public final int getType() {
        return type;
    }
    
    public final boolean isCurrentLocaltion() {
        return type == 0;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getTimeZoneId() {
        CityBean model = this.cityModel;
        if (model != null) {
            TimeZBean timeZone = model.getTimeZone();
            if (timeZone != null) {
                String name = timeZone.getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return TimeZone.getDefault().getID();
    }
    
    public WrapCityBean(@org.jetbrains.annotations.Nullable
    com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean model) {
        super();
        type = 0;
        if (model != null) {
            cityName = model.getLocationName();
            adminName = model.getAdminName();
            locationKey = null;
        } else {
            cityName = null;
            adminName = null;
            locationKey = null;
        }
    }
    
    public WrapCityBean() {
        super();
        type = 0;
        cityName = null;
        adminName = null;
        locationKey = null;
    }
    
    @com.altetix.weather.forecast.live.widget.loc.LocMethodEnum
    public static void getType$annotations() {
    }
}
