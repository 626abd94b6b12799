package com.altetix.weather.forecast.live.widget.util

import java.io.File

/**
 * Small strings kept on disk under the app's cache folder, one file per key, so they outlive the
 * process (the air-quality answers by location).
 */
class DiskCache private constructor(private val folder: File) {

    fun getString(key: String): String? {
        val file = fileOf(key)
        return if (file.isFile) file.readText() else null
    }

    fun putString(key: String, value: String?) {
        val file = fileOf(key)
        if (value == null) {
            file.delete()
        } else {
            folder.mkdirs()
            file.writeText(value)
        }
    }

    private fun fileOf(key: String) = File(folder, key.replace(Regex("[^A-Za-z0-9._-]"), "_"))

    companion object {
        @Volatile
        private var instance: DiskCache? = null

        /** Null until Utils holds the application context. */
        @JvmStatic
        fun getInstance(): DiskCache? {
            instance?.let { return it }
            val context = try {
                Utils.appContext
            } catch (e: UninitializedPropertyAccessException) {
                return null
            }
            return synchronized(this) {
                instance ?: DiskCache(File(context.cacheDir, "disk_cache")).also { instance = it }
            }
        }
    }
}
