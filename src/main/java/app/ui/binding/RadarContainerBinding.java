/*
 * Gives typed, final access to the root and six child views of one inflated layout, with the root
 * exposed through two fields. inflate builds the tree and hands its root to bind, which looks each
 * child up by id in order and throws on the first one it cannot find. The map container field gets
 * no lookup: bind reuses the root for it, so that field and rootView refer to the same object
 * whenever bind builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.slider.Slider;
import com.altetix.weather.forecast.live.widget.R;

public final class RadarContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

  /**
   * The same view as rootView when built by bind, so layout changes made through either field
   * affect one object.
   */
  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final AppCompatToggleButton playButton;

  @NonNull
  public final FrameLayout radarContainer;

  @NonNull
  public final LinearLayout radarToolbar;

  @NonNull
  public final SpinKitView skvLoadingView;

  @NonNull
  public final TextView timestampText;

  /**
   * Stores its arguments without checks; bind passes the same RelativeLayout as both rootView and
   * mapContainer.
   */
  public RadarContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Slider animationSeekbar, @NonNull RelativeLayout mapContainer,
      @NonNull AppCompatToggleButton playButton, @NonNull FrameLayout radarContainer,
      @NonNull LinearLayout radarToolbar, @NonNull SpinKitView skvLoadingView,
      @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.animationSeekbar = animationSeekbar;
    this.mapContainer = mapContainer;
    this.playButton = playButton;
    this.radarContainer = radarContainer;
    this.radarToolbar = radarToolbar;
    this.skvLoadingView = skvLoadingView;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params, and addView below
    // attaches explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_radar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      // The map container is the root layout itself.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

      // The root was cast just above, after the slider lookup and before this one, so a root that
      // is not a RelativeLayout throws ClassCastException once the slider is found, before any
      // later id is checked.
      id = R.id.play_button;
      AppCompatToggleButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.radar_container;
      FrameLayout radarContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarContainer == null) {
        break missingId;
      }

      id = R.id.radar_toolbar;
      LinearLayout radarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (radarToolbar == null) {
        break missingId;
      }

      id = R.id.skv_loading_view;
      SpinKitView skvLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (skvLoadingView == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Both RelativeLayout arguments are the same reference.
      return new RadarContainerBinding((RelativeLayout) rootView, animationSeekbar, mapContainer,
          playButton, radarContainer, radarToolbar, skvLoadingView, timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id left by the break, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
