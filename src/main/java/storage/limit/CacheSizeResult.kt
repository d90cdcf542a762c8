package storage.limit

/**
 * Says whether a size limit was hit, carrying the byte gap either way.
 */
sealed class CacheSizeResult {
    class LimitNotReached(val remainingBytes: Long): CacheSizeResult()
    class LimitExceeded(val exceededBytes: Long): CacheSizeResult()
}
