package hex

/**
 * The sixteen hex digits, indexed by nibble value (0 to 15).
 */
object HexDigits {
    @JvmField
    val digits = "0123456789ABCDEF".toCharArray()
}
