package app.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.b2_2;

import app.base.BaseDialogFragment;

import f.i_2;
import f.l0_2;

/**
 * Injection base for TileOverlayFragment. Only that class may extend it, because inject() casts
 * this to it.
 */
public abstract class HiltDialogBase extends BaseDialogFragment implements s9.d_2 {
    public volatile j9.g_2 cachedComponentManager;
    public boolean componentInjected = false;
    public ContextWrapper contextWrapper;
    public boolean hasContext;
    public final Object lock;

    public HiltDialogBase() {
        this.lock = new Object();
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper, even after another attach.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new j9.p_2.a_2(context, this);
            this.hasContext = e9.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before any context has been recorded. Once hasContext is true, the wrapper
        // is returned even if super.getContext() is null.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public b2_2.c_2 getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final j9.g_2 componentManager() {
        // Double-checked locking: the volatile field makes the unlocked check safe, and the lock
        // ensures only one thread creates the manager.
        if (this.cachedComponentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public j9.g_2 createComponentManager() {
        return new j9.g_2(this);
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is built from the inflater and this fragment, so inflated views see
        // that context instead of the plain one.
        return inflater.cloneInContext(new j9.p_2.a_2(inflater, this));
    }

    public void inject() {
        // Both onAttach overloads call inject(); this flag makes injection happen only on the
        // first call.
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((TileOverlayFragmentInjector) generatedComponent()).injectTileOverlayFragment((TileOverlayFragment) this);
        }
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first attach, when no wrapper exists yet, and when
        // re-attaching to the same activity.
        s9.f_2.d(contextWrapper == null || j9.g_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
