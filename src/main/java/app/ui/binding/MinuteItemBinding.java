/*
 * Binds the item_minute_item layout, exposing its RelativeLayout root and a single
 * RectShaderLineView looked up by the progressBar id. inflate builds the view hierarchy and hands
 * it to bind, which performs the one required lookup and throws if it fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.RectShaderLineView;

public final class MinuteItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RectShaderLineView progressBar;

  public MinuteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RectShaderLineView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinuteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when requested, is done by the next step
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.item_minute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinuteItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child the labeled block has one exit, but it keeps the same single
    // error path the multi-view bindings use.
    missingId: {
      id = R.id.progressBar;
      RectShaderLineView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if the layout root is of
      // another type.
      return new MinuteItemBinding((RelativeLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
