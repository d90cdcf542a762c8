package model

/** A message of the product chat with the products suggested in its answer. */
data class ConversationTurn(
    @JvmField val info: ConversationTurnInfo,
    @JvmField val products: List<ConversationProduct>
)
