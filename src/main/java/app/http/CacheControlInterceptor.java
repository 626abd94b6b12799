/*
 * Rewrites the Cache-Control header of each response after the request has gone through the chain.
 * A request with exactly "no-cache" gets its response unchanged; any other non-blank Cache-Control
 * value is copied onto the response; no value at all gives "max-age=120", two minutes of caching.
 */
package app.http;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class CacheControlInterceptor implements Interceptor {
    public static final String NO_CACHE = "no-cache";
    public static final String CACHE_CONTROL = "Cache-Control";

    @NonNull
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The whole header value is compared, so "no-cache, max-age=0" does not take this path.
        if (NO_CACHE.equalsIgnoreCase(request.header(CACHE_CONTROL))) {
            return response;
        }
        boolean isCache;
        if (!StringUtils.isNullOrBlank(request.header(CACHE_CONTROL))) {
            isCache = true;
        } else {
            isCache = false;
        }
        Response.Builder builder = response.newBuilder();
        builder.removeHeader("Pragma");
        if (!isCache) {
            // No cache policy on the request: let the response be cached for two minutes.
            CacheControl.Builder cacheBuiler = new CacheControl.Builder().maxAge(2, TimeUnit.MINUTES);
            builder.header(CACHE_CONTROL, cacheBuiler.build().toString());
        } else {
            // Mirror the request's cache policy on the response.
            builder.header(CACHE_CONTROL, request.cacheControl().toString());
        }
        return builder.build();
    }
}
