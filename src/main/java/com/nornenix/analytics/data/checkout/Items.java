/*
 * Describes one product in checkout analytics as 27 string fields, which the inherited
 * BaseAnalyticsData.getMap flattens into a map and which Android can pass between components as a
 * Parcelable. writeToParcel lays the fields out in one fixed order, and the private Parcel
 * constructor reads them back in that same order. CREATOR connects the platform to that
 * constructor, while everyday callers start from the public empty constructor and fill fields
 * through setters.
 */
package com.nornenix.analytics.data.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.nornenix.analytics.data.BaseAnalyticsData;

public class Items extends BaseAnalyticsData<String, String> implements Parcelable {
    /**
     * Every value is a String, prices, quantities and values such as item_has_gwp included, which
     * matches the Map<String, String> that getMap reads back. A nested object field here would
     * make that read throw.
     */
    private String index;
    private String coupon;
    private String discount;
    private String item_colour;
    private String item_coupon_type;
    private String item_id;
    private String item_list_id;
    private String item_list_name;
    private String item_name;
    private String item_route_to_cart;
    private String item_seller;
    private String item_size;
    private String item_seller_type;
    private String item_brand;
    private String item_has_colour_options;
    private String item_has_size_options;
    private String item_base_price;
    private String item_has_gwp;
    private String item_image_url;
    private String item_list_position;
    private String item_has_offers_available;
    private String currency;
    private String item_variant;
    private String price;
    private String is_drop_ship;
    private String quantity;
    private String is_pmed;

    /**
     * Reads the 27 strings in exactly the order writeToParcel writes them. A parcel carries no
     * field names, so adding, dropping or moving a value on one side only shifts every later
     * value. For example, swapping quantity and price in one method alone would turn a quantity of
     * "2" into a price of "2".
     */
    private Items(Parcel in) {
        item_id = in.readString();
        item_name = in.readString();
        quantity = in.readString();
        price = in.readString();
        item_variant = in.readString();
        currency = in.readString();
        discount = in.readString();
        item_brand = in.readString();
        item_has_colour_options = in.readString();
        item_image_url = in.readString();
        item_has_offers_available = in.readString();
        item_seller_type = in.readString();
        item_seller = in.readString();
        is_drop_ship = in.readString();
        coupon = in.readString();
        item_base_price = in.readString();
        item_coupon_type = in.readString();
        item_size = in.readString();
        item_colour = in.readString();
        item_has_gwp = in.readString();
        item_has_size_options = in.readString();
        index = in.readString();
        item_list_name = in.readString();
        item_route_to_cart = in.readString();
        item_list_position = in.readString();
        item_list_id = in.readString();
        // Last value in the layout; a new field must be read at the same position it is written,
        // or every read after it is off by one.
        is_pmed = in.readString();
    }

    /**
     * Starting point for building an item through the setters. All fields begin null, and Gson
     * omits null fields, so any value not set is simply absent from getMap rather than present
     * with a null value.
     */
    public Items() {

    }

    /**
     * The Parcelable contract needs this public static field named CREATOR; Android looks it up by
     * name to rebuild an Items from a parcel and to create typed arrays.
     */
    public static final Creator<Items> CREATOR = new Creator<Items>() {
        @Override
        public Items createFromParcel(Parcel in) {
            // Delegates to the private constructor, the only place that reads the parcel layout.
            return new Items(in);
        }

        @Override
        public Items[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new Items[size];
        }
    };

    /**
     * Getters and setters are plain field access with no checks, so price, quantity and the other
     * values hold whatever strings callers set, null included, and none of them is parsed here.
     */
    public String getCoupon() {
        return coupon;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDiscount() {
        return discount;
    }

    public String getIndex() {
        return index;
    }

    public String getIs_drop_ship() {
        return is_drop_ship;
    }

    public String getIs_pmed() {
        return is_pmed;
    }

    public String getItem_base_price() {
        return item_base_price;
    }

    public String getItem_brand() {
        return item_brand;
    }

    public String getItem_colour() {
        return item_colour;
    }

    public String getItem_coupon_type() {
        return item_coupon_type;
    }

    public String getItem_has_colour_options() {
        return item_has_colour_options;
    }

    public String getItem_has_gwp() {
        return item_has_gwp;
    }

    public String getItem_has_offers_available() {
        return item_has_offers_available;
    }

    public String getItem_has_size_options() {
        return item_has_size_options;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_image_url() {
        return item_image_url;
    }

    public String getItem_list_id() {
        return item_list_id;
    }

    public String getItem_list_name() {
        return item_list_name;
    }

    public String getItem_list_position() {
        return item_list_position;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_route_to_cart() {
        return item_route_to_cart;
    }

    public String getItem_seller() {
        return item_seller;
    }

    public String getItem_seller_type() {
        return item_seller_type;
    }

    public String getItem_size() {
        return item_size;
    }

    public String getItem_variant() {
        return item_variant;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * A null passed to a setter clears the field. The field then drops out of getMap, and
     * writeToParcel stores it as a null string that the Parcel constructor reads back as null.
     */
    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIs_drop_ship(String is_drop_ship) {
        this.is_drop_ship = is_drop_ship;
    }

    public void setIs_pmed(String is_pmed) {
        this.is_pmed = is_pmed;
    }

    public void setItem_base_price(String item_base_price) {
        this.item_base_price = item_base_price;
    }

    public void setItem_brand(String item_brand) {
        this.item_brand = item_brand;
    }

    public void setItem_colour(String item_colour) {
        this.item_colour = item_colour;
    }

    public void setItem_coupon_type(String item_coupon_type) {
        this.item_coupon_type = item_coupon_type;
    }

    public void setItem_has_colour_options(String item_has_colour_options) {
        this.item_has_colour_options = item_has_colour_options;
    }

    public void setItem_has_gwp(String item_has_gwp) {
        this.item_has_gwp = item_has_gwp;
    }

    public void setItem_has_offers_available(String item_has_offers_available) {
        this.item_has_offers_available = item_has_offers_available;
    }

    public void setItem_has_size_options(String item_has_size_options) {
        this.item_has_size_options = item_has_size_options;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_image_url(String item_image_url) {
        this.item_image_url = item_image_url;
    }

    public void setItem_list_id(String item_list_id) {
        this.item_list_id = item_list_id;
    }

    public void setItem_list_name(String item_list_name) {
        this.item_list_name = item_list_name;
    }

    public void setItem_list_position(String item_list_position) {
        this.item_list_position = item_list_position;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_route_to_cart(String item_route_to_cart) {
        this.item_route_to_cart = item_route_to_cart;
    }

    public void setItem_seller(String item_seller) {
        this.item_seller = item_seller;
    }

    public void setItem_seller_type(String item_seller_type) {
        this.item_seller_type = item_seller_type;
    }

    public void setItem_size(String item_size) {
        this.item_size = item_size;
    }

    public void setItem_variant(String item_variant) {
        this.item_variant = item_variant;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    /**
     * Returns 0 since no field holds a file descriptor, the one kind of content this bit mask can
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item_id);
        dest.writeString(item_name);
        dest.writeString(quantity);
        dest.writeString(price);
        dest.writeString(item_variant);
        dest.writeString(currency);
        dest.writeString(discount);
        dest.writeString(item_brand);
        dest.writeString(item_has_colour_options);
        dest.writeString(item_image_url);
        dest.writeString(item_has_offers_available);
        dest.writeString(item_seller_type);
        dest.writeString(item_seller);
        dest.writeString(is_drop_ship);
        dest.writeString(coupon);
        dest.writeString(item_base_price);
        dest.writeString(item_coupon_type);
        dest.writeString(item_size);
        dest.writeString(item_colour);
        dest.writeString(item_has_gwp);
        dest.writeString(item_has_size_options);
        dest.writeString(index);
        dest.writeString(item_list_name);
        dest.writeString(item_route_to_cart);
        dest.writeString(item_list_position);
        dest.writeString(item_list_id);
        dest.writeString(is_pmed);
    }
}
