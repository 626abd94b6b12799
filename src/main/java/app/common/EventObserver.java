/*
 * Observer that unwraps each Event and passes its content to the stored callback only when
 * getContentIfNotHandled yields it. Because the handled flag lives on the Event, any consumers of
 * the same Event share it, and a null content never reaches the callback.
 */
package app.common;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 事件观察者
 * 用于观察 Event 包装的数据
 *
 * @param <T> 观察的数据类型
 */
public final class EventObserver<T> implements Observer<Event<? extends T>> {
    @NotNull
    public final Function1<T, Unit> onEventUnhandledContent;

    public EventObserver(@NotNull Function1<? super T, Unit> onEventUnhandledContent) {
        Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
        // The cast only narrows the static type; the callback accepts T or a supertype, so passing
        // it T content is valid.
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(@NotNull Event<? extends T> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        T contentIfNotHandled = t.getContentIfNotHandled();
        if (contentIfNotHandled != null) {
            onEventUnhandledContent.invoke(contentIfNotHandled);
        }
    }
}
