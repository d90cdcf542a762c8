package checkout;

import android.util.Log;
import android.view.View;

import com.nornenix.flagship.android.application.ui.nativecheckout.activity.CustomCheckoutUi;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.zentero.mobile.connect.payment.token.Token;

import app.basket4.CheckoutService;
import app.checkout.adapters.SavedCardsAdapter;

public final class PayButtonClickListener implements View.OnClickListener {
    public final SummaryViewHolder holder;
    public final SavedCardsAdapter adapter;

    public PayButtonClickListener(SummaryViewHolder holder, SavedCardsAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows moved rows. A -1 position returns early;
        // this runs outside the try, so a short tokens array throws out of onClick.
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0) {
            return;
        }
        Token token = adapter.tokens[position];
        CustomCheckoutUi checkoutUi = adapter.cardsListener.ui;
        try {
            // These flags are set before the order check so that the payment uses the chosen saved
            // token.
            checkoutUi.isProcessing = true;
            checkoutUi.selectedToken = token;
            DialogManager dialogManager = checkoutUi.sessionManager;
            // The dialog is dismissed first, so show starts from a closed dialog.
            dialogManager.dismissDialog();
            dialogManager.showDialog(checkoutUi);
            CheckoutService.checkOrder(checkoutUi, checkoutUi.paymentCallback, false);
        } catch (Exception e) {
            checkoutUi.isProcessing = false;
            Log.e("PayButton", "PayButton on Click ".concat(e.toString()), e);
        }
    }
}
