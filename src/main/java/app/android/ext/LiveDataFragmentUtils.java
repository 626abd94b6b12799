/*
 * Static helpers called in Kotlin extension style: LiveData mapping and switch-mapping built on
 * LiveDataTransforms, guarded LiveData writes, view inflation, fragment transactions, Parcel
 * boolean encoding and unsynchronized lazy values. Each public method first checks its non-null
 * parameters with Intrinsics, so a null argument throws before any work starts. The invoke*
 * helpers adapt Kotlin Function1 objects to the androidx Function lambdas that LiveDataTransforms
 * takes. postValueIfChanged shares the static main-thread Handler and defers the real work to
 * setValueIfChanged.
 */
package app.android.ext;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.LayoutRes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataFragmentUtils {

    /**
     * Created once at class load on the main Looper; all postValueIfChanged calls queue onto it,
     * so their comparisons and writes run one at a time in posting order.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Runs f and reports true, so a side-effecting call can stand where a boolean result is
     * required.
     */
    public static final boolean runAndReturnTrue(@NotNull Function0<Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        f.invoke();
        return true;
    }

    /**
     * The inflater is tied to the view's Context, so inflated layouts use that context's theme.
     */
    @NotNull
    public static final LayoutInflater layoutInflaterOf(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        LayoutInflater from = LayoutInflater.from(view.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        return from;
    }

    /**
     * Opens a transaction, lets func configure it, and commits the transaction func returns, which
     * need not be the one begun here.
     */
    public static final void transact(@NotNull FragmentManager receiver, @NotNull Function1<? super FragmentTransaction, ? extends FragmentTransaction> func) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(func, "func");
        FragmentTransaction transaction = receiver.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction(...)");
        func.invoke(transaction).commit();
    }

    /**
     * As with LayoutInflater.inflate, attachToRoot true adds the view to receiver and returns
     * receiver itself; false only uses receiver to build layout params.
     */
    @NotNull
    public static final View inflateView(@NotNull ViewGroup receiver, @LayoutRes int layoutId, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        View inflate = LayoutInflater.from(receiver.getContext()).inflate(layoutId, receiver, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Default-argument bridge where bit 2 of the mask marks attachToRoot as omitted and forces
     * false. For example, mask 2 inflates without attaching, while mask 0 keeps z; obj is ignored.
     */
    public static View inflateViewDefault(ViewGroup viewGroup, int i, boolean z, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            z = false;
        }
        return inflateView(viewGroup, i, z);
    }

    /**
     * Applies function1 to obj after rejecting a null function; used by the mapping lambdas below.
     */
    public static final Object invokeFunction2(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(obj);
    }

    /**
     * Casts the function's result to LiveData: a non-LiveData result throws ClassCastException,
     * and a null result passes through as null.
     */
    public static final LiveData invokeCastAsLiveData(Function1 function1, Object obj) {
        return (LiveData) function1.invoke(obj);
    }

    /**
     * invokeFunction and invokeAsLiveData forward unchanged to the two helpers above.
     */
    public static Object invokeFunction(Function1 function1, Object p0) {
        return invokeFunction2(function1, p0);
    }

    /**
     * Wraps operation in a Kotlin Lazy with mode NONE. The value is computed on first access and
     * cached with no locking, so concurrent first reads may run operation more than once.
     */
    @NotNull
    public static final <T> Lazy<T> lazyNone(@NotNull final Function0<? extends T> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new LazyOperation(operation)
        );
    }

    public static LiveData invokeAsLiveData(Function1 function, Object p0) {
        return invokeCastAsLiveData(function, p0);
    }

    /**
     * Each source value is passed through body inside LiveDataTransforms.map; the lambda adapts
     * the Kotlin function to the androidx Function interface.
     */
    @NotNull
    public static final <X, Y> LiveData<Y> mapLiveData(@NotNull LiveData<X> receiver, @NotNull Function1<? super X, ? extends Y> body) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        return LiveDataTransforms.INSTANCE.map(receiver, input -> (Y) invokeFunction2(body, input));
    }

    /**
     * Only the post happens on the calling thread, so this can be used off the main thread, where
     * setValue may not be called.
     */
    public static final <T> void postValueIfChanged(@NotNull MutableLiveData<T> receiver, @Nullable T value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // The comparison runs on the main thread, in posting order, against the value set by
        // earlier posts; no write happens when it equals value.
        MAIN_HANDLER.post(() -> setValueIfChanged(receiver, value));
    }

    /**
     * Reads one int written by writeBoolean: any non-zero value gives true, and 0 gives false.
     */
    public static final boolean readBoolean(@NotNull Parcel receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return receiver.readInt() != 0;
    }

    /**
     * Calls setValue, so it needs the main thread. Observers are notified only on change; for
     * example, current 3 and value 3 leaves them untouched.
     */
    public static final <T> void setValueIfChanged(@NotNull MutableLiveData<T> receiver, @Nullable T value) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        T current = receiver.getValue();
        // No write happens when Intrinsics.areEqual(current, value) holds.
        if (!Intrinsics.areEqual(current, value)) {
            receiver.setValue(value);
        }
    }

    /**
     * The result follows whichever LiveData body returns for the latest source value, through
     * LiveDataTransforms.switchMap.
     */
    @NotNull
    public static final <X, Y> LiveData<Y> switchMapLiveData(@NotNull LiveData<X> receiver, @NotNull Function1<? super X, ? extends LiveData<Y>> body) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(body, "body");
        return LiveDataTransforms.INSTANCE.switchMap(receiver, input -> invokeCastAsLiveData(body, input));
    }

    /**
     * Stores the flag as int 1 or 0 for readBoolean; reads must mirror the write order inside the
     * Parcel.
     */
    public static final void writeBoolean(@NotNull Parcel receiver, boolean flag) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        receiver.writeInt(flag ? 1 : 0);
    }

    /**
     * Function0 adapter handed to LazyKt.lazy; arity 0 is passed to Lambda because invoke takes no
     * arguments.
     */
    private static final class LazyOperation<T> extends Lambda<T> implements Function0<T> {
        final Function0<T> operation;

        public LazyOperation(Function0<? extends T> operation) {
            super(0);
            this.operation = (Function0<T>) operation;
        }

        @Override
        public T invoke() {
            return operation.invoke();
        }
    }
}
