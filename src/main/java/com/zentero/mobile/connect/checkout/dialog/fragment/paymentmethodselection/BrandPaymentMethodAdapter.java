/*
 * Binds payment methods to rows inflated from ZenteroPaymentMethodListItemBinding, giving each row
 * the displayable name as title and content description. When the shared ImageLoader returns a
 * bitmap for the brand, BitmapConsumer with kind 1 calls back into setBrandImage, which sets the
 * image and hides the loading panel.
 */
package com.zentero.mobile.connect.checkout.dialog.fragment.paymentmethodselection;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zentero.mobile.connect.checkout.dialog.BaseRecyclerViewAdapter;
import com.zentero.mobile.connect.checkout.dialog.ImageLoader;
import com.zentero.mobile.connect.checkout.meta.PaymentMethod;
import com.zentero.mobile.connect.databinding.ZenteroPaymentMethodListItemBinding;

import java.util.Optional;

/**
 * The Payment Method Adapter.
 * Creates ViewHolders for Payment methods list.
 */
class BrandPaymentMethodAdapter extends PaymentMethodAdapter {

    /**
     * Initializes the adapter.
     *
     * @param methods an array of payment methods to adapt.
     * @param listener the list item selection listener.
     */
    public BrandPaymentMethodAdapter(PaymentMethod[] methods, BaseRecyclerViewAdapter.OnItemSelectedListener listener) {
        super(methods, listener);
    }

    @Override
    public ZenteroPaymentMethodListItemBinding inflateBinding(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        return ZenteroPaymentMethodListItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewAdapter.ViewHolder holder, int position) {
        // methods is indexed directly, so position must lie within the array the adapter was built
        // with.
        PaymentMethod method = methods[position];

        // When getImage returns null the consumer is not called, so the image view and loading
        // panel keep whatever state the holder already had.
        Optional.ofNullable(ImageLoader.getInstance(holder.itemView.getContext()).getImage(method.getBrand()))
                .ifPresent(new BitmapConsumer(holder, 1));

        ((ZenteroPaymentMethodListItemBinding) holder.getBinding()).paymentBrandTitle.setText(method.getDisplayableName());
        holder.itemView.setContentDescription(method.getDisplayableName());
    }

    /**
     * Sets the brand payment method image.
     */
    public static void setBrandImage(BaseRecyclerViewAdapter.ViewHolder holder, Bitmap bitmap) {
        showBrandImage(holder, bitmap);
    }

    /**
     * Shows the brand payment method image.
     */
    private static void showBrandImage(BaseRecyclerViewAdapter.ViewHolder holder, Bitmap bitmap) {
        // The cast holds only for holders whose binding came from this adapter's inflateBinding;
        // another binding type throws ClassCastException.
        ZenteroPaymentMethodListItemBinding binding = (ZenteroPaymentMethodListItemBinding) holder.getBinding();

        binding.paymentBrandImage.setImageBitmap(bitmap);
        binding.loadingPanel.setVisibility(View.GONE);
    }
}
