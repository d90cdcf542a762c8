/*
 * Declares one callback that takes a page position and a smooth-scroll flag.
 */
package com.urbanairship.android.layout.view;

public interface PageChangeListener {
    void onPageChanged(int position, boolean smoothScroll);
}
