package cache;

import java.io.InputStream;
import java.util.Map;

import expiry.ExpiryPolicy;

/**
 * One entry for a cache: its data, when it expires, and the metadata kept with it (the response's
 * Last-Modified and ETag).
 */
public class CachedAsset {
    public final InputStream data;
    public final ExpiryPolicy expiry;
    public final Map<String, String> metadata;

    public CachedAsset(InputStream data, ExpiryPolicy expiry, Map<String, String> metadata) {
        this.data = data;
        this.expiry = expiry;
        this.metadata = metadata;
    }
}
