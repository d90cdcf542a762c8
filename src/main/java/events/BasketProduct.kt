package events

/**
 * A product as an add-to-basket event describes it: its price, name, model (the part number),
 * categories, the currency, the value of the line and the manufacturer's model.
 */
class BasketProduct(
    @JvmField val price: String,
    @JvmField val title: String,
    @JvmField val model: String,
    @JvmField val categories: String,
    @JvmField val currency: String,
    @JvmField val value: String,
    @JvmField val manufacturerModel: String
)
