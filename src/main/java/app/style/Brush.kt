/*
 * Describes a fill color, a stroke color (both packed ints) and a stroke width. Brushes compare
 * and hash field by field, and print with their colors as hex.
 */
package app.style

import hex.HexDigits

class Brush(val fillColor: Int,
    val strokeColor: Int,
    val strokeWidth: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Brush
        if (fillColor != other.fillColor) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        return true
    }

    override fun hashCode(): Int {
        // Each earlier field is multiplied by 31, so swapping the fill and stroke colors changes
        // the hash.
        var result = fillColor
        result = 31 * result + strokeColor
        result = 31 * result + strokeWidth.hashCode()
        return result
    }

    override fun toString(): String {
        return "Brush{" +
                "fillColor=${fillColor.toHexColorString()}, " +
                "strokeColor=${strokeColor.toHexColorString()}, " +
                "strokeWidth=$strokeWidth" +
                "}"
    }

    companion object {
        // No fill, no stroke: a brush that draws nothing.
        val DEFAULT = Brush(0, 0, 0f)
    }
}

// Formats the color as '#' followed by its eight hex digits
private fun Int.toHexColorString(): String {
    val chars = CharArray(9)
    var value = this
    // The lowest nibble goes into slot 8 and each shift brings up the next one, so the most
    // significant nibble lands in slot 1, right after '#'.
    for (i in 8 downTo 1) {
        chars[i] = HexDigits.digits[value and 0xf]
        value = value ushr 4
    }
    chars[0] = '#'
    return String(chars)
}
