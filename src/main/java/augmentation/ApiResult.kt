package augmentation

/**
 * A value that the AR overlay's deferred actions are built with.
 */
interface ApiResult
