package com.braintreepayments.api;

import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.cui.ui.fragment.PageFinishedListener;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;

import java.io.Serializable;

import callback.BasketCallback;
import lib.app.android.common.component.scanner.result.MiddlePositionListener;
import storelocator.filter.RowSelectListener;

/**
 * One short name for several small app callbacks, each holding its owner in b_2 and told apart by
 * kind: 1 the target-preview message manager, 2 the basket screen's basket calls, 4 the abandoned
 * basket screen, 5 the account screen's logout page, 6 the home screen's ad request, 16 the store
 * locator's store rows, 20 a basket summary row. The one-argument form holds native capture
 * context settings, and the scanner screen's viewfinder reads its activity from b_2.
 */
public final class n implements BasketCallback, PageFinishedListener, RowSelectListener,
        MiddlePositionListener {
    public final Object b_2;
    public final int kind;

    public n(Object owner, int kind) {
        this.b_2 = owner;
        this.kind = kind;
    }

    /** Holds the given native settings (read back from b_2). */
    public n(Object settings) {
        this(settings, 0);
    }

    /** A basket call on the basket screen ended: its progress is hidden. */
    @Override
    public void onSuccess(Serializable response) {
        if (kind == 2) {
            ((ShopBasketActivity) b_2).hideLoader();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (kind == 2) {
            ((ShopBasketActivity) b_2).hideLoader();
        }
    }

    @Override
    public void onPageFinished() {
        // Kind 5: logout() has already cleared the session and closed the screen; nothing more.
    }

    @Override
    public void onRowSelected(int i) {
        if (kind == 16) {
            ((StoreLocatorActivity) b_2).onStoreItemClick(i);
        }
    }
}
