/*
 * Stores a conversation turn and its products in an in-memory Room ProductGptDatabase and reads
 * them back joined. It then deletes the products by the turn's row id and checks that the turn
 * itself stays.
 */
package app.messages.db

import androidx.room.Room
import com.nornenix.flagship.android.app.productgpt.data.local.database.ProductGptDatabase
import kotlinx.coroutines.runBlocking
import model.ConversationProduct
import model.ConversationTurnInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductStoreTest {

    /**
     * Builds a product linked to the turn through messageRow and named after its sku. The other
     * positional arguments are the same for every product.
     */
    private fun product(messageRow: Long, sku: String, promotion: List<String>?) = ConversationProduct(
        0L, messageRow, sku, null, null, null, "Name $sku", null, 1.5, null, null, null, null, null,
        promotion, true, null, false
    )

    @Test
    fun productsOfAnAnswerAreStoredWithTheirMessageAndReplacedWithIt() = runBlocking {
        // Held in memory, so nothing outlives close(). Main-thread queries are allowed because
        // runBlocking runs the DAO calls on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ProductGptDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            // The row id returned here is the key each product's messageRow points to.
            val row = db.basketDao().upsertConversationInfo(
                ConversationTurnInfo(0L, "conv-1", "msg-1", 10L, "vitamin c?", null, null, "SENT")
            )
            db.productDao().insertProducts(listOf(product(row, "A1", listOf("3 for 2", "Save 10%")), product(row, "B2", null)))

            val turn = db.basketDao().getAllMessagesWithProducts().single()
            assertEquals("msg-1", turn.info.messageId)
            // Sorted before comparing, so the order in which the query returns products does not
            // matter.
            assertEquals(listOf("A1", "B2"), turn.products.map { it.sku!! }.sorted())
            val bySku = turn.products.associateBy { it.sku }
            assertEquals(listOf("3 for 2", "Save 10%"), bySku["A1"]!!.promotion)
            // B2 was stored with a null promotion and is expected back as an empty list.
            assertEquals(emptyList<String>(), bySku["B2"]!!.promotion)
            assertEquals(true, bySku["A1"]!!.offerRoundle)

            db.productDao().deleteProductsByConversationId(row)
            val after = db.basketDao().getAllMessagesWithProducts().single()
            assertEquals("msg-1", after.info.messageId)
            assertEquals(0, after.products.size)
        } finally {
            db.close()
        }
    }
}
