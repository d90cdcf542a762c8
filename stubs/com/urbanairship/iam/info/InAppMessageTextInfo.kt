/*
 * Stand-in for the text of an in-app message of the Airship messaging SDK, which no registry
 * serves: the text with its colour, size, font families, alignment, styles and drawable, as the
 * app's parser reads them from the message's JSON.
 */
package com.urbanairship.iam.info

class InAppMessageTextInfo(
    val text: String,
    val color: d_2?,
    val size: Float?,
    val fontFamilies: List<String>?,
    val alignment: Alignment?,
    val style: List<Style>?,
    val drawableName: String?
) {
    /** The alignments that the message JSON names, by their JSON value. */
    enum class Alignment(val json: String) {
        LEFT("left"),
        CENTER("center"),
        RIGHT("right")
    }

    /** The text styles that the message JSON names, by their JSON value. */
    enum class Style(val json: String) {
        BOLD("bold"),
        ITALIC("italic"),
        UNDERLINE("underline")
    }
}
