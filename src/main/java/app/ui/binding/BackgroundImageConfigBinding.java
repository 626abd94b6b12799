/*
 * Wraps the inflated background-image configuration screen and keeps a typed reference to each of
 * its views, so callers need no repeated id lookups. Both inflate overloads build the tree and
 * hand it to bind, and a caller may also pass an existing root to bind directly. bind resolves
 * every view by id in a fixed order and builds the instance only when all are present; otherwise
 * it throws. The fields are final and set once in the constructor, so a binding always reflects
 * the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.altetix.weather.forecast.live.widget.R;

public final class BackgroundImageConfigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayoutId;

  @NonNull
  public final ImageView bgPreview;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final MaterialButton btnLocation;

  /**
   * Holds the same object as rootView: bind takes it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAlphaPercent;

  @NonNull
  public final TextView tvAlphaTitle;

  public BackgroundImageConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayoutId, @NonNull ImageView bgPreview,
      @NonNull ImageView btnDone, @NonNull MaterialButton btnLocation,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideLine,
      @NonNull ImageView imgPreview, @NonNull AppCompatSeekBar seekBarAlpha,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAlphaPercent,
      @NonNull TextView tvAlphaTitle) {
    this.rootView = rootView;
    this.appBarLayoutId = appBarLayoutId;
    this.bgPreview = bgPreview;
    this.btnDone = btnDone;
    this.btnLocation = btnLocation;
    this.constraintLayout = constraintLayout;
    this.guideLine = guideLine;
    this.imgPreview = imgPreview;
    this.seekBarAlpha = seekBarAlpha;
    this.toolbar = toolbar;
    this.tvAlphaPercent = tvAlphaPercent;
    this.tvAlphaTitle = tvAlphaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundImageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot() to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundImageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, with attaching
    // always off. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity_background_image_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundImageConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup first stores its id in id, so when a view is absent the break leaves id naming
    // that view. Checks run in the listed order: if bg_preview and toolbar were both absent, the
    // error would name bg_preview, the earlier one.
    missingId: {
      id = R.id.app_bar_layout_id;
      AppBarLayout appBarLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutId == null) {
        break missingId;
      }

      id = R.id.bg_preview;
      ImageView bgPreview = ViewBindings.findChildViewById(rootView, id);
      if (bgPreview == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_location;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // The root itself fills this field; the cast throws ClassCastException when the inflated
      // root is not a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.seek_bar_alpha;
      AppCompatSeekBar seekBarAlpha = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_alpha_percent;
      TextView tvAlphaPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaPercent == null) {
        break missingId;
      }

      id = R.id.tv_alpha_title;
      TextView tvAlphaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every @NonNull field is filled.
      return new BackgroundImageConfigBinding((ConstraintLayout) rootView, appBarLayoutId, bgPreview,
          btnDone, btnLocation, constraintLayout, guideLine, imgPreview, seekBarAlpha, toolbar,
          tvAlphaPercent, tvAlphaTitle);
    }
    // Runs only after a break; getResourceName turns the stored numeric id into its resource name
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
