/*
 * Immutable value holding one string, original, with data-class equality and copy.
 */
package app.config3

data class Datastream (
    val original: String
)
