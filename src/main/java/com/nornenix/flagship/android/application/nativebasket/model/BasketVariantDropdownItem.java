/*
 * Mutable holder for one variant option in a basket dropdown, carrying its colour, name, part
 * number, selected value and stock figures through plain getters and setters that do no checks.
 * Fields are package-private, so classes in this package can also write them directly.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

public class BasketVariantDropdownItem {
    String itemColor;
    long itemInventoryCount = 0;
    String itemName;
    String partNumber;
    String selectedItem;
    /**
     * This flag is kept apart from the count and is never derived from it: a count of 5 leaves it
     * false until setInventoryAvailable(true) is called.
     */
    boolean isInventoryAvailable = false;


    public String getItemColor() {
        return this.itemColor;
    }

    public long getItemInventoryCount() {
        return this.itemInventoryCount;
    }

    public String getItemName() {
        return this.itemName;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public String getSelectedItem() {
        return this.selectedItem;
    }

    public boolean isInventoryAvailable() {
        return this.isInventoryAvailable;
    }

    public void setInventoryAvailable(boolean isInventoryAvailable) {
        this.isInventoryAvailable = isInventoryAvailable;
    }

    public void setItemColor(String itemColor) {
        this.itemColor = itemColor;
    }

    public void setItemInventoryCount(long itemInventoryCount) {
        this.itemInventoryCount = itemInventoryCount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
