/*
 * Opens the air-quality detail screen for the location held by a TodayViewHolder, packaged as a
 * zero-argument Kotlin function so it can be handed over as a callback. The holder's activity and
 * location are read when it is invoked, not when it is built.
 */
package ads.nativead;

import android.app.Activity;

import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;
import com.altetix.weather.forecast.live.widget.ui.aqi.AirMoreActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OpenAirAction extends Lambda implements Function0 {
   public final TodayViewHolder holder;

   public OpenAirAction(TodayViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public Object invoke() {
      this.openAirMore();
      // Function0 must return an object, so Unit.INSTANCE stands for no result.
      return Unit.INSTANCE;
   }

   public final void openAirMore() {
      AirMoreActivity.Companion companion = AirMoreActivity.Companion;
      TodayViewHolder holder = this.holder;
      Activity activity = holder.activity;
      LocListBean location = holder.location;
      companion.start(activity, location);
   }
}
