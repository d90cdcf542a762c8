package app.cache.classifier

import com.lorvofen.analytics.caching.classifier.CacheType
import java.io.File
import java.io.IOException

/** Tells a cached payload's kind from its file's extension. */
class CacheTypeClassifier {

    /** A file whose extension names no kind is no payload of the cache: it can't be read back. */
    @Throws(IOException::class)
    fun classify(file: File): CacheType =
        CacheType.entries.firstOrNull { it.extension == file.extension }
            ?: throw IOException("Not a cached payload: ${file.name}")
}
