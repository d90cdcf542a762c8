package app.session;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Holds a default id constant.
 */
public abstract class SessionTokenHolder {

    /**
     * The default id.
     */
    public static final int DEFAULT_ID;

    static {
        // DEFAULT_ID is always 0; the random string built below is discarded.
        DEFAULT_ID = 0;
        // A random value is generated here but not kept.
        new BigInteger(130, new SecureRandom()).toString(32);
    }
}
