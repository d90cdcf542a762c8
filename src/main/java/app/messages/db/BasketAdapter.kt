package app.messages.db

import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import model.ConversationProduct
import model.ConversationTurn
import model.ConversationTurnInfo

/**
 * The product chat's message DAO: writes and reads the message table, and the products of each
 * message through loadProductsByMsgId. Built once per database by ProductGptDatabase_Impl.
 */
class BasketAdapter(private val __db: RoomDatabase) {

    private val __insertAdapterOfConversationTurnInfo = MessageInsertAdapter(0)
    private val __deleteAdapterOfConversationTurnInfo = MessageDeleteAdapter()

    /** Inserts the message and returns its new row id. */
    suspend fun upsertConversationInfo(info: ConversationTurnInfo): Long =
        performSuspending(__db, false, true) { __insertAdapterOfConversationTurnInfo.insertAndReturnId(it, info) }

    /** Deletes the given messages by row id; their products go with them (ON DELETE CASCADE). */
    suspend fun deleteConversationsInfo(infos: List<ConversationTurnInfo>) {
        performSuspending(__db, false, true) { __deleteAdapterOfConversationTurnInfo.handleMultiple(it, infos) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllMessagesWithProducts(): List<ConversationTurn> =
        performSuspending(__db, true, true) { MessageListQuery(this, 0).invoke(it) as List<ConversationTurn> }

    /** Every message with its products, emitted again whenever either table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getMessages(): Flow<List<ConversationTurn>> =
        createFlow(__db, true, arrayOf("product", "message")) { MessageListQuery(this, 1).invoke(it) as List<ConversationTurn> }

    /** The newest message by time_stamp, or null when there is none. */
    suspend fun getLatestConversationInfo(): ConversationTurnInfo? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM message ORDER BY time_stamp DESC LIMIT 1").use { readInfo(it) }
        }

    suspend fun getMessageByMessageId(messageId: String): ConversationTurnInfo? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT * FROM message WHERE message_id = ? LIMIT 1").use {
                it.bindText(1, messageId)
                readInfo(it)
            }
        }

    /** Sets the answer, its time and the status of one message. */
    suspend fun updateMessageResponse(primId: Long, timeStamp: String, resMessage: String?, status: String) {
        performSuspending(__db, false, true, MessageResultUpdate(primId, timeStamp, resMessage, status) as (SQLiteConnection) -> Any)
    }

    /** Sets the status of one message. */
    suspend fun updateMessageId(primId: Long, status: String) {
        performSuspending(__db, false, true, MessageStatusUpdate(status, primId) as (SQLiteConnection) -> Any)
    }

    /** Gives every message still PENDING the given status. */
    suspend fun updatePendingMessagesStatus(status: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("UPDATE message SET status = ? WHERE status = ?").use {
                it.bindText(1, status)
                it.bindText(2, "PENDING")
                it.step()
                getTotalChangedRows(connection)
            }
        }
    }

    /** When the chat closes, the messages still waiting for an answer take the given status. */
    suspend fun updateMessageOnClose(status: String) = updatePendingMessagesStatus(status)

    /** Fills, for each message row id in map, its list with the products of that message. */
    fun loadProductsByMsgId(connection: SQLiteConnection, map: LongSparseArray<ArrayList<ConversationProduct>>) {
        if (map.isEmpty()) return
        val placeholders = (0 until map.size()).joinToString(",") { "?" }
        connection.prepare("SELECT * FROM product WHERE msg_product_id IN ($placeholders)").use { stmt ->
            for (i in 0 until map.size()) stmt.bindLong(i + 1, map.keyAt(i))
            val c = ProductColumns(stmt)
            while (stmt.step()) {
                map.get(stmt.getLong(c.msgProductId))?.add(c.read(stmt))
            }
        }
    }

    private fun readInfo(stmt: SQLiteStatement): ConversationTurnInfo? {
        if (!stmt.step()) return null
        fun text(column: String): String? =
            getColumnIndexOrThrow(stmt, column).let { if (stmt.isNull(it)) null else stmt.getText(it) }
        return ConversationTurnInfo(
            stmt.getLong(getColumnIndexOrThrow(stmt, "message_primid")),
            text("conversation_id"),
            text("message_id"),
            stmt.getLong(getColumnIndexOrThrow(stmt, "time_stamp")),
            text("req_message"),
            text("res_message"),
            text("fb_flag"),
            text("status")
        )
    }

    /** Column indexes of the product table in a statement that selects all of its columns. */
    private class ProductColumns(stmt: SQLiteStatement) {
        private val index = stmt.getColumnNames().withIndex().associate { it.value to it.index }
        val msgProductId = col("msg_product_id")

        private fun col(name: String): Int = index[name] ?: throw IllegalArgumentException("column '$name' does not exist")

        fun read(stmt: SQLiteStatement): ConversationProduct {
            fun text(name: String): String? = col(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
            fun real(name: String): Double? = col(name).let { if (stmt.isNull(it)) null else stmt.getDouble(it) }
            fun flag(name: String): Boolean? = col(name).let { if (stmt.isNull(it)) null else stmt.getLong(it) != 0L }
            val promotion = stmt.getText(col("promotion"))
            return ConversationProduct(
                stmt.getLong(col("sno")),
                stmt.getLong(msgProductId),
                text("sku"),
                text("catentry_id"),
                text("entitled_item_id"),
                text("action_url"),
                text("name"),
                text("colour"),
                real("live_price"),
                real("regular_price"),
                real("current_price"),
                real("price_adv_price"),
                text("price_per_unit"),
                text("image_url"),
                if (promotion.isEmpty()) emptyList() else promotion.split(","),
                flag("offer_roundle"),
                flag("price_advroundle"),
                flag("addto_basket_flag")
            )
        }
    }
}
