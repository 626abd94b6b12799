/*
 * Adapts OkHttp responses and calls for Kotlin callers. openBodyStream hands back the body bytes,
 * wrapped in a GZIPInputStream when the response says its content is gzip. await suspends a
 * coroutine until an enqueued call finishes: AwaitCallback is both the OkHttp callback that
 * resumes the coroutine with the response or the IOException, and the cancellation handler that
 * cancels the call when the coroutine is cancelled. await is an instance method, so Java callers
 * reach it through INSTANCE.
 */
package app.http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.text.StringsKt;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nOkHttp3Utils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OkHttp3Utils.kt\ncom/altetix/weather/forecast/live/widget/ui/map/rviewer/okhttp3/OkHttp3Utils\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,55:1\n318#2,11:56\n*S KotlinDebug\n*F\n+ 1 OkHttp3Utils.kt\ncom/altetix/weather/forecast/live/widget/ui/map/rviewer/okhttp3/OkHttp3Utils\n*L\n27#1:56,11\n*E\n")
public final class Okhttp3Utils {

    @JvmStatic
    @NotNull
    public static final InputStream openBodyStream(@NotNull Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // The header lookup defaults to null and the comparison ignores case, so "GZIP" also
        // matches and a missing header falls through to the raw stream.
        if (StringsKt.equals("gzip", response.header("Content-Encoding", null), true)) {
            InputStream byteStream = response.body().byteStream();
            return new GZIPInputStream(byteStream);
        }
        return response.body().byteStream();
    }

    @Nullable
    public final Object await(@NotNull Call call, @NotNull Continuation<? super Response> continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // initCancellability has to run before the continuation is used, so the cancellation
        // handler below can be attached.
        cancellableContinuationImpl.initCancellability();
        AwaitCallback awaitCallback = new AwaitCallback(call, cancellableContinuationImpl);
        // The call is enqueued before the cancellation handler is registered; the response
        // callback and the cancel handler are the same AwaitCallback.
        call.enqueue(awaitCallback);
        cancellableContinuationImpl.invokeOnCancellation(awaitCallback);
        // If OkHttp has already answered, this is the response itself; otherwise it is the
        // suspension marker and the result arrives later through resumeWith.
        Object result = cancellableContinuationImpl.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final class AwaitCallback implements Callback, Function1 {
        @NotNull
        public final Call call;
        @NotNull
        public final CancellableContinuation<Response> continuation;

        public AwaitCallback(@NotNull Call call, @NotNull CancellableContinuation<? super Response> continuation) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            this.call = call;
            this.continuation = (CancellableContinuation<Response>) continuation;
        }

        /**
         * Errors from cancelling are swallowed so the cancellation handler itself never throws.
         */
        public void onCancel(@Nullable Throwable th) {
            try {
                this.call.cancel();
            } catch (Throwable unused) {
            }
        }

        @Override
        public Object invoke(Object cause) {
            onCancel((Throwable) cause);
            return Unit.INSTANCE;
        }

        @Override
        public void onFailure(@NotNull Call call, @NotNull IOException e) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(e, "e");
            // A cancelled call also reaches onFailure; that failure is not passed on, so only
            // failures of live calls resume the coroutine with an exception.
            if (!call.isCanceled()) {
                CancellableContinuation<Response> cancellableContinuation = this.continuation;
                Result.Companion companion = Result.Companion;
                cancellableContinuation.resumeWith(ResultKt.createFailure(e));
            }
        }

        @Override
        public void onResponse(@NotNull Call call, @NotNull Response response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            CancellableContinuation<Response> cancellableContinuation = this.continuation;
            Result.Companion companion = Result.Companion;
            // The response resumes the coroutine as its value; the caller then owns it and must
            // close it.
            cancellableContinuation.resumeWith(response);
        }
    }

    @NotNull
    public final static Okhttp3Utils INSTANCE = new Okhttp3Utils();

    public Okhttp3Utils() {}
}
