/*
 * Starts AlarmActivity with the activity, location and alarm of a TodayViewHolder, packaged as a
 * zero-argument Kotlin function that is handed over as a callback. All three values are read from
 * the holder at invocation time, so values replaced after construction are the ones passed on.
 */
package ads.nativead;

import android.app.Activity;

import com.altetix.weather.forecast.live.widget.model.api.AlarmModel;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.alarm.AlarmActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenAlarmAction extends Lambda implements Function0 {
   public final TodayViewHolder holder;

   public OpenAlarmAction(TodayViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      this.openAlarm();
      // Function0 must return an object, so Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
   }

   public final void openAlarm() {
      AlarmActivity.Companion companion = AlarmActivity.Companion;
      TodayViewHolder holder = this.holder;
      Activity activity = holder.activity;
      LocListBean location = holder.location;
      AlarmModel alarm = this.holder.alarm;
      companion.start(activity, location, alarm);
   }
}
