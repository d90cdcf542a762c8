package app.text

/**
 * Stand-in for the app's hidden-string decoder, which the tree does not hold and which is not
 * written (README, "What stays out"): decoding is refused, and no hidden text is turned into plain
 * text. It lets `app.ui.widget.MiscHelpers` compile; nothing in the tree calls its `appendDecoded`.
 */
object StringCodec {
    @JvmStatic
    fun decode(text: String, first: Int, second: Int, third: Int): String =
        throw UnsupportedOperationException("hidden string not decoded")
}
