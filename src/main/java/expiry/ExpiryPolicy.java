package expiry;

import java.util.Date;

/**
 * When a cached entry expires: at the given date, or never when it is null.
 */
public class ExpiryPolicy {
    public final Date expiration;

    public ExpiryPolicy(Object expiration) {
        this.expiration = (Date) expiration;
    }
}
