/*
 * Holds a Retrofit Response or an error, so a failed request can travel as an ordinary value. The
 * Companion factories set exactly one of the two and throw NullPointerException for a null
 * argument. The public constructor checks nothing. isError looks only at the error field.
 */
package app.rx.schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public final class Result<T> {

    @NotNull
    public static final Result.Companion companion = new Result.Companion();
    @Nullable
    public final Response<T> response;
    @Nullable
    public final Throwable error;

    public Result(Response<T> response, Throwable throwable) {
        this.response = response;
        this.error = throwable;
    }

    @Nullable
    public final Throwable error() {
        return this.error;
    }

    public final boolean isError() {
        return this.error != null;
    }

    @Nullable
    public final Response<T> response() {
        return this.response;
    }

    public static final class Companion {

        @NotNull
        public final <T> Result<T> error(@Nullable Throwable error) {
            if (error == null) {
                // The factories check null themselves, so a misuse fails at creation rather than
                // later when a caller reads response() or error().
                throw new NullPointerException("error == null");
            } else {
                return new Result<>(null, error);
            }
        }

        @NotNull
        public final <T> Result<T> success(@Nullable Response<T> response) {
            if (response == null) {
                throw new NullPointerException("response == null");
            } else {
                return new Result<>(response, null);
            }
        }
    }
}
