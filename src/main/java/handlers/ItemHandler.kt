package handlers

/**
 * A callback that the batch capture providers are built with and keep no reference to.
 */
interface ItemHandler
