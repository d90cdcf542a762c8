package com.solraren.api.model

/**
 * How much the SDK logs, from nothing to every trace.
 */
enum class LogLevel {
    NONE,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
