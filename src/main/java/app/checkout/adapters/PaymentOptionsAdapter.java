/*
 * Binds each payment method from the server response to a row with a caption, an icon and enabled
 * or disabled styling, and reports the user's choice through selectionListener. onBindViewHolder
 * first maps the method name to a caption and icon, then takes one styling branch: the tapped row,
 * Klarna, the points card, PayPal, card, or every other name. Most disabled rows go through
 * showDisabledOption, which shows the info text and a greyed icon. Tapping a row stores its
 * position in selectedPosition and calls notifyDataSetChanged, so every row is rebound against the
 * new choice. giftCardRestricted is checked last and can replace the info text of any non-card
 * row.
 */
package app.checkout.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;
import com.nornenix.flagship.android.application.nativebasket.model.initialise.CheckoutInitialiseResponse;
import com.nornenix.flagship.android.application.nativebasket.utils.PlaceToOrderPaymentMode;
import com.nornenix.flagship.android.application.ui.nativecheckout.R;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.PaymentMethodSelectCallback;
import com.nornenix.flagship.android.application.ui.nativecheckout.activity.SelectPaymentActivity;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Lists the available payment methods, one row each. Every bind restyles the whole row because
 * holders are reused. A row is shown as selected when it was tapped (selectedPosition) or, while no
 * row has been tapped, when it is enabled and its name matches preselectedMethodName, ignoring case.
 */
public final class PaymentOptionsAdapter extends RecyclerView.Adapter {
    /**
     * May be null; each call site checks it before calling onMethodSelected.
     */
    public PaymentMethodSelectCallback selectionListener;
    /**
     * Stays -1 until a row is tapped; while it is -1, the preselection at the end of
     * onBindViewHolder is active.
     */
    public int selectedPosition = -1;
    /**
     * When true, every row whose name is not the CARD payment type gets the gift-card notice as
     * its info text.
     */
    public boolean giftCardRestricted = false;
    public final SelectPaymentActivity activity;
    /**
     * Raw list; each element is cast to AvailablePaymentMethod when it is read.
     */
    public ArrayList paymentMethods;
    /**
     * Read only for the points card, whose checks need getOrderDetails() to be non-null.
     */
    public final CheckoutInitialiseResponse orderResponse;
    /**
     * Compared ignoring case; null or empty turns the preselection off.
     */
    public String preselectedMethodName;

    public PaymentOptionsAdapter(SelectPaymentActivity activity, ArrayList paymentMethods, CheckoutInitialiseResponse orderResponse, String preselectedMethodName) {
        this.activity = activity;
        this.paymentMethods = paymentMethods;
        this.orderResponse = orderResponse;
        this.preselectedMethodName = preselectedMethodName;
    }

    /**
     * Marks the row unusable: clicks are turned off, the disabled group shows the given message,
     * the caption and background are greyed, and the logo is replaced by the given drawable.
     * Callers that need a different caption colour or alpha set it afterwards.
     */
    public final void showDisabledOption(PaymentViewHolder holder, String message, int icon) {
        holder.itemView.setClickable(false);
        holder.topLayout.setClickable(false);
        holder.topLayout.setEnabled(false); // Also disable touches on the root layout
        holder.disabledViewsGroup.setVisibility(View.VISIBLE);
        holder.infoDescription.setText(message);
        holder.paymentCaption.setTextColor(ContextCompat.getColor(activity, R.color.boots_blue_50_t));
        holder.topLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_rectangle));
        // Loads the Drawable object rather than the id, so icon must be a drawable resource that
        // ContextCompat can resolve for this activity.
        Glide.with((Activity) activity).load(ContextCompat.getDrawable(activity, icon))
                .placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)
                .error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.paymentLogo);
    }

    @Override
    public final int getItemCount() {
        return this.paymentMethods.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vHolder, final int position) {
        Integer iconResId;
        String accessibilityLabel;
        String displayName;
        final PaymentViewHolder holder = (PaymentViewHolder) vHolder;
        String methodName = ((AvailablePaymentMethod) this.paymentMethods.get(position)).getName();
        boolean isEnabled = ((AvailablePaymentMethod) this.paymentMethods.get(position)).getEnabled();
        // Reset first because a reused holder may still show the disabled group or the
        // half-opacity card icon from another row.
        holder.disabledViewsGroup.setVisibility(View.GONE);
        holder.paymentLogo.setAlpha(1f);
        // Names are matched case-sensitively here. An unknown name gives an empty label and a null
        // icon. An empty label clears whatever the reused holder last showed.
        if (methodName.equals("card")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_credit_card);
            accessibilityLabel = "Pay with card button";
            displayName = "Pay with card";
        } else if (methodName.equals("applepay")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_credit_card);
            displayName = "Apple Pay";
            accessibilityLabel = "Apple Pay Button";
        } else if (methodName.equals("adcard")) {
            iconResId = Integer.valueOf(R.drawable.ic_boots_adv_card_pts);
            displayName = "Pay with points";
            accessibilityLabel = "Pay with points Button";
        } else if (methodName.equals("giftcard")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_gift_cards);
            displayName = "Use a gift card";
            accessibilityLabel = "Use a gift card Button";
        } else if (methodName.equals("klarna")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_klarna);
            displayName = "Klarna";
            accessibilityLabel = "Klarna Button";
        } else if (methodName.equals("paypal3")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_pay_pal);
            displayName = "PayPal";
            accessibilityLabel = "PayPal Button";
        } else if (methodName.equals("paypal")) {
            iconResId = Integer.valueOf(R.drawable.ic_option_pay_pal);
            displayName = "PayPal";
            accessibilityLabel = "PayPal Button";
        } else {
            displayName = "";
            iconResId = null;
            accessibilityLabel = "";
        }
        holder.paymentCaption.setText(displayName);
        holder.paymentCaption.setContentDescription(accessibilityLabel);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with((Activity) this.activity).load(iconResId).placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.paymentLogo);
        // The caption carries the content description, so screen readers get the option's label
        // only from the caption.
        holder.paymentLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A tapped row is styled as selected and made clickable and focusable without the
        // per-method enabled checks below.
        if (this.selectedPosition == position) {
            vHolder.itemView.setClickable(true);
            holder.topLayout.setClickable(true);
            holder.topLayout.setEnabled(true);
            holder.paymentSelected.setVisibility(View.VISIBLE);
            holder.paymentCaption.setTextColor(this.activity.getResources().getColor(R.color.accent_blue));
            holder.topLayout.setBackground(this.activity.getResources().getDrawable(R.drawable.bg_blue_rectangle));
            holder.paymentSelected.setImageResource(R.drawable.check_payment_option);
            vHolder.itemView.setFocusable(true);
            holder.topLayout.setFocusable(true);
        } else if (!((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equals("Pay with card") && !((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equals("card")) {
            if (((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equals("klarna")) {
                if (!((AvailablePaymentMethod) this.paymentMethods.get(position)).getEnabled()) {
                    String error2 = ((AvailablePaymentMethod) this.paymentMethods.get(position)).getErrorMessage();
                    // The server's error message is shown when present; an empty one falls back to
                    // the Klarna-unavailable string.
                    showDisabledOption(holder, error2.isEmpty() ? this.activity.getString(R.string.str_pay_with_klarna_not_available) : error2, R.drawable.ic_klarna_disabled);
                    holder.paymentSelected.setVisibility(View.GONE);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(this.activity, R.color.boots_blue_50_t));
                } else {
                    holder.topLayout.setEnabled(true);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(this.activity, R.color.register_text_color));
                    holder.topLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.bg_grey_rectangle));
                    holder.paymentSelected.setVisibility(View.GONE);
                }
            } else if (((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equalsIgnoreCase("adcard")) {
                holder.paymentSelected.setVisibility(View.GONE);
                boolean isAdEnabled = ((AvailablePaymentMethod) this.paymentMethods.get(position)).getEnabled();
                boolean payWithPoints = this.orderResponse.getOrderDetails().getPayWithPointsApplicable();

                if (!isAdEnabled) {
                    showDisabledOption(holder, activity.getString(R.string.str_pay_with_ad_card_point_not_available), R.drawable.ic_boots_adv_disabled);
                } else if (!payWithPoints) {
                    showDisabledOption(holder, activity.getString(R.string.str_pay_with_ad_card_point_not_applicable_for_ur_basket_products), R.drawable.ic_boots_adv_disabled);
                } else if (!CheckoutUtils.canCoverTotalWithPoints(orderResponse)) {
                    showDisabledOption(holder, activity.getString(R.string.str_ad_card_payment_point_not_enough_to_ordercost), R.drawable.ic_boots_adv_disabled);
                } else {
                    // 🔹 Enabled only when all conditions pass
                    holder.itemView.setClickable(true);
                    holder.topLayout.setClickable(true);
                    holder.topLayout.setEnabled(true);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(activity, R.color.register_text_color));
                    holder.topLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_rectangle));
                }
            } else if (((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equalsIgnoreCase("paypal")) {
                // The disabled branch repeats showDisabledOption inline with a fixed message.
                holder.paymentSelected.setVisibility(View.GONE);
                if (!((AvailablePaymentMethod) this.paymentMethods.get(position)).getEnabled()) {
                    holder.itemView.setClickable(false);
                    holder.topLayout.setClickable(false);
                    holder.topLayout.setEnabled(false);
                    holder.disabledViewsGroup.setVisibility(View.VISIBLE);
                    holder.infoDescription.setText(R.string.str_paypal_disabled_msg);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(this.activity, R.color.boots_blue_50_t));
                    holder.topLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.bg_grey_rectangle));
                    Glide.with((Activity) this.activity).load(ContextCompat.getDrawable(this.activity, R.drawable.ic_paypal_disabled)).placeholder(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default).error(com.nornenix.flagship.android.app.ui.shop.R.drawable.boots_logo_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.paymentLogo);
                    holder.paymentLogo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    holder.topLayout.setEnabled(true);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(this.activity, R.color.register_text_color));
                    holder.topLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.bg_grey_rectangle));
                }
            } else {
                // Every other name, such as "applepay", "giftcard" or "paypal3", lands here. A
                // disabled one shows str_paypal_disabled_msg with its normal icon, and either way
                // the row gets the grey background.
                holder.paymentSelected.setVisibility(View.GONE);
                if (!isEnabled) {
                    vHolder.itemView.setClickable(false);
                    holder.topLayout.setClickable(false);
                    holder.topLayout.setEnabled(false);
                    holder.disabledViewsGroup.setVisibility(View.VISIBLE);
                    holder.infoDescription.setText(R.string.str_paypal_disabled_msg);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(activity, R.color.boots_blue_50_t));
                } else {
                    vHolder.itemView.setClickable(true);
                    holder.topLayout.setClickable(true);
                    holder.topLayout.setEnabled(true);
                    holder.paymentCaption.setTextColor(ContextCompat.getColor(activity, R.color.register_text_color));
                }
                holder.topLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_rectangle));
            }
        } else {
            // For "card" and "Pay with card": a disabled row shows the server message, or the
            // add-card fallback when that message is empty, with the card icon; an enabled row
            // gets the plain grey style.
            if (!((AvailablePaymentMethod) this.paymentMethods.get(position)).getEnabled()) {
                final String error = ((AvailablePaymentMethod) this.paymentMethods.get(position)).getErrorMessage();
                showDisabledOption(holder, error.isEmpty() ? this.activity.getString(R.string.str_add_card_payment_not_available) : error, R.drawable.ic_option_credit_card);
                // Fade the card icon to half opacity
                holder.paymentLogo.setAlpha(0.5f);
                holder.paymentSelected.setVisibility(View.GONE);
                holder.paymentCaption.setTextColor(ContextCompat.getColor(this.activity, R.color.boots_blue_50_t));
            } else {
                holder.topLayout.setEnabled(true);
                holder.paymentCaption.setTextColor(ContextCompat.getColor(activity, R.color.register_text_color));
                holder.topLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_grey_rectangle));
                holder.paymentSelected.setVisibility(View.GONE);
            }
        }
        // Runs after the per-method styling, so it overrides it for an enabled row while no row has
        // been tapped. Until then the callback fires on every bind of this row.
        if (this.selectedPosition == -1 && isEnabled && !TextUtils.isEmpty(this.preselectedMethodName) && ((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equalsIgnoreCase(this.preselectedMethodName)) {
            // Requires isEnabled, so a disabled method named in preselectedMethodName keeps its
            // disabled styling.
            holder.paymentCaption.setTextColor(this.activity.getResources().getColor(R.color.accent_blue));
            holder.topLayout.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.bg_blue_rectangle));
            holder.paymentSelected.setImageResource(R.drawable.check_payment_option);
            holder.paymentSelected.setVisibility(View.VISIBLE);
            PaymentMethodSelectCallback paymentMethodSelectCallback = this.selectionListener;
            if (paymentMethodSelectCallback != null) {
                paymentMethodSelectCallback.onMethodSelected(position, (AvailablePaymentMethod) this.paymentMethods.get(position));
            }
            holder.paymentSelected.setImageResource(R.drawable.check_payment_option);
        }
        // Selects the tapped option and redraws the list
        holder.topLayout.setOnClickListener(view -> {
            this.selectedPosition = position;
            if (this.selectionListener != null) {
                this.selectionListener.onMethodSelected(position, (AvailablePaymentMethod) this.paymentMethods.get(position));
            }
            // Rebinds every row so the previous choice loses its highlight; because
            // selectedPosition is no longer -1, preselection stops.
            notifyDataSetChanged();
        });
        // Runs last, so it replaces any disabled message set above. It leaves the disabled group's
        // visibility as it is, so the text shows only where that group is visible.
        if (this.giftCardRestricted && !((AvailablePaymentMethod) this.paymentMethods.get(position)).getName().equalsIgnoreCase(PlaceToOrderPaymentMode.CARD.getPaymentType())) {
            holder.infoDescription.setText(this.activity.getString(R.string.str_gift_card_cannot_used));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses payment_options_list_item.
        return new PaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_options_list_item, parent, false));
    }
}
