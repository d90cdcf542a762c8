package model

/**
 * One row of the product chat's message table: a prompt, the assistant's answer, its feedback
 * flag and its status (PENDING, SUCCESS, Error or CANCELLED). primId is the row id, 0 before the
 * row is inserted.
 */
data class ConversationTurnInfo(
    @JvmField val primId: Long,
    @JvmField val conversationId: String?,
    @JvmField val messageId: String?,
    @JvmField val timeStamp: Long,
    @JvmField val reqMessage: String?,
    @JvmField val resMessage: String?,
    @JvmField val fbFlag: String?,
    @JvmField val status: String?
)
