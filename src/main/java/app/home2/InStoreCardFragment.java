/*
 * Shows the in-store card screen in one of two layouts, chosen by the new_design argument. The new
 * layout shows only the barcode card. The old one shows a top area with a search bar, the barcode
 * card and an account card with greeting, points, value and last-updated time taken from
 * SessionCookieHelper. The barcode comes from a saved bitmap when a stored path exists; otherwise
 * BarcodeBitmapTask generates it asynchronously. Clicks on the show-card layout record tracking
 * events and build a CardViewSwitcher over the container and both cards, and later barcode taps
 * toggle that switcher.
 */
package app.home2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.DialogDismissClickListener;
import com.nornenix.flagship.android.app.utils.AppUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.CustInfo;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.HtmlLinkUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.framework.font.FontTextView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.cui.model.CustomDialog;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.cookiebanner.callbacks.DialogActionClickListener;
import app.session3.SessionCookieHelper;
import cardswitch.CardViewSwitcher;
import dimension.DimensionUtils;

import java.util.HashMap;

public class InStoreCardFragment extends Fragment implements View.OnClickListener {

    /**
     * These text views and the divider are bound only in the old-layout branch of onViewCreated,
     * and updateCardInfo writes to all of them.
     */
    public FontTextView pointsText;
    public FontTextView valueText;
    public FontTextView lastUpdatedText;
    public FontTextView scanCardText;
    public View advCardView;
    public ViewGroup cardContainer;
    public TextView nameText;
    public TextView serviceFailureText;
    /**
     * Read from the IS_FROM_APP_START argument; true makes updateCardInfo animate the numbers
     * instead of setting them directly.
     */
    public boolean isFromAppStart;
    public View showCardDivider;
    public View barcodeView;
    public LinearLayout oldTopContainer;
    /**
     * Stays null until the show-card layout is first clicked, and each such click replaces it with
     * a new switcher.
     */
    public CardViewSwitcher showCardController = null;

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_ism_card, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Missing arguments leave both flags false, which selects the old layout.
        boolean isNewCollectionDesignEnable = false;
        if(arguments!=null) {
            isFromAppStart = arguments.getBoolean("IS_FROM_APP_START", false);
            isNewCollectionDesignEnable = arguments.getBoolean("new_design", false);
        }

        oldTopContainer = (LinearLayout) view.findViewById(R.id.ism_old_top_container);
        cardContainer = (ViewGroup) view.findViewById(R.id.ism_framecontainer);

        if (isNewCollectionDesignEnable) {
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardContainer.getLayoutParams();
            final int dP12 = (int) DimensionUtils.applyDimension(view, 12, 1);
            layoutParams.setMargins(dP12, 0, dP12, 0);

            // showNewDesignBarcode hides the old top area and clears the container before it adds
            // the barcode card, so the account card views are never bound on this path.
            showNewDesignBarcode();
        }
        else {
            oldTopContainer.setVisibility(View.VISIBLE);

            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cardContainer.getLayoutParams();
            final float dP16 = DimensionUtils.applyDimension(view, 16, 1);
            final float dP46 = DimensionUtils.applyDimension(view, 46, 1);
            // The old layout keeps a top margin from the 46 value, leaving room for the top
            // container made visible above, with the 16 value on both sides.
            layoutParams.setMargins((int) dP16, (int) dP46, (int) dP16, 0);

						/* Removing all the content inside container to add new one */
            cardContainer.removeAllViews();

            final CardView searchBarInStoreMode = (CardView) view.findViewById(R.id.search_bar);
            searchBarInStoreMode.setOnClickListener(new ActionClickListener(this, 0));

            // createBarcodeView adds the barcode card to the container itself, so it comes before
            // the account card added below; the returned view is kept for the card switcher.
            barcodeView = createBarcodeView();
            // Inflated with a null parent, so the layout params of its XML root are not applied
            // when it is added to the container; this local hides the field until it is assigned
            // below.
            final View advCardView = LayoutInflater.from(getContext()).inflate(R.layout.adv_card_layout, null);
            showCardDivider = advCardView.findViewById(R.id.show_card_divider);
            pointsText = advCardView.findViewById(R.id.card_points);
            valueText = advCardView.findViewById(R.id.card_value);
            final LinearLayout showCardLayout = (LinearLayout) advCardView.findViewById(R.id.show_card_layout);
            showCardLayout.setOnClickListener(this);
            lastUpdatedText = advCardView.findViewById(R.id.text_last_updated);

            nameText = (TextView) advCardView.findViewById(R.id.homepage_adavntagecard_name);
            serviceFailureText = (TextView) advCardView.findViewById(R.id.text_service_failure);
            scanCardText = advCardView.findViewById(R.id.tv_scan_card);

            cardContainer.addView(advCardView);

            // Fills the text views bound just above, so it must run after them and before anything
            // reads them.
            updateCardInfo(isFromAppStart);
            // onClick passes this field to CardViewSwitcher, so it must hold the added account
            // card.
            this.advCardView = advCardView;

            CardView cardView = barcodeView.findViewById(R.id.barcode_layout);
            // In the old layout the barcode card is flat; showNewDesignBarcode gives it a 4dp
            // elevation instead.
            cardView.setElevation(0);
        }
    }

    /**
     * Inflates the barcode card, sets the number label, sets the barcode image at once or through
     * BarcodeBitmapTask, and appends the card to cardContainer, so callers must not add it again.
     */
    public final View createBarcodeView() {
        View barcodeView = LayoutInflater.from(getContext()).inflate(R.layout.barcode_card_layout, null);
        barcodeView.setVisibility(View.VISIBLE);
        TextView formattedCardNumber = (TextView) barcodeView.findViewById(R.id.text_barcode);

        String telreZaNumber = TelreZaUtils.getTelreZaNumber();
        TelreZaUtils.setFormattedCardNumber(formattedCardNumber, telreZaNumber);

        // A non-null stored path is the only test here; whatever loadBarcodeBitmap returns goes
        // straight to setImageBitmap, and no generation task starts.
        String barcodePath = PreferenceStore.getString(getContext(), "barcode_bitmap_img_path");
        if (barcodePath != null) /* Check to avoid unnecessary api call to load barcode. */
        {
            Bitmap barcodeBitmap = TelreZaUtils.loadBarcodeBitmap(getContext());
            ImageView barcodeImage = (ImageView) barcodeView.findViewById(R.id.barcode_image);
            ImageView telreZaImage = (ImageView) barcodeView.findViewById(R.id.img_my_advantage_card);

            barcodeImage.setImageBitmap(barcodeBitmap);
            barcodeImage.setOnClickListener(this);
            TelreZaUtils.setTelreZaImage(getContext(), telreZaImage);
        }
        else {
            // The size comes from dimension resources in pixels, truncated to whole numbers, and
            // is passed with the data to the task.
            int barcodeWidth = (int) getContext().getResources().getDimension(R.dimen.instore_barcode_image_width);
            int barcodeHeight = (int) getContext().getResources().getDimension(R.dimen.instore_barcode_image_height);

            String formattedNumber = TelreZaUtils.getTelreZaNumber();
            // The barcode encodes the value built by buildBarcodeData, while the text label above
            // is set from the plain TelreZa number.
            formattedNumber = TelreZaUtils.buildBarcodeData(getActivity(), formattedNumber);

            // Execute arguments must stay in the data, width, height order that doInBackground
            // casts; the task fills barcode_image in this view later, after the view is already in
            // the container.
            new BarcodeBitmapTask(this, barcodeView).execute(formattedNumber, barcodeWidth, barcodeHeight);
        }
        cardContainer.addView(barcodeView);
        return barcodeView;
    }

    /**
     * Without a network connection this shows an alert whose try-again button goes through
     * DialogActionClickListener and whose close button goes through DialogDismissClickListener;
     * with a connection it opens the shop through ShopUtils.openShopOrHolding.
     */
    public final void showConnectionAlert() {
        if (!AppHelper.isNetworkConnected(getContext())) {
            CustomDialog.showAlert(
                    getActivity(),
                    "",
                    getContext().getString(R.string.common_ui_alert_InternetConnection),
                    getContext().getString(R.string.alert_button_try_again),
                    new DialogActionClickListener(this, 9),
                    getContext().getString(R.string.alert_button_close),
                    new DialogDismissClickListener(23));

        } else {
            ShopUtils.openShopOrHolding(getActivity(), true, true);
        }
    }

    public final void updateCardInfo(boolean isFromAppStart) {
        final CustInfo customerInfo = SessionCookieHelper.loadCustomerInfo(getContext());
        // The data counts as usable when customer info exists and either has no last-updated value
        // or the cache time stored under appHomeServiceHitTimeNew has not expired. For example,
        // info with a last-updated value and an expired cache falls to the failure branch.
        if (customerInfo != null && (TextUtils.isEmpty(customerInfo.getLastUpdated())
                || !SessionCookieHelper.isCacheExpired(PreferenceStore.getLong(getContext(), "appHomeServiceHitTimeNew")))) {
            serviceFailureText.setVisibility(View.GONE);
            scanCardText.setVisibility(View.VISIBLE);
            showCardDivider.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.VISIBLE);
            String points;
            String pointsValue;

            // The greeting is the hello label, a space, and the first name; a missing first name
            // still leaves the space after the label.
            StringBuilder text = new StringBuilder(getString(R.string.myaccount_hello_label));
            String firstname = customerInfo.getFirstname();
            if (TextUtils.isEmpty(firstname))
                firstname = "";
            text.append(" ").append(firstname);

            nameText.setText(text.toString());


            // Empty points and value default to 0 and 0.00, so the number parsing below always
            // gets input.
            if (TextUtils.isEmpty(customerInfo.getPoints()))
                points = "0";
            else
                points = customerInfo.getPoints();

            if (TextUtils.isEmpty(customerInfo.getPointsValue()))
                pointsValue = "0.00";
            else
                pointsValue = customerInfo.getPointsValue();


            if (isFromAppStart) {
                // Both values must parse as numbers once tags are stripped, because parseInt and
                // Float.valueOf throw otherwise and nothing in this method catches it.
                AppUtils.animateIntText(Integer.parseInt(HtmlLinkUtils.stripHtmlTags(points)), pointsText, getContext().getResources().getString(R.string.points));
                AppUtils.animateFloatText(Float.valueOf(HtmlLinkUtils.stripHtmlTags(pointsValue)), valueText, getContext().getResources().getString(R.string.currency) + " ");
            } else {
                pointsText.setText(HtmlLinkUtils.stripHtmlTags(points) + " " + getString(R.string.points));
                // The static path formats the value to two decimals in the shop locale; for
                // example, 12.5 is shown as the currency label, a space and 12.50, with the
                // locale's decimal separator.
                valueText.setText(getString(R.string.currency) + " " + String.format(com.nornenix.flagship.android.app.utils.ShopUtils.getLocale(), "%.2f", Float.valueOf(HtmlLinkUtils.stripHtmlTags(pointsValue))));
            }

            String lastUpdatedMessage = customerInfo.getLastUpdated();
            // With no timestamp the label becomes INVISIBLE, so it keeps its space in the layout,
            // unlike the GONE used in the failure branch.
            if (TextUtils.isEmpty(lastUpdatedMessage))
                lastUpdatedText.setVisibility(View.INVISIBLE);
            else {
                // If stripping, formatDateTime or the format string fails, the error is logged and
                // the label keeps its earlier text and visibility.
                try {
                    lastUpdatedMessage = HtmlLinkUtils.stripHtmlTags(lastUpdatedMessage);
                    lastUpdatedText.setText(String.format(getString(R.string.last_updated_text), TelreZaUtils.formatDateTime(lastUpdatedMessage)));
                    lastUpdatedText.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    StoreUtils.logErrorMessage(e, InStoreCardFragment.class.getSimpleName());
                }

            }

        } else {
            // Failure view: dashes replace both numbers, and the failure text takes the place of
            // the name, scan hint and divider.
            nameText.setVisibility(View.GONE);
            pointsText.setText("-");
            valueText.setText("-");
            lastUpdatedText.setVisibility(View.GONE);
            serviceFailureText.setVisibility(View.VISIBLE);
            scanCardText.setVisibility(View.GONE);
            showCardDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the new layout only: it clears the container so that createBarcodeView's addView
     * leaves the barcode card as its only child, then removes the card's padding and raises it.
     */
    public final void showNewDesignBarcode() {
        oldTopContainer.setVisibility(View.GONE);
        cardContainer.removeAllViews();
        barcodeView = createBarcodeView();
        barcodeView.setPadding(0, 0, 0, 0);
        CardView cardView = barcodeView.findViewById(R.id.barcode_layout);
        // Converts 4dp to pixels for this display, for example 8 px at density 2.0, and the cast
        // truncates any fraction.
        int elevationValue = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        cardView.setElevation(elevationValue);

    }

    /**
     * The fragment is the click listener for both the show-card layout and the barcode image; the
     * image listener is set in createBarcodeView or by BarcodeBitmapTask.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.show_card_layout) {

            FragmentActivity activity = getActivity();
            HashMap<String, String> attributesMap = new HashMap<>();
            attributesMap.put("homescreen_icon", activity.getString(R.string.omnitureInstoreModeShowCardEventTag));
            activity.getApplication();
            TrackingUtils.trackEvent(activity.getString(R.string.omnitureInstoreModeShowCard), null, attributesMap,
                    null);

            PermissionNotificationUtils.addTag(getActivity().getString(R.string.urbanAirshipInStoreModeShowCard));
            PermissionNotificationUtils.recordEvent(getString(R.string.urban_airship_event_in_store_add_card));

            // Each show-card click builds a new switcher over the container, the account card and
            // the barcode card, then toggles it once.
            showCardController = new CardViewSwitcher(getContext(), cardContainer, advCardView, barcodeView);
            showCardController.toggle();
        }
        else if (view.getId() == R.id.barcode_image ) {
            // Barcode taps do nothing until the show-card layout has been clicked once, because
            // the switcher is created there; in the new layout that layout has no listener, so
            // taps stay inert.
            if (showCardController != null) {
                showCardController.toggle();
            }
        }
    }

}
