/*
 * Feeds a RecyclerView with hourly wind rows. Each row shows a time, an AM/PM label on the 12-hour
 * clock, the wind's direction name, and an arrow rotated to its compass point. Callers give a list
 * to setHours, which keeps it in hours and submits a copy to the ListAdapter differ. setTimezone
 * sets the zone used for formatting times and rebinds all rows. Tapping a row passes its position
 * and item to itemClickListener when one is set.
 */
package ads.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ItemDiffCallback;
import app.common.TimeFormatter;

import app.ui.binding.HourlyWindDetailItemBinding;

import com.altetix.weather.forecast.live.widget.model.api.DirectionModel;
import com.altetix.weather.forecast.live.widget.model.api.forecast.HourListBean;

import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WindDetailHourAdapter extends ListAdapter<HourListBean, WindDetailHourAdapter.HourViewHolder> {
   @Nullable
   public List<HourListBean> hours = CollectionsKt.emptyList();
   @Nullable
   public Function2<? super Integer, ? super HourListBean, Unit> itemClickListener;
   /**
    * Zone handed to TimeFormatter for each row's time and AM/PM text; null until setTimezone
    * supplies one.
    */
   @Nullable
   public TimeZone timeZone;

   public WindDetailHourAdapter() {
      super(new ItemDiffCallback(0));
   }

   /**
    * The position is the one captured when the row was bound, and the click is dropped when no
    * listener is set.
    */
   public static final void onItemClicked(WindDetailHourAdapter this$0, int $position, HourListBean $item, View it) {
      Function2 itemClickListener = this$0.itemClickListener;
      if (itemClickListener != null) {
         Integer valueOf = Integer.valueOf($position);
         itemClickListener.invoke(valueOf, $item);
      }
   }

   public final void setTimezone(@Nullable TimeZone value) {
      this.timeZone = value;
      // Only a non-null zone triggers a full rebind; setting null stores it, but rows keep their
      // old text until they are rebound.
      if (this.timeZone != null) {
         this.notifyDataSetChanged();
      }
   }

   @Nullable
   public final List<HourListBean> getHours() {
      return this.hours;
   }

   public final void setHours(@Nullable List<HourListBean> hours) {
      this.hours = hours;
      // A fresh copy is submitted so later changes to the caller's list don't alter what the
      // differ compared; null clears the rows.
      this.submitList(hours != null ? CollectionsKt.toList((Iterable<HourListBean>) hours) : null);
   }

   @Nullable
   public final Function2<Integer, HourListBean, Unit> getItemClickListener() {
      return (Function2<Integer, HourListBean, Unit>) this.itemClickListener;
   }

   public final void setItemClickListener(@Nullable Function2<? super Integer, ? super HourListBean, Unit> itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   @Nullable
   public final TimeZone getTimeZone() {
      return this.timeZone;
   }

   @Override
   @NotNull
   public HourViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      // Rows are inflated without attaching to the parent, since RecyclerView adds them itself.
      HourlyWindDetailItemBinding binding = HourlyWindDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new HourViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull HourViewHolder holder, int position) {
      HourListBean item = this.getItem(position);
      DirectionModel direction = item.getWind().getDirection();
      String english = direction != null ? direction.getEnglish() : null;
      // Turn the arrow icon towards the reported compass direction
      if (english != null) {
         // Each point is 22.5 degrees clockwise from the one before, starting from N at 495 (NNE
         // 517.5, NE 540, on to NNW 832.5); "C" reuses N's value, and any other text leaves the
         // arrow's rotation as it was.
         switch (english) {
            case "C":
               holder.getBinding().ivTypeIcon.setRotation(495.0f);
               break;
            case "E":
               holder.getBinding().ivTypeIcon.setRotation(585.0f);
               break;
            case "N":
               holder.getBinding().ivTypeIcon.setRotation(495.0f);
               break;
            case "S":
               holder.getBinding().ivTypeIcon.setRotation(675.0f);
               break;
            case "W":
               holder.getBinding().ivTypeIcon.setRotation(765.0f);
               break;
            case "NE":
               holder.getBinding().ivTypeIcon.setRotation(540.0f);
               break;
            case "NW":
               holder.getBinding().ivTypeIcon.setRotation(810.0f);
               break;
            case "SE":
               holder.getBinding().ivTypeIcon.setRotation(630.0f);
               break;
            case "SW":
               holder.getBinding().ivTypeIcon.setRotation(720.0f);
               break;
            case "ENE":
               holder.getBinding().ivTypeIcon.setRotation(562.5f);
               break;
            case "ESE":
               holder.getBinding().ivTypeIcon.setRotation(607.5f);
               break;
            case "NNE":
               holder.getBinding().ivTypeIcon.setRotation(517.5f);
               break;
            case "NNW":
               holder.getBinding().ivTypeIcon.setRotation(832.5f);
               break;
            case "SSE":
               holder.getBinding().ivTypeIcon.setRotation(652.5f);
               break;
            case "SSW":
               holder.getBinding().ivTypeIcon.setRotation(697.5f);
               break;
            case "WNW":
               holder.getBinding().ivTypeIcon.setRotation(787.5f);
               break;
            case "WSW":
               holder.getBinding().ivTypeIcon.setRotation(742.5f);
               break;
            default:
               break;
         }
      }

      TextView tvTime = holder.getBinding().tvTime;
      TimeFormatter formatter = TimeFormatter.INSTANCE;
      // Time and AM/PM text are both formatted from the same epoch value and timeZone.
      tvTime.setText(formatter.formatTime(item.getEpochDateMillies(), this.timeZone));
      holder.binding.tvA.setText(formatter.formatAmPm(item.getEpochDateMillies(), this.timeZone));
      View tvA = holder.binding.tvA;
      // The AM/PM label shows only on the 12-hour clock.
      tvA.setVisibility(formatter.is12HourClock() ? View.VISIBLE : View.GONE);
      holder.getBinding().tvPercent.setText(item.getWind().getDirectionName());
      // The listener is set again on each bind so it captures this row's position and item.
      holder.itemView.setOnClickListener(view -> onItemClicked(this, position, item, view));
   }

   /**
    * Keeps the inflated row binding so onBindViewHolder reaches its views directly.
    */
   public static final class HourViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final HourlyWindDetailItemBinding binding;

      public HourViewHolder(@NotNull HourlyWindDetailItemBinding mBinding) {
         super(mBinding.getRoot());
         this.binding = mBinding;
      }

      @NotNull
      public final HourlyWindDetailItemBinding getBinding() {
         return this.binding;
      }
   }
}
