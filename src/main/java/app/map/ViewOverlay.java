/*
 * Base for a map overlay that is tied to a context and a root view group. The lifecycle hooks are
 * empty, so subclasses override only the ones they need, while moveToAnimated and clear must be
 * supplied. moveTo is moveToAnimated with animation off.
 */
package app.map;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewOverlay {
    public final Context context;
    /**
     * Starts true. In this class it is only stored by setEnabled and read back by isEnabled.
     */
    public boolean enabled = true;
    public final ViewGroup rootView;

    public void onConfigurationChanged() {
    }

    public void onLoad(@Nullable Bundle savedInstanceState) {
    }

    public void onRestore(@Nullable Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onResume() {
    }

    public void onSaveState(@NonNull Bundle outState) {
    }

    /**
     * Receives the animate flag chosen by the caller. moveTo always passes false.
     */
    public abstract void moveToAnimated(@NonNull LongLatitude coordinates, boolean animate);

    public abstract void clear();

    public ViewOverlay(@NonNull Context context, @NonNull ViewGroup rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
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

    public void moveTo(LongLatitude coordinates) {
        moveToAnimated(coordinates, false);
    }
}
