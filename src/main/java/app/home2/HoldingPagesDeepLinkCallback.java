package app.home2;

import com.calberel.android.application.model.PreferenceStore;

import org.json.JSONObject;

import app.callbacks3.JsonCallback;
import app.context.CookieHelper;

/**
 * Answers the holding-page fetch that DeepLinkHandler.handleDeepLink starts before it opens a deep
 * link: the pages are saved under HOLDING_PAGE_RESPONCES, where the screens look up whether a
 * feature is held, and the link is then dispatched. Without an answer the link is dispatched with
 * no holding pages saved.
 */
public final class HoldingPagesDeepLinkCallback implements JsonCallback {
    public final DeepLinkHandler handler;
    public final String link;

    public HoldingPagesDeepLinkCallback(DeepLinkHandler handler, String link) {
        this.handler = handler;
        this.link = link;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response != null) {
            PreferenceStore.putString(CookieHelper.application, "HOLDING_PAGE_RESPONCES", response.toString());
        }
        handler.dispatchDeepLink(link);
    }

    @Override
    public void onCancel() {
        handler.dispatchDeepLink(link);
    }
}
