package cipher

import android.util.Base64
import com.selviren.mobile.sdk.core.natives.persistence.secure.encryption.LegacySecretKeyProvider
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation

/**
 * Reads values that the secure store wrote in its legacy format: "GCM:" or "CBC:" followed by the
 * Base64 of the IV and the cipher text, under an AES key derived from the store's passphrase and
 * salt. Both steps finish at once, so the continuation handed in is never resumed.
 */
class LegacyCipherHelper(private val passphrase: CharArray, private val salt: ByteArray) {

    private val key: SecretKey by lazy(LegacySecretKeyProvider(this))

    /** Derives the AES-256 key with PBKDF2 (HMAC-SHA256). */
    fun deriveKey(unused: Any?, continuation: Continuation<*>?): Any? = derive()

    /** Gives the plain text of [data], or throws a SecurityException when it can't be read. */
    fun decrypt(data: String?, continuation: Continuation<*>?): Any? {
        val mode = when {
            data == null -> null
            data.startsWith(GCM) -> GCM
            data.startsWith(CBC) -> CBC
            else -> null
        } ?: throw SecurityException("Failed to decrypt data: Invalid encrypted data format")
        return try {
            val bytes = Base64.decode(data!!.removePrefix(mode), Base64.NO_WRAP)
            val plain = if (mode == GCM) {
                Cipher.getInstance("AES/GCM/NoPadding").run {
                    init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, GCM_IV))
                    doFinal(bytes, GCM_IV, bytes.size - GCM_IV)
                }
            } else {
                Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                    init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, CBC_IV))
                    doFinal(bytes, CBC_IV, bytes.size - CBC_IV)
                }
            }
            String(plain, Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            throw SecurityException("Failed to decrypt data: ${e.message}", e)
        } catch (e: IllegalArgumentException) {
            throw SecurityException("Failed to decrypt data: ${e.message}", e)
        }
    }

    private fun derive(): SecretKey {
        val spec = PBEKeySpec(passphrase, salt, ITERATIONS, 256)
        val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return SecretKeySpec(encoded, "AES")
    }

    companion object {
        private const val GCM = "GCM:"
        private const val CBC = "CBC:"
        private const val GCM_IV = 12
        private const val CBC_IV = 16
        private const val ITERATIONS = 10000

        /** The helper's key, derived afresh on each call. */
        @JvmStatic
        fun secretKey(owner: LegacyCipherHelper): SecretKey = owner.derive()
    }
}
