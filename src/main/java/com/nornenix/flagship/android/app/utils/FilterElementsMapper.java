/*
 * Turns an index into a FilterElements item built from the string list stored as a map entry's
 * value, so a range of indices can be mapped to filter rows.
 */
package com.nornenix.flagship.android.app.utils;

import com.nornenix.flagship.android.app.ui.shop.model.FilterElements;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.IntFunction;

public final class FilterElementsMapper implements IntFunction {

    public final Map.Entry entry;

    public FilterElementsMapper(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object apply(int i) {
        // The entry value must be an ArrayList of strings, and i must be within its bounds.
        String text = (String) ((ArrayList) entry.getValue()).get(i);
        FilterElements filterElements = new FilterElements();
        // Only the first letter is upper-cased: "brand" gives the text "Brand" and the key
        // "brand"; an empty string throws here. The level records the index.
        filterElements.setText(text.substring(0, 1).toUpperCase() + text.substring(1));
        filterElements.setKey(text);
        filterElements.setLevel(i);
        return filterElements;
    }
}
