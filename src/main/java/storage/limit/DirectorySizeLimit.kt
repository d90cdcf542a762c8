/*
 * Adds up the sizes of a directory's direct entries and compares the total with a byte limit.
 */
package storage.limit

import app.json.isDirectoryInvalid
import com.lorvofen.analytics.e_2
import java.io.File
import kotlin.math.abs

class DirectorySizeLimit(
    analytics: e_2?,
    private val memoryLimit: Long,
    private val directory: File
) {

    /**
     * Gets a file's size by reading all of its bytes; a null file counts as 0.
     */
    private fun calculateSize(file: File?): Long {
        return file?.let { f ->
            f.readBytes()
        }?.size?.toLong() ?: 0
    }

    fun isLimitReached(): CacheSizeResult {

        if (directory.isDirectoryInvalid) {
            return CacheSizeResult.LimitNotReached(0)
        }

        var currentSize: Long = 0
        directory.listFiles()?.forEach { itemFile ->
            currentSize += calculateSize(itemFile)
        }

        // abs keeps the gap positive both ways: with a limit of 100, using 130 gives 30 over and
        // using 40 gives 60 left.
        val remainingBytes = abs((memoryLimit - currentSize))

        // Reaching the limit exactly counts as exceeded, with a gap of 0.
        return if (currentSize >= memoryLimit) {
            CacheSizeResult.LimitExceeded(remainingBytes)
        } else {
            CacheSizeResult.LimitNotReached(remainingBytes)
        }
    }
}
