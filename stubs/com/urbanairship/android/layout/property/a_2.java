/*
 * Stand-in for an item of an Airship layout (the Airship messaging SDK, which no registry serves):
 * it holds its place in the layout's order, b_2, by which the app's SwitchComparator sorts items.
 * Called members only.
 */
package com.urbanairship.android.layout.property;

public class a_2 {
    public final int b_2;

    public a_2(int order) {
        this.b_2 = order;
    }
}
