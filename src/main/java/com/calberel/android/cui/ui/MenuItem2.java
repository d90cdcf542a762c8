/*
 * One bottom-sheet row: id is reported on click and text is displayed; toString prints fixed icon
 * and divider values.
 */
package com.calberel.android.cui.ui;

public final class MenuItem2 {
    public int id;

    public String text;

    public MenuItem2() {
    }

    public final String toString() {
        return "MenuItem{id=" + this.id + ", text=" + this.text + ", icon=" + null + ", divider=" + false + '}';
    }
}
