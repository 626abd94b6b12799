/*
 * Gives typed access to the alarm layout: a RelativeLayout root with one image, four Material text
 * views and a plain View. inflate builds the tree and delegates to bind. bind looks up each child
 * by id, in field order, and stops at the first one that is absent. A binding is returned only
 * when all six are found. Otherwise a NullPointerException naming that resource is thrown, so a
 * caller never receives a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;

public final class LayoutAlarmFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivResDrawable;

  @NonNull
  public final MaterialTextView mtvDescription;

  @NonNull
  public final MaterialTextView mtvDescriptionContentList;

  @NonNull
  public final MaterialTextView mtvLoc;

  @NonNull
  public final MaterialTextView mtvTitle;

  @NonNull
  public final View viewLine;

  public LayoutAlarmFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivResDrawable, @NonNull MaterialTextView mtvDescription,
      @NonNull MaterialTextView mtvDescriptionContentList, @NonNull MaterialTextView mtvLoc,
      @NonNull MaterialTextView mtvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivResDrawable = ivResDrawable;
    this.mtvDescription = mtvDescription;
    this.mtvDescriptionContentList = mtvDescriptionContentList;
    this.mtvLoc = mtvLoc;
    this.mtvTitle = mtvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it only to create layout params; the explicit
    // addView below does the attaching. A null parent with attachToParent true therefore throws at
    // addView, not inside the inflater.
    View root = inflater.inflate(R.layout.layout_alarm_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every break out of this labelled block skips the return and falls through to the throw. By
    // then id still holds the id that was just tried. For example, if the first three lookups
    // succeed but the fourth misses, the message names the fourth id.
    missingId: {
      id = R.id.iv_res_drawable;
      AppCompatImageView ivResDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivResDrawable == null) {
        break missingId;
      }

      id = R.id.mtv_description;
      MaterialTextView mtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescription == null) {
        break missingId;
      }

      id = R.id.mtv_description_content_list;
      MaterialTextView mtvDescriptionContentList = ViewBindings.findChildViewById(rootView, id);
      if (mtvDescriptionContentList == null) {
        break missingId;
      }

      id = R.id.mtv_loc;
      MaterialTextView mtvLoc = ViewBindings.findChildViewById(rootView, id);
      if (mtvLoc == null) {
        break missingId;
      }

      id = R.id.mtv_title;
      MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only after all six lookups returned non-null. The cast requires the
      // root to be a RelativeLayout.
      return new LayoutAlarmFragmentBinding((RelativeLayout) rootView, ivResDrawable,
          mtvDescription, mtvDescriptionContentList, mtvLoc, mtvTitle, viewLine);
    }
    // The numeric id is turned into its full resource name, so the exception message identifies
    // the view in the layout file rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
