package fileutil

import java.nio.file.FileSystemException
import java.nio.file.Path

/**
 * @property maxErrors The maximum number of exceptions kept in [errors];
 * additional exceptions are only counted in [errorCount].
 */
internal class FileErrorCollector(private val maxErrors: Int = 64) {
    var errorCount: Int = 0
        private set
    var path: Path? = null
    val errors: MutableList<Exception> = mutableListOf()

    // While a path is tracked, the exception is wrapped with that path as its cause chain root.
    fun recordError(exception: Exception) {
        // Counted even after errors is full, so errorCount can exceed maxErrors.
        errorCount += 1
        if (errors.size < maxErrors) {
            errors.add(
                path?.let {
                    FileSystemException(it.toString()).initCause(exception) as FileSystemException
                } ?: exception
            )
        }
    }

    fun descend(name: Path) {
        path = path?.resolve(name)
    }

    /**
     * Throws IllegalArgumentException unless name is the last element of path. With no path
     * tracked it always throws, because name is never null.
     */
    fun ascend(name: Path) = require(name == path?.fileName).also { path = path?.parent }
}
