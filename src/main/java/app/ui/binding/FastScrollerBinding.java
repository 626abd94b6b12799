/*
 * Binds the fast scroller's bar, bubble and handle, which are found under a root view. inflate
 * adds library_fast_scroller_layout straight into the given parent and then binds against that
 * parent, so the caller's ViewGroup becomes the binding's root. bind looks up each required child
 * in turn. It either builds the binding or throws, naming the first child that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetix.weather.forecast.live.widget.R;

public final class FastScrollerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final View bar;

  @NonNull
  public final TextView bubble;

  @NonNull
  public final ImageView handle;

  public FastScrollerBinding(@NonNull View rootView, @NonNull View fastScrollerBar,
      @NonNull TextView fastScrollerBubble, @NonNull ImageView fastScrollerHandle) {
    this.root = rootView;
    this.bar = fastScrollerBar;
    this.bubble = fastScrollerBubble;
    this.handle = fastScrollerHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent at once, so a null parent is
    // rejected above and no separate addView step follows.
    inflater.inflate(R.layout.library_fast_scroller_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FastScrollerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block with id left on
    // the missing view. For example, if the bar is found but the bubble is not, the message ends
    // with id/fast_scroller_bubble.
    missingId: {
      id = R.id.fast_scroller_bar;
      View fastScrollerBar = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerBar == null) {
        break missingId;
      }

      id = R.id.fast_scroller_bubble;
      TextView fastScrollerBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerBubble == null) {
        break missingId;
      }

      id = R.id.fast_scroller_handle;
      ImageView fastScrollerHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastScrollerHandle == null) {
        break missingId;
      }

      return new FastScrollerBinding(rootView, fastScrollerBar, fastScrollerBubble,
          fastScrollerHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
