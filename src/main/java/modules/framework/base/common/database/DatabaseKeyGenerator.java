package modules.framework.base.common.database;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Makes a new random pass phrase for the encrypted database.
 */
public final class DatabaseKeyGenerator {

    private static final int KEY_BYTES = 32;

    private DatabaseKeyGenerator() {
    }

    public static String generate(Context context) {
        byte[] key = new byte[KEY_BYTES];
        new SecureRandom().nextBytes(key);
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }
}
