package com.lorvofen.analytics.caching.classifier

/**
 * The kind of a cached payload; a payload's file is named "<id>.<extension>", so the extension
 * tells the kind back when the file is read.
 */
enum class CacheType(val extension: String) {
    Timer("timer"),
    Anr("anr"),
    Network("network")
}
