/*
 * Shows the empty-basket screen inside the bottom-navigation container and sends the user to the
 * full basket once it has contents. onCreate builds the header and shows the login and register
 * links only when LoginUtils reports no valid session. When enabled, it starts the recommendations
 * request behind a shimmer placeholder, and it may show a dismissible checkout or out-of-stock
 * message passed as an extra. onClick sends login and register either to a holding page or to the
 * login or web registration flow, and register sets refreshOnResume. onResume opens the shop
 * basket when the stored badge count is positive or that flag is set.
 */
package com.nornenix.flagship.android.app.ui.emptybasket;

import app.basket.BasketRecommendCallback;
import app.basket.ComposeHelpers;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.basket2.BasketAnalytics;
import app.basket2.BasketUtils;
import appcontext.AppContextHolder;
import app.helper.AppHelper;
import app.login3.LoginUtils;
import app.login.listeners.OneTrustIabHelper;
import app.session3.SessionCookieHelper;
import app.basket4.BasketRequests;
import badges.MyCardBadgeEvent;
import app.navigation2.AppUtils;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.application.nativebasket.model.BasketMessage;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.urbanairship.f;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.util.List;

import holding.HoldingPageLookup;

import android.appcompat.base.BottomNavBaseActivity;

public class EmptyBasketActivity extends BottomNavBaseActivity implements View.OnClickListener {
    public final BasketAnalytics basketHelper = BasketAnalytics.getInstance();
    public FontTextView registerButton, loginButton, orText, viewBasketText;
    /**
     * fromPdpFlow comes from the IS_FROM_PDP_FLOW extra and selects the back behaviour;
     * refreshOnResume is set after a register tap and consumed by onResume.
     */
    public boolean fromPdpFlow, refreshOnResume;
    public LinearLayout shimmerParent;
    public ConstraintLayout recommendLayout,recommendErrorLayout,messageErrorLayout;
    public ShimmerFrameLayout recommendShimmer;
    /**
     * Class name read from the cached value on a PDP-flow back press; an empty value falls back to
     * normal back handling.
     */
    public String targetActivity;
    public RecyclerView recommendRecycler;
    /**
     * Both callbacks are built with this activity at construction and handed to
     * loadRecommendedItems in onCreate.
     */
    public final BasketRecommendCallback recommendCallback = new BasketRecommendCallback(this);
    public final RecommendRetryCallback recommendErrorCallback = new RecommendRetryCallback(this);
    /**
     * Starts as the intent's BTT_TIMER but is replaced in onCreate when recommendations are
     * enabled, so onStart and onResume then act on the carousel timer.
     */
    public Timer timer;
    public static final int noValue = 0;

    /**
     * Builds a new spannable from the view's current text, underlined and tinted across its full
     * length; the caller must set it back on the view. The colour comes from the static
     * AppContextHolder.context, which must already hold a context. With empty text both spans
     * cover zero characters.
     */
    public static SpannableString underlineAndColor(FontTextView textView) {
        ForegroundColorSpan mBrownSpan = new ForegroundColorSpan(AppContextHolder.context.getColor(com.nornenix.flagship.android.application.ui.nativebasket.R.color.qty_selector_backgrnd));
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        spannableString.setSpan(mBrownSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Requires messageErrorLayout, which onCreate assigns before calling this. The title is hidden
     * just before the visibility check, so the icon takes the else branch: its topToTop and
     * bottomToBottom anchors are cleared and it is tied to uiMessageBody through topToBottom and
     * bottomToTop.
     */
    public final void showMessage(String message) {
        messageErrorLayout.setVisibility(View.VISIBLE);
        ImageView info = (ImageView) messageErrorLayout.findViewById(R.id.img_info);
        ImageView cross = (ImageView) messageErrorLayout.findViewById(R.id.img_cross);
        TextView infoTexTView = (TextView) messageErrorLayout.findViewById(R.id.message_info);
        TextView titleTextView = (TextView) messageErrorLayout.findViewById(R.id.message_title);
        ConstraintLayout uiMessageBody = findViewById(R.id.uiMessageBody);
        infoTexTView.setText(message);
        cross.setVisibility(View.VISIBLE);
        titleTextView.setVisibility(View.GONE);
        // Dismissing only hides the layout; it comes back only through another showMessage call.
        cross.setOnClickListener(v -> {
            messageErrorLayout.setVisibility(View.GONE);
        });
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) info.getLayoutParams();
        if (titleTextView.getVisibility() == View.VISIBLE) {
            layoutParams.topToTop = uiMessageBody.getId();
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topToBottom = uiMessageBody.getId();
            layoutParams.bottomToTop = uiMessageBody.getId();
        }
        // The edited params are set back so the icon is laid out again with the new constraints.
        info.setLayoutParams(layoutParams);
    }

    /**
     * In the PDP flow, a non-empty cached class name is relaunched with REORDER_TO_FRONT, which
     * brings an existing instance forward rather than creating another. This screen then finishes
     * and the cache is marked stale, while an empty name uses the default back. Outside that flow,
     * back records IS_HOME_ICON_TAPPED and navigates to route_go with CLEAR_TOP, without calling
     * super.
     */
    @Override
    public final void onBackPressed() {
        if (fromPdpFlow) {
            Intent intent = new Intent();
            targetActivity = OneTrustIabHelper.readCachedValue();
            if (!TextUtils.isEmpty(targetActivity)) {
                OneTrustIabHelper.setSelectedIndex(2);
                intent.setComponent(new ComponentName(this, targetActivity));
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                finish();
                OneTrustIabHelper.cacheStale = true;
            } else {
                super.onBackPressed();
            }
        } else {
            PreferenceStore.putBoolean(this, "IS_HOME_ICON_TAPPED", true);
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LaunchIntentManager.navigateWithConfig(this, getString(com.nornenix.flagship.android.app.ui.shop.R.string.route_go), intent);
        }
    }

    @Override
    public void onClick(View v) {
        // HoldingPageLookup returns -1 when the stored HOLDING_PAGE_RESPONCES has no LOGIN entry,
        // and any other index opens that holding page through BasketUtils. The login analytics and
        // login launch happen only in the -1 case.
        if (v.getId() == R.id.tv_guest_login) {
            String message = PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES");
            int code = HoldingPageLookup.getGarteRenIndex("LOGIN", message);
            if (code != -1) {
                BasketUtils.openBasket(this, code);
            } else {
                AppHelper.trackCustomEvent(this, "nativepagenameA1B@C~action", "app_NativeEmptyBasketA1B@C~".concat("bootsapp_login"));
                StoreUtils.logAnalyticsEvent(this, StoreUtils.createSingleBundle("nativepagename", "app_NativeEmptyBasket"), "bootsapp_login");
                Intent intent = new Intent();
                intent.putExtra(LoginUtils.loginWindowFullSizeKey, true);
                intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true);
                LaunchIntentManager.launchLoginOnce(this, intent);
            }
        } else if (v.getId() == R.id.tv_guest_register) {
            AppHelper.trackCustomEvent(this, "nativepagenameA1B@C~action", "app_NativeEmptyBasketA1B@C~".concat("bootsapp_register"));
            StoreUtils.logAnalyticsEvent(this, StoreUtils.createSingleBundle("nativepagename", "app_NativeEmptyBasket"), "bootsapp_register");
            String garteRenResponse = PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES");
            int garteRenCode = HoldingPageLookup.getGarteRenIndex("SHOP", garteRenResponse);
            if (garteRenCode != -1) {
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", getString(R.string.register_button_text));
                LaunchIntentManager.launchGarteRen(this, intent, garteRenCode);
            } else {
                String registerUrl = SessionCookieHelper.getConfigUrl(ComposeHelpers.concatPairs("Shop", "Shop_domain_url", "Login", "registrationUrl", new StringBuilder()));
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", "");
                intent.putExtra("COOKIE_DOMAIN", registerUrl);
                intent.putExtra("IS_CART_ICON_VISIBLE", false);
                intent.putExtra("IS_FAVOURITE_VISIBLE", false);
                intent.putExtra("IS_HOME_ICON_VISIBLE", true);
                intent.putExtra("IS_FROM_ORDER_HISTORY", false);
                intent.putExtra(LoginUtils.loginIsFromNativeEmptyBasketKey, true);
                intent.putExtra("IS_FROM_REGISTRATION", true);
                startActivity(LaunchIntentManager.commonNativeWebIntent(this, intent));
            }
            // Set on both branches so that returning from registration makes onResume open the
            // shop basket.
            refreshOnResume = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate inflates any views.
        setTheme(R.style.WagHomeTheme);
        super.onCreate(savedInstanceState);
        // Setting toolbar
        if(null!=toolbar){
            toolbar.setTitleTextColor(getColor(com.calberel.mobile.android.bootscommon.R.color.offers_blue_btn_color));
            toolbar.setNavigationIcon(null);
            setTitle("");
        }
        View basketLayout = findViewById(com.calberel.mobile.android.bootscommon.R.id.basket_header_layout);
        basketLayout.setVisibility(View.VISIBLE);
        TextView basketText = (TextView) findViewById(com.calberel.mobile.android.bootscommon.R.id.basket_title);
        BootsAIAssistantView aiIconBasket = findViewById(com.calberel.mobile.android.bootscommon.R.id.boots_ai_icon_empty_basket);
        aiIconBasket.updatePageVisibility("EmptyBasket");
        basketText.setText(com.calberel.mobile.android.bootscommon.R.string.basket);
        basketText.setContentDescription(getString(R.string.basket_heading));
        basketText.setVisibility(View.VISIBLE);
        timer = getIntent().getParcelableExtra("BTT_TIMER");
        LinearLayout bottomnavFrameLayout = (LinearLayout) findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer);
        final View activityView = getLayoutInflater().inflate(R.layout.activity_empty_basket, null);
        bottomnavFrameLayout.addView(activityView);
        Bundle bundle = getIntent().getExtras();
        // fromPdpFlow stays false unless the extra is present.
        if (bundle != null && bundle.containsKey("IS_FROM_PDP_FLOW")) {
            fromPdpFlow = bundle.getBoolean("IS_FROM_PDP_FLOW", false);
        }
        loginButton = (FontTextView) findViewById(R.id.tv_guest_login);
        registerButton = (FontTextView) findViewById(R.id.tv_guest_register);
        orText = (FontTextView) findViewById(R.id.tv_or_content);
        viewBasketText = (FontTextView) findViewById(R.id.tv_view_your_basket);
        FontTextView loginContent = loginButton;
        recommendLayout = findViewById(com.nornenix.flagship.android.application.ui.nativebasket.R.id.recommend_layout);
        recommendErrorLayout = findViewById(com.nornenix.flagship.android.application.ui.nativebasket.R.id.recommend_error_layout);
        recommendRecycler = findViewById(com.nornenix.flagship.android.application.ui.nativebasket.R.id.empty_basket_rv_recommended);
        loginContent.setText(underlineAndColor(loginContent));
        FontTextView registerContent = registerButton;
        registerContent.setText(underlineAndColor(registerContent));
        recommendShimmer = findViewById(R.id.recommend_shimmer_layout);
        shimmerParent = findViewById(R.id.shimmer_view_parent);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

        // When recommendations are off, the whole recommendation layout is hidden and no request
        // is made. Otherwise the shimmer starts and a new carousel timer replaces the intent's
        // timer before the request.
        if (BasketUtils.isRecommendationEnabled()) {
            shimmerParent.setVisibility(View.VISIBLE);
            recommendShimmer.setVisibility(View.VISIBLE);
            recommendShimmer.startShimmer();
            timer = AppUtils.startTimer("Ntv Basket RecCarousel");
            AppUtils.markTimerInteractive(timer);
            BasketRequests.loadRecommendedItems(this, BasketUtils.buildItemDetailsRequest(null), recommendCallback, recommendErrorCallback);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }

        // A valid session hides all four guest views; otherwise all four are shown.
        if (LoginUtils.isSessionValid()) {
            orText.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
            registerButton.setVisibility(View.GONE);
            viewBasketText.setVisibility(View.GONE);
        } else {
            orText.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            registerButton.setVisibility(View.VISIBLE);
            viewBasketText.setVisibility(View.VISIBLE);
        }

        f.z(this, SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? View.VISIBLE : View.INVISIBLE, true);
        selectNavItem(3);

        getApplication();
        String defaultText = app.common2.AppHelper.defaultText;
        TrackingUtils.trackEvent("appNativeEmptyBasket", null, null, null);
        StoreUtils.logAnalyticsEvent(this, null, "appNativeEmptyBasket");
        // Cleared after setup so that the first onResume redirects only when the badge count is
        // positive.
        refreshOnResume = false;
        // Assigned before any showMessage call, which depends on it.
        messageErrorLayout = findViewById(R.id.message_error_layout);
        // checkout_error wins over basket_oos_error when both extras are present; with neither,
        // the message layout is hidden.
        if(getIntent().hasExtra("checkout_error")){
            showMessage(getString(R.string.str_native_checkout_empty_basket_error));
        } else if (getIntent().hasExtra("basket_oos_error")){
            // Picks the first message with an empty title and text containing "out of stock" in
            // any case; if none matches, nothing is shown and the layout is left as inflated.
            String oosMessage = "";
            List<BasketMessage> basketMessageList = getIntent().getParcelableArrayListExtra("basket_oos_error");
            if (basketMessageList != null) {
                for (BasketMessage basketMessage : basketMessageList) {
                    if (TextUtils.isEmpty(basketMessage.getMessageTitle()) && !TextUtils.isEmpty(basketMessage.getMessageText()) && basketMessage.getMessageText().toLowerCase().contains("out of stock")) {
                        oosMessage = basketMessage.getMessageText();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(oosMessage))
                showMessage(oosMessage);
        }else {
            messageErrorLayout.setVisibility(View.GONE);
        }
    }

    public void onEvent(MyCardBadgeEvent event) {
        updateMyCardBadge(event.value);
    }

    /**
     * Ends whichever timer onCreate left. A null badge count with the flag unset keeps the user
     * here. The flag is cleared before the launch, so a later resume does not redirect again
     * because of it alone. Example: after a register tap with a stored count of "0", the flag
     * alone triggers the basket launch.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.endTimer(timer);
        BasketUtils.showCsatSurvey(this, "EmptyBasket");
        String cartBadgeCount = PreferenceStore.getString(this, "SHOP_CART_BADGE_COUNT");
        if ((cartBadgeCount != null && Integer.parseInt(cartBadgeCount) > 0) || refreshOnResume) {
            refreshOnResume = false;
            Intent basketIntent = new Intent();
            LaunchIntentManager.launchShopBasket(this, basketIntent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(timer);
    }
}
