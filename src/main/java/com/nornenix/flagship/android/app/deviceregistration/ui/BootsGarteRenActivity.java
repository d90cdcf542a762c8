/*
 * Shows one holding page taken from a stored JSON response. onCreate parses the saved Content,
 * takes the page at the intent's holdingPosition, fills the texts and footer while hiding views
 * whose values are empty, and binds the page's two tile lists to adapters. Tiles come back through
 * openTile, which routes each one to a deep link, a custom tab or an in-app web page. Each of
 * those three routes first checks the network and, when offline, shows an alert whose retry
 * listener keeps the same URL. Back presses and onResume update preference flags and screen
 * tracking.
 */
package com.nornenix.flagship.android.app.deviceregistration.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.appcompat.base.GarteRenClickListener;
import android.appcompat.base.OfferCodeActivity;

import app.home.ColorTarget;
import app.home.ImageLoadListener;

import app.garteren.ContentTileAdapter;
import app.garteren.CompactContentTileAdapter;

import app.links.UrlLauncher;

import app.dialog.DialogDismissListener;

import app.home2.ActionClickListener;

import app.common2.AppHelper;

import com.nornenix.flagship.android.app.deviceregistration.model.response.Content;
import com.nornenix.flagship.android.app.deviceregistration.model.response.ContentTile;
import com.nornenix.flagship.android.app.deviceregistration.model.response.Footer;
import com.nornenix.flagship.android.app.deviceregistration.model.response.HoldingPages;
import com.nornenix.flagship.android.app.ui.home.activity.DialogButtonClickListener;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.chrometab.model.ChromeTabModel;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.mobile.android.bootscommon.R;

import com.calberel.android.cui.model.CustomDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BootsGarteRenActivity extends OfferCodeActivity{

    public ConstraintLayout pageTitleContainer, pageContentContainer, footerContainer;
    public ImageView footerImage;
    public TextView messageContentText, essentialText, informationText, moreInformationLink;
    public FontTextView pageContentText, tileText;
    public RecyclerView recyclerView, blockContentTileList;
    /**
     * Final lists handed to the adapters by reference, so the adapters hold the very lists that
     * onCreate fills.
     */
    public final ArrayList<ContentTile> contentTiles = new ArrayList<>();
    public final ArrayList<ContentTile> blockContentTiles = new ArrayList<>();
    public ImageView garteRenHomeIcon;
    /**
     * Index into the stored page list, read from the intent extra, or -1 when the extra is absent.
     */
    public int holdingPosition;
    /**
     * Label passed as the page name to in-app web pages and as the first ChromeTabModel argument.
     */
    public final String garteRenName = "garteRen";
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boots_holding);

        pageTitleContainer = findViewById(R.id.pageTitleContainer);
        pageContentContainer = findViewById(R.id.pageContentContainer);
        footerContainer = findViewById(R.id.footerContainer);
        recyclerView = findViewById(R.id.recyclerView);
        blockContentTileList = findViewById(R.id.blockContentTileList);

        essentialText = findViewById(R.id.essential_text);
        garteRenHomeIcon = findViewById(R.id.holding_page_home_icon);
        footerImage = findViewById(R.id.footer_image);
        messageContentText = findViewById(R.id.messageContent_text);
        moreInformationLink = findViewById(R.id.more_information_link);
        tileText = findViewById(R.id.tile_text);
        pageContentText = findViewById(R.id.pageContent_text);
        informationText = findViewById(R.id.information_text);
        holdingPosition = getIntent().getIntExtra("holdingPosition", -1);
        findViewById(R.id.holding_page_home_icon).setVisibility(View.VISIBLE);
        // The toolbar comes from the base activity and may be null, hence the check; the title is
        // blanked and the navigation icon removed.
        if (toolbar != null) {
            toolbar.setTitleTextColor(getColor(R.color.offers_blue_btn_color));
            toolbar.setNavigationIcon(null);
            setTitle("");
        }

        findViewById(R.id.holding_page_header_layout).setVisibility(View.VISIBLE);

        Gson gson = new Gson();
        // Content has no type parameters, so this type is simply Content.class.
        Type type = TypeToken.getParameterized(Content.class).getType();

        // Reads the response JSON saved under HOLDING_PAGE_RESPONCES. onCreate assumes the JSON is
        // present and that its page list has an entry at holdingPosition.
        Content content = gson.fromJson(PreferenceStore.getString(this,
                "HOLDING_PAGE_RESPONCES"), type);
        List<HoldingPages> garteRenList = content.getHoldingPages();

        // Copies the chosen page's tiles into this activity's own lists, which the adapters
        // receive further down.
        contentTiles.addAll(garteRenList.get(holdingPosition).getContentTile());
        blockContentTiles.addAll(garteRenList.get(holdingPosition).getBlockContentTile());

        HoldingPages holdingPages;
        holdingPages = garteRenList.get(holdingPosition);

        if (holdingPages != null) {
            // The message is parsed as legacy HTML with link movement, so its anchors can be
            // tapped; an empty message hides both the text and the page content container.
            if (!TextUtils.isEmpty(holdingPages.getMessageContent())) {
                messageContentText.setVisibility(View.VISIBLE);
                messageContentText.setMovementMethod(LinkMovementMethod.getInstance());
                messageContentText.setText(HtmlCompat.fromHtml(holdingPages.getMessageContent() + " " , HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                messageContentText.setVisibility(View.GONE);
                pageContentContainer.setVisibility(View.GONE);
            }
            // The tile heading is HTML without a link movement method, so any anchors in it render
            // but do not respond to taps.
            if (!TextUtils.isEmpty(holdingPages.getTileHeading())) {
                essentialText.setVisibility(View.VISIBLE);
                essentialText.setText(HtmlCompat.fromHtml(holdingPages.getTileHeading(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                essentialText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(holdingPages.getTitle())) {
                tileText.setVisibility(View.VISIBLE);
                tileText.setText(holdingPages.getTitle());
            } else {
                tileText.setVisibility(View.GONE);
            }
            // Page content is clickable HTML aligned to the start edge; when it is empty only this
            // text view is hidden.
            if (!TextUtils.isEmpty(holdingPages.getPageContent())) {
                pageContentText.setVisibility(View.VISIBLE);
                pageContentText.setMovementMethod(LinkMovementMethod.getInstance());
                String htmlContent = holdingPages.getPageContent() + " ";
                pageContentText.setText(HtmlCompat.fromHtml(htmlContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
                pageContentText.setGravity(Gravity.START);
            } else {
                pageContentText.setVisibility(View.GONE);
            }
            // The title container stays visible when either the title or the page content is
            // present; for example, a title with empty page content hides only pageContentText.
            if (TextUtils.isEmpty(holdingPages.getTitle()) && TextUtils.isEmpty(holdingPages.getPageContent())) {
                pageTitleContainer.setVisibility(View.GONE);
            } else {
                pageTitleContainer.setVisibility(View.VISIBLE);
            }

            Footer footer = holdingPages.getFooter();
            if (footer != null) {
                // The footer shows when at least one of text, image URL or title is non-empty;
                // when all three are empty or the footer is null, the whole container is hidden.
                if (!TextUtils.isEmpty(footer.getFooterText()) || !TextUtils.isEmpty(footer.getFooterImageURL())
                        || !TextUtils.isEmpty(footer.getFooterTitle())) {
                    String imageURL = footer.getFooterImageURL();
                    // Loads the footer image as a bitmap through Glide, sending the decoded bitmap
                    // to a ColorTarget and the load callbacks to an ImageLoadListener, both built
                    // with this activity.
                    Glide.with(this)
                            .asBitmap()
                            .load(imageURL)
                            .listener(new ImageLoadListener(this, 18))
                            .into(new ColorTarget(this, 12));
                    // Footer text is HTML with tappable links; when it is empty only the link view
                    // is hidden, leaving the title and image.
                    if (!TextUtils.isEmpty(footer.getFooterText())) {
                        moreInformationLink.setText(HtmlCompat.fromHtml(footer.getFooterText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                        moreInformationLink.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        moreInformationLink.setVisibility(View.GONE);
                    }

                    // The footer title is plain text; when it is empty only the title view is
                    // hidden.
                    if (!TextUtils.isEmpty(footer.getFooterTitle())) {
                        informationText.setText(footer.getFooterTitle());
                    } else {
                        informationText.setVisibility(View.GONE);
                    }
                } else {
                    footerContainer.setVisibility(View.GONE);
                }
            } else {
                footerContainer.setVisibility(View.GONE);
            }
        }
        if (getIntent().hasExtra("IS_FROM_MORE") && getIntent().getBooleanExtra("IS_FROM_MORE", false))
            getIntent().getBooleanExtra("IS_FROM_MORE", false);
        if (getIntent().hasExtra("IS_FROM_BOTTOMNAV_HOLDING") && getIntent().getBooleanExtra("IS_FROM_BOTTOMNAV_HOLDING", false)) {
            getIntent().getBooleanExtra("IS_FROM_BOTTOMNAV_HOLDING", false);
            if (getIntent().hasExtra("IS_FROM_BOTTOMNAV_PAGE_ICON"))
                getIntent().getStringExtra("IS_FROM_BOTTOMNAV_PAGE_ICON");
        }
        // Block tiles go to ContentTileAdapter and regular tiles to CompactContentTileAdapter,
        // each stacked vertically by a LinearLayoutManager; both adapters get this activity as
        // hostActivity and as activity.
        ContentTileAdapter blockContentTileAdapter = new ContentTileAdapter();
        blockContentTileAdapter.tiles = blockContentTiles;
        blockContentTileAdapter.hostActivity = this;
        blockContentTileAdapter.activity = this;
        blockContentTileList.setLayoutManager(new LinearLayoutManager(this));
        blockContentTileList.setAdapter(blockContentTileAdapter);

        CompactContentTileAdapter compactContentTileAdapter = new CompactContentTileAdapter();
        compactContentTileAdapter.tiles = contentTiles;
        compactContentTileAdapter.hostActivity = this;
        compactContentTileAdapter.activity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(compactContentTileAdapter);

        garteRenHomeIcon.setOnClickListener(new ActionClickListener(this, 14));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, sets IS_HOME_ICON_TAPPED and routes to route_go with
        // FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing instance of the
        // target.
        PreferenceStore.putBoolean(this, "IS_HOME_ICON_TAPPED", true);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LaunchIntentManager.navigateWithConfig(BootsGarteRenActivity.this, BootsGarteRenActivity.this.getString(R.string.route_go), intent);
    }

    /**
     * Order matters: a ctaURL containing "Applink" (case-sensitive) always goes to openDeepLink,
     * even when external is "true". Only after that is external compared ignoring case, so "TRUE"
     * opens a custom tab and any other value opens an in-app web page. A null tile or an empty URL
     * does nothing.
     */
    public final void openTile(ContentTile contentTile) {
        if (contentTile != null && !TextUtils.isEmpty(contentTile.getCtaURL())) {
            if (contentTile.getCtaURL().contains("Applink")) {
                openDeepLink(contentTile.getCtaURL());
            } else if (contentTile.getExternal().equalsIgnoreCase("true")) {
                openInChromeTab(contentTile.getCtaURL());
            } else {
                openWebPage(BootsGarteRenActivity.this, contentTile.getCtaURL(),garteRenName);
            }
        }
    }

    /**
     * When offline, shows a retry alert whose GarteRenClickListener keeps deeplinkUrl. When
     * online, the URL becomes the intent data, the intent is marked as an internal deep link from
     * a holding page, and it is routed through route_go.
     */
    public final void openDeepLink(final String deeplinkUrl) {
        if (!AppHelper.isNetworkConnected(BootsGarteRenActivity.this)) {
            CustomDialog.showAlert(this,"", getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again), new GarteRenClickListener(BootsGarteRenActivity.this, deeplinkUrl, 1) ,getString(R.string.alert_button_close), new DialogDismissListener(11));
        } else {
            Intent intent = new Intent();
            intent.putExtra("isFromDeepLink", true);
            intent.putExtra("HOLDING_PAGE_INTERNAL_DEEPLINK", true);
            intent.setData(Uri.parse(deeplinkUrl));
            LaunchIntentManager.navigateWithConfig(BootsGarteRenActivity.this, this.getString(R.string.route_go), intent);
        }
    }

    /**
     * openTile passes this activity as landingAct, so the alert and the started activity share one
     * context. The URL goes under COOKIE_DOMAIN, with empty header text and the cart, favourite
     * and home icons turned off, for the common native web intent to open.
     */
    public final void openWebPage(final BootsGarteRenActivity landingAct, final String url, final String
            garteRenName) {
        if (!AppHelper.isNetworkConnected(landingAct)) {
            CustomDialog.showAlert(this,"", landingAct.getString(R.string.common_ui_alert_InternetConnection),landingAct.getString(R.string.alert_button_try_again),
                    new DialogButtonClickListener(BootsGarteRenActivity.this, landingAct, url, garteRenName, 3), landingAct.getString(R.string.alert_button_close), new DialogDismissListener(9));
        } else {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "");
            intent.putExtra("COOKIE_DOMAIN", url);
            intent.putExtra("IS_CART_ICON_VISIBLE", false);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", false);
            landingAct.startActivity(LaunchIntentManager.commonNativeWebIntent(landingAct, intent));
        }
    }
    /**
     * When offline, shows the same retry alert as the other routes, with the URL kept in a
     * GarteRenClickListener. When online, opens the URL in a custom tab through UrlLauncher, with
     * a ChromeTabModel labelled garteRenName and a tick icon.
     */
    public final void openInChromeTab(final String url) {
        if (!AppHelper.isNetworkConnected(BootsGarteRenActivity.this)) {
            CustomDialog.showAlert(this,"", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again), new GarteRenClickListener(BootsGarteRenActivity.this, url, 0), getString(R.string.alert_button_close), new DialogDismissListener(10));
        } else {
            ChromeTabModel model = new ChromeTabModel(garteRenName, "", "", "", false, R.drawable.icon_tick_blue);
            UrlLauncher.openCustomTab(Uri.parse(url), null, BootsGarteRenActivity.this, model);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears ForegroundTimeMoreThanFive only when it is set, which avoids a preference write
        // when the flag is already false.
        if (PreferenceStore.getBoolean(this, "ForegroundTimeMoreThanFive", Boolean.FALSE)) {
            PreferenceStore.putBoolean(this, "ForegroundTimeMoreThanFive", false);
        }
        // The same "GarteRen" label goes into both the field and the call on the object from
        // FeedbackController.buildPassiveForm.
        d_2 consentDataStore = FeedbackController.buildPassiveForm(this);
        consentDataStore.b_2 = "GarteRen";
        consentDataStore.p().onScreenChanged("GarteRen");
    }
}
