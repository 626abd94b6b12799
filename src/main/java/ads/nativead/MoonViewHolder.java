/*
 * Binds the sun-and-moon card. It listens to the view model's day forecast, its day detail and the
 * hour-format setting, then draws sunrise and sunset times on a CustomMoonView along with the moon
 * phase text and icon. The constructor registers every observer once, against
 * viewModel.lastLocationData. A new day forecast is stored and triggers refresh, while a new hour
 * format only redraws the times. The header's more button opens DayInfoActivity with the cached
 * day detail behind an interstitial, the sun rotation follows onPause and onResume, and
 * releaseView frees the custom view.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.common.WeatherIconMapper;
import app.home.WeatherViewModel;
import app.prefs.AppSettings;
import app.ui.binding.MoonViewHolderBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.model.Resource;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayDetailBean;
import com.altetix.weather.forecast.live.widget.model.api.forecast.DayListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.TimeZBean;
import com.altetix.weather.forecast.live.widget.ui.day.DayInfoActivity;
import com.altetix.weather.forecast.live.widget.views.CustomMoonView;

import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoonViewHolder extends WeatherViewHolder {
   @NotNull
   public final MoonViewHolderBinding binding;
   @NotNull
   public final Activity activity;
   @Nullable
   public final String sourceName;
   /**
    * Latest non-null forecast from getDayListLive; updateContent and onMoonPhaseChanged do nothing
    * while it is null.
    */
   @Nullable
   public DayListBean dayForecast;
   /**
    * Last day detail whose Resource carried data; its daily list is what the header click hands to
    * DayInfoActivity.
    */
   @Nullable
   public DayDetailBean dayDetail;
   /**
    * Hour-format value passed to the sun view as its first argument; it starts from
    * getUpdateHourFormat and changes only when the setting's LiveData emits a different value.
    */
   public int moonState;
   /**
    * Stays true until the first updateContent that has a forecast, so startAnim and startSunRotate
    * run once rather than on every refresh.
    */
   public boolean animPending;

   public MoonViewHolder(@NotNull MoonViewHolderBinding binding, @NotNull WeatherViewModel viewModel, @NotNull Activity activity, @Nullable String sourceName) {
      super(binding.getRoot(), viewModel);
      this.binding = binding;
      this.activity = activity;
      this.sourceName = sourceName;
      this.animPending = true;
      this.moonState = AppSettings.INSTANCE.getUpdateHourFormat();
      // If the view model has no lastLocationData, nothing is observed and dayForecast stays null,
      // so updateContent never draws anything.
      this.observeLiveData();
      this.binding.mtvTitle.setText(this.activity.getResources().getString(R.string.str_sun_and_moon));
      this.binding.tvHeaderMore.setOnClickListener(view -> _init_$lambda$0(viewModel, this, view));
   }

   @NotNull
   public final Activity getActivity() {
      return this.activity;
   }

   @NotNull
   public final MoonViewHolderBinding getBinding() {
      return this.binding;
   }

   @Nullable
   public final String getSourceName() {
      return this.sourceName;
   }

   /**
    * The details open only when a location is selected, that location has a time zone and
    * dayDetail holds a daily list; otherwise the click does nothing. The list always opens at
    * index 0.
    */
   public static final void _init_$lambda$0(WeatherViewModel $viewModel, MoonViewHolder this$0, View it) {
      if ($viewModel.getSelectedLocation() != null) {
         List<DayListBean> dailyList = this$0.dayDetail != null ? this$0.dayDetail.getDailyForecasts() : null;
         TimeZBean timezone = null;
         LocListBean selectedLocation = $viewModel.getSelectedLocation();
         if (selectedLocation != null) {
            timezone = selectedLocation.getTimeZone();
         }

         TimeZBean dayTimeZone = timezone;
         if (dayTimeZone != null && dailyList != null) {
            try {
               // Opens the day details once the interstitial has been handled
               InterstInstance.INSTANCE.showInterstcustom(this$0.activity, new Function0<Unit>() {
                  @Override
                  public Unit invoke() {
                     DayInfoActivity.Companion.start(this$0.activity, dayTimeZone, 0, dailyList, this$0.sourceName);
                     return Unit.INSTANCE;
                  }
               });
            } catch (Throwable e) {
               // If showing the interstitial throws, the day details still open, just without it.
               e.printStackTrace();
               DayInfoActivity.Companion.start(this$0.activity, dayTimeZone, 0, dailyList, this$0.sourceName);
            }
         }
      }

   }

   private final void observeLiveData() {
      LifecycleOwner lifecycleOwner = this.viewModel.lastLocationData;
      if (lifecycleOwner != null) {
         this.viewModel.getDayListLive().observe(lifecycleOwner, it -> observeLiveData$lambda$0(this, it));
         this.viewModel.dayDetailLive.observe(lifecycleOwner, resource -> observeLiveData$lambda$1(this, resource));
         AppSettings.INSTANCE.getUpdateHourFormatLiveData().observe(lifecycleOwner, it -> observeLiveData$lambda$2(this, it));
      }
   }

   @Override
   public void updateContent() {
      DayListBean it = this.dayForecast;
      if (it != null) {
         DayListBean.RiseSetBean moonBean = it.getMoon();
         DayListBean.RiseSetBean sunBean = it.getSun();
         CustomMoonView sunRise = this.binding.viewSunRise;
         int hourFormat = this.moonState;
         long epochRiseMillies = sunBean.getEpochRiseMillies();
         long epochSetMillies = sunBean.getEpochSetMillies();
         TimeZone timeZone = null;
         TimeZBean timeZoneBean = this.viewModel.timeZone;
         if (timeZoneBean != null) {
            timeZone = timeZoneBean.getTimeZone();
         }

         // Falls back to the device zone when the view model has no time zone bean or the bean
         // returns none.
         if (timeZone == null) {
            timeZone = TimeZone.getDefault();
         }

         sunRise.setTimeInformation(hourFormat, epochRiseMillies, epochSetMillies, timeZone);
         this.binding.mtvMoonTitle.setText(WeatherIconMapper.INSTANCE.getMoonPhaseDesc(this.activity, moonBean.getMoonPhase()));
         this.binding.ivOne.setImageResource(WeatherIconMapper.INSTANCE.getMoonPhaseIcon(this.activity, moonBean.getMoonPhase()));
         if (this.animPending) {
            this.animPending = false;
            sunRise.startAnim();
            sunRise.startSunRotate();
         }
      }

   }

   private final void onMoonPhaseChanged(Integer state) {
      int currentMoonState = this.moonState;
      // Only a value different from the current one is stored; refreshTime then redraws the times,
      // leaving the moon phase and the one-time animation alone.
      if (state == null || currentMoonState != state) {
         this.moonState = state;
         if (this.dayForecast != null) {
            DayListBean itDay = this.dayForecast;
            CustomMoonView it = this.binding.viewSunRise;
            int hourFormat = this.moonState;
            long epochRiseMillies = itDay.getSun().getEpochRiseMillies();
            long epochSetMillies = itDay.getSun().getEpochSetMillies();
            TimeZone timeZone = null;
            TimeZBean timeZoneBean = this.viewModel.timeZone;
            if (timeZoneBean != null) {
               timeZone = timeZoneBean.getTimeZone();
            }

            if (timeZone == null) {
               timeZone = TimeZone.getDefault();
            }

            it.refreshTime(hourFormat, epochRiseMillies, epochSetMillies, timeZone);
         }

      }
   }

   public static final void observeLiveData$lambda$0(MoonViewHolder this$0, DayListBean it) {
      // Null emissions are ignored, so the last forecast stays shown; otherwise the forecast is
      // stored before the base refresh runs.
      if (it != null) {
         this$0.dayForecast = it;
         this$0.refresh();
      }

   }

   public static final void observeLiveData$lambda$1(MoonViewHolder this$0, Resource resource) {
      // A Resource without data leaves the previous dayDetail in place rather than clearing it.
      if (resource.getData() != null) {
         this$0.dayDetail = (DayDetailBean) resource.getData();
      }

   }

   public static final void observeLiveData$lambda$2(MoonViewHolder this$0, Integer it) {
      this$0.onMoonPhaseChanged(it);
   }

   @Override
   public void releaseView() {
      try {
         // Errors from releasing the custom view are printed and swallowed so super.releaseView
         // still runs.
         this.binding.viewSunRise.release();
      } catch (Throwable e) {
         e.printStackTrace();
      }

      super.releaseView();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Rotation stops while paused and restarts in onResume, separately from the one-time start
      // in updateContent.
      this.binding.viewSunRise.stopSunRotate();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.binding.viewSunRise.startSunRotate();
   }
}
