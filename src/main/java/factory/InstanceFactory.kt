package factory

/**
 * Makes a new instance each time it is asked.
 */
interface InstanceFactory {
    fun create(): Any
}
