/*
 * Maps resource-style keys to the integer layout ids from the generated R class. Each key is
 * "layout/" plus the layout's resource name plus a "_0" suffix, and each value is the matching
 * R.layout constant boxed as an Integer. A lookup by any other string, including one without the
 * suffix, returns null. All entries are added in the static block, so the map is filled before the
 * class can be used. The map is public and mutable, so any caller can change it.
 */
package app.databinding2;

import com.calberel.android.application.offers.R;

import java.util.HashMap;

public abstract class LayoutBindings {
    /**
     * Capacity 19 matches the 19 entries. HashMap rounds it up to a table of 32 with a resize
     * threshold of 24, so filling the map never triggers a rehash. The map uses raw types, so keys
     * and values come back as Object.
     */
    public static final HashMap layoutIds = new HashMap(19);
    static {
        // Example: the key "layout/activity_offer_detail_0" yields R.layout.activity_offer_detail.
        // To add a layout, put its key with the same "_0" suffix, or lookups by that convention
        // will miss it.
        layoutIds.put("layout/activity_advantage_card_confirmation_0", Integer.valueOf(R.layout.activity_advantage_card_confirmation));
        layoutIds.put("layout/activity_my_card_landing_0", Integer.valueOf(R.layout.activity_my_card_landing));
        layoutIds.put("layout/activity_myoffer_summary_0", Integer.valueOf(R.layout.activity_myoffer_summary));
        layoutIds.put("layout/activity_offer_detail_0", Integer.valueOf(R.layout.activity_offer_detail));
        layoutIds.put("layout/add_advantage_card_0", Integer.valueOf(R.layout.add_advantage_card));
        layoutIds.put("layout/advantage_card_fragment_0", Integer.valueOf(R.layout.advantage_card_fragment));
        layoutIds.put("layout/advantage_card_layout_0", Integer.valueOf(R.layout.advantage_card_layout));
        layoutIds.put("layout/fragment_customer_info_0", Integer.valueOf(R.layout.fragment_customer_info));
        layoutIds.put("layout/fragment_offer_summary_product_image_0", Integer.valueOf(R.layout.fragment_offer_summary_product_image));
        layoutIds.put("layout/fragment_offerslist_0", Integer.valueOf(R.layout.fragment_offerslist));
        layoutIds.put("layout/fragment_toppicklist_0", Integer.valueOf(R.layout.fragment_toppicklist));
        layoutIds.put("layout/justforme_list_item_0", Integer.valueOf(R.layout.justforme_list_item));
        layoutIds.put("layout/loaded_offer_error_layout_0", Integer.valueOf(R.layout.loaded_offer_error_layout));
        layoutIds.put("layout/loaded_offer_list_item_0", Integer.valueOf(R.layout.loaded_offer_list_item));
        layoutIds.put("layout/loaded_offers_layout_0", Integer.valueOf(R.layout.loaded_offers_layout));
        layoutIds.put("layout/more_offer_list_item_0", Integer.valueOf(R.layout.more_offer_list_item));
        layoutIds.put("layout/my_advantage_card_layout_0", Integer.valueOf(R.layout.my_advantage_card_layout));
        layoutIds.put("layout/my_card_error_layout_0", Integer.valueOf(R.layout.my_card_error_layout));
        layoutIds.put("layout/my_offer_error_layout_0", Integer.valueOf(R.layout.my_offer_error_layout));
    }
}
