/*
 * Turns the layout_hour_info_fragment layout, rooted at a NestedScrollView, into typed references
 * to its header, icon row, drawable image, temperature, feel-temperature, date and description
 * texts, and a RecyclerView with a frame. Callers inflate through either overload or call bind on
 * an existing view. bind resolves nine children by id in a fixed order, takes the root itself as
 * the scroll view, and throws on the first missing child, so a returned binding always has all
 * eleven fields filled.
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

public final class LayoutHourInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView resDrawable;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final MaterialTextView dataInfoDes;

  @NonNull
  public final MaterialTextView temp;

  /**
   * Same object as rootView; both names reach the one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView feelTemp;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up under its own id, so it is a separate view from recycler.
   */
  @NonNull
  public final FrameLayout recyclerFrame;

  public LayoutHourInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivResDrawable, @NonNull RelativeLayout lyHeader,
      @NonNull LinearLayout lyIcon, @NonNull MaterialTextView mtvDataInfoDes,
      @NonNull MaterialTextView mtvTemp, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView tvDate, @NonNull MaterialTextView tvFeelTemp,
      @NonNull RecyclerView viewRecycler, @NonNull FrameLayout viewRecyclerFrame) {
    this.rootView = rootView;
    this.resDrawable = ivResDrawable;
    this.header = lyHeader;
    this.iconLayout = lyIcon;
    this.dataInfoDes = mtvDataInfoDes;
    this.temp = mtvTemp;
    this.scrollView = scrollView;
    this.date = tvDate;
    this.feelTemp = tvFeelTemp;
    this.recycler = viewRecycler;
    this.recyclerFrame = viewRecyclerFrame;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching is done by
    // addView below, so parent has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hour_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourInfoFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way; the scroll-view step does not change it, since taking the
    // root cannot fail and needs no id.
    int id;
    missingId: {
      id = R.id.iv_res_drawable;
      AppCompatImageView resDrawable = ViewBindings.findChildViewById(rootView, id);
      if (resDrawable == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ly_icon;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.mtv_data_info_des;
      MaterialTextView dataInfoDes = ViewBindings.findChildViewById(rootView, id);
      if (dataInfoDes == null) {
        break missingId;
      }

      id = R.id.mtv_temp;
      MaterialTextView temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // The root view itself is the scroll view
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_feel_temp;
      MaterialTextView feelTemp = ViewBindings.findChildViewById(rootView, id);
      if (feelTemp == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_recycler_frame;
      FrameLayout recyclerFrame = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFrame == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: rootView and scrollView both receive the
      // root, in first and seventh place.
      return new LayoutHourInfoFragmentBinding((NestedScrollView) rootView, resDrawable, header,
          iconLayout, dataInfoDes, temp, scrollView, date, feelTemp, recycler, recyclerFrame);
    }
    // Reached only through a break; with several views missing, the message names whichever comes
    // first in the lookup order, starting with iv_res_drawable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
