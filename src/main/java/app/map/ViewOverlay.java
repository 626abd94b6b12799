package app.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import f.o0_2;
import f.q0_2;

/**
 * Base for views drawn over the map. The lifecycle hooks are empty, so subclasses override only
 * the ones they need.
 */
public abstract class ViewOverlay {
    public final Context context;
    /**
     * Starts enabled. setEnabled only stores the flag, and this class never reads it itself.
     */
    public boolean enabled = true;
    public final ViewGroup rootView;

    public void onCreate() {
    }

    public void onLoad(@q0_2 Bundle savedInstanceState) {
    }

    public void onRestore(@q0_2 Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onPause() {
    }

    public void onRecycle() {
    }

    public void onResume() {
    }

    public void onSaveState(@o0_2 Bundle outState) {
    }

    public abstract void moveToAnimated(@o0_2 Coordinates coordinates, boolean animate);

    public abstract void clear();

    /**
     * The context and root view are fixed at construction and cannot be replaced afterwards.
     */
    public ViewOverlay(@o0_2 Context context, @o0_2 ViewGroup rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @o0_2
    public final Context getContext() {
        return this.context;
    }

    public final ViewGroup getRootView() {
        return this.rootView;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /**
     * Moves without animation; what animate means is left to each subclass's moveToAnimated.
     */
    public void moveTo(Coordinates coordinates) {
        moveToAnimated(coordinates, false);
    }
}
