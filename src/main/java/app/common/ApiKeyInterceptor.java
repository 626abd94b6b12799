package app.common;

import java.io.IOException;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import app.repository.RemoteConfigLoader;

public final class ApiKeyInterceptor implements Interceptor {

	@NotNull
	public final RemoteConfigLoader source;

	@Inject
	public ApiKeyInterceptor(@NotNull RemoteConfigLoader firebaseRepository) {
		Intrinsics.checkNotNullParameter(firebaseRepository, "firebaseRepository");
		source = firebaseRepository;
	}

	// Adds the "apikey" query parameter; if that fails, the original request is sent as is.
	@Override
	@NotNull
	public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		Request request = chain.request();
		try {
			// The key is read from source on every request, so a changed value applies to the next
			// call.
			return chain.proceed(request.newBuilder().url(request.url().newBuilder().addQueryParameter("apikey", source.infoKey).build()).build());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			// An IOException from the first proceed is passed on above; other failures send the
			// request again unmodified.
			return chain.proceed(chain.request());
		}
	}
}
