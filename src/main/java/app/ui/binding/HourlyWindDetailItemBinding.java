/*
 * Holds typed references to the five views of an hourly wind detail item inside a RelativeLayout
 * root. inflate creates the tree detached, attaches it only on request, and hands it to bind. bind
 * resolves each id in order and fails fast on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class HourlyWindDetailItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeIcon;

  /**
   * The assignment in bind throws ClassCastException if the view under ll_date_time is not a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llDateTime;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTime;

  public HourlyWindDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeIcon, @NonNull RelativeLayout llDateTime, @NonNull TextView tvA,
      @NonNull TextView tvPercent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivTypeIcon = ivTypeIcon;
    this.llDateTime = llDateTime;
    this.tvA = tvA;
    this.tvPercent = tvPercent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyWindDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourlyWindDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches; the caller's flag
    // decides whether addView runs.
    View root = inflater.inflate(R.layout.item_winddetail_holder_item_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyWindDetailItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is updated before every lookup so the code after this block can report which view was
    // absent.
    missingId: {
      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      RelativeLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new HourlyWindDetailItemBinding((RelativeLayout) rootView, ivTypeIcon, llDateTime,
          tvA, tvPercent, tvTime);
    }
    // For example, if tv_percent is missing, the first three lookups succeed and the fourth breaks
    // with id set to tv_percent. This line then resolves that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
