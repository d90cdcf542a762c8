/*
 * Immutable configuration value wrapping a single Datastream and compared by that field.
 */
package app.config3

data class SDKConfig (
    val datastream: Datastream
)
