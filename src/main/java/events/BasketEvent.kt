package events

/**
 * A product added to the basket, with the quantity now in the basket.
 */
class BasketEvent(@JvmField val product: BasketProduct, @JvmField val quantity: String)
