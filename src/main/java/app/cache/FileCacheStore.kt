/*
 * Reads cache entries from the files in one directory and filters them by type or by age. Every
 * query lists the directory again and deserializes each file. Files the serializer returns null
 * for are skipped, and an invalid directory yields no entries.
 */
package app.cache

import app.cache.disk.PayloadSerializer
import app.json.isDirectoryInvalid
import com.lorvofen.analytics.caching.classifier.CacheType
import java.io.File

class FileCacheStore(
    private val directory: File,
    private val serializer: PayloadSerializer,
    private val expiryDuration: Long
) : CacheRepository {
    override fun getByType(cacheType: CacheType): List<CacheEntry> = getAll().filter { it.type == cacheType }
    override fun getExpired(): List<CacheEntry> {
        val currentTimeMillis = System.currentTimeMillis()
        // An entry expires once its age reaches expiryDuration, in milliseconds. For example, with
        // expiry 1000, created 5000 and now 6000, the age is 1000, so it is expired.
        return getAll().filter { currentTimeMillis - it.createdAt >= expiryDuration }
    }
    private fun getAll(): List<CacheEntry> {
        if (directory.isDirectoryInvalid)
            return emptyList()
        // listFiles returns null on an I/O error, and orEmpty turns that into an empty list.
        return directory.listFiles()?.mapNotNull { it ->
            serializer.deserialize(it)?.let { info ->
                CacheEntry(
                    file = it,
                    createdAt = info.createdAt,
                    type = info.type
                )
            }
        }.orEmpty()
    }
}
