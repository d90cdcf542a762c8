/*
 * Models a basket snapshot from JSON: an order id, an item count, price objects and a list of
 * order items. Gson fills the fields through the @SerializedName keys. Each item is an OrderItem
 * holding flags, a part number, a quantity and its own price objects. Of the outer fields, only
 * orderId and totalItemCount have setters, so the rest get values only from deserialization.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.DiscountedSubTotal;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.SubTotal;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.TotalPrice;
import com.nornenix.flagship.android.app.ui.shop.model.nativeorder.UnitPrice;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BasketDetails implements Serializable {
    @SerializedName("discountedSubTotal")
    @Expose
    private DiscountedSubTotal discountedSubTotal = null;
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderItems")
    @Expose
    private List<OrderItem> orderItems = null;
    @SerializedName("totalItemCount")
    @Expose
    private Integer totalItemCount;
    @SerializedName("totalPrice")
    private TotalPrice totalPrice;

    public DiscountedSubTotal getDiscountedSubTotal() {
        return discountedSubTotal;
    }

    public Long getOrderId() {
        return orderId;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public Integer getTotalItemCount() {
        return totalItemCount;
    }

    public TotalPrice getTotalPrice() {
        return totalPrice;
    }

    /**
     * One of only two outer setters, so code can change the id and count after deserialization
     * without touching items or prices.
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setTotalItemCount(Integer totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    /**
     * Non-static inner class, so each instance holds a reference to an enclosing BasketDetails;
     * every field is a wrapper or an object, so an absent key gives null.
     */
    public class OrderItem {

        @SerializedName("discountedSubTotal")
        @Expose
        private TotalPrice discountedSubTotal;
        @SerializedName("isBundle")
        @Expose
        private Boolean isBundle;
        @SerializedName("isFreeGift")
        @Expose
        private Boolean isFreeGift;
        @SerializedName("isSingleSku")
        @Expose
        private Boolean isSingleSku;
        @SerializedName("isVatExempt")
        @Expose
        private Boolean isVatExempt;
        @SerializedName("lastUpdateDate")
        @Expose
        private String lastUpdateDate;
        @SerializedName("orderItemId")
        @Expose
        private Long orderItemId;
        @SerializedName("parentPartNumber")
        @Expose
        private String parentPartNumber;
        @SerializedName("partNumber")
        @Expose
        private String partNumber;
        @SerializedName("quantity")
        @Expose
        private Integer quantity;
        @SerializedName("subTotal")
        @Expose
        private SubTotal subTotal;
        @SerializedName("unitPrice")
        @Expose
        private UnitPrice unitPrice;

        public TotalPrice getDiscountedSubTotal() {
            return discountedSubTotal;
        }

        public Boolean getIsBundle() {
            return isBundle;
        }

        public Boolean getIsFreeGift() {
            return isFreeGift;
        }

        public Boolean getIsSingleSku() {
            return isSingleSku;
        }

        public Boolean getIsVatExempt() {
            return isVatExempt;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public Long getOrderItemId() {
            return orderItemId;
        }

        public String getParentPartNumber() {
            return parentPartNumber;
        }

        public String getPartNumber() {
            return partNumber;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public SubTotal getSubTotal() {
            return subTotal;
        }

        public UnitPrice getUnitPrice() {
            return unitPrice;
        }

        public void setDiscountedSubTotal(TotalPrice discountedSubTotal) {
            this.discountedSubTotal = discountedSubTotal;
        }

        public void setIsBundle(Boolean isBundle) {
            this.isBundle = isBundle;
        }

        public void setIsFreeGift(Boolean isFreeGift) {
            this.isFreeGift = isFreeGift;
        }

        public void setIsSingleSku(Boolean isSingleSku) {
            this.isSingleSku = isSingleSku;
        }

        public void setIsVatExempt(Boolean isVatExempt) {
            this.isVatExempt = isVatExempt;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public void setOrderItemId(Long orderItemId) {
            this.orderItemId = orderItemId;
        }

        public void setParentPartNumber(String parentPartNumber) {
            this.parentPartNumber = parentPartNumber;
        }

        public void setPartNumber(String partNumber) {
            this.partNumber = partNumber;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        public void setSubTotal(SubTotal subTotal) {
            this.subTotal = subTotal;
        }

        public void setUnitPrice(UnitPrice unitPrice) {
            this.unitPrice = unitPrice;
        }

    }
}
