package carousel

/**
 * The content that a card of the cards carousel wraps: a view (a FrameLayout) that the card adds
 * as its child.
 */
interface CardContentView
