package carousel

/**
 * What one card of the cards carousel shows; a card view is given it whole.
 */
class CardData
