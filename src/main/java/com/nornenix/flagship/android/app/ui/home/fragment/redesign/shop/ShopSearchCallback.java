/*
 * Forwards a loaded AEM root to an Inspire Me fragment's link handler, passing its context and
 * tracking label; exceptions thrown by the handler are logged under ShopSearchWidgetFragment and
 * not rethrown.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.veltatia.mobile.walgreen.StoreUtils;
import listeners.InspireMeListener;
import app.common2.AppHelper;
import ui.home.aem.AemLinkFragment;

public final class ShopSearchCallback implements InspireMeListener {
    public final AemLinkFragment fragment;

    public ShopSearchCallback(AemLinkFragment fragment) {
        this.fragment = fragment;
    }

    @Override // listeners.InspireMeListener
    public void onRootLoaded(AEMElementRoot root) {
        // The cast sits outside the try, so the stored fragment must be an InspireMeFragment.
        InspireMeFragment inspireMeFragment = (InspireMeFragment) this.fragment;
        try {
            inspireMeFragment.handleLinkClick(root, inspireMeFragment.getContext(), true, inspireMeFragment.trackingLabel);
        } catch (Exception e) {
            String str = AppHelper.defaultText;
            StoreUtils.logErrorMessage(e, "ShopSearchWidgetFragment");
        }
    }
}
