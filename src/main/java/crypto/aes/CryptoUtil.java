/*
 * Declares no members beyond a private constructor, so it cannot be instantiated elsewhere.
 */
package crypto.aes;

public class CryptoUtil {
    private CryptoUtil() {
    }
}
