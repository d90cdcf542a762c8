/*
 * Customizes a card-scanning screen built on ScanActivityImpl: on creation it creates an analytics
 * manager for the intent's session id, then rearranges and hides parts of the inherited layout and
 * swaps in KlarnaCardScanOverlay. The scanState field moves the instruction text through hold,
 * scanning and success. The overrides of w and p drive the last two states, each adding an image
 * beside the text, and p hands its arguments to the base class after a delay. Texts are looked up
 * by key in the config file for the device locale, with a same-named string resource as fallback.
 * The layout, text and permission handlers catch any Throwable and log an internal error event
 * rather than let it propagate.
 */
package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.f_2;
import com.selviren.mobile.R;
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger;
import com.selviren.mobile.sdk.core.analytics.Analytics;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent;
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager;
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;
import com.selviren.mobile.sdk.core.log.Logger;
import com.selviren.mobile.sdk.core.util.DeviceInfoHelper;
import com.selviren.mobile.sdk.core.util.platform.DimensionUtils;

import java.util.ArrayList;

public class KlarnaCardScanActivity extends ScanActivityImpl {

    public static final int REQUEST_CODE = 51000;

    private AnalyticsManager analyticsManager;

    /**
     * Each key is first read from the config file and then, if that gives no value, used as the
     * name of a string resource.
     */
    final private String holdInstructionKey = "paymentView.card.instructions.hold";
    final private String scanningInstructionKey = "paymentView.card.instructions.scanning";
    final private String successInstructionKey = "paymentView.card.instructions.success";

    final private String accessTitleKey = "paymentView.card.access.title";
    final private String accessDescriptionKey = "paymentView.card.access.description";
    final private String accessActionKey = "paymentView.card.access.action";

    /**
     * Starts at HOLD. showScanningState and showSuccessState each return early when the state
     * already equals their own target, so repeated calls add no second image.
     */
    private CARD_SCAN_STATE scanState = CARD_SCAN_STATE.HOLD;
    /**
     * Time in milliseconds the success text and brand image stay on screen before p forwards the
     * result to the base class.
     */
    final private int successDelayMillis = 700;
    /**
     * Holds -1 until showScanningState adds the indicator. findViewById(-1) returns null, so
     * showSuccessState skips the stop-and-hide step if scanning was never shown.
     */
    private int scanningIndicatorId = -1;

    public enum CARD_SCAN_STATE {
        HOLD,
        SCANNING,
        SUCCESS,
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null session id, which is passed on to AnalyticLogger as is.
        String sessionId = getIntent().getStringExtra("session_id");
        AnalyticLogger analyticLogger = AnalyticLogger.Companion.getInstance(null, sessionId);
        // The manager must exist before setUpCardScanView runs, because every error path calls
        // logErrorEvent, which dereferences analyticsManager.
        this.analyticsManager = new AnalyticsManager(null, analyticLogger);
        setUpCardScanView();
    }

    private void setUpCardScanView() {
        int closeIconId;
        try {
            closeIconId = R.id.closeButton;
            // The root is taken to be the close button's parent. If it is not a ConstraintLayout,
            // the cast throws and the catch below logs the error.
            ConstraintLayout rootView = (ConstraintLayout) findViewById(closeIconId).getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the root's current constraints, so applyTo changes only the close
            // button's anchors and keeps everything else as it was.
            constraintSet.clone(rootView);

            Button closeIcon = (Button) findViewById(closeIconId);
            ConstraintLayout.LayoutParams closeIconLayoutParams = (ConstraintLayout.LayoutParams) closeIcon.getLayoutParams();
            constraintSet.connect(closeIcon.getId(), 7, 0, 7, 0);
            constraintSet.clear(closeIcon.getId(), 6);
            constraintSet.applyTo(rootView);
            closeIconLayoutParams.setMarginEnd(DimensionUtils.dpToPx(20));
            closeIconLayoutParams.setMarginStart(0);
            // setMargins runs last and writes all four margins: 0, 20dp, 0, 0.
            closeIconLayoutParams.setMargins(0, DimensionUtils.dpToPx(20), 0, 0);
            closeIcon.setLayoutParams(closeIconLayoutParams);

            View cardContainer = findViewById(R.id.cardRectangle);
            ConstraintLayout.LayoutParams cardContainerLayoutParams = (ConstraintLayout.LayoutParams) cardContainer.getLayoutParams();
            cardContainerLayoutParams.setMarginEnd(DimensionUtils.dpToPx(28));
            cardContainerLayoutParams.setMarginStart(DimensionUtils.dpToPx(28));
            cardContainer.setLayoutParams(cardContainerLayoutParams);
            // INVISIBLE, not GONE, so the card rectangle keeps its space in the layout and views
            // constrained to it stay in place.
            cardContainer.setVisibility(View.INVISIBLE);

            View scanCardView = findViewById(R.id.scanCard);
            scanCardView.setVisibility(View.INVISIBLE);

            int positionCardId = R.id.positionCard;
            TextView positionCardTextView = (TextView) findViewById(positionCardId);
            ConstraintLayout.LayoutParams positionCardTextViewLayoutParams = (ConstraintLayout.LayoutParams) positionCardTextView.getLayoutParams();
            positionCardTextViewLayoutParams.setMargins(positionCardTextViewLayoutParams.leftMargin, DimensionUtils.dpToPx(28), positionCardTextViewLayoutParams.rightMargin, positionCardTextViewLayoutParams.bottomMargin);
            positionCardTextView.setLayoutParams(positionCardTextViewLayoutParams);
            positionCardTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The hold text is set once here; showScanningState and showSuccessState overwrite it
            // later. A null result from getLocalizedText leaves the view with no text.
            positionCardTextView.setText(getLocalizedText(holdInstructionKey));

            findViewById(R.id.flashlightButton).setVisibility(View.GONE);

            // Replace the shaded background with the custom overlay, keeping its id and layout
            View shadedBackgroundView = findViewById(R.id.shadedBackground);
            View cardScanOverlayView = new KlarnaCardScanOverlay(this, null);
            cardScanOverlayView.setLayoutParams(shadedBackgroundView.getLayoutParams());
            // The overlay takes over the old view's layout params and id, so any constraint or
            // lookup that uses the shaded background's id now resolves to the overlay.
            cardScanOverlayView.setId(shadedBackgroundView.getId());

            ViewGroup parentView = (ViewGroup) shadedBackgroundView.getParent();
            parentView.removeView(shadedBackgroundView);
            // addView appends the overlay as the last child, which draws it above earlier
            // siblings. That is why the instruction text is brought to the front next.
            parentView.addView(cardScanOverlayView);

            findViewById(positionCardId).bringToFront();
        } catch (Throwable tr) {
            String message = "Error setting up the card scanning view. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
        }
    }

    private String getLocalizedText(String key, String... placeholderValues)  {
        try {
            String textVal = null;
            // The third argument is the varargs placeholder values. With none given, the text
            // comes back with its placeholders untouched.
            TextItem textItem = ((ConfigFile) AssetManager.getContent$default(ConfigManager.Companion.getInstance(null), false, 1, null)).readTextObject(key);
            if (textItem != null) {
                textVal = textItem.readLocalizationValue(DeviceInfoHelper.getLocale(this));
            }

            // Fall back to the string resources when the config has no value
            if (textVal == null || textVal.isEmpty()) {
                try {
                    // getIdentifier returns 0 when no string resource has this key's name.
                    // getString(0) then throws, the ignored catch swallows it, and textVal stays
                    // null or empty, so the method returns null.
                    textVal = getString(getResources().getIdentifier(key, "string", getPackageName()));
                } catch (Throwable ignored) {}
                if (textVal == null || textVal.isEmpty()) {
                    return null;
                }
            }

            // Placeholders are read with a second config lookup for the same key and are paired
            // with values by position.
            ArrayList<String> placeholderList = getTextPlaceholders(key);
            if (placeholderList != null && placeholderList.size() > 0 && placeholderValues != null && placeholderValues.length > 0) {
                for (int i = 0; i < placeholderValues.length; i++) {
                    // replaceAll treats each placeholder as a regular expression and each value as
                    // a replacement string. For example, with a placeholder list [P] and values
                    // ["Card"], every match of P becomes "Card". The loop runs over the values, so
                    // a list with fewer placeholders than values makes get throw, and the outer
                    // catch then returns null.
                    textVal = textVal.replaceAll(placeholderList.get(i), placeholderValues[i]);
                }
            }
            return textVal;
        } catch (Throwable tr) {
            String message = "Error getting the text value in card scanning. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
            return null;
        }
    }

    /**
     * Returns null when the key has no text item or the config read fails. getLocalizedText treats
     * both cases as "no substitution".
     */
    private ArrayList<String> getTextPlaceholders(String placeholderKey) {
        try {
            TextItem textItem = ((ConfigFile) AssetManager.getContent$default(ConfigManager.Companion.getInstance(null), false, 1, null))
                    .readTextObject(placeholderKey);
            if (textItem != null) {
                return textItem.getPlaceholders();
            }
        } catch (Throwable tr) {
            String message = "Error reading the text placeholder from config file in card scanning. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
        }
        return null;
    }

    private void logErrorEvent(AnalyticsEvent.Builder event) {
        // All error handlers here use the same error name, failedToSetupCardScanningView, so their
        // events differ only in the message text.
        this.analyticsManager.logEvent(event);
    }

    @Override
    public void w(long durationInMillis) {
        // The duration argument is ignored. Each call just tries to enter the scanning state.
        showScanningState();
    }

    private void showScanningState() {
        try {
            if (this.scanState == CARD_SCAN_STATE.SCANNING) { return; }

            this.scanState = CARD_SCAN_STATE.SCANNING;
            ConstraintLayout rootView = (ConstraintLayout) findViewById(R.id.closeButton).getParent();

            int positionCardId = R.id.positionCard;
            TextView positionCardTextView = (TextView) findViewById(positionCardId);
            positionCardTextView.setText(getLocalizedText(scanningInstructionKey));
            // Wrap-content width lets the text sit beside the indicator at its own width, rather
            // than stretching across the row.
            positionCardTextView.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

            ConstraintSet constraintSet = new ConstraintSet();
            AppCompatImageView scanningIndicator = new AppCompatImageView(this);
            scanningIndicator.setId(View.generateViewId());
            // The id is kept so that showSuccessState can find this indicator later to stop and
            // hide it.
            this.scanningIndicatorId = scanningIndicator.getId();
            // The indicator is added before clone so that the cloned set already has an entry for
            // it when the connections below are made.
            rootView.addView(scanningIndicator);
            constraintSet.clone(rootView);
            scanningIndicator.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.cardscanning_loading_klarna_inapp_sdk));
            Drawable drawable = scanningIndicator.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable)drawable).start();
            }
            // These connects tie the indicator to the instruction text on both sides. The last
            // connect ties the text back to the indicator, forming the horizontal chain whose
            // style is set on the indicator, so the two are positioned as one group.
            constraintSet.connect(scanningIndicator.getId(), 3,positionCardTextView.getId(), 3);
            constraintSet.connect(scanningIndicator.getId(), 4,positionCardTextView.getId(), 4);
            constraintSet.connect(scanningIndicator.getId(), 7,positionCardTextView.getId(), 6);
            constraintSet.connect(scanningIndicator.getId(), 6,0, 6);
            constraintSet.setHorizontalChainStyle(scanningIndicator.getId(), 2);
            constraintSet.connect(positionCardTextView.getId(), 6, scanningIndicator.getId(), 7);
            constraintSet.applyTo(rootView);
        } catch (Throwable tr) {
            String message = "Error showing the scanning state in card scanning. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
        }
    }

    @Override
    public void p(String maskedPan, String expiryMonth, String expiryYear) {
        // The success text and image appear at once, while the base p runs only after
        // successDelayMillis (700 ms) on the calling thread's looper.
        showSuccessState(maskedPan);
        Handler handler = new Handler(Looper.myLooper());
        // Let the success state show before handing the result on
        handler.postDelayed(() -> super.p(maskedPan, expiryMonth, expiryYear), (long) this.successDelayMillis);

    }

    private void showSuccessState(String maskedPan) {
        try {
            if (this.scanState == CARD_SCAN_STATE.SUCCESS) { return; }

            this.scanState = CARD_SCAN_STATE.SUCCESS;

            ImageView scanningIndicator = findViewById(this.scanningIndicatorId);
            if (scanningIndicator != null) {
                Drawable drawable = scanningIndicator.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable)drawable).stop();
                }
                // The indicator is hidden rather than removed, so it stays in the hierarchy with
                // its id but takes no space.
                scanningIndicator.setVisibility(View.GONE);
            }

            ConstraintLayout rootView = (ConstraintLayout) findViewById(R.id.closeButton).getParent();

            int positionCardId = R.id.positionCard;
            TextView positionCardTextView = (TextView) findViewById(positionCardId);
            d.i.a.a.d_2 cardBrandUtil = d.i.a.a.d_2.a;
            // The brand is worked out from the masked number. When the result is f_2.UNKNOWN, the
            // generic word "Card" is passed as the placeholder value instead of b().
            f_2 cardBrand = d.i.a.a.d_2.a(maskedPan, true);
            String cardBrandName = cardBrand != f_2.UNKNOWN ? cardBrand.b() : "Card";

            // The brand name fills the first placeholder of the success text. See
            // getLocalizedText.
            positionCardTextView.setText(getLocalizedText(successInstructionKey, cardBrandName));
            positionCardTextView.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

            ConstraintSet constraintSet = new ConstraintSet();
            AppCompatImageView cardBrandImageView = new AppCompatImageView(this);
            cardBrandImageView.setId(View.generateViewId());
            rootView.addView(cardBrandImageView);
            constraintSet.clone(rootView);
            // This repeats the brand lookup with the same arguments as above to pick the image
            // resource.
            f_2 brand = d.i.a.a.d_2.a(maskedPan, true);
            Integer imageRes = d.i.a.a.d_2.i_3.get(brand);
            // When the map has no entry for the brand, the generic unknown-card drawable is used
            // instead.
            cardBrandImageView.setImageDrawable(AppCompatResources.getDrawable(this, imageRes != null ? imageRes : R.drawable.bouncer_card_unknown));
            constraintSet.connect(cardBrandImageView.getId(), 3,positionCardTextView.getId(), 3);
            constraintSet.connect(cardBrandImageView.getId(), 4,positionCardTextView.getId(), 4);
            // Same chain as in showScanningState, with the brand image now set before the text.
            // The hidden indicator is still in the layout, but GONE views take no space.
            constraintSet.connect(cardBrandImageView.getId(), 7,positionCardTextView.getId(), 6);
            constraintSet.connect(cardBrandImageView.getId(), 6,0, 6);
            constraintSet.setHorizontalChainStyle(cardBrandImageView.getId(), 2);
            constraintSet.connect(positionCardTextView.getId(), 6, cardBrandImageView.getId(), 7);
            constraintSet.applyTo(rootView);
        } catch (Throwable tr) {
            String message = "Error showing the successful state in card scanning. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Only the first result is read, and requestCode is ignored. An empty grantResults
            // array throws here, so the catch logs the error and no dialog is shown.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                N = true;
            } else {
                KlarnaCardScanActivity cardScannerActivity = this;
                G = true;
                // On denial, a dialog built from the three access texts is shown. Since it can be
                // neither cancelled nor dismissed by an outside touch, its button, which finishes
                // the activity, is the only way out.
                AlertDialog.Builder builder = new AlertDialog.Builder(cardScannerActivity);
                builder.setMessage((CharSequence)cardScannerActivity.getLocalizedText(accessDescriptionKey))
                        .setTitle(cardScannerActivity.getLocalizedText(accessTitleKey));
                builder.setPositiveButton(cardScannerActivity.getLocalizedText(accessActionKey), (dialog, which) -> cardScannerActivity.finish());
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Throwable tr) {
            String message = "Error processing the camera permission result in card scanning. Error: " + tr.getLocalizedMessage();
            AnalyticsEvent.Builder event = new AnalyticsEvent.Builder(Analytics.Event.INTERNAL_ERROR.getEventName(), Analytics.Level.Error).
                    withError("failedToSetupCardScanningView", message, null);
            logErrorEvent(event);
            Logger.logError(this, message);
        }
    }
}
