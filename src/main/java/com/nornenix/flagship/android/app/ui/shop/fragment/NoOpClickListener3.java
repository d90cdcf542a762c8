/*
 * Click listener that ignores every click; FilterListFragment puts it on its root layout.
 */
package com.nornenix.flagship.android.app.ui.shop.fragment;

public final class NoOpClickListener3 implements android.view.View.OnClickListener {
    public void onClick(android.view.View view) {
        // no-op
    }
}
