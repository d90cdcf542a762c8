/*
 * Fills one package row of an order's history: a divider between rows, a package heading, a
 * formatted estimated delivery date, up to four product thumbnails and a "+N" badge for the rest.
 * bind reads both the row's model and the whole item list from the owning PackageAdapter, and
 * loads images through Glide using the adapter's activity as context. RecyclerView reuses holders,
 * so the date and image branches set visibility in both arms, and a reused row shows only the
 * current package's thumbnails and date.
 */
package app.orderhistory;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.fragment.ShopItemFilter;
import com.nornenix.flagship.android.app.ui.shop.model.PackageModel;
import com.bumptech.glide.Glide;
import com.calberel.android.framework.font.FontTextView;
import com.veltatia.mobile.walgreen.StoreUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

public final class PackageViewHolder extends BaseItemViewHolder {
    /**
     * Owner whose items and activity are read on every bind rather than copied into this holder.
     */
    public final PackageAdapter adapter;

    public final FontTextView packageInformation;
    public final FontTextView estimatedDeliveryDate;
    public final FontTextView estimatedDeliveryLabel;
    public final AppCompatImageView orderImage1;
    public final AppCompatImageView orderImage2;
    public final AppCompatImageView orderImage3;
    public final AppCompatImageView orderImage4;
    /**
     * Shown together with moreImageCount, only for packages with five or more products.
     */
    public final AppCompatImageView moreImageBackground;
    public final FontTextView moreImageCount;
    public final View packageDivider;

    @Override
    public void bind(int position) {
        PackageModel packageModel = adapter.items.get(position);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) estimatedDeliveryLabel.getLayoutParams();

        // Only the first row hides its divider, so dividers separate packages but never sit above
        // the first one.
        if (position == 0) {
            packageDivider.setVisibility(View.GONE);
        } else {
            packageDivider.setVisibility(View.VISIBLE);
        }

        // The heading's total counts only the items accepted by ShopItemFilter(29), so it can be
        // smaller than the number of rows; the list is rebuilt from the adapter on every bind.
        List<PackageModel> packageModelList = (List<PackageModel>) adapter.items.stream()
                .filter(new ShopItemFilter(29))
                .collect(Collectors.toList());

        // Rows past the filtered count skip numbering. Example: with 3 rows of which 2 pass the
        // filter, positions 0 and 1 show "Package 1 of 2" and "Package 2 of 2", and position 2
        // skips this step.
        if (position < packageModelList.size()) {
            packageInformation.setVisibility(View.VISIBLE);
            packageInformation.setText("Package " + (position + 1) + " of " + packageModelList.size());
        }

        // Runs after the numbering, so a package whose date is null or empty shows "Pending Items"
        // instead of its number.
        if (TextUtils.isEmpty(packageModel.getEstimatedDeliveryDate())) {
            packageInformation.setVisibility(View.VISIBLE);
            packageInformation.setText("Pending Items");
        }

        // Compares against "" rather than using TextUtils.isEmpty, so only an empty string takes
        // the else branch that hides the date and its label.
        if (!"".equals(packageModel.getEstimatedDeliveryDate())) {
            String deliveryDate = packageModel.getEstimatedDeliveryDate();
            // Shows the raw value when it can't be parsed
            try {
                // Input is read as year-month-day hours:minutes:seconds.milliseconds. The output
                // is the weekday name, two-digit day and full month name in the device's default
                // locale, since neither format is given a Locale.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                deliveryDate = new SimpleDateFormat("EEEE dd MMMM").format(inputFormat.parse(deliveryDate));
            } catch (Exception e) {
                // Catches any Exception, reports it through StoreUtils.logException with the tag
                // "DateUtils", and lets binding carry on.
                StoreUtils.logException(e, "DateUtils");
            }
            estimatedDeliveryDate.setText(deliveryDate);
            estimatedDeliveryDate.setVisibility(View.VISIBLE);
            estimatedDeliveryLabel.setVisibility(View.VISIBLE);
        }
        else {
            estimatedDeliveryDate.setVisibility(View.GONE);
            estimatedDeliveryLabel.setVisibility(View.GONE);
        }

        // Product i fills thumbnail slot i+1 for the first four products. Each is loaded with the
        // same drawable as placeholder and error image, and slots beyond the product count are
        // hidden.
        if (packageModel.getProducts() != null) {
            if (packageModel.getProducts().size() >= 1) {
                orderImage1.setVisibility(View.VISIBLE);

                // Glide is given the adapter's activity, so image requests are tied to that screen
                // rather than to the application.
                Glide.with((Context) adapter.activity)
                        .load(packageModel.getProducts().get(0).getProductImageUrl())
                        .placeholder(R.drawable.ic_b_image)
                        .error(R.drawable.ic_b_image)
                        .into(orderImage1);
            } else {
                orderImage1.setVisibility(View.GONE);
            }

            if (packageModel.getProducts().size() >= 2) {
                orderImage2.setVisibility(View.VISIBLE);

                Glide.with((Context) adapter.activity)
                        .load(packageModel.getProducts().get(1).getProductImageUrl())
                        .placeholder(R.drawable.ic_b_image)
                        .error(R.drawable.ic_b_image)
                        .into(orderImage2);
            } else {
                orderImage2.setVisibility(View.GONE);
            }

            if (packageModel.getProducts().size() >= 3) {
                orderImage3.setVisibility(View.VISIBLE);

                Glide.with((Context) adapter.activity)
                        .load(packageModel.getProducts().get(2).getProductImageUrl())
                        .placeholder(R.drawable.ic_b_image)
                        .error(R.drawable.ic_b_image)
                        .into(orderImage3);
            } else {
                orderImage3.setVisibility(View.GONE);
            }

            if (packageModel.getProducts().size() >= 4) {
                orderImage4.setVisibility(View.VISIBLE);
                Glide.with((Context) adapter.activity)
                        .load(packageModel.getProducts().get(3).getProductImageUrl())
                        .placeholder(R.drawable.ic_b_image)
                        .error(R.drawable.ic_b_image)
                        .into(orderImage4);
            } else {
                orderImage4.setVisibility(View.GONE);
            }

            // The badge counts the products beyond the four thumbnails: 7 products give "+3", and
            // exactly 4 hide the badge.
            if (packageModel.getProducts().size() >= 5) {
                moreImageBackground.setVisibility(View.VISIBLE);
                moreImageCount.setVisibility(View.VISIBLE);
                moreImageCount.setText("+" + ((packageModel.getProducts().size()) - 4));
            } else {
                moreImageBackground.setVisibility(View.GONE);
                moreImageCount.setVisibility(View.GONE);
            }

        } else {
            // A null product list hides every thumbnail and the badge, which is the same result an
            // empty list gives through the size checks above.
            orderImage1.setVisibility(View.GONE);
            orderImage2.setVisibility(View.GONE);
            orderImage3.setVisibility(View.GONE);
            orderImage4.setVisibility(View.GONE);
            moreImageBackground.setVisibility(View.GONE);
            moreImageCount.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each child view once by id, so repeated binds only update the stored references.
     */
    public PackageViewHolder(PackageAdapter packageAdapter, View view) {
        super(view);
        adapter = packageAdapter;

        int i = R.id.header_package_container;
        ConstraintLayout headerPackageContainer = (ConstraintLayout) view.findViewById(i);
        packageInformation = (FontTextView) view.findViewById(R.id.package_information);
        estimatedDeliveryDate = (FontTextView) view.findViewById(R.id.estimated_delivery_date);
        estimatedDeliveryLabel = (FontTextView) view.findViewById(R.id.estimated_delivery_label);
        orderImage1 = (AppCompatImageView) view.findViewById(R.id.order_history_image1);
        orderImage2 = (AppCompatImageView) view.findViewById(R.id.order_history_image2);
        orderImage3 = (AppCompatImageView) view.findViewById(R.id.order_history_image3);
        orderImage4 = (AppCompatImageView) view.findViewById(R.id.order_history_image4);
        moreImageBackground = (AppCompatImageView) view.findViewById(R.id.more_image_background);
        moreImageCount = (FontTextView) view.findViewById(R.id.more_image_count);
        packageDivider = view.findViewById(R.id.packageDivider);
    }
}
