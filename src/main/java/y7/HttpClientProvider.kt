package y7

import okhttp3.OkHttpClient

/** The HTTP client of the premium radar layers. */
object HttpClientProvider {
    val instance: HttpClientProvider
        get() = this

    val client: OkHttpClient by lazy { OkHttpClient() }
}
