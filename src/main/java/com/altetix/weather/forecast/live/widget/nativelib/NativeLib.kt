package com.altetix.weather.forecast.live.widget.nativelib

class NativeLib {

    /**
     * A native method that is implemented by the 'nativelib' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    /**
     * The library loads once, on first use of this class, so stringFromJNI can bind to it.
     */
    companion object {
        // Loads the 'nativelib' library when the class is initialized.
        init {
            System.loadLibrary("nativelib")

        }
    }
}
