package scanning

/**
 * The spark scan context; its data is read when a supplier is called.
 */
class ScanContext {
    @Volatile
    var data: Any? = null
}
