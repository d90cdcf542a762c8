package app.network2

/**
 * An event of an HTTPS task that HttpsEventForwarder passes on to its forwarders or, for a task
 * that ends, to the session's delegate.
 */
interface TaskInfo
