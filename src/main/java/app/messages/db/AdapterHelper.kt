package app.messages.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.storelocator2.OperationsHandler
import model.ConversationProduct

/**
 * The product chat's product DAO: stores the products suggested in a message's answer and drops
 * them again when the answer is replaced. Built once per database by ProductGptDatabase_Impl.
 */
class AdapterHelper(private val __db: RoomDatabase) {

    /** The database's type converters, which the insert adapter reads. */
    @JvmField
    val converters = OperationsHandler()

    private val __insertAdapterOfConversationProduct = ProductInsertAdapter(this)

    suspend fun insertProducts(products: List<ConversationProduct>) {
        performSuspending(__db, false, true) { __insertAdapterOfConversationProduct.insert(it, products) }
    }

    /** Deletes every product of the message whose row id is [msgProductId]. */
    suspend fun deleteProductsByConversationId(msgProductId: Long) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM product WHERE msg_product_id = ?").use {
                it.bindLong(1, msgProductId)
                it.step()
            }
        }
    }

    /** Deletes every stored product. */
    suspend fun deleteAllRows() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM product").use { it.step() }
        }
    }

    /** Deletes every stored message. */
    suspend fun deleteConversationId() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM message").use { it.step() }
        }
    }

    /** Sets the feedback flag of the message whose message id is [messageId]. */
    suspend fun updateFeedback(fbFlag: String, messageId: String) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("UPDATE message SET fb_flag = ? WHERE message_id = ?").use {
                it.bindText(1, fbFlag)
                it.bindText(2, messageId)
                it.step()
            }
        }
    }
}
