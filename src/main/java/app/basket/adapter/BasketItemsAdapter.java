/*
 * Binds the single summary row of a basket RecyclerView: prices, third-party payment messages,
 * savings rows, loyalty points, digital offers and the offer code box, all taken from the current
 * BasketItemsResponse. onCreateViewHolder inflates one BasketSummaryViewHolder, and
 * onBindViewHolder fills it. To do so it reads feature flags, remote config through
 * app.config2.ShopUtils.lookupString, and PreferenceStore flags, and it writes some of those flags
 * back. Most of the bind runs only when the response and its basket details are non-null; the
 * checkout click, the focus listener and updateCheckoutButton run on every bind. State shared
 * across binds includes the previous CouponTextWatcher, the static TextSpanUtils.lastPrice and
 * several preference keys that the bind both reads and resets.
 */
package app.basket.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.app.ui.shop.activity.CouponTextWatcher;
import com.nornenix.flagship.android.app.ui.shop.activity.TimedCheckRunnable;
import com.nornenix.flagship.android.app.ui.shop.activity.KlarnaRenderCallback;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import app.ui.listeners.BasketResponseHandler;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.utils.TextSpanUtils;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemPromotion;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsDetails;
import com.nornenix.flagship.android.application.nativebasket.model.BasketItemsResponse;
import com.nornenix.flagship.android.application.nativebasket.model.BasketTotalSavingsPrice;
import com.nornenix.flagship.android.application.ui.nativebasket.R;
import com.nornenix.flagship.android.application.ui.nativebasket.activity.ShopBasketActivity;
import com.nornenix.flagship.android.application.ui.nativebasket.utils.CustomTypeFaceFontSpan;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.InputBorderFocusListener;
import app.basket3.BasketSummaryViewHolder;
import app.basket3.BasketClickListener;
import app.basket3.BasketPayPalCallback;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.onetrust.otpublishers.headless.UI.adapter.j;
import com.onetrust.otpublishers.headless.UI.adapter.p_2;
import com.lorrovia.sdk.ubform.screenshot.annotation.DispatchRunnable;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.basket2.BasketUtils;
import app.features.GarteRenLookup;
import app.login3.LoginUtils;
import app.tasks.TaskRunner;

/**
 * Adapter over a fixed single row. basketResponse is read afresh on each bind, so assigning a new
 * response and rebinding is what refreshes the summary.
 */
public final class BasketItemsAdapter extends RecyclerView.Adapter {
    /**
     * context supplies fonts, strings and drawables and is copied into the holder's activity field
     * on every bind. hostActivity goes only to the holder constructor. Both have the same type and
     * may be the same instance.
     */
    public final ShopBasketActivity context;
    public final ShopBasketActivity hostActivity;
    public BasketItemsResponse basketResponse;
    /**
     * promotionListener is not set by the constructor, so the holder receives null unless this
     * field is assigned before onCreateViewHolder runs.
     */
    public BasketResponseHandler promotionListener;

    /**
     * Set by onViewAttachedToWindow to the most recently attached holder. Nothing in this class
     * resets it on detach.
     */
    public BasketSummaryViewHolder attachedHolder;

    /**
     * Remembers the watcher added on the previous bind so it can be removed before a new one is
     * added. With a single row there is only one offer code box to track.
     */
    private CouponTextWatcher lastCouponTextWatcher;

    /**
     * context and activity are stored separately. basketResponse may be null, and binds then skip
     * the summary content and only wire the checkout parts.
     */
    public BasketItemsAdapter(ShopBasketActivity context, BasketItemsResponse basketResponse, ShopBasketActivity activity) {
        this.context = context;
        this.basketResponse = basketResponse;
        this.hostActivity = activity;
    }

    @Override
    public final int getItemCount() {
        // Always one row, even when basketResponse is null. In that case only the checkout click,
        // focus listener and updateCheckoutButton are set up.
        return 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored because getItemCount reports one row. The layout is inflated
        // against the parent without attaching it, as RecyclerView expects of onCreateViewHolder.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.basket_checkout_view, viewGroup, false);
        return new BasketSummaryViewHolder(inflate, this.promotionListener, this.hostActivity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The field is read once into a local, and the rest of the bind works on that snapshot.
        // The holder's activity is refreshed from context each time.
        BasketSummaryViewHolder basketSummaryViewHolder = (BasketSummaryViewHolder) viewHolder;
        BasketItemsResponse basketResponse = this.basketResponse;
        basketSummaryViewHolder.activity = this.context;
        // Both typefaces are loaded from assets on every bind and handed to the new
        // CouponTextWatcher. The bold face is loaded again for the summary title further down.
        Typeface typefaceSharpBold = Typeface.createFromAsset(this.context.getAssets(), basketSummaryViewHolder.activity.getResources().getString(R.string.font_boots_sharp_bold));
        Typeface typefaceSharpRegular = Typeface.createFromAsset(basketSummaryViewHolder.activity.getAssets(), basketSummaryViewHolder.activity.getResources().getString(R.string.font_boots_sharp_regular));
        // pointsBalance holds the Klarna_Timeout_Second config string. It is parsed as whole
        // seconds when klarnaOsmView is configured, so at that point it must be a valid int or
        // Integer.parseInt throws NumberFormatException.
        basketSummaryViewHolder.pointsBalance = app.config2.ShopUtils.lookupString("Shop", "Klarna_Timeout_Second");
        CouponTextWatcher couponTextWatcher = new CouponTextWatcher(basketSummaryViewHolder, typefaceSharpRegular, typefaceSharpBold, this.context, 1);
        EditText editText = basketSummaryViewHolder.offerCodeEditText;
        // Without removing the previous watcher, every rebind would add one more listener to the
        // same EditText, and each keystroke would run all of them.
        if (this.lastCouponTextWatcher != null) {
            editText.removeTextChangedListener(this.lastCouponTextWatcher);
        }
        this.lastCouponTextWatcher = couponTextWatcher;
        editText.addTextChangedListener(couponTextWatcher);
        // Everything from here down to the apply button listener needs non-null basket details.
        // With a null response or null details, the views keep whatever they showed before.
        if (basketResponse != null && basketResponse.getBasketDetails() != null) {
            BasketItemsDetails basketDetails = basketResponse.getBasketDetails();
            // A null total savings amount blanks the savings text rather than leaving a value from
            // an earlier bind.
            if (basketDetails.getTotalSavingsAmount() != null) {
                basketSummaryViewHolder.savingsPriceText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_value_string, basketDetails.getTotalSavingsAmount().getCurrencySymbol(), ShopUtils.formatPrice(basketDetails.getTotalSavingsAmount().getAmount())));
            } else {
                basketSummaryViewHolder.savingsPriceText.setText("");
            }
            // With the points toggle off, prices are shown as currency, right-aligned with a
            // dp6ToPx top padding. With it on, prices are shown as whole points with a lowercased
            // unit.
            if (!BasketUtils.isPointsToggleOn()) {
                basketSummaryViewHolder.subTotalPriceText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_price_value_string, basketDetails.getTotalPrice().getCurrencySymbol(), ShopUtils.formatPrice(basketDetails.getTotalPrice().getAmount())));
                basketSummaryViewHolder.subTotalPriceText.setGravity(Gravity.RIGHT);
                int iDp6ToPx = basketSummaryViewHolder.dp6ToPx();
                basketSummaryViewHolder.subTotalPriceText.setPadding(0, iDp6ToPx, 0, 0);
                if (basketDetails.getTotalAdjustedPrice() != null) {
                    basketSummaryViewHolder.totalValueText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_price_value_string, basketDetails.getTotalAdjustedPrice().getCurrencySymbol(), ShopUtils.formatPrice(basketDetails.getTotalAdjustedPrice().getAmount())));
                } else {
                    // A missing adjusted total shows the literal text 0.00, with no currency
                    // symbol.
                    basketSummaryViewHolder.totalValueText.setText("0.00");
                }
                basketSummaryViewHolder.totalValueText.setPadding(0, basketSummaryViewHolder.dp6ToPx(), 0, 0);
                basketSummaryViewHolder.totalValueText.setGravity(Gravity.RIGHT);
                // savingsAmount is the adjusted total scaled by 100, and discountAmount is the
                // unscaled total. Each goes through formatPrice and is parsed back to Double; for
                // example, 12.5 becomes 1250.0 and 12.5 before formatting. parseDouble throws if
                // formatPrice returns text that is not a plain number.
                if (basketResponse.getBasketDetails().getTotalAdjustedPrice() != null) {
                    basketSummaryViewHolder.savingsAmount = Double.valueOf(Double.parseDouble(ShopUtils.formatPrice(basketResponse.getBasketDetails().getTotalAdjustedPrice().getAmount() * 100.0d)));
                    basketSummaryViewHolder.discountAmount = Double.valueOf(Double.parseDouble(ShopUtils.formatPrice(basketResponse.getBasketDetails().getTotalAdjustedPrice().getAmount())));
                } else {
                    basketSummaryViewHolder.savingsAmount = Double.valueOf(0.0d);
                    basketSummaryViewHolder.discountAmount = Double.valueOf(0.0d);
                }
            } else {
                // Points mode truncates the amount to an int and passes the lowercased currency
                // symbol with a leading space. For example, 250.7 with symbol Points gives the
                // format arguments 250 and " points".
                basketSummaryViewHolder.subTotalPriceText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_price_value_string, String.valueOf((int) basketDetails.getTotalPrice().getAmount()), " " + basketDetails.getTotalPrice().getCurrencySymbol().toLowerCase()));
                if (basketDetails.getTotalAdjustedPrice() != null) {
                    basketSummaryViewHolder.totalValueText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_price_value_string, String.valueOf((int) basketDetails.getTotalAdjustedPrice().getAmount()), " " + basketDetails.getTotalAdjustedPrice().getCurrencySymbol().toLowerCase()));
                } else {
                    basketSummaryViewHolder.totalValueText.setText("0 points");
                }
                // Same scaling as the currency branch, but using int casts instead of formatPrice.
                // An adjusted total of 12.5 gives savingsAmount 1250.0 and discountAmount 12.0,
                // since the cast drops the fraction.
                if (basketResponse.getBasketDetails().getTotalAdjustedPrice() != null) {
                    basketSummaryViewHolder.savingsAmount = Double.valueOf(Double.parseDouble(String.valueOf((int) (basketResponse.getBasketDetails().getTotalAdjustedPrice().getAmount() * 100.0d))));
                    basketSummaryViewHolder.discountAmount = Double.valueOf(Double.parseDouble(String.valueOf((int) basketResponse.getBasketDetails().getTotalAdjustedPrice().getAmount())));
                } else {
                    basketSummaryViewHolder.savingsAmount = Double.valueOf(0.0d);
                    basketSummaryViewHolder.discountAmount = Double.valueOf(0.0d);
                }
            }
            // klarnaOsmView is configured only when the feature is enabled and savingsAmount is
            // non-zero. Otherwise the osm layout is hidden and the third-party block is shown or
            // hidden by build flag. The combined visibility check after the PayPal block can then
            // overwrite that choice.
            if (GarteRenLookup.isKlarnaEnabled() && basketSummaryViewHolder.savingsAmount != null && basketSummaryViewHolder.savingsAmount.doubleValue() != 0.0d) {
                // The TaskRunner is posted to a Handler rather than run inline, so it runs after
                // this bind returns, with the holder and the current details.
                new Handler().post(new TaskRunner(2, basketSummaryViewHolder, basketDetails));
                KlarnaOSMView klarnaOSMView = basketSummaryViewHolder.klarnaOsmView;
                klarnaOSMView.setClientId(app.config2.ShopUtils.lookupString("Shop", "klarna_client_id"));
                klarnaOSMView.setPlacementKey("credit-promotion-badge");
                // The locale string resource is chosen by the IS_ROI_BUILD flag.
                if (basketSummaryViewHolder.activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                    klarnaOSMView.setLocale(basketSummaryViewHolder.activity.getString(R.string.roi_locale));
                } else {
                    klarnaOSMView.setLocale(basketSummaryViewHolder.activity.getString(R.string.uk_locale));
                }
                // The purchase amount is savingsAmount truncated to a long, which is the adjusted
                // total scaled by 100; for example, 1250 for a total of 12.5.
                klarnaOSMView.setPurchaseAmount(basketSummaryViewHolder.savingsAmount.longValue());
                // When the is_production boolean resource is false, the view is pointed at the
                // PLAYGROUND environment; otherwise it uses PRODUCTION.
                if (!basketSummaryViewHolder.activity.getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.is_production)) {
                    klarnaOSMView.setEnvironment(KlarnaEnvironment.PLAYGROUND);
                } else {
                    klarnaOSMView.setEnvironment(KlarnaEnvironment.PRODUCTION);
                }
                klarnaOSMView.setRegion(KlarnaRegion.EU);
                klarnaOSMView.setHostActivity(basketSummaryViewHolder.activity);
                // Configured timeout is in seconds
                int iParseInt = Integer.parseInt(basketSummaryViewHolder.pointsBalance) * 1000;
                // The same start time, AtomicLong and timeout go to both the delayed
                // TimedCheckRunnable and the KlarnaRenderCallback, so the two work from one shared
                // clock reading and one shared AtomicLong for this bind.
                long jCurrentTimeMillis = System.currentTimeMillis();
                AtomicLong atomicLong = new AtomicLong();
                Handler handler = new Handler(Looper.myLooper());
                // The check is scheduled once, the timeout after bind time, on the looper of the
                // thread running the bind.
                handler.postDelayed(new TimedCheckRunnable(basketSummaryViewHolder, atomicLong, jCurrentTimeMillis, iParseInt, 1), iParseInt);
                basketSummaryViewHolder.klarnaOsmView.d(new KlarnaRenderCallback(basketSummaryViewHolder, atomicLong, jCurrentTimeMillis, iParseInt, 1));
            } else {
                // With klarnaOsmView not configured, ROI builds hide the whole third-party payment
                // layout and other builds show it.
                basketSummaryViewHolder.osmLayout.setVisibility(View.GONE);
                if (basketSummaryViewHolder.activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                    basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.GONE);
                } else {
                    basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.VISIBLE);
                }
            }
            // The PayPal layout is hidden for ROI builds and when PayPal is disabled. It can
            // become visible only when discountAmount is non-zero and pointsSwitch is unchecked.
            if (basketSummaryViewHolder.activity.getResources().getBoolean(com.nornenix.flagship.android.app.ui.shop.R.bool.IS_ROI_BUILD)) {
                basketSummaryViewHolder.payPalPaymentInfoLayout.setVisibility(View.GONE);
            } else if (!GarteRenLookup.isPayPalEnabled()) {
                basketSummaryViewHolder.payPalPaymentInfoLayout.setVisibility(View.GONE);
            } else if (basketSummaryViewHolder.discountAmount != null && basketSummaryViewHolder.discountAmount.doubleValue() != 0.0d && !basketSummaryViewHolder.pointsSwitch.isChecked()) {
                // Only request the PayPal message again when the basket total changed
                if (TextSpanUtils.lastPrice != 0.0d && TextSpanUtils.lastPrice == basketSummaryViewHolder.discountAmount.doubleValue()) {
                    basketSummaryViewHolder.payPalPaymentInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    // TextSpanUtils.lastPrice is static, so the cached total outlives this bind
                    // and this adapter. It is updated before the fetch, so for example a total of
                    // 12.0 is fetched once, rebinding at 12.0 shows the layout directly, and a
                    // change to 15.0 fetches again. On the fetch path this method leaves the
                    // layout's visibility unchanged.
                    TextSpanUtils.lastPrice = basketSummaryViewHolder.discountAmount.doubleValue();
                    // The amount is sent as String.valueOf of the Double, so 12.0 is sent as
                    // "12.0". The content name comes from remote config.
                    ProductServiceManager.fetchPaypalPrice(basketSummaryViewHolder.activity, String.valueOf(basketSummaryViewHolder.discountAmount), app.config2.ShopUtils.lookupString("Shop", "paypal_content_name_basket"), new BasketPayPalCallback(basketSummaryViewHolder), "PAYPAL_BASKET_TIMEOUT_API_ERROR", "PAYPAL_BASKET_GET_API_ERROR");
                }
                // The holder's pointsSwitchToggle overrides both paths above and hides the PayPal
                // layout.
                if (basketSummaryViewHolder.pointsSwitchToggle) {
                    basketSummaryViewHolder.payPalPaymentInfoLayout.setVisibility(View.GONE);
                }
            } else {
                basketSummaryViewHolder.payPalPaymentInfoLayout.setVisibility(View.GONE);
            }
            // This check runs after both payment blocks so it sees their results. With either
            // feature on and a non-zero discountAmount, the container stays visible if the PayPal
            // layout or klarnaOsmView is not GONE. This method never sets klarnaOsmView's
            // visibility itself.
            if (GarteRenLookup.isKlarnaEnabled() || GarteRenLookup.isPayPalEnabled()) {
                if (basketSummaryViewHolder.discountAmount != null && basketSummaryViewHolder.discountAmount.doubleValue() != 0.0d) {
                    if (basketSummaryViewHolder.payPalPaymentInfoLayout.getVisibility() == View.GONE && basketSummaryViewHolder.klarnaOsmView.getVisibility() == View.GONE) {
                        basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.GONE);
                    } else {
                        basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.GONE);
                }
            } else {
                basketSummaryViewHolder.thirdPartyPaymentLayout.setVisibility(View.GONE);
            }
            // Every fixed discount row is hidden and the promotions container is emptied first.
            // That way, rows from a previous bind do not survive when the new response lacks that
            // price type.
            basketSummaryViewHolder.savingsDiscountsText.setVisibility(View.GONE);
            basketSummaryViewHolder.savingsDiscountsPriceView.setVisibility(View.GONE);
            basketSummaryViewHolder.savingsSeparator.setVisibility(View.GONE);
            basketSummaryViewHolder.discountCodeText.setVisibility(View.GONE);
            basketSummaryViewHolder.discountCodePriceText.setVisibility(View.GONE);
            basketSummaryViewHolder.discountCodeSeparator.setVisibility(View.GONE);
            basketSummaryViewHolder.staffDiscountText.setVisibility(View.GONE);
            basketSummaryViewHolder.staffDiscountPriceText.setVisibility(View.GONE);
            basketSummaryViewHolder.staffDiscountSeparator.setVisibility(View.GONE);
            basketSummaryViewHolder.studentDiscountText.setVisibility(View.GONE);
            basketSummaryViewHolder.studentDiscountPriceText.setVisibility(View.GONE);
            basketSummaryViewHolder.studentDiscountSeparator.setVisibility(View.GONE);
            basketSummaryViewHolder.appliedPromotionsContainer.removeAllViews();
            if (basketDetails.getTotalSavingsPrices() != null) {
                for (BasketTotalSavingsPrice basketTotalSavingsPrice : basketDetails.getTotalSavingsPrices()) {
                    // A null label becomes empty text for the fixed rows. The default branch still
                    // uses the raw label for both its text and its tag.
                    String label = basketTotalSavingsPrice.getLabel() == null ? "" : basketTotalSavingsPrice.getLabel();
                    String priceType = basketTotalSavingsPrice.getPriceType();
                    // getClass raises a NullPointerException on a null price type before the
                    // switch is reached.
                    priceType.getClass();
                    switch (priceType) {
                        // Any price type not named in the cases inflates its own promotion row,
                        // tagged by its label. A row already holding the same label is removed
                        // first, so within one bind a later entry replaces an earlier one with
                        // that label.
                        default:
                            View viewInflate = basketSummaryViewHolder.activity.getLayoutInflater().inflate(R.layout.applied_promotions_view, (ViewGroup) null);
                            FontTextView fontTextView = (FontTextView) viewInflate.findViewById(R.id.tv_spend_save);
                            FontTextView fontTextView2 = (FontTextView) viewInflate.findViewById(R.id.tv_spend_save_price);
                            fontTextView.setText(basketTotalSavingsPrice.getLabel());
                            fontTextView2.setPadding(0, basketSummaryViewHolder.dp6ToPx(), 0, 0);
                            fontTextView2.setText(basketSummaryViewHolder.getDiscountLabel(basketTotalSavingsPrice.getPrice().getAmount(), basketTotalSavingsPrice.getPrice().getCurrencySymbol()));
                            viewInflate.setTag(basketTotalSavingsPrice.getLabel());
                            View viewFindViewWithTag = basketSummaryViewHolder.appliedPromotionsContainer.findViewWithTag(basketTotalSavingsPrice.getLabel());
                            if (viewFindViewWithTag != null) {
                                basketSummaryViewHolder.appliedPromotionsContainer.removeView(viewFindViewWithTag);
                            }
                            basketSummaryViewHolder.appliedPromotionsContainer.addView(viewInflate);
                            // Among unnamed types, only "other" and "digitaloffer" call
                            // configureOneTrustMask. Each named case below also calls it.
                            if (basketTotalSavingsPrice.getPriceType().equals("other") || basketTotalSavingsPrice.getPriceType().equals("digitaloffer")) {
                                basketSummaryViewHolder.configureOneTrustMask();
                                break;
                            }
                            break;
                        // Each named case fills its price and label and reveals its three views.
                        // If the list holds two entries of one type, the later entry's values win.
                        case "staff discount":
                            basketSummaryViewHolder.staffDiscountPriceText.setText(basketSummaryViewHolder.getDiscountLabel(basketTotalSavingsPrice.getPrice().getAmount(), basketTotalSavingsPrice.getPrice().getCurrencySymbol()));
                            basketSummaryViewHolder.staffDiscountText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.staffDiscountText.setText(label);
                            basketSummaryViewHolder.staffDiscountPriceText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.staffDiscountSeparator.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.configureOneTrustMask();
                            break;
                        case "student":
                            basketSummaryViewHolder.studentDiscountPriceText.setText(basketSummaryViewHolder.getDiscountLabel(basketTotalSavingsPrice.getPrice().getAmount(), basketTotalSavingsPrice.getPrice().getCurrencySymbol()));
                            basketSummaryViewHolder.studentDiscountText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.studentDiscountText.setText(label);
                            basketSummaryViewHolder.studentDiscountPriceText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.studentDiscountSeparator.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.configureOneTrustMask();
                            break;
                        case "total":
                            basketSummaryViewHolder.savingsDiscountsPriceView.setText(basketSummaryViewHolder.getDiscountLabel(basketTotalSavingsPrice.getPrice().getAmount(), basketTotalSavingsPrice.getPrice().getCurrencySymbol()));
                            basketSummaryViewHolder.savingsDiscountsText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.savingsDiscountsText.setText(label);
                            basketSummaryViewHolder.savingsDiscountsPriceView.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.savingsSeparator.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.configureOneTrustMask();
                            break;
                        case "promocode":
                            basketSummaryViewHolder.discountCodePriceText.setText(basketSummaryViewHolder.getDiscountLabel(basketTotalSavingsPrice.getPrice().getAmount(), basketTotalSavingsPrice.getPrice().getCurrencySymbol()));
                            basketSummaryViewHolder.discountCodeText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.discountCodeText.setText(label);
                            basketSummaryViewHolder.discountCodePriceText.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.discountCodeSeparator.setVisibility(View.VISIBLE);
                            basketSummaryViewHolder.configureOneTrustMask();
                            break;
                    }
                }
            }
            // The switch state is restored from the IS_POINTS_TOGGLE_ON preference, defaulting to
            // false, before this bind attaches its new change listener further down.
            basketSummaryViewHolder.pointsSwitch.setChecked(PreferenceStore.getBoolean(basketSummaryViewHolder.activity, "IS_POINTS_TOGGLE_ON", Boolean.FALSE));
            // With points on, only the won't-earn text shows. Otherwise showPointsEarned fills the
            // earned rows from the details.
            if (basketSummaryViewHolder.pointsSwitch.isChecked()) {
                basketSummaryViewHolder.wontEarnPointsText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.willEarnText.setVisibility(View.GONE);
                basketSummaryViewHolder.willEarnValueText.setVisibility(View.GONE);
            } else {
                basketSummaryViewHolder.showPointsEarned(basketDetails);
            }
            if (LoginUtils.isSessionValid()) {
                basketSummaryViewHolder.signUpToStartText.setVisibility(View.GONE);
                basketSummaryViewHolder.youHaveText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.youHaveText.setText(R.string.you_have);
                basketSummaryViewHolder.willEarnText.setText(R.string.you_will_earn);
                basketSummaryViewHolder.willEarnValueText.setText(basketSummaryViewHolder.buildPointsEarnedText(basketDetails, basketSummaryViewHolder.willEarnValueText));
                // The balance shows only when the card exists and linkedCardPoints is zero or
                // more; a null card or negative points hides it.
                if (basketDetails.getLoyaltyCard() != null && basketDetails.getLoyaltyCard().linkedCardPoints >= 0) {
                    basketSummaryViewHolder.youHaveValueText.setVisibility(View.VISIBLE);
                    basketSummaryViewHolder.youHaveValueText.setText(basketSummaryViewHolder.buildPointsEarnedText(basketDetails, basketSummaryViewHolder.youHaveValueText));
                } else {
                    basketSummaryViewHolder.youHaveValueText.setVisibility(View.GONE);
                }
                // A null card, a null number or an empty number counts as no linked card. The
                // sign-in button then becomes a link-card prompt with the button word appended to
                // its content description, and the points toggle and price advantage rows are
                // hidden.
                if (basketDetails.getLoyaltyCard() == null || basketDetails.getLoyaltyCard().loyaltyCardNumber == null || basketDetails.getLoyaltyCard().loyaltyCardNumber.length() <= 0) {
                    basketSummaryViewHolder.signInButton.setText(R.string.link_card);
                    basketSummaryViewHolder.signInButton.setContentDescription(basketSummaryViewHolder.activity.getString(R.string.link_card) + " " + basketSummaryViewHolder.activity.getString(R.string.button));
                    basketSummaryViewHolder.signUpToStartText.setVisibility(View.VISIBLE);
                    basketSummaryViewHolder.willEarnText.setText(R.string.you_could_earn);
                    basketSummaryViewHolder.youHaveText.setVisibility(View.GONE);
                    basketSummaryViewHolder.youHaveValueText.setVisibility(View.GONE);
                    basketSummaryViewHolder.priceAdvantageLayout.setVisibility(View.GONE);
                    basketSummaryViewHolder.pointsToggleLayout.setVisibility(View.GONE);
                } else {
                    basketSummaryViewHolder.pointsToggleLayout.setVisibility(View.VISIBLE);
                    basketSummaryViewHolder.buttonLayout.setVisibility(View.GONE);
                    // The price advantage message appears only for a strictly positive amount;
                    // zero or null hides the row.
                    if (basketDetails.getTotalPriceAdvantageSavings() != null && basketDetails.getTotalPriceAdvantageSavings().getAmount() > 0.0d) {
                        basketSummaryViewHolder.priceAdvantageLayout.setVisibility(View.VISIBLE);
                        basketSummaryViewHolder.priceAdvantageText.setText(basketSummaryViewHolder.buildSavingsSpan(basketDetails, R.string.are_saving_price_advantage));
                    } else {
                        basketSummaryViewHolder.priceAdvantageLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // Guests get the could-earn wording and, if advantage savings are positive, the
                // could-save message. Balance and points toggle stay hidden.
                basketSummaryViewHolder.signUpToStartText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.willEarnText.setText(R.string.you_could_earn);
                basketSummaryViewHolder.willEarnValueText.setText(basketSummaryViewHolder.buildPointsEarnedText(basketDetails, basketSummaryViewHolder.willEarnValueText));
                if (basketDetails.getTotalPriceAdvantageSavings() != null && basketDetails.getTotalPriceAdvantageSavings().getAmount() > 0.0d) {
                    basketSummaryViewHolder.priceAdvantageLayout.setVisibility(View.VISIBLE);
                    basketSummaryViewHolder.priceAdvantageText.setText(basketSummaryViewHolder.buildSavingsSpan(basketDetails, R.string.could_save_price_advantage));
                } else {
                    basketSummaryViewHolder.priceAdvantageLayout.setVisibility(View.GONE);
                }
                basketSummaryViewHolder.youHaveText.setVisibility(View.GONE);
                basketSummaryViewHolder.youHaveValueText.setVisibility(View.GONE);
                basketSummaryViewHolder.pointsToggleLayout.setVisibility(View.GONE);
            }
            // A null loyalty card shows the error layout and hides the listed sections through the
            // ConstraintLayout Group, which applies its visibility to its referenced ids. When a
            // card is present and the error layout was visible, the references are cleared so the
            // group stops hiding them, and the points layout is restored.
            if (basketDetails.getLoyaltyCard() == null) {
                basketSummaryViewHolder.advantageErrorGroup.setVisibility(View.GONE);
                basketSummaryViewHolder.advantageErrorGroup.setReferencedIds(new int[]{R.id.applied_offer_layout, R.id.points_layout, R.id.price_advantage_layout, R.id.button_layout, R.id.points_toggle_layout});
                basketSummaryViewHolder.advantageErrorLayout.setVisibility(View.VISIBLE);
            } else if (basketSummaryViewHolder.advantageErrorLayout.getVisibility() == View.VISIBLE) {
                basketSummaryViewHolder.advantageErrorGroup.setReferencedIds(new int[0]);
                basketSummaryViewHolder.advantageErrorLayout.setVisibility(View.GONE);
                basketSummaryViewHolder.pointsLayout.setVisibility(View.VISIBLE);
                // buttonLayout stays hidden only for a signed-in user with a non-empty card
                // number.
                basketSummaryViewHolder.buttonLayout.setVisibility(LoginUtils.isSessionValid() && !TextUtils.isEmpty(basketDetails.getLoyaltyCard().loyaltyCardNumber) ? View.GONE : View.VISIBLE);
            }
            // Collects DigitalOffer promotions, matching the type while ignoring case, in three
            // passes: order-level applied, item-level applied, then item-level applicable with
            // applied set to false. containsPromotionCode skips codes already collected, so an
            // applied promotion takes precedence over an applicable one with the same code.
            ArrayList arrayList = new ArrayList();
            if (basketDetails.getOrderLevelAppliedPromotions() != null && !basketDetails.getOrderLevelAppliedPromotions().isEmpty()) {
                for (int i3 = 0; i3 < basketDetails.getOrderLevelAppliedPromotions().size(); i3++) {
                    if ("DigitalOffer".equalsIgnoreCase(basketDetails.getOrderLevelAppliedPromotions().get(i3).getType()) && !BasketSummaryViewHolder.containsPromotionCode(basketDetails.getOrderLevelAppliedPromotions().get(i3).getCode(), arrayList)) {
                        // Order-level copies do not carry a price advantage price; the item-level
                        // copies below do.
                        BasketItemPromotion basketItemPromotion = new BasketItemPromotion();
                        basketItemPromotion.setCode(basketDetails.getOrderLevelAppliedPromotions().get(i3).getCode());
                        basketItemPromotion.setAmount(basketDetails.getOrderLevelAppliedPromotions().get(i3).getAmount());
                        basketItemPromotion.setDescription(basketDetails.getOrderLevelAppliedPromotions().get(i3).getDescription());
                        basketItemPromotion.setDisplayLevel(basketDetails.getOrderLevelAppliedPromotions().get(i3).getDisplayLevel());
                        basketItemPromotion.setExpiryDate(basketDetails.getOrderLevelAppliedPromotions().get(i3).getExpiryDate());
                        basketItemPromotion.setType(basketDetails.getOrderLevelAppliedPromotions().get(i3).getType());
                        basketItemPromotion.setNumberOfUsesLeft(basketDetails.getOrderLevelAppliedPromotions().get(i3).getNumberOfUsesLeft());
                        basketItemPromotion.setPromotionURL(basketDetails.getOrderLevelAppliedPromotions().get(i3).getPromotionURL());
                        basketItemPromotion.setApplied(true);
                        arrayList.add(basketItemPromotion);
                    }
                }
            }
            // Both item passes run only when the order item list is non-null and non-empty.
            if (basketDetails.getOrderItems() != null && !basketDetails.getOrderItems().isEmpty()) {
                for (int i4 = 0; i4 < basketDetails.getOrderItems().size(); i4++) {
                    if (basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions() != null && !basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().isEmpty()) {
                        for (int i5 = 0; i5 < basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().size(); i5++) {
                            if ("DigitalOffer".equalsIgnoreCase(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getType()) && !BasketSummaryViewHolder.containsPromotionCode(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getCode(), arrayList)) {
                                BasketItemPromotion basketItemPromotion2 = new BasketItemPromotion();
                                basketItemPromotion2.setCode(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getCode());
                                basketItemPromotion2.setAmount(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getAmount());
                                basketItemPromotion2.setDescription(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getDescription());
                                basketItemPromotion2.setDisplayLevel(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getDisplayLevel());
                                basketItemPromotion2.setExpiryDate(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getExpiryDate());
                                basketItemPromotion2.setType(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getType());
                                basketItemPromotion2.setPriceAdvantagePrice(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getPriceAdvantagePrice());
                                basketItemPromotion2.setNumberOfUsesLeft(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getNumberOfUsesLeft());
                                basketItemPromotion2.setPromotionURL(basketDetails.getOrderItems().get(i4).getOrderItemLevelAppliedPromotions().get(i5).getPromotionURL());
                                basketItemPromotion2.setApplied(true);
                                arrayList.add(basketItemPromotion2);
                            }
                        }
                    }
                }
                for (int i6 = 0; i6 < basketDetails.getOrderItems().size(); i6++) {
                    if (basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions() != null && !basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().isEmpty()) {
                        for (int i7 = 0; i7 < basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().size(); i7++) {
                            if ("DigitalOffer".equalsIgnoreCase(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getType()) && !BasketSummaryViewHolder.containsPromotionCode(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getCode(), arrayList)) {
                                BasketItemPromotion basketItemPromotion3 = new BasketItemPromotion();
                                basketItemPromotion3.setCode(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getCode());
                                basketItemPromotion3.setAmount(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getAmount());
                                basketItemPromotion3.setDescription(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getDescription());
                                basketItemPromotion3.setDisplayLevel(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getDisplayLevel());
                                basketItemPromotion3.setExpiryDate(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getExpiryDate());
                                basketItemPromotion3.setType(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getType());
                                basketItemPromotion3.setPriceAdvantagePrice(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getPriceAdvantagePrice());
                                basketItemPromotion3.setPromotionURL(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getPromotionURL());
                                basketItemPromotion3.setNumberOfUsesLeft(basketDetails.getOrderItems().get(i6).getOrderItemLevelApplicablePromotions().get(i7).getNumberOfUsesLeft());
                                basketItemPromotion3.setApplied(false);
                                arrayList.add(basketItemPromotion3);
                            }
                        }
                    }
                }
            }
            // A non-empty list drives the nested RecyclerView. The divider is added only when none
            // exists yet, so rebinding does not stack decorations, while a new OfferAdapter
            // replaces the old one on each bind.
            if (!arrayList.isEmpty()) {
                basketSummaryViewHolder.advantageOfferItems.setHasFixedSize(true);
                basketSummaryViewHolder.advantageOfferItems.setLayoutManager(new LinearLayoutManager(basketSummaryViewHolder.activity));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(basketSummaryViewHolder.activity, 1);
                dividerItemDecoration.setDrawable(basketSummaryViewHolder.activity.getDrawable(R.drawable.item_divider_layer));
                if (basketSummaryViewHolder.advantageOfferItems.getItemDecorationCount() == 0) {
                    basketSummaryViewHolder.advantageOfferItems.addItemDecoration(dividerItemDecoration);
                }
                basketSummaryViewHolder.advantageOfferItems.setAdapter(new OfferAdapter(basketSummaryViewHolder.activity, arrayList, false, false));
                basketSummaryViewHolder.advantageTopLine.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.openTelreZaRegistration.setVisibility(View.GONE);
                basketSummaryViewHolder.appliedOfferLayout.setVisibility(View.VISIBLE);
            } else {
                basketSummaryViewHolder.appliedOfferLayout.setVisibility(View.GONE);
                // With no offers, the applied offer section is hidden and the points layout's top
                // margin is set to 30. Layout param margins are in pixels, so this value is not
                // scaled by screen density.
                View constraintLayout = basketSummaryViewHolder.pointsLayout;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
                layoutParams.topMargin = 30;
                constraintLayout.setLayoutParams(layoutParams);
            }
            // Listeners are replaced on every bind. The switch listener and the sign-in and
            // register clicks all receive this holder, and the switch listener also receives the
            // current details.
            basketSummaryViewHolder.pointsSwitch.setOnCheckedChangeListener(new p_2(6, basketSummaryViewHolder, basketDetails));
            basketSummaryViewHolder.signInButton.setOnClickListener(new BasketClickListener(basketSummaryViewHolder, 1));
            basketSummaryViewHolder.registerButton.setOnClickListener(new BasketClickListener(basketSummaryViewHolder, 2));
            // A signed-in user with points on gets the points-enabled message in place of the earn
            // rows. A guest gets the guest message formatted with the earned points as a Long; for
            // example, 120 fills its placeholder with 120.
            if (LoginUtils.isSessionValid()) {
                if (basketSummaryViewHolder.pointsSwitch.isChecked()) {
                    basketSummaryViewHolder.telreZaPointsText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_summary_advantage_card_points_enabled));
                    basketSummaryViewHolder.telreZaPointsText.setVisibility(View.VISIBLE);
                    basketSummaryViewHolder.telreZaPointsSeparator.setVisibility(View.GONE);
                    basketSummaryViewHolder.youWillEarnText.setVisibility(View.GONE);
                    basketSummaryViewHolder.youWillEarnPriceText.setVisibility(View.GONE);
                    basketSummaryViewHolder.youWillEarnSeparator.setVisibility(View.GONE);
                    basketSummaryViewHolder.yourOffersSeparator.setVisibility(View.VISIBLE);
                } else {
                    // The earn rows are filled only when the earned points are zero or more. A
                    // negative value leaves the earn and offers rows as this branch found them.
                    if (basketDetails.getLoyaltyPointsEarned() >= 0) {
                        // Only reached with a valid session and the switch off. A missing loyalty
                        // card is treated as not linked.
                        if (basketDetails.getLoyaltyCard() != null && basketDetails.getLoyaltyCard().linkedToRegisteredUser) {
                            basketSummaryViewHolder.youWillEarnText.setText(R.string.basket_summary_you_will_earn);
                        } else {
                            basketSummaryViewHolder.youWillEarnText.setText(R.string.basket_summary_you_could_earn);
                        }
                        basketSummaryViewHolder.youWillEarnPriceText.setText(basketSummaryViewHolder.buildPointsEarnedText(basketDetails, basketSummaryViewHolder.youWillEarnPriceText));
                        basketSummaryViewHolder.youWillEarnPriceText.setPadding(0, basketSummaryViewHolder.dp6ToPx(), 0, 0);
                        basketSummaryViewHolder.youWillEarnText.setVisibility(View.VISIBLE);
                        basketSummaryViewHolder.youWillEarnPriceText.setVisibility(View.VISIBLE);
                        basketSummaryViewHolder.youWillEarnSeparator.setVisibility(View.VISIBLE);
                        basketSummaryViewHolder.yourOffersText.setVisibility(View.GONE);
                        basketSummaryViewHolder.yourOffersPriceText.setVisibility(View.GONE);
                        basketSummaryViewHolder.yourOffersSeparator.setVisibility(View.GONE);
                    }
                    basketSummaryViewHolder.telreZaPointsText.setVisibility(View.GONE);
                    basketSummaryViewHolder.telreZaPointsSeparator.setVisibility(View.GONE);
                }
                basketSummaryViewHolder.telreZaHeadingText.setVisibility(View.VISIBLE);
            } else {
                basketSummaryViewHolder.telreZaPointsText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_summary_advantage_card_points_guest, Long.valueOf(basketDetails.getLoyaltyPointsEarned())));
                basketSummaryViewHolder.telreZaPointsText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.telreZaPointsSeparator.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.telreZaHeadingText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.youWillEarnText.setVisibility(View.GONE);
                basketSummaryViewHolder.youWillEarnPriceText.setVisibility(View.GONE);
                basketSummaryViewHolder.youWillEarnSeparator.setVisibility(View.GONE);
                basketSummaryViewHolder.yourOffersText.setVisibility(View.GONE);
                basketSummaryViewHolder.yourOffersPriceText.setVisibility(View.GONE);
                basketSummaryViewHolder.yourOffersSeparator.setVisibility(View.GONE);
            }
            SpannableString spannableString = new SpannableString(basketSummaryViewHolder.activity.getString(R.string.basket_summary_total));
            // The summary string must contain "(". indexOf returns -1 without one and setSpan then
            // throws. Everything before the bracket is bold, everything from it onward is grey.
            spannableString.setSpan(new ForegroundColorSpan(basketSummaryViewHolder.activity.getColor(R.color.mid_grey)), spannableString.toString().indexOf("("), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            Typeface typefaceSharpBold2 = Typeface.createFromAsset(basketSummaryViewHolder.activity.getAssets(), basketSummaryViewHolder.activity.getResources().getString(R.string.font_boots_sharp_bold));
            // For example, with a title of "Total (x)", the bracket sits at index 6, so characters
            // 0 to 5 are bold and index 6 onward is grey.
            spannableString.setSpan(new CustomTypeFaceFontSpan(typefaceSharpBold2), 0, spannableString.toString().indexOf("("), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            basketSummaryViewHolder.summaryTotalText.setText(spannableString);
            // DispatchRunnable is posted to the title view, so it runs later on the UI thread once
            // the view is attached, not inline during the bind.
            basketSummaryViewHolder.summaryTotalText.post(new DispatchRunnable(basketSummaryViewHolder, 5));
            // The offer code box is shown whenever details exist. The code below settles whether
            // it is in its applied state or its apply state.
            basketSummaryViewHolder.offerCodeContainer.setVisibility(View.VISIBLE);
            // string is the stored actual offer code and string2 the stored offer code. The
            // configured prefixes are split on commas, so "AB,CD" gives AB and CD. The
            // IS_NATIVE_BASKET_OFFER_CODE_APPLIED flag decides whether the applied message shows.
            String string = PreferenceStore.getString(basketSummaryViewHolder.activity, "UNIQODO_ACTUALLY_OFFER_CODE", "");
            String string2 = PreferenceStore.getString(basketSummaryViewHolder.activity, "UNIQODO_OFFER_CODE", "");
            String[] strArrSplit = app.config2.ShopUtils.lookupString("Basket", "uniqodoCodeStarts").split(",");
            boolean zBooleanValue = PreferenceStore.getBoolean(basketSummaryViewHolder.activity, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", Boolean.FALSE);
            String string3 = "";
            boolean z = false;
            // Scans item-level applied promotions for the first MediaCode type, and z stops both
            // loops once one is found. The null check sits in the loop condition, so a null item
            // list skips the scan. Each promotion type must be non-null here, because
            // equalsIgnoreCase is called on it.
            for (int i8 = 0; basketResponse.getBasketDetails().getOrderItems() != null && i8 < basketResponse.getBasketDetails().getOrderItems().size(); i8++) {
                if (basketResponse.getBasketDetails().getOrderItems().get(i8).getOrderItemLevelAppliedPromotions() != null && !basketResponse.getBasketDetails().getOrderItems().get(i8).getOrderItemLevelAppliedPromotions().isEmpty()) {
                    for (int i9 = 0; i9 < basketResponse.getBasketDetails().getOrderItems().get(i8).getOrderItemLevelAppliedPromotions().size(); i9++) {
                        if (basketResponse.getBasketDetails().getOrderItems().get(i8).getOrderItemLevelAppliedPromotions().get(i9).getType().equalsIgnoreCase("MediaCode")) {
                            editText.setBackground(basketSummaryViewHolder.activity.getDrawable(R.drawable.bg_green_round_corner));
                            basketSummaryViewHolder.offerCodeMessageText.setText(this.context.getString(R.string.basket_offer_code_applied));
                            basketSummaryViewHolder.offerCodeMessageText.setTextColor(basketSummaryViewHolder.activity.getColor(R.color.applied_promo_code_offer_color));
                            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_offer_applied, 0);
                            basketSummaryViewHolder.applyOfferCodeButton.setText(this.context.getString(R.string.basket_offer_code_remove));
                            string3 = basketResponse.getBasketDetails().getOrderItems().get(i8).getOrderItemLevelAppliedPromotions().get(i9).getCode();
                            // If the code differs from the stored offer code, the box shows the
                            // code itself and the prefixes decide what is saved. For example, with
                            // prefixes AB,CD, "AB123" saves ("AB123", true) and "ZZ9" saves ("",
                            // false). If the codes match ignoring case, the box shows the stored
                            // actual code instead.
                            if (!string3.equalsIgnoreCase(string2)) {
                                editText.setText(string3);
                                // Codes starting with a configured prefix are Uniqodo codes
                                int length = strArrSplit.length;
                                int i10 = 0;
                                while (true) {
                                    if (i10 < length) {
                                        String str = strArrSplit[i10];
                                        if (!TextUtils.isEmpty(string3) && string3.startsWith(str)) {
                                            basketSummaryViewHolder.saveUniqodoOffer(string3, true);
                                            break;
                                        } else {
                                            i10++;
                                        }
                                    } else {
                                        basketSummaryViewHolder.saveUniqodoOffer("", false);
                                        break;
                                    }
                                }
                            } else {
                                editText.setText(string);
                                basketSummaryViewHolder.saveUniqodoOffer(string3, true);
                            }
                            // In the applied state the box is disabled and the button shows the
                            // remove label.
                            editText.setEnabled(false);
                            basketSummaryViewHolder.offerCodeMessageText.setVisibility(zBooleanValue ? View.VISIBLE : View.GONE);
                            z = true;
                            break;
                        }
                    }
                }
                if (z) {
                    break;
                }
                // Reaching the last item with no MediaCode found resets the box to the empty apply
                // state. A null or empty item list never enters this loop, so in that case the
                // reset comes from the check after the order-level scan.
                if (i8 == basketResponse.getBasketDetails().getOrderItems().size() - 1) {
                    editText.setBackground(basketSummaryViewHolder.activity.getDrawable(R.drawable.bg_grey_rectangle));
                    basketSummaryViewHolder.offerCodeMessageText.setTextColor(basketSummaryViewHolder.activity.getColor(R.color.tab_content_text_color));
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    editText.setOnTouchListener(null);
                    basketSummaryViewHolder.applyOfferCodeButton.setText(this.context.getString(R.string.basket_offer_code_apply));
                    editText.setText("");
                    editText.setEnabled(true);
                    basketSummaryViewHolder.offerCodeMessageText.setVisibility(View.GONE);
                    basketSummaryViewHolder.saveUniqodoOffer("", false);
                }
            }
            // The order-level scan runs even after an item-level match. A match here overwrites
            // string3 and the box text, so an order-level MediaCode wins.
            boolean z2 = false;
            for (int i11 = 0; basketResponse.getBasketDetails().getOrderLevelAppliedPromotions() != null && i11 < basketResponse.getBasketDetails().getOrderLevelAppliedPromotions().size(); i11++) {
                if (basketResponse.getBasketDetails().getOrderLevelAppliedPromotions().get(i11).getType().equalsIgnoreCase("MediaCode")) {
                    editText.setBackground(basketSummaryViewHolder.activity.getDrawable(R.drawable.bg_green_round_corner));
                    basketSummaryViewHolder.offerCodeMessageText.setText(this.context.getString(R.string.basket_offer_code_applied));
                    basketSummaryViewHolder.offerCodeMessageText.setTextColor(basketSummaryViewHolder.activity.getColor(R.color.applied_promo_code_offer_color));
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_offer_applied, 0);
                    basketSummaryViewHolder.applyOfferCodeButton.setText(this.context.getString(R.string.basket_offer_code_remove));
                    string3 = basketResponse.getBasketDetails().getOrderLevelAppliedPromotions().get(i11).getCode();
                    if (!string3.equalsIgnoreCase(string2)) {
                        z2 = true;
                        editText.setText(string3);
                        int length2 = strArrSplit.length;
                        int i12 = 0;
                        while (true) {
                            if (i12 < length2) {
                                String str2 = strArrSplit[i12];
                                if (!TextUtils.isEmpty(string3) && string3.startsWith(str2)) {
                                    basketSummaryViewHolder.saveUniqodoOffer(string3, true);
                                    break;
                                } else {
                                    i12++;
                                }
                            } else {
                                basketSummaryViewHolder.saveUniqodoOffer("", false);
                                break;
                            }
                        }
                    } else {
                        editText.setText(string);
                        basketSummaryViewHolder.saveUniqodoOffer(string3, true);
                        z2 = true;
                    }
                    editText.setEnabled(false);
                    basketSummaryViewHolder.offerCodeMessageText.setVisibility(zBooleanValue ? View.VISIBLE : View.GONE);
                    break;
                }
            }
            // With no match anywhere, the box returns to the apply state. With a match, the
            // APPLIED flag is cleared after being read above, so the applied message shows on this
            // bind only.
            if (!z2 && !z) {
                editText.setBackground(basketSummaryViewHolder.activity.getDrawable(R.drawable.bg_grey_rectangle));
                basketSummaryViewHolder.offerCodeMessageText.setTextColor(basketSummaryViewHolder.activity.getColor(R.color.tab_content_text_color));
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                basketSummaryViewHolder.applyOfferCodeButton.setText(this.context.getString(R.string.basket_offer_code_apply));
                editText.setText("");
                editText.setEnabled(true);
                basketSummaryViewHolder.offerCodeMessageText.setVisibility(View.GONE);
                basketSummaryViewHolder.saveUniqodoOffer("", false);
            } else {
                PreferenceStore.putBoolean(basketSummaryViewHolder.activity, "IS_NATIVE_BASKET_OFFER_CODE_APPLIED", false);
            }
            // The REMOVED flag works the same way: it shows the removed message once, forces the
            // apply state even if a MediaCode was found above, and is cleared immediately.
            if (PreferenceStore.getBoolean(basketSummaryViewHolder.activity, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", Boolean.FALSE)) {
                basketSummaryViewHolder.offerCodeMessageText.setVisibility(View.VISIBLE);
                basketSummaryViewHolder.offerCodeMessageText.setText(basketSummaryViewHolder.activity.getString(R.string.basket_offer_code_removed));
                basketSummaryViewHolder.offerCodeMessageText.setTextColor(basketSummaryViewHolder.activity.getColor(R.color.applied_promo_code_offer_color));
                editText.setBackground(basketSummaryViewHolder.activity.getDrawable(R.drawable.bg_grey_rectangle));
                editText.setText("");
                basketSummaryViewHolder.applyOfferCodeButton.setText(basketSummaryViewHolder.activity.getString(R.string.basket_offer_code_apply));
                editText.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                editText.setEnabled(true);
                PreferenceStore.putBoolean(basketSummaryViewHolder.activity, "IS_NATIVE_BASKET_OFFER_CODE_REMOVED", false);
                basketSummaryViewHolder.saveUniqodoOffer("", false);
            }
            // string3 carries the last MediaCode found, or an empty string when none was found, to
            // the apply button's listener.
            basketSummaryViewHolder.applyOfferCodeButton.setOnClickListener(new j(4, basketSummaryViewHolder, this.context, basketResponse, string3));
        }
        // These listeners and updateCheckoutButton run even when the response or its details are null, so
        // updateCheckoutButton may receive null.
        basketSummaryViewHolder.checkoutNowText.setOnClickListener(new BasketClickListener(basketSummaryViewHolder, 0));
        // The focus listener is set on every bind and replaces any earlier one on the EditText.
        editText.setOnFocusChangeListener(new InputBorderFocusListener(basketSummaryViewHolder, 3));
        basketSummaryViewHolder.updateCheckoutButton(basketResponse);
    }

    /**
     * Stores the holder each time it is attached, so other code can reach the current summary row
     * through attachedHolder.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        BasketSummaryViewHolder basketSummaryViewHolder = (BasketSummaryViewHolder) holder;
        super.onViewAttachedToWindow(basketSummaryViewHolder);
        this.attachedHolder = basketSummaryViewHolder;
    }
}
