package rainviewer

import okhttp3.OkHttpClient

/** The HTTP client of the free radar (the RainViewer index and its tiles). */
class RainViewerApi private constructor() {
    val client: OkHttpClient = OkHttpClient()

    companion object {
        val instance: RainViewerApi by lazy { RainViewerApi() }
    }
}
