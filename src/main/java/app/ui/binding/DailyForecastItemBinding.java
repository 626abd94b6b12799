/*
 * Gives typed access to the icon, text fields and divider of one daily forecast row. inflate
 * builds the row from its layout and passes it to bind. bind looks up seven children in a fixed
 * order and either constructs the holder or throws a NullPointerException naming the first id it
 * could not find. The row's root is a LinearLayout, and bind casts to that type before
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class DailyForecastItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivResDrawable;

  @NonNull
  public final MaterialTextView tvSimpleDate;

  @NonNull
  public final MaterialTextView tvSimpleDesc;

  @NonNull
  public final MaterialTextView tvSimplePrecipValue;

  @NonNull
  public final MaterialTextView tvSimpleTempMaxMin;

  @NonNull
  public final MaterialTextView tvSimpleWeek;

  /**
   * Typed as a plain View, so whatever widget carries view_divider in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  public DailyForecastItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivResDrawable, @NonNull MaterialTextView tvSimpleDate,
      @NonNull MaterialTextView tvSimpleDesc, @NonNull MaterialTextView tvSimplePrecipValue,
      @NonNull MaterialTextView tvSimpleTempMaxMin, @NonNull MaterialTextView tvSimpleWeek,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivResDrawable = ivResDrawable;
    this.tvSimpleDate = tvSimpleDate;
    this.tvSimpleDesc = tvSimpleDesc;
    this.tvSimplePrecipValue = tvSimplePrecipValue;
    this.tvSimpleTempMaxMin = tvSimpleTempMaxMin;
    this.tvSimpleWeek = tvSimpleWeek;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; for inflate callers this is the row that goes into a
    // list or container.
    return rootView;
  }

  @NonNull
  public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_width and layout_height are not applied and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params be built. The
    // row is then attached by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.layout_item_daily_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyForecastItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_res_drawable;
      AppCompatImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.tv_simple_date;
      MaterialTextView tvSimpleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDate == null) {
        break missingId;
      }

      id = R.id.tv_simple_desc;
      MaterialTextView tvSimpleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleDesc == null) {
        break missingId;
      }

      id = R.id.tv_simple_precip_value;
      MaterialTextView tvSimplePrecipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplePrecipValue == null) {
        break missingId;
      }

      id = R.id.tv_simple_temp_max_min;
      MaterialTextView tvSimpleTempMaxMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTempMaxMin == null) {
        break missingId;
      }

      id = R.id.tv_simple_week;
      MaterialTextView tvSimpleWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleWeek == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Because the target type is View, this check catches only an absent divider; no view class
      // can fail it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row layout's root is not a LinearLayout.
      return new DailyForecastItemBinding((LinearLayout) rootView, ivResDrawable, tvSimpleDate,
          tvSimpleDesc, tvSimplePrecipValue, tvSimpleTempMaxMin, tvSimpleWeek, viewDivider);
    }
    // For example, if iv_res_drawable and tv_simple_date are found but tv_simple_desc is missing,
    // id holds tv_simple_desc and the message names it. The four later ids are never checked, so
    // fixing one missing view can expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
