/*
 * RecyclerView adapter that shows a list of (title, value) pairs as air-quality rows. Each row
 * gets the title, the value rounded to an integer, and a colour-bar drawable chosen by the band
 * the raw value falls in. setItems replaces the whole list and triggers a full rebind; the list
 * starts empty.
 */
package airquality;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.altetix.weather.forecast.live.widget.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.ui.binding.ItemAirBinding;

import org.jetbrains.annotations.NotNull;

public final class AqiAdapter extends RecyclerView.Adapter<AqiAdapter.AqiViewHolder> {
   @NotNull
   private List<Pair<String, Float>> items;

   public AqiAdapter() {
      // Starts with the empty list so getItemCount returns 0 before any data is set.
      items = (List) EmptyList.INSTANCE;
   }

   @Override
   @NotNull
   public AqiViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ItemAirBinding binding = ItemAirBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new AqiViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull AqiViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Pair pair = (Pair)this.items.get(position);
      holder.getBinding().title.setText((CharSequence)pair.getFirst());
      // A value that rounds to 0 is shown as "N" instead of a number; for example 0.4 shows N,
      // while 0.6 shows 1.
      holder.getBinding().value.setText(MathKt.roundToInt(((Number)pair.getSecond()).floatValue()) == 0 ? "N" : String.valueOf(MathKt.roundToInt(((Number)pair.getSecond()).floatValue())));
      // Banding uses the unrounded value, so 50.4 displays as 50 but falls in the second band,
      // because 50.4 > 50.
      float levelAir = ((Number)pair.getSecond()).floatValue();
      // Upper bounds are inclusive; lower bounds exclusive so fractional values between bands are covered
      if (0.0F <= levelAir && levelAir <= 50.0F) {
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_1);
      } else if (50.0F < levelAir && levelAir <= 100.0F) {
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_2);
      } else if (100.0F < levelAir && levelAir <= 150.0F) {
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_3);
      } else if (150.0F < levelAir && levelAir <= 200.0F) {
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_4);
      } else if (200.0F < levelAir && levelAir <= 300.0F) {
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_5);
      } else {
         // Reached for values above 300, for negative values, and for NaN, since every comparison
         // above is false for NaN.
         holder.getBinding().colorBar.setBackgroundResource(R.drawable.drawable_air_leve_6);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @NotNull
   public final List<Pair<String, Float>> getItems() {
      return this.items;
   }

   public final void setItems(@NotNull List<Pair<String, Float>> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Keeps the caller's list reference; later changes to that list appear only after another
      // notify call.
      this.items = value;
      // Rebinds every row, because no per-item change is computed.
      this.notifyDataSetChanged();
   }

   public static final class AqiViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final ItemAirBinding binding;

      public AqiViewHolder(@NotNull ItemAirBinding adapterBinding) {
         super(adapterBinding.rootView);
         Intrinsics.checkNotNullParameter(adapterBinding, "adapterBinding");
         this.binding = adapterBinding;
      }

      @NotNull
      public final ItemAirBinding getBinding() {
         return this.binding;
      }
   }
}
