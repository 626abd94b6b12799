/*
 * Error step of locateAndSaveCity's doOnError; it takes the throwable and does nothing with it, so
 * the error still reaches the subscriber unchanged.
 */
package app.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// locateAndSaveCity 中的 doOnError 回调，忽略错误
public final class ErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final ErrorLogger instance = new ErrorLogger(1);

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable ignore) {
        return Unit.INSTANCE;
    }

    public ErrorLogger(int arity) {
        super(arity);
    }
}
