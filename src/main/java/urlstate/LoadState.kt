package urlstate

/**
 * Where a magic-link request of the skin-scan screens stands: not asked, loading, loaded with its
 * URL, failed with a message, or not sent for want of a connection.
 */
sealed interface LoadState

data object IdleState : LoadState

data object LoadingState : LoadState

data object ViewMyResultNoConnection : LoadState

data class Success(val url: String) : LoadState

data class Error(val message: String) : LoadState
