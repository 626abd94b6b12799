/*
 * Binds one precipitation row whose LinearLayout root holds a date and time group, a custom
 * vertical line view, and date, percent and weekday texts. inflate creates the row from
 * R.layout.item_precipitation_holder_item and hands it to bind. bind resolves the five children in
 * order. It returns a binding only when all five are found, and otherwise throws a
 * NullPointerException with the name of the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.PrecipVerticalLineView;

public final class PrecipitationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final PrecipVerticalLineView progressBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvWeek;

  /**
   * Stores the views without checking them; callers that skip bind lose its non-null guarantee.
   */
  public PrecipitationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDateTime, @NonNull PrecipVerticalLineView progressBar,
      @NonNull TextView tvDate, @NonNull TextView tvPercent, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llDateTime = llDateTime;
    this.progressBar = progressBar;
    this.tvDate = tvDate;
    this.tvPercent = tvPercent;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrecipitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached row without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrecipitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root; any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_precipitation_holder_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrecipitationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null lookup jumps past the return to the error code with id still naming the view that
    // failed.
    missingId: {
      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById returns whatever type is assigned to, so if the view with id progressBar
      // is not a PrecipVerticalLineView, this assignment throws ClassCastException.
      PrecipVerticalLineView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PrecipitationItemBinding((LinearLayout) rootView, llDateTime, progressBar, tvDate,
          tvPercent, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
