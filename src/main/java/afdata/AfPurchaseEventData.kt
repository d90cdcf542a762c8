package afdata

/** The values of an AppsFlyer purchase event: the order's items and its totals and ids. */
data class AfPurchaseEventData(
    val itemData: AfItemData,
    val revenue: String,
    val quantity: String,
    val orderId: String,
    val totalRevenue: String,
    val shipping: String,
    val receiptId: String
)
