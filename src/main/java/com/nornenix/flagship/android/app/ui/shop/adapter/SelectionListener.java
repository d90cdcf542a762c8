/*
 * Single-method callback that receives a selection as a string.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

public interface SelectionListener {
    void onSelect(String str);
}
