/*
 * Keeps the app's shared weather and location state in static MutableLiveData holders, one per
 * value, so any screen reads or observes the same data. Setters on INSTANCE call postValue, and
 * getters return getValue; the read-only LiveData views point at the same holders. Because posting
 * is deferred to the main thread, a getter called right after a setter can still return the old
 * value. setCityList is the one setter with logic: it drops a list whose size and key order match
 * the last one seen, counting a posted list not yet applied.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.today.TodayBean;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nConstantData.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConstantData.kt\ncom/altetix/weather/forecast/live/widget/base/ConstantData\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,137:1\n1864#2,3:138\n*S KotlinDebug\n*F\n+ 1 ConstantData.kt\ncom/altetix/weather/forecast/live/widget/base/ConstantData\n*L\n89#1:138,3\n*E\n")
public final class ConstantData {
   @NotNull
   public static final MutableLiveData<Resource<TodayBean>> todayPrimary = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<Resource<TodayBean>> todayBackup = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<Resource<List<HourListBean>>> hourly = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<Resource<DayDetailBean>> dayDetail = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<LocListBean> location = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<LocListBean> savedLocation = new MutableLiveData<>();
   @NotNull
   public static final MutableLiveData<List<CityBean>> cityList = new MutableLiveData<>();
   // Last list handed to cityList by setCityList, which may not have been applied yet.
   @Nullable
   private static List<CityBean> postedCityList;
   /**
    * Becomes true after the first post from setCityList and stays true; from then on comparisons
    * use postedCityList rather than cityList.getValue(), which may still hold the older list until
    * the posted value is applied.
    */
   private static boolean cityListPosted;
   @NotNull
   public static final MutableLiveData<Map<String, TodayBean>> todayMap = new MutableLiveData<>();
   /**
    * These read-only fields are the same objects as the holders above, only typed as LiveData, so
    * readers and the setters share one holder per value.
    */
   @NotNull
   public static final LiveData<Resource<TodayBean>> todayPrimaryLive = todayPrimary;
   @NotNull
   public static final LiveData<Resource<TodayBean>> todayBackupLive = todayBackup;
   @NotNull
   public static final LiveData<Resource<List<HourListBean>>> hourlyLive = hourly;
   @NotNull
   public static final LiveData<Resource<DayDetailBean>> dayDetailLive = dayDetail;
   @NotNull
   public static final LiveData<LocListBean> savedLocationLive = savedLocation;
   @NotNull
   public static final LiveData<List<CityBean>> cityListLive = cityList;
   @NotNull
   public static final LiveData<Map<String, TodayBean>> todayMapLive = todayMap;
   @NotNull
   public static final LiveData<LocListBean> locationLive = location;
   /**
    * Shared instance used to reach the getters and setters; it holds no state of its own, since
    * every holder is static.
    */
   @NotNull
   public static final ConstantData INSTANCE = new ConstantData();

   public ConstantData() {
   }

   @Nullable
   public final Resource<TodayBean> getTodayPrimary() {
      return todayPrimary.getValue();
   }

   public final void setTodayPrimary(@Nullable Resource<TodayBean> value) {
      // postValue may be called from any thread; observers get the value later on the main thread,
      // and if several posts land before that, only the last is delivered.
      todayPrimary.postValue(value);
   }

   @Nullable
   public final Resource<TodayBean> getTodayBackup() {
      return todayBackup.getValue();
   }

   public final void setTodayBackup(@Nullable Resource<TodayBean> value) {
      todayBackup.postValue(value);
   }

   @Nullable
   public final Resource<List<HourListBean>> getHourly() {
      return hourly.getValue();
   }

   public final void setHourly(@Nullable Resource<List<HourListBean>> value) {
      hourly.postValue(value);
   }

   @Nullable
   public final Resource<DayDetailBean> getDayDetail() {
      return dayDetail.getValue();
   }

   public final void setDayDetail(@Nullable Resource<DayDetailBean> value) {
      dayDetail.postValue(value);
   }

   @Nullable
   public final LocListBean getLocation() {
      return location.getValue();
   }

   public final void setLocation(@Nullable LocListBean value) {
      location.postValue(value);
   }

   @Nullable
   public final LocListBean getSavedLocation() {
      return savedLocation.getValue();
   }

   public final void setSavedLocation(@Nullable LocListBean value) {
      savedLocation.postValue(value);
   }

   @Nullable
   public final List<CityBean> getCityList() {
      return cityList.getValue();
   }

   // Only publishes the list when its size or the key order differs from the current one.
   public final synchronized void setCityList(@Nullable List<CityBean> value) {
      // A null list gives a null size, so null against a null or unset current list counts as the
      // same size and is skipped as unchanged.
      Integer newSize = value != null ? Integer.valueOf(value.size()) : null;
      // Compares against the pending posted list when there is one, so two quick calls with the
      // same list post only once, even before the first post is applied.
      List<CityBean> current = cityListPosted ? postedCityList : cityList.getValue();
      boolean sameSize = Intrinsics.areEqual(newSize, current != null ? Integer.valueOf(current.size()) : null);
      boolean sameKeys = false;
      if (sameSize) {
         // Starts true and is cleared by any key mismatch; the loop does not stop at a mismatch,
         // so every position is checked.
         sameKeys = true;
         if (value != null) {
            int index = 0;
            for (CityBean city : value) {
               int next = index + 1;
               // Only fires if the counter wraps past Integer.MAX_VALUE.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               List<CityBean> stored = current;
               // Cannot fail here: sameSize with a non-null value means current has the same
               // non-null size.
               Intrinsics.checkNotNull(stored);
               // Keys are compared position by position with null-safe equality; stored keys [a,
               // b] and new keys [a, c] differ at index 1, so the new list is posted, while [a, b]
               // again is dropped even if other fields of the cities changed.
               if (!Intrinsics.areEqual(city.getKey(), stored.get(index).getKey())) {
                  sameKeys = false;
               }
               index = next;
            }
         }
      }

      if (!sameKeys) {
         // The list object itself is posted and kept in postedCityList, so a later call with that
         // same object compares it to itself and is dropped.
         cityList.postValue(value);
         postedCityList = value;
         cityListPosted = true;
      }

   }

   @Nullable
   public final Map<String, TodayBean> getTodayMap() {
      return todayMap.getValue();
   }

   @SuppressWarnings("unchecked")
   public final void setTodayMap(@Nullable Map<String, ? extends TodayBean> value) {
      // The wildcard map is only cast, not copied, so the holder keeps the caller's map object.
      todayMap.postValue((Map<String, TodayBean>) value);
   }

   @NotNull
   public final LiveData<Resource<TodayBean>> getTodayPrimaryLive() {
      // Each Live getter returns its read-only view field, which is the same object as the
      // matching MutableLiveData holder.
      return todayPrimaryLive;
   }

   @NotNull
   public final LiveData<Resource<TodayBean>> getTodayBackupLive() {
      return todayBackupLive;
   }

   @NotNull
   public final LiveData<Resource<List<HourListBean>>> getHourlyLive() {
      return hourlyLive;
   }

   @NotNull
   public final LiveData<Resource<DayDetailBean>> getDayDetailLive() {
      return dayDetailLive;
   }

   @NotNull
   public final LiveData<LocListBean> getLocationLive() {
      return locationLive;
   }

   @NotNull
   public final LiveData<LocListBean> getSavedLocationLive() {
      return savedLocationLive;
   }

   @NotNull
   public final LiveData<List<CityBean>> getCityListLive() {
      return cityListLive;
   }

   @NotNull
   public final LiveData<Map<String, TodayBean>> getTodayMapLive() {
      return todayMapLive;
   }
}
