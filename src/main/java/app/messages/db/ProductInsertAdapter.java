/*
 * Binds a ConversationProduct's fields to Room's insert statement for the product table, in the
 * column order of createQuery. Nullable strings, Doubles and Booleans are bound as SQL NULL when
 * absent, and Booleans are stored as 1 or 0. The promotion list is flattened into one comma-joined
 * string, and a missing list is stored as empty text.
 */
package app.messages.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.collections.CollectionsKt;
import model.ConversationProduct;

public final class ProductInsertAdapter extends EntityInsertAdapter {
    public final AdapterHelper helper;

    public ProductInsertAdapter(AdapterHelper adapterHelper) {
        this.helper = adapterHelper;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement _stmt, Object entity) {
        ConversationProduct conversationProduct = (ConversationProduct) entity;
        // The SQL wraps this parameter in nullif(?, 0), so an sno of 0 is inserted as NULL and
        // SQLite assigns a new row id.
        _stmt.bindLong(1, conversationProduct.sno);
        _stmt.bindLong(2, conversationProduct.msgProductId);
        String sku = conversationProduct.sku;
        if (sku == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindText(3, sku);
        }
        String catentryId = conversationProduct.catentryId;
        if (catentryId == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindText(4, catentryId);
        }
        String entitledItemId = conversationProduct.entitledItemId;
        if (entitledItemId == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entitledItemId);
        }
        String actionUrl = conversationProduct.actionUrl;
        if (actionUrl == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, actionUrl);
        }
        String name = conversationProduct.name;
        if (name == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindText(7, name);
        }
        String colour = conversationProduct.colour;
        if (colour == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindText(8, colour);
        }
        Double livePrice = conversationProduct.livePrice;
        if (livePrice == null) {
            _stmt.bindNull(9);
        } else {
            // Prices are bound as REAL, and doubleValue is called only after the null check, so a
            // missing price never unboxes null.
            _stmt.bindDouble(9, livePrice.doubleValue());
        }
        Double regularPrice = conversationProduct.regularPrice;
        if (regularPrice == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindDouble(10, regularPrice.doubleValue());
        }
        Double currentPrice = conversationProduct.currentPrice;
        if (currentPrice == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindDouble(11, currentPrice.doubleValue());
        }
        Double priceAdvPrice = conversationProduct.priceAdvPrice;
        if (priceAdvPrice == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindDouble(12, priceAdvPrice.doubleValue());
        }
        String pricePerUnit = conversationProduct.pricePerUnit;
        if (pricePerUnit == null) {
            _stmt.bindNull(13);
        } else {
            _stmt.bindText(13, pricePerUnit);
        }
        String imageUrl = conversationProduct.imageUrl;
        if (imageUrl == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindText(14, imageUrl);
        }
        Object converters = this.helper.converters;
        List list = conversationProduct.promotion;
        // promotions are stored as one comma-separated string
        String promotion = list != null ? CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", null) : null;
        if (promotion == null) {
            // A missing list is stored as empty text rather than NULL, and an empty list also
            // joins to empty text, so on read the two cases look the same.
            promotion = "";
        }
        _stmt.bindText(15, promotion);
        Boolean offerRoundle = conversationProduct.offerRoundle;
        // true becomes 1 and false becomes 0, while null stays null and is bound as SQL NULL.
        Integer offerRoundleValue = offerRoundle == null ? null : Integer.valueOf(offerRoundle.booleanValue() ? 1 : 0);
        if (offerRoundleValue == null) {
            _stmt.bindNull(16);
        } else {
            _stmt.bindLong(16, offerRoundleValue.intValue());
        }
        Boolean priceAdvRoundle = conversationProduct.priceAdvRoundle;
        Integer priceAdvRoundleValue = priceAdvRoundle == null ? null : Integer.valueOf(priceAdvRoundle.booleanValue() ? 1 : 0);
        if (priceAdvRoundleValue == null) {
            _stmt.bindNull(17);
        } else {
            _stmt.bindLong(17, priceAdvRoundleValue.intValue());
        }
        Boolean addtoBasketFlag = conversationProduct.addtoBasketFlag;
        // Same Boolean mapping as above, with the condition written the other way round.
        Integer addtoBasketFlagValue = addtoBasketFlag != null ? Integer.valueOf(addtoBasketFlag.booleanValue() ? 1 : 0) : null;
        if (addtoBasketFlagValue == null) {
            _stmt.bindNull(18);
        } else {
            _stmt.bindLong(18, addtoBasketFlagValue.intValue());
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR ABORT makes the insert fail when the sno already exists, rather than replace that
        // row.
        return "INSERT OR ABORT INTO `product` (`sno`,`msg_product_id`,`sku`,`catentry_id`,`entitled_item_id`,`action_url`,`name`,`colour`,`live_price`,`regular_price`,`current_price`,`price_adv_price`,`price_per_unit`,`image_url`,`promotion`,`offer_roundle`,`price_advroundle`,`addto_basket_flag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
