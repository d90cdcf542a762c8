/*
 * Single-method callback that receives the ID of a selected category.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

public interface SelectionCallback {
    void onSelected(String categoryID);
}
