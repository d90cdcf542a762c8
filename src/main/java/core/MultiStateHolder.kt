package core

/**
 * Two values held together under one name: a request's id and what came with it, or a screen's
 * current state and its log.
 */
open class MultiStateHolder(@JvmField var primary: Any?, @JvmField var secondary: Any?)
