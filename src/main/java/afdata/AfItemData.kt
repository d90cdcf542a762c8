package afdata

/**
 * The item fields of an AppsFlyer event. For a basket or an order each field holds the items'
 * values joined with ", " in item order; for one product it holds that product's value.
 */
data class AfItemData(
    val price: String,
    val title: String,
    val parentpartnumber: String,
    val categories: String,
    val currency: String?,
    val price_value: String,
    val manufacturerModel: String
)
