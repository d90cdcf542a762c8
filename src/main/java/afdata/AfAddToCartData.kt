package afdata

/** The items of a basket event with their quantities, joined with ", " in item order. */
data class AfAddToCartData(val itemData: AfItemData, val quantity: String)
