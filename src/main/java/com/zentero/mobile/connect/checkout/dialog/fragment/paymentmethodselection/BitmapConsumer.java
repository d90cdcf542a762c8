/*
 * Routes a loaded Bitmap to the static image setter of one of three payment method adapters,
 * picked by the kind fixed at construction: 0 goes to the logo adapter, 1 to the brand adapter and
 * any other value to the token adapter.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.graphics.Bitmap;

import com.zentero.mobile.connect.checkout.dialog.BaseRecyclerViewAdapter;

import java.util.function.Consumer;

/**
 * Puts a loaded image into the view holder of the adapter chosen by kind.
 */
public final class BitmapConsumer implements Consumer {

    public final int kind;
    public final BaseRecyclerViewAdapter.ViewHolder holder;

    public BitmapConsumer(BaseRecyclerViewAdapter.ViewHolder holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {
        // The raw Consumer accepts any Object, so a value that is not a Bitmap fails here with
        // ClassCastException before any adapter is touched.
        Bitmap bitmap = (Bitmap) obj;
        switch (this.kind) {
            case 0:
                PaymentMethodLogoAdapter.setLogoImage(holder, bitmap);
                return;
            case 1:
                BrandPaymentMethodAdapter.setBrandImage(holder, bitmap);
                return;
            default:
                TokenPaymentMethodAdapter.setTokenImage(holder, bitmap);
                return;
        }
    }
}
