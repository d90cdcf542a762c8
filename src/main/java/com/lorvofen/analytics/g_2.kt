package com.lorvofen.analytics

import com.lorvofen.analytics.caching.classifier.CacheType

/**
 * A payload waiting in the disk cache to be sent: its id (also the file's name), how many sends
 * were tried, where it goes, its body, its kind and when it was made (epoch milliseconds).
 */
data class g_2(
    val id: String,
    val payloadAttempts: Int,
    val url: String,
    val data: String,
    val type: CacheType,
    val createdAt: Long
)
