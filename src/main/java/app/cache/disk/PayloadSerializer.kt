package app.cache.disk

import com.lorvofen.analytics.g_2
import java.io.File

/** Writes payloads to the cache directory and reads them back; null when a file can't be read. */
interface PayloadSerializer {
    fun serialize(payload: g_2)

    fun deserialize(file: File): g_2?
}
