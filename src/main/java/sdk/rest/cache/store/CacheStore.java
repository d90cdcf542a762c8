package sdk.rest.cache.store;

/**
 * The REST response cache store. RequestCache logs its disk errors under this class's name.
 */
public final class CacheStore {
    private CacheStore() {
    }
}
