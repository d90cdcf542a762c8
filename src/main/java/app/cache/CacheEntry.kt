/*
 * Holds one cached file with its creation time and cache type.
 */
package app.cache

import com.lorvofen.analytics.caching.classifier.CacheType
import java.io.File

class CacheEntry(
    val file: File,
    val createdAt: Long,
    val type: CacheType
)
