/*
 * Holds direct references to the views of the wind detail item layout. These are a root panel,
 * daily and hourly lists, two wind charts, a title, a precipitation-type label, a wind unit
 * description and a divider line. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up every required child by id and either returns a holder with all of them or
 * throws a NullPointerException naming the first id it could not find. Callers keep the holder and
 * read its final fields instead of repeating the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;
import com.altetix.weather.forecast.live.widget.views.WindDetailChartView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHolderWindDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dailyRecyclerView;

  @NonNull
  public final RecyclerView hourlyRecyclerView;

  /**
   * This is the same object as rootView, because bind passes the root itself here rather than a
   * looked-up child.
   */
  @NonNull
  public final RelativeLayout holdBackground;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final CustomLineTextView typePrecipitation;

  @NonNull
  public final TextView windUnitDescription;

  @NonNull
  public final WindDetailChartView dailyChart;

  @NonNull
  public final WindDetailChartView hourlyChart;

  @NonNull
  public final View line;

  /**
   * Stores each argument as given, with no null checks; bind only calls this after every lookup
   * has returned a view.
   */
  public ItemHolderWindDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewDaily, @NonNull RecyclerView recyclerViewHourly,
      @NonNull RelativeLayout rlHoldBg, @NonNull MaterialTextView tvTitle,
      @NonNull CustomLineTextView tvTypePrecipitation, @NonNull TextView tvWindUnitDes,
      @NonNull WindDetailChartView viewDailyChart, @NonNull WindDetailChartView viewHourlyChart,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dailyRecyclerView = recyclerViewDaily;
    this.hourlyRecyclerView = recyclerViewHourly;
    this.holdBackground = rlHoldBg;
    this.title = tvTitle;
    this.typePrecipitation = tvTypePrecipitation;
    this.windUnitDescription = tvWindUnitDes;
    this.dailyChart = viewDailyChart;
    this.hourlyChart = viewHourlyChart;
    this.line = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderWindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderWindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. When
    // attachToParent is true, the root is added afterwards with addView, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_holder_wind_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderWindDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labelled block, it still
    // holds the id that was not found. For example, if recycler_view_daily is found but
    // recycler_view_hourly is not, id is left equal to R.id.recycler_view_hourly and the exception
    // names it.
    int id;
    missingId: {
      id = R.id.recycler_view_daily;
      // findChildViewById searches the root's children, so the root itself never matches an id
      // looked up here.
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.recycler_view_hourly;
      RecyclerView recyclerViewHourly = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHourly == null) {
        break missingId;
      }

      // The root doubles as the background holder. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout, and it runs before the remaining six lookups.
      RelativeLayout rlHoldBg = (RelativeLayout) rootView;

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_precipitation;
      CustomLineTextView tvTypePrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePrecipitation == null) {
        break missingId;
      }

      id = R.id.tv_wind_unit_des;
      TextView tvWindUnitDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWindUnitDes == null) {
        break missingId;
      }

      id = R.id.view_daily_chart;
      WindDetailChartView viewDailyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyChart == null) {
        break missingId;
      }

      id = R.id.view_hourly_chart;
      WindDetailChartView viewHourlyChart = ViewBindings.findChildViewById(rootView, id);
      if (viewHourlyChart == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight child lookups have returned a view.
      return new ItemHolderWindDetailBinding((RelativeLayout) rootView, recyclerViewDaily,
          recyclerViewHourly, rlHoldBg, tvTitle, tvTypePrecipitation, tvWindUnitDes, viewDailyChart,
          viewHourlyChart, viewLine);
    }
    // getResourceName turns the stored numeric id into its package:type/entry name so the message
    // is readable. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
