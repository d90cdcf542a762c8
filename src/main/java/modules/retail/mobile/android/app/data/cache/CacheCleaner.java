package modules.retail.mobile.android.app.data.cache;

/**
 * The log tag of the cache clean-up done at start up.
 */
public final class CacheCleaner {

    public static final String TAG = "CacheCleaner";

    private CacheCleaner() {
    }
}
