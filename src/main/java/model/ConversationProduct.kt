package model

/**
 * One row of the product chat's product table: a product suggested in the answer of the message
 * whose row id is msgProductId. promotion is stored as one comma-joined text.
 */
data class ConversationProduct(
    @JvmField val sno: Long,
    @JvmField val msgProductId: Long,
    @JvmField val sku: String?,
    @JvmField val catentryId: String?,
    @JvmField val entitledItemId: String?,
    @JvmField val actionUrl: String?,
    @JvmField val name: String?,
    @JvmField val colour: String?,
    @JvmField val livePrice: Double?,
    @JvmField val regularPrice: Double?,
    @JvmField val currentPrice: Double?,
    @JvmField val priceAdvPrice: Double?,
    @JvmField val pricePerUnit: String?,
    @JvmField val imageUrl: String?,
    @JvmField val promotion: List<String>?,
    @JvmField val offerRoundle: Boolean?,
    @JvmField val priceAdvRoundle: Boolean?,
    @JvmField val addtoBasketFlag: Boolean?
)
