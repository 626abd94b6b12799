/*
 * Disposes a Disposable only when it is non-null and not yet disposed; any other input is a no-op.
 */
package app.android.ext;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nRxExtension.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RxExtension.kt\ncom/altetix/weather/forecast/live/widget/util/ext/RxExtensionKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,9:1\n1#2:10\n*E\n")
public final class RxDisposables {

    /**
     * 释放订阅资源（Rx 扩展）。
     */
    public static final void disposeIfActive(@Nullable Disposable d) {
        if (d != null) {
            // isDisposed is checked first so an already disposed instance is left alone.
            Disposable dd = !d.isDisposed() ? d : null;
            if (dd != null) {
                dd.dispose();
            }
        }
    }
}
