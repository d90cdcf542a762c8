/*
 * Shows a two-column grid of advice cards taken from the application's AEM element map under the
 * key "inspire-me-carousel". Only cards that have a non-empty title and a non-empty link are kept.
 * handleAdviceLink turns one card into navigation: it picks a link type (defaulting to internal)
 * and a URL (ctaLink before link), then opens a custom tab, an in-app web page or a native page.
 * As on other bottom-navigation screens, the timer passed in the intent is marked interactive in
 * onStart and ended in onResume.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.BaseCarouselAdapter;
import android.appcompat.base.BottomNavBaseActivity;
import search.SearchTerm;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.BootsApp;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.utils.CompositeHandler;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import app.common2.AppHelper;
import app.links.UrlLauncher;
import app.events2.ReminderUtils;
import app.navigation2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InspireMeViewAllAdviceLandingActivity extends BottomNavBaseActivity {

    /**
     * Stays null when the application has no element map or no entry for the carousel key; the
     * grid is then built from an empty list.
     */
    public AEMElementRoot carouselRoot = null;

    public Timer btTimer;

    /**
     * Built once per activity and shared with the carousel adapter, so every card click goes
     * through this one handler.
     */
    public final CompositeHandler itemClickListener = new CompositeHandler(this, 6);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btTimer = getIntent().getParcelableExtra("BTT_TIMER");
        // The element map is read before the finishing check, so carouselRoot may be set even when
        // the layout is never built.
        if (((BootsApp) getApplication()).aemElementsByKey != null) {
            carouselRoot = ((BootsApp) getApplication()).aemElementsByKey.get(new SearchTerm("inspire-me-carousel"));
        }
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        LinearLayout frameContainer = findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
        frameContainer.addView(getLayoutInflater().inflate(R.layout.managing_advice_landing_content, null));

        String title = getString(R.string.advice_title);
        // A non-empty "title" extra overrides the default advice_title string; a missing or empty
        // extra falls back to the default.
        setTitle(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : title);

        ArrayList<AEMElementRoot> filteredList = new ArrayList<>();

        // Each guard runs before the next dereference, so a missing elements object or item list
        // leaves filteredList empty instead of failing.
        if (carouselRoot != null && carouselRoot.elements != null && carouselRoot.elements.getItems() != null) {

            List<AEMElementRoot> itemList = carouselRoot.elements.getItems();
            for (int i = 0; i < itemList.size(); i++) {
                // An item is kept only when both title.value and link.value are non-null and
                // non-empty; for example, a card with a title but an empty link is dropped.
                if (itemList.get(i).elements.title != null && itemList.get(i).elements.title.value != null && !itemList.get(i).elements.title.value.isEmpty()
                        && itemList.get(i).elements.link != null && itemList.get(i).elements.link.value != null && !itemList.get(i).elements.link.value.isEmpty()) {
                    filteredList.add(itemList.get(i));
                }
            }
        }

        BaseCarouselAdapter featuresAdapter = new BaseCarouselAdapter(this, filteredList, itemClickListener);
        RecyclerView adviceFeaturesList = findViewById(R.id.managing_advice_features_list);
        adviceFeaturesList.setLayoutManager(new GridLayoutManager(this, 2));

        // The horizontal spacing (margin_24) and the vertical spacing (margin_8) are separate
        // dimensions; all four decoration fields are set before the decoration is attached.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_24);
        int spacingInPixelsVertical = getResources().getDimensionPixelSize(R.dimen.margin_8);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration();

        gridSpacingItemDecoration.leftSpacing = spacingInPixels;
        gridSpacingItemDecoration.rightSpacing = spacingInPixels;
        gridSpacingItemDecoration.topSpacing = spacingInPixelsVertical;
        gridSpacingItemDecoration.bottomSpacing = spacingInPixelsVertical;
        adviceFeaturesList.addItemDecoration(gridSpacingItemDecoration);

        adviceFeaturesList.setAdapter(featuresAdapter);
        app.helper.AppHelper.trackAdviceHomeIcon(this);

        // aiAssistantView is checked for null before it is told this page is InspireMePage.
        if (aiAssistantView != null) {
            aiAssistantView.updatePageVisibility("InspireMePage");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        d_2 passiveForm = FeedbackController.buildPassiveForm(this);
        passiveForm.b_2 = "InspireMePage";
        passiveForm.p().onScreenChanged("InspireMePage");
        // Ends the intent timer after onStart has marked it interactive, following the same
        // lifecycle order as the help screen.
        AppUtils.endTimer(btTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(btTimer);
    }

    public final void handleAdviceLink(AEMElementRoot elementRoot, Context context) {

        // The link type falls back to "internal" unless linkType has a non-empty value, so a card
        // with no type opens as an in-app web page.
        String link = "internal";
        String url = null;
        if (elementRoot.elements.linkType != null && elementRoot.elements.linkType.value != null && !TextUtils.isEmpty(elementRoot.elements.linkType.value)) {
            link = elementRoot.elements.linkType.value;
        }
        // ctaLink wins over link when both are filled; for example, ctaLink "/a" with link "/b"
        // resolves to "/a".
        if (elementRoot.elements.ctaLink != null && elementRoot.elements.ctaLink.value != null && !TextUtils.isEmpty(elementRoot.elements.ctaLink.value)) {
            url = elementRoot.elements.ctaLink.value;
        } else if (elementRoot.elements.link != null && elementRoot.elements.link.value != null && !TextUtils.isEmpty(elementRoot.elements.link.value)) {
            url = elementRoot.elements.link.value;
        }

        // With neither URL present, a short "No url" toast is shown and no navigation happens.
        if (url == null) {
            Toast.makeText(context, "No url", Toast.LENGTH_SHORT).show();
            return;
        }

        // Remove HTML tags and new lines if any
        StringBuilder title;
        // Models whose name contains "inspire-me" take the header from the title field, and all
        // others from the text field; HTML tags and newlines are removed either way.
        if (elementRoot.model.contains("inspire-me")) {
            title = new StringBuilder(HtmlLinkUtils.stripHtmlTags(elementRoot.elements.title.value).replaceAll("\n", ""));
        } else {
            title = new StringBuilder(HtmlLinkUtils.stripHtmlTags(elementRoot.elements.text.value).replaceAll("\n", ""));
        }

        switch (link) {
            case "external":
                // The external branch always opens the custom tab with the same prescription
                // title, description and button strings, whatever the card is.
                int repeatPrescription = R.drawable.icon_prescription_intermediate;
                String title2 = context.getString(R.string.chrome_tab_prescription_title);
                ChromeTabModel tabModel = new ChromeTabModel(
                        title2,
                        getString(R.string.chrome_tab_prescription_desc),
                        getString(R.string.chrome_tab_nhs_repeat_btn_text),
                        "Prescription",
                        false,
                        repeatPrescription);

                Uri uri = Uri.parse(url);
                UrlLauncher.openCustomTab(uri, null, this, tabModel);
                break;
            case "internal":
                // The in-app page receives the header, the resolved URL under COOKIE_DOMAIN, and
                // flags that hide the cart, favourite and home icons. Any exception while building
                // or starting the intent is logged and not rethrown, so the tap then does nothing
                // visible.
                WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_inspire_me));
                try {
                    Intent intent = new Intent();
                    if (title != null) {
                        intent.putExtra("HEADER_TEXT", title.toString());
                    }
                    intent.putExtra("COOKIE_DOMAIN", url);
                    intent.putExtra("IS_CART_ICON_VISIBLE", false);
                    intent.putExtra("IS_FAVOURITE_VISIBLE", false);
                    intent.putExtra("IS_HOME_ICON_VISIBLE", false);
                    context.startActivity(LaunchIntentManager.commonNativeWebIntent(this, intent));
                } catch (Exception e) {
                    String tag = AppHelper.TAG;
                    StoreUtils.logErrorMessage(e, "InspireMeViewAllAdviceLandingActivity");
                }
                break;
            case "native":
                // Internal native page - Doing this to handle vitamin reminder feature
                if (url.endsWith(getString(R.string.deepLinkVitaminReminder))) {
                    ReminderUtils.openQuasaTraTutorial(this, true);
                } else {
                    ShopUtils.showFavouriteErrorToast(context, context.getString(com.nornenix.flagship.android.app.ui.shop.R.string.basket_native_fav_generic_error_message), false);
                }
                break;
            // Link types other than external, internal and native are ignored without any
            // feedback.
            default:
                break;
        }
    }
}
