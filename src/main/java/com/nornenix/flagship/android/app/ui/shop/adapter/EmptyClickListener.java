/*
 * A click listener whose onClick body is empty, so taps on its view do nothing.
 */
package com.nornenix.flagship.android.app.ui.shop.adapter;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
@Override
public void onClick(View view) {

}
}
