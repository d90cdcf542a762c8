package logging

/**
 * Keeps the log lines handed to it, in the order they came, for as long as it lives.
 */
class LogStorage {
    private val lines = ArrayList<String>()

    fun storeLog(message: String) {
        synchronized(lines) {
            lines.add(message)
        }
    }
}
