/*
 * Binds the tile container layout: a RelativeLayout root with a slider, a toggle play button, a
 * radar frame and toolbar, a loading spinner and a timestamp text. bind resolves six children by
 * id. mapContainer is the root itself, not a looked-up child. Either inflate path ends in bind,
 * which returns a binding only when all six lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.slider.Slider;
import com.altetix.weather.forecast.live.widget.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TileContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Slider animationSeekbar;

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
   * Parameter names match the field names one to one; bind passes the same view for mapContainer
   * and rootView.
   */
  public TileContainerBinding(@NonNull RelativeLayout rootView,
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
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a standalone root with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TileContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below handles attachToParent, not the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tile_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TileContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_seekbar;
      Slider animationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animationSeekbar == null) {
        break missingId;
      }

      // mapContainer is the root, not a child, so it needs no lookup and cannot fail. id still
      // holds the seekbar id here but is overwritten before the next check, so error reporting is
      // unaffected.
      RelativeLayout mapContainer = (RelativeLayout) rootView;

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

      // The loading spinner is resolved like the other views; a null result ends the block with id
      // set to its id.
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

      return new TileContainerBinding((RelativeLayout) rootView, animationSeekbar, mapContainer,
          playButton, radarContainer, radarToolbar, skvLoadingView, timestampText);
    }
    // Reached only after a break; id identifies the first of the six lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
