package app.base;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.v0_2;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.List;
import java.util.Map;

import tc.l0_2;
import tc.r1_2;

import wb.z_2;

import wf.l_2;
import wf.m_2;

@r1_2("SMAP\nConstantData.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConstantData.kt\ncom/altetix/weather/forecast/live/widget/base/ConstantData\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,137:1\n1864#2,3:138\n*S KotlinDebug\n*F\n+ 1 ConstantData.kt\ncom/altetix/weather/forecast/live/widget/base/ConstantData\n*L\n89#1:138,3\n*E\n")
public final class ConstantData {
   @l_2
   public static final b1_2<Resource<TodayBean>> todayPrimary = new b1_2<>(0);
   @l_2
   public static final b1_2<Resource<TodayBean>> todayBackup = new b1_2<>(0);
   @l_2
   public static final b1_2<Resource<List<HourListBean>>> hourly = new b1_2<>(0);
   @l_2
   public static final b1_2<Resource<DayDetailBean>> dayDetail = new b1_2<>(0);
   @l_2
   public static final b1_2<LocListBean> location = new b1_2<>(0);
   @l_2
   public static final b1_2<LocListBean> savedLocation = new b1_2<>(0);
   @l_2
   public static final b1_2<List<CityBean>> cityList = new b1_2<>(0);
   @l_2
   public static final b1_2<Map<String, TodayBean>> todayMap = new b1_2<>(0);
   /**
    * These read-only fields are the same objects as the holders above, only typed as v0_2, so
    * readers and the setters share one holder per value.
    */
   @l_2
   public static final v0_2<Resource<TodayBean>> todayPrimaryLive = todayPrimary;
   @l_2
   public static final v0_2<Resource<TodayBean>> todayBackupLive = todayBackup;
   @l_2
   public static final v0_2<Resource<List<HourListBean>>> hourlyLive = hourly;
   @l_2
   public static final v0_2<Resource<DayDetailBean>> dayDetailLive = dayDetail;
   @l_2
   public static final v0_2<LocListBean> savedLocationLive = savedLocation;
   @l_2
   public static final v0_2<List<CityBean>> cityListLive = cityList;
   @l_2
   public static final v0_2<Map<String, TodayBean>> todayMapLive = todayMap;
   @l_2
   public static final v0_2<LocListBean> locationLive = location;
   @l_2
   public static final ConstantData INSTANCE = new ConstantData();

   public ConstantData() {
   }

   @m_2
   public final Resource<TodayBean> getTodayPrimary() {
      return todayPrimary.f();
   }

   public final void setTodayPrimary(@m_2 Resource<TodayBean> value) {
      todayPrimary.o(value);
   }

   @m_2
   public final Resource<TodayBean> getTodayBackup() {
      return todayBackup.f();
   }

   public final void setTodayBackup(@m_2 Resource<TodayBean> value) {
      todayBackup.o(value);
   }

   @m_2
   public final Resource<List<HourListBean>> getHourly() {
      return hourly.f();
   }

   public final void setHourly(@m_2 Resource<List<HourListBean>> value) {
      hourly.o(value);
   }

   @m_2
   public final Resource<DayDetailBean> getDayDetail() {
      return dayDetail.f();
   }

   public final void setDayDetail(@m_2 Resource<DayDetailBean> value) {
      dayDetail.o(value);
   }

   @m_2
   public final LocListBean getLocation() {
      return location.f();
   }

   public final void setLocation(@m_2 LocListBean value) {
      location.o(value);
   }

   @m_2
   public final LocListBean getSavedLocation() {
      return savedLocation.f();
   }

   public final void setSavedLocation(@m_2 LocListBean value) {
      savedLocation.o(value);
   }

   @m_2
   public final List<CityBean> getCityList() {
      return cityList.f();
   }

   // Only publishes the list when its size or the key order differs from the current one.
   public final void setCityList(@m_2 List<CityBean> value) {
      Integer newSize = value != null ? Integer.valueOf(value.size()) : null;
      List<CityBean> current = cityList.f();
      boolean sameSize = l0_2.g(newSize, current != null ? Integer.valueOf(current.size()) : null);
      // sameKeys can become true only when the size check passes, so any size difference publishes
      // the new list.
      boolean sameKeys = false;
      if (sameSize) {
         sameKeys = true;
         // A null list that passes the size check leaves sameKeys true and is not published.
         if (value != null) {
            int index = 0;
            // Each city's key is checked against the stored key at the same index. The loop does
            // not stop at the first mismatch.
            for (CityBean city : value) {
               int next = index + 1;
               if (index < 0) {
                  z_2.Z();
               }

               List<CityBean> stored = cityList.f();
               l0_2.m(stored);
               if (!l0_2.g(city.getKey(), stored.get(index).getKey())) {
                  sameKeys = false;
               }
               index = next;
            }
         }
      }

      // Only size and keys are checked. A list that passes both is dropped, so changes in other
      // city fields alone never reach cityList.
      if (!sameKeys) {
         cityList.o(value);
      }

   }

   @m_2
   public final Map<String, TodayBean> getTodayMap() {
      return todayMap.f();
   }

   @SuppressWarnings("unchecked")
   public final void setTodayMap(@m_2 Map<String, ? extends TodayBean> value) {
      // The cast is unchecked and only changes the declared value type of the map.
      todayMap.o((Map<String, TodayBean>) value);
   }

   @l_2
   public final v0_2<Resource<TodayBean>> getTodayPrimaryLive() {
      return todayPrimaryLive;
   }

   @l_2
   public final v0_2<Resource<TodayBean>> getTodayBackupLive() {
      return todayBackupLive;
   }

   @l_2
   public final v0_2<Resource<List<HourListBean>>> getHourlyLive() {
      return hourlyLive;
   }

   @l_2
   public final v0_2<Resource<DayDetailBean>> getDayDetailLive() {
      return dayDetailLive;
   }

   @l_2
   public final v0_2<LocListBean> getLocationLive() {
      return locationLive;
   }

   @l_2
   public final v0_2<LocListBean> getSavedLocationLive() {
      return savedLocationLive;
   }

   @l_2
   public final v0_2<List<CityBean>> getCityListLive() {
      return cityListLive;
   }

   @l_2
   public final v0_2<Map<String, TodayBean>> getTodayMapLive() {
      return todayMapLive;
   }
}
