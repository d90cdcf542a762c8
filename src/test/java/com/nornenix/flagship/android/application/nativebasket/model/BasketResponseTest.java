/*
 * Parses a fixed basket JSON with Gson into BasketItemsResponse and checks its nested prices,
 * loyalty card and variant fields. It then serialises a variant swap request and checks its JSON
 * keys. No backend is started, and both tests work only on Gson and the model classes.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.application.nativebasket.model.othervarients.OtherVariantsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The basket as the service sends it, and the variant swap that the basket sends back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BasketResponseTest {

    /**
     * The JSON nests basketDetails, then orderItems, then item, otherVariants, attributes and
     * attribute.values. Its keys must match the models' field names, because Gson leaves an
     * unmatched field at its default and the matching assertion would fail.
     */
    private static final String BASKET = "{\"basketDetails\":{"
            + "\"orderId\":4711,"
            + "\"totalAdjustedPrice\":{\"amount\":12.5,\"currencyCode\":\"GBP\",\"currencySymbol\":\"£\"},"
            + "\"freeStandardDeliveryThreshold\":{\"amount\":25.0},"
            + "\"loyaltyCard\":{\"loyaltyCardNumber\":\"633\",\"linkedCardPoints\":250,"
            + "\"pointsToCurrencyConversionRate\":100,\"linkedToRegisteredUser\":true},"
            + "\"orderItems\":[{\"partNumber\":\"P1\",\"quantity\":2,"
            + "\"totalDiscount\":{\"amount\":1.5},"
            + "\"item\":{\"otherVariants\":[{\"partNumber\":\"P2\",\"swatchImageUrl\":\"red.png\","
            + "\"inventory\":{\"currentStockLevel\":7},"
            + "\"attributes\":[{\"attributeName\":\"Colour\",\"attribute\":{\"usage\":\"Defining\","
            + "\"values\":[{\"value\":\"Red\"}]}}]}]}}]}}";

    @Test
    public void basketResponseReadsPricesCardAndVariants() {
        BasketItemsResponse response = new Gson().fromJson(BASKET, BasketItemsResponse.class);
        BasketItemsDetails details = response.getBasketDetails();

        // The numeric orderId 4711 is read back as a long through getOrderID.
        assertEquals(4711L, details.getOrderID());
        assertEquals(12.5, details.getTotalAdjustedPrice().getAmount(), 0.0);
        assertEquals("£", details.getTotalAdjustedPrice().getCurrencySymbol());
        assertEquals(25.0, details.getFreeStandardDeliveryThreshold().getAmount(), 0.0);
        // The loyalty card values are read straight from public fields, not through getters.
        assertEquals(100, details.getLoyaltyCard().pointsToCurrencyConversionRate);
        assertEquals(250L, details.getLoyaltyCard().linkedCardPoints);
        assertTrue(details.getLoyaltyCard().linkedToRegisteredUser);

        BasketOrderItem line = details.getOrderItems().get(0);
        assertEquals(1.5, line.getTotalDiscount().amount, 0.0);
        OtherVariantsItem variant = line.getItem().getOtherVariants().get(0);
        assertEquals("P2", variant.getPartNumber());
        assertEquals(7L, variant.getInventory().getCurrentStockLevel());
        // "Red" sits five levels below the line: variant, attribute list, attribute, values,
        // value.
        assertEquals("Red", variant.getAttributes().get(0).getAttribute().getValues().get(0).getValue());
    }

    @Test
    public void variantSwapSendsBothLinesUnderTheirKeys() {
        OriginalOrderItem current = new OriginalOrderItem();
        current.setPartNumber("P1");
        current.setQuantity(2);
        OriginalOrderItem replacement = new OriginalOrderItem();
        replacement.setPartNumber("P2");
        replacement.setQuantity(2);
        BasketVarientItemUpdateRequest request = new BasketVarientItemUpdateRequest();
        request.setCalculateInventory(true);
        // The current line is set through setOrderItem, yet the JSON below holds it under
        // "originalOrderItem".
        request.setOrderItem(current);
        request.setReplacementOrderItem(replacement);

        // The output of toJson is parsed back into a generic JsonObject, so the test checks key
        // names rather than model fields.
        JsonObject json = new Gson().fromJson(request.toJson(), JsonObject.class);

        assertEquals("P1", json.getAsJsonObject("originalOrderItem").get("partNumber").getAsString());
        assertEquals("P2", json.getAsJsonObject("replacementOrderItem").get("partNumber").getAsString());
        // The replacement keeps the quantity of 2 set on it, the same as the current line.
        assertEquals(2, json.getAsJsonObject("replacementOrderItem").get("quantity").getAsInt());
    }
}
