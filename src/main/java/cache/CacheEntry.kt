package cache

import java.io.InputStream

/**
 * One entry for the file cache: the data to write, when it expires, and the metadata (name to
 * value) that is written beside it.
 */
class CacheEntry(
    @JvmField val data: InputStream?,
    @JvmField val expiry: Any?,
    @JvmField val metadata: Map<String?, String?>?
)
