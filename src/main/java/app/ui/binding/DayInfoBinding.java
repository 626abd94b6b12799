/*
 * Holds typed references to the views of the layout_day_info layout, so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and end in bind, and bind can also
 * take a view tree that was inflated elsewhere. bind looks up each required child by ID in a fixed
 * order. It either builds an instance from all of them or throws an exception naming the first ID
 * it could not find. Every field is final and set once in the constructor, so one binding
 * describes one inflated tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot, while the fields
 * expose the same tree with concrete view types.
 */
public final class DayInfoBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it receives to FrameLayout, so the layout's
   * top-level element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout dayFrame;

  @NonNull
  public final AppCompatImageView dayIcon;

  @NonNull
  public final AppCompatImageView nightIcon;

  @NonNull
  public final RelativeLayout dayHeader;

  @NonNull
  public final LinearLayout dayIconContainer;

  @NonNull
  public final RelativeLayout nightHeader;

  @NonNull
  public final LinearLayout nightIconContainer;

  @NonNull
  public final MaterialTextView dayTemperature;

  @NonNull
  public final MaterialTextView nightTemperature;

  @NonNull
  public final RecyclerView nightRecyclerView;

  @NonNull
  public final FrameLayout nightRecyclerFrame;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView dayFeelTemp;

  @NonNull
  public final MaterialTextView dayWeatherDesc;

  @NonNull
  public final MaterialTextView nightFeelTemp;

  @NonNull
  public final MaterialTextView nightWeatherDesc;

  /**
   * Each argument goes into a field whose name differs from the parameter, for example rlDay
   * becomes dayRecyclerView and lyDayIcon becomes dayIconContainer. bind passes the views by
   * position in this exact order, so a parameter that is added or reordered must be changed in
   * bind's constructor call too.
   */
  public DayInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDay,
      @NonNull AppCompatImageView ivDrawableDay, @NonNull AppCompatImageView ivDrawableNight,
      @NonNull RelativeLayout lyDayHeader, @NonNull LinearLayout lyDayIcon,
      @NonNull RelativeLayout lyNightHeader, @NonNull LinearLayout lyNightIcon,
      @NonNull MaterialTextView mtvTempratureDay, @NonNull MaterialTextView mtvTempratureNight,
      @NonNull RecyclerView recyclerViewNight, @NonNull FrameLayout recyclerViewNightFrame,
      @NonNull RecyclerView rlDay, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView tvDayFeelTemp, @NonNull MaterialTextView tvDayWeatherDesc,
      @NonNull MaterialTextView tvNightFeelTemp, @NonNull MaterialTextView tvNightWeatherDesc) {
    this.rootView = rootView;
    this.dayFrame = flDay;
    this.dayIcon = ivDrawableDay;
    this.nightIcon = ivDrawableNight;
    this.dayHeader = lyDayHeader;
    this.dayIconContainer = lyDayIcon;
    this.nightHeader = lyNightHeader;
    this.nightIconContainer = lyNightIcon;
    this.dayTemperature = mtvTempratureDay;
    this.nightTemperature = mtvTempratureNight;
    this.nightRecyclerView = recyclerViewNight;
    this.nightRecyclerFrame = recyclerViewNightFrame;
    this.dayRecyclerView = rlDay;
    this.scrollView = scrollView;
    this.dayFeelTemp = tvDayFeelTemp;
    this.dayWeatherDesc = tvDayWeatherDesc;
    this.nightFeelTemp = tvNightFeelTemp;
    this.nightWeatherDesc = tvNightWeatherDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast for
   * layout-specific methods.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters generated from a container and stays
   * detached.
   */
  @NonNull
  public static DayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because the inflater would otherwise
   * return the parent instead of the new root. Passing the parent still lets the root's layout
   * parameters be generated from it. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static DayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayInfoBinding bind(@NonNull View rootView) {
    // Set to each ID just before that ID is looked up, so after an early exit from the labeled
    // block it still holds the ID that failed.
    int id;
    // A break skips the constructor call and falls through to the exception below. Reaching the
    // return means all seventeen child views were found.
    missingId: {
      // Lookups stop at the first miss. If fl_day is found but iv_drawable_day is not, id equals
      // R.id.iv_drawable_day and only that name is reported, even if later IDs are missing too.
      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.iv_drawable_day;
      AppCompatImageView ivDrawableDay = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableDay == null) {
        break missingId;
      }

      id = R.id.iv_drawable_night;
      AppCompatImageView ivDrawableNight = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableNight == null) {
        break missingId;
      }

      id = R.id.ly_day_header;
      RelativeLayout lyDayHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyDayHeader == null) {
        break missingId;
      }

      id = R.id.ly_day_icon;
      LinearLayout lyDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyDayIcon == null) {
        break missingId;
      }

      id = R.id.ly_night_header;
      RelativeLayout lyNightHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyNightHeader == null) {
        break missingId;
      }

      id = R.id.ly_night_icon;
      LinearLayout lyNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (lyNightIcon == null) {
        break missingId;
      }

      id = R.id.mtv_temprature_day;
      MaterialTextView mtvTempratureDay = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempratureDay == null) {
        break missingId;
      }

      id = R.id.mtv_temprature_night;
      MaterialTextView mtvTempratureNight = ViewBindings.findChildViewById(rootView, id);
      if (mtvTempratureNight == null) {
        break missingId;
      }

      id = R.id.recycler_view_night;
      RecyclerView recyclerViewNight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNight == null) {
        break missingId;
      }

      id = R.id.recycler_view_night_frame;
      FrameLayout recyclerViewNightFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNightFrame == null) {
        break missingId;
      }

      id = R.id.rl_day;
      RecyclerView rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_day_feel_temp;
      MaterialTextView tvDayFeelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFeelTemp == null) {
        break missingId;
      }

      id = R.id.tv_day_weather_desc;
      MaterialTextView tvDayWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDayWeatherDesc == null) {
        break missingId;
      }

      id = R.id.tv_night_feel_temp;
      MaterialTextView tvNightFeelTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvNightFeelTemp == null) {
        break missingId;
      }

      id = R.id.tv_night_weather_desc;
      MaterialTextView tvNightWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNightWeatherDesc == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast fails with a ClassCastException instead of the
      // missing-view message.
      return new DayInfoBinding((FrameLayout) rootView, flDay, ivDrawableDay, ivDrawableNight,
          lyDayHeader, lyDayIcon, lyNightHeader, lyNightIcon, mtvTempratureDay, mtvTempratureNight,
          recyclerViewNight, recyclerViewNightFrame, rlDay, scrollView, tvDayFeelTemp,
          tvDayWeatherDesc, tvNightFeelTemp, tvNightWeatherDesc);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
