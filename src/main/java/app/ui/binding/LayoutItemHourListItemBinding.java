/*
 * Binds the hourly list item layout under a LinearLayout root. The item holds icons for rain rate
 * and weather, a date container and date label, a description, precipitation, temperature, time,
 * title and wind value texts, and a divider. inflate builds the layout and hands the root to bind.
 * bind resolves eleven child views in a fixed order and either returns a holder with all of them
 * or throws naming the first missing id. A holder is bound once and keeps those same views for its
 * lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutItemHourListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rainRate;

  @NonNull
  public final AppCompatImageView resDrawable;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView precipValue;

  @NonNull
  public final MaterialTextView temperature;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView windValue;

  @NonNull
  public final View divider;

  /**
   * Copies every argument straight into a final field. It does no checks itself and relies on bind
   * having confirmed that each view exists.
   */
  public LayoutItemHourListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRainRate, @NonNull AppCompatImageView ivResDrawable,
      @NonNull LinearLayout llDate, @NonNull MaterialTextView mtvDate,
      @NonNull MaterialTextView mtvDesContent, @NonNull MaterialTextView mtvPrecipValue,
      @NonNull MaterialTextView mtvTemp, @NonNull MaterialTextView mtvTime,
      @NonNull MaterialTextView mtvTitle, @NonNull MaterialTextView mtvWindValue,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rainRate = ivRainRate;
    this.resDrawable = ivResDrawable;
    this.dateLayout = llDate;
    this.date = mtvDate;
    this.description = mtvDesContent;
    this.precipValue = mtvPrecipValue;
    this.temperature = mtvTemp;
    this.time = mtvTime;
    this.title = mtvTitle;
    this.windValue = mtvWindValue;
    this.divider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHourListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHourListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // params without adding it. Adding happens below only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_item_hour_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHourListItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. A break therefore leaves id pointing at the view that
    // came back null, which the code after the block turns into a message.
    int id;
    missingId: {
      id = R.id.iv_rain_rate;
      // findChildViewById is generic, and the declared type fixes the cast at this assignment. A
      // view with this id but another type fails here with ClassCastException, not with the
      // missing-view exception.
      AppCompatImageView ivRainRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRainRate == null) {
        break missingId;
      }

      id = R.id.iv_res_drawable;
      AppCompatImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      // The container and the label below are looked up separately from the root, and each must
      // exist, or the block ends at whichever is missing first.
      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.mtv_date;
      MaterialTextView mtvDate = ViewBindings.findChildViewById(rootView, id);
      if (mtvDate == null) {
        break missingId;
      }

      id = R.id.mtv_des_content;
      MaterialTextView mtvDesContent = ViewBindings.findChildViewById(rootView, id);
      if (mtvDesContent == null) {
        break missingId;
      }

      id = R.id.mtv_precip_value;
      MaterialTextView mtvPrecipValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvPrecipValue == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      MaterialTextView mtvTemp = ViewBindings.findChildViewById(rootView, id);
      if (mtvTemp == null) {
        break missingId;
      }

      id = R.id.mtv_time;
      MaterialTextView mtvTime = ViewBindings.findChildViewById(rootView, id);
      if (mtvTime == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.mtv_wind_value;
      MaterialTextView mtvWindValue = ViewBindings.findChildViewById(rootView, id);
      if (mtvWindValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutItemHourListItemBinding((LinearLayout) rootView, ivRainRate, ivResDrawable,
          llDate, mtvDate, mtvDesContent, mtvPrecipValue, mtvTemp, mtvTime, mtvTitle, mtvWindValue,
          viewDivider);
    }
    // The message uses the resource name rather than the raw integer, and it covers only the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
