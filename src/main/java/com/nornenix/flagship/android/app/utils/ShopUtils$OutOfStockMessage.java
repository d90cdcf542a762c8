package com.nornenix.flagship.android.app.utils;

/**
 * The messages that an out-of-stock product tile shows, keyed by the name that the search
 * response's stock override message gives; toString is the text shown.
 */
public enum ShopUtils$OutOfStockMessage {
    DEFAULT_OUT_OF_STOCK("Out of stock");

    private final String text;

    ShopUtils$OutOfStockMessage(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
