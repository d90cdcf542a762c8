/*
 * Acts as a JCA key factory and key converter for one pair of key classes: setCCAImageResource for
 * private keys and ThreeDSStrings for public keys. Encoded X.509 and PKCS#8 specs are parsed into
 * PublicKeyInfo or PrivateKeyInfo and wrapped in those classes, and engineGetKeySpec reverses this
 * from each key's getEncoded bytes. Keys of any other class are refused with InvalidKeyException
 * or InvalidKeySpecException.
 */
package app.crypto.keys;

import com.solretix.util.ThreeDSStrings;
import com.solretix.util.fa_2;
import com.solretix.util.setCCAImageResource;

import app.keys.KeyConverter;
import app.keys.PrivateKeyInfo;
import app.keys.PublicKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class CardinalKeyFactory extends KeyFactorySpi implements KeyConverter
{
    public CardinalKeyFactory() {
    }

    /**
     * The int is ignored; this builds the same factory as the no-argument constructor.
     */
    public CardinalKeyFactory(int i) {
    }

    @Override
    public PrivateKey readPrivateKey(PrivateKeyInfo pki)
            throws IOException {
        return new setCCAImageResource(pki);
    }

    @Override
    public PublicKey readPublicKey(PublicKeyInfo pki)
            throws IOException {
        return new ThreeDSStrings(pki);
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        // Any other spec type, PKCS#8 included, is rejected after the if; parse errors keep only
        // the cause's toString in the new exception's message.
        if (keySpec instanceof X509EncodedKeySpec) {
            try
            {
                byte[] encoded = ((X509EncodedKeySpec)keySpec).getEncoded();
                return new ThreeDSStrings(PublicKeyInfo.getInstance(encoded));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            try
            {
                byte[] encoded = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
                // Unlike the public path, the PKCS#8 bytes pass through fa_2.Cardinal before
                // PrivateKeyInfo parses them.
                PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(fa_2.Cardinal(encoded));
                return new setCCAImageResource(keyInfo);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }
        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    public Key engineTranslateKey(Key key)
            throws InvalidKeyException
    {
        // Keys of this factory's own two classes come back as the same object, with no conversion
        // or copy.
        if (!(key instanceof setCCAImageResource))
        {
            if (!(key instanceof ThreeDSStrings)) {
                throw new InvalidKeyException("Unsupported key type");
            }
        }
        return key;
    }

    public KeySpec engineGetKeySpec(Key key, Class keySpecClass)
            throws InvalidKeySpecException
    {
        // A mismatched request, such as an X.509 spec for a private key, skips the inner return
        // and ends at the final throw as an unknown specification.
        if ((key instanceof setCCAImageResource))
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            if ((key instanceof ThreeDSStrings))
            {
                if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                    return new X509EncodedKeySpec(key.getEncoded());
                }
            }
            else
            {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
        }
        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }
}
