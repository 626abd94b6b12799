package com.altetix.weather.forecast.live.widget;

import androidx.lifecycle.Observer;

import functional.Function;

import functions.Function1;

import nullability.NonNull;
import nullability.Nullable;

import runtime.FunctionBase;
import runtime.Intrinsics;

/**
 * Observer that hands every changed value straight to the wrapped function.
 */
public final class FunctionObserver implements Observer, FunctionBase {

    public final Function1 function;

    public FunctionObserver(Function1 function1) {
        Intrinsics.p(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Only objects that are both an Observer and a FunctionBase can compare equal; null and
        // anything else give false.
        if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
            return Intrinsics.g(this.function, ((FunctionBase) obj).getFunction());
        }
        return false;
    }

    @Override
    @NonNull
    public final Function<?> getFunction() {
        return this.function;
    }

    /**
     * Hashes only the wrapped function, so it must stay in step with the function comparison in
     * equals.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
