/*
 * Builds an AES/CBC/PKCS5Padding Cipher set up for encryption or decryption with the given key and
 * IV. It uses the given JCA provider, or the default lookup when none is given, and wraps any
 * failure in a JOSEException.
 */
package crypto.aes;

import com.solretix.dependencies.internal.nimbusds.jose.JOSEException;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCbcCipherFactory {
  private AesCbcCipherFactory(){}

  public static Cipher createCipher(SecretKeySpec contentEncryptionKey,
      boolean forEncryption,
      byte[] iv,
      Provider jcaProvider)
      throws JOSEException {

    try {
      // Initialize a CBC Cipher with PKCS5Padding (aka PKCS7Padding)
      Cipher cipher = null;
      if (jcaProvider == null) {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      } else {
        cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding", jcaProvider);
      }

      // Ensure that SecretKeySpec algorithm is set to 'AES'
      contentEncryptionKey =
          new SecretKeySpec(contentEncryptionKey.getEncoded(), "AES");

      // Initialize Cipher with key and parameters
      IvParameterSpec ivSpec = new IvParameterSpec(iv);
      if (forEncryption) {
        cipher.init(Cipher.ENCRYPT_MODE, contentEncryptionKey, ivSpec);
      } else {
        cipher.init(Cipher.DECRYPT_MODE, contentEncryptionKey, ivSpec);
      }

      return cipher;
    } catch (Exception e) {
      throw new JOSEException(e.getMessage(),e);
    }
  }
}
