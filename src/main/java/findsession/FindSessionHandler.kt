package findsession

/**
 * The find view's session callbacks name the find session listener under this name too.
 */
typealias FindSessionHandler = findlistener.FindSessionListener
