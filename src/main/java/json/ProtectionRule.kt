package json

/**
 * Decides whether a text value has to be written quoted so that it reads back as the same string.
 */
interface ProtectionRule {
    fun isLenientJsonLiteral(s: String?): Boolean
}
