/*
 * Opens DetailMinuteActivity with the minute data held by a TodayViewHolder, packaged as a
 * zero-argument Kotlin function used as a callback. The holder's minutes field is read only when
 * the function is invoked, so data delivered after the click handler built this object is still
 * used.
 */
package ads.nativead;

import android.app.Activity;

import com.altetix.weather.forecast.live.widget.model.api.DataMinutes;
import com.altetix.weather.forecast.live.widget.ui.minute.DetailMinuteActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenMinuteAction extends Lambda implements Function0 {
   public final TodayViewHolder holder;

   public OpenMinuteAction(TodayViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      this.openMinuteDetail();
      return Unit.INSTANCE;
   }

   public final void openMinuteDetail() {
      DetailMinuteActivity.Companion companion = DetailMinuteActivity.Companion;
      TodayViewHolder holder = this.holder;
      Activity activity = holder.activity;
      DataMinutes minutes = holder.minutes;
      companion.start(activity, minutes);
   }
}
