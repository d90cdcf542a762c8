package com.calberel.android.application.storelocator.ui.activity.impl.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks4.CardListener;
import app.common2.AppConfig;
import app.common2.AppHelper;
import app.home.ColorTarget;
import app.home.ImageLoadListener;
import app.storelocator2.OperationsHandler;
import app.storelocator2.StoreDetailsFetcher;
import app.storeutil.AppUtils;
import com.nornenix.flagship.android.app.ui.shop.adapter.BottomSheetListAdapter;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.ModalTextWatcher;
import com.braintreepayments.api.n;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.storelocator.model.StoreAvailableTime;
import com.calberel.android.application.storelocator.platform.network.request.StoreDetailsRequest;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailServiceInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreDetailStoreInfo;
import com.calberel.android.application.storelocator.platform.network.response.StoreInfo;
import com.calberel.android.application.storelocator.ui.IStore;
import com.calberel.android.application.storelocator.ui.activity.impl.StoreLocatorActivity;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.ui.ScrollLockListView;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.android.cui.widget.parallax.ParallaxLayout;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.BaseFragment;
import com.calberel.mobile.android.storelocator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import panel.PanelSlideListener;
import parallax.PanelHeightUpdater;
import parallax.StoreLocatorHost;
import registry.AppRegistry;
import storelocator.filter.StoreListAdapter;

/**
 * Acts as three listeners at once: the sliding panel's listener, the store locator host interface
 * that exposes the current store list, and the card listener for the size or colour sheet. The
 * same instance therefore receives panel movement, list queries and sheet taps.
 */
public class StoreListFragment extends BaseFragment implements PanelSlideListener, StoreLocatorHost, CardListener {
    public View mapView;
    public View transparentView;
    public ScrollLockListView storeListView;
    public AppCompatImageView nearestStoreCheckbox;
    public FontTextView storesNearText;
    public FontTextView nearestStoreText;
    /**
     * Target of location work: proceedWithLocation sets its pendingQuery and asks it either for
     * the current location or for a text search.
     */
    public StoreLocatorActivity storeLocatorHost;
    /**
     * Receives panel collapse and expand callbacks and toolbar alpha updates; each use checks it
     * for null first.
     */
    public StoreLocatorActivity storeLocatorActivity;
    public ParallaxLayout slidingLayout;
    public LinearLayout mapContainer;
    public LinearLayout dummyBackground;
    public LinearLayout storeListLayout;
    public ConstraintLayout findInStoreLayout;
    public RelativeLayout rootContainer;
    public EditText searchEdit;
    public Button findStoreButton;
    public FontTextView currentLocationText;
    /**
     * Resting translation of the background strip. onPanelSlide adds twice the parallax offset to
     * it, animateToLocation animates back to it, and a configuration change resets it to 0.
     */
    public int baseOffset = 0;
    /**
     * Stores shown by the current adapter. showStores sets it only for a non-empty list, so it
     * stays null until the first non-empty result.
     */
    public List storeList;
    /**
     * searchMode and storeListener are saved by showStores and read by createAdapter, so any
     * adapter built later uses the values from the last showStores call.
     */
    public int searchMode;
    public n storeListener;
    /**
     * While true, panel slides and configuration changes leave the map and background untouched.
     */
    public boolean isPaused;
    public FontTextView noStoreAlert;
    /**
     * Starting value only: onCreateView replaces it with the toolbar_common_height dimension in
     * pixels. Half of it offsets the map in onPanelSlide and animateToLocation.
     */
    public int toolbarHeight = 54;
    public RelativeLayout rootView;
    public boolean isProductMode;
    public boolean isSizeMode;
    /**
     * When set, the next configuration change requests one layout of the map container and clears
     * it.
     */
    public boolean needsLayout;
    /**
     * Cached store details. showStores reuses them through applyStoreHours when their store number
     * matches the saved store; otherwise it fetches new ones.
     */
    public StoreDetailServiceInfo storeDetailInfo;
    /**
     * Target of the last animateToLocation call; showStores animates back to it in product mode.
     */
    public LatLng selectedLatLng;
    public int pendingCount = 0;
    public Boolean permissionGranted = false;
    public String productId = "";
    public RecyclerView sizeRecyclerView;
    /**
     * sizeLabels, colorSwatchLinks, inStockFlags and articleNumbers are index-aligned: entry n of
     * each describes the same child article, and onCardAction reads entry selectedPosition of
     * each. In size mode colorSwatchLinks stays empty, which is how onCardAction knows to hide the
     * swatch.
     */
    public final ArrayList<String> sizeLabels = new ArrayList<>();
    public final ArrayList<String> colorSwatchLinks = new ArrayList<>();
    public final ArrayList<Boolean> inStockFlags = new ArrayList<>();
    public final ArrayList<String> articleNumbers = new ArrayList<>();
    public int selectedIndex;
    public RelativeLayout colorSelectorLayout;
    public FontTextView colorText;
    public FontTextView colorErrorText;
    public AppCompatImageView colorSwatch;
    public ProductInfo productInfo;
    /**
     * selectedLabel marks the current choice when the sheet is rebuilt, and selectedArticleNumber
     * becomes the host's pending query in proceedWithLocation. Both stay empty until the first
     * tap.
     */
    public String selectedLabel = "";
    public String selectedArticleNumber = "";
    public FontTextView productTitle;
    public FontTextView productDesc;
    public AppCompatImageView productImage;
    /**
     * A new dialog is created on each showColorBottomSheet call and dismissed by onCardAction
     * after a choice.
     */
    public BottomSheetDialog bottomSheetDialog;
    public boolean isColourMode;
    public int selectedPosition;
    /**
     * Callback handed to StoreDetailsFetcher in showStores; one instance is kept for the
     * fragment's life.
     */
    public final AppRegistry storeDetailsCallback = new AppRegistry(this, 20);
    public HashMap extraParams;

    /**
     * Static entry point for the use-location action. With location services off it shows an error
     * and hides the list views. If nothing is missing for request 4 it goes straight to a
     * current-location search; otherwise it asks for the missing permissions with request code 4,
     * and the answer arrives in onRequestPermissionsResult.
     */
    public static void checkLocationPermission(StoreListFragment fragment) {
        if (AppHelper.isLocationEnabled(fragment.requireContext())) {
            String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(4, fragment.requireContext());
            if (missingPermissions.length == 0) {
                fragment.proceedWithLocation(true);
                // Tracking runs only when a product id is set. The same action is sent once as is
                // and once with dots turned into underscores, so a.b is also logged as a_b.
                if (!TextUtils.isEmpty(fragment.productId) && !TextUtils.isEmpty("appPDP_FindinStore")) {
                    CheckoutHelper.trackProductAction(fragment.getActivity(), "bootsapp.Uselocation", fragment.productId, "appPDP_FindinStore");
                    fragment.trackOmnitureEvent("bootsapp.Uselocation".replace(".", "_"), fragment.productId, "appPDP_FindinStore");
                }
            } else {
                fragment.requestPermissions(missingPermissions, 4);
            }
        } else {
            fragment.showNoStoreAlert(fragment.getString(R.string.str_location_enable_error));
            fragment.hideStoreViews();
        }
    }

    /**
     * Gives the colour or size selector the error border, red text and error label, then opens the
     * choice sheet so the user can pick. onCardAction undoes this styling.
     */
    public static void showColorError(StoreListFragment fragment) {
        fragment.colorSelectorLayout.setBackgroundResource(com.nornenix.flagship.android.app.ui.shop.R.drawable.border_view_error);
        fragment.colorText.setTextColor(fragment.getResources().getColor(com.nornenix.flagship.android.app.ui.shop.R.color.color_error_red));
        fragment.colorErrorText.setVisibility(View.VISIBLE);
        fragment.showColorBottomSheet();
    }

    /**
     * Called by the sheet adapter with the tapped row's position as text, e.g. "2". That value is
     * parsed into selectedPosition and used as an index into the parallel lists, so it must be in
     * range for them.
     */
    @Override
    public final void onCardAction(String event, String title, String label) {
        selectedPosition = Integer.parseInt(event);
        // First clears the tick and styling from every row. Only rows currently laid out exist as
        // RecyclerView children; any exception is printed and skipped, so the selection below
        // still takes effect.
        try {
            for (int i = 0; i < sizeLabels.size(); i++) {
                sizeRecyclerView.getChildAt(i).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.iv_tick).setVisibility(View.INVISIBLE);
                TextView textView = sizeRecyclerView.getChildAt(i).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.tv_content);
                textView.setTextColor(getResources().getColor(com.nornenix.flagship.android.app.ui.shop.R.color.text_grey_2, null));
                textView.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Then highlights the tapped row in bold blue and flips its tick. findViewByPosition
        // returns null for a row that is not laid out, which lands in the catch.
        try {
            TextView textView = sizeRecyclerView.getLayoutManager().findViewByPosition(selectedPosition).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.tv_content);
            textView.setTextColor(getResources().getColor(com.nornenix.flagship.android.app.ui.shop.R.color.blue_primary, null));
            textView.setTypeface(null, Typeface.BOLD);
            if (sizeRecyclerView.getLayoutManager().findViewByPosition(selectedPosition).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.iv_tick).getVisibility() == View.INVISIBLE) {
                sizeRecyclerView.getLayoutManager().findViewByPosition(selectedPosition).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.iv_tick).setVisibility(View.VISIBLE);
            } else {
                sizeRecyclerView.getLayoutManager().findViewByPosition(selectedPosition).findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.iv_tick).setVisibility(View.INVISIBLE);
            }
            sizeRecyclerView.getLayoutManager().findViewByPosition(selectedPosition).setSelected(true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Keeps the label and seven-character article number at the same index; the article number
        // later becomes the host's pending query.
        selectedLabel = sizeLabels.get(selectedPosition);
        selectedArticleNumber = articleNumbers.get(selectedPosition);
        colorText.setText(sizeLabels.get(selectedPosition));
        // Swatch links exist only in colour mode, so in size mode the swatch image is hidden
        // instead of loaded.
        if (!colorSwatchLinks.isEmpty()) {
            Glide.with(this).asBitmap().load(colorSwatchLinks.get(selectedPosition)).listener(new ImageLoadListener(this, 6)).into(new ColorTarget(this, 3));
        } else {
            colorSwatch.setVisibility(View.GONE);
        }
        // Clears any error styling set by showColorError and closes the sheet.
        colorErrorText.setVisibility(View.GONE);
        colorText.setTextColor(getResources().getColor(com.nornenix.flagship.android.app.ui.shop.R.color.offers_blue_btn_color));
        colorSelectorLayout.setBackgroundResource(com.nornenix.flagship.android.app.ui.shop.R.drawable.border_view_pdp_color);
        bottomSheetDialog.dismiss();
    }

    @Override
    public final void onPanelHidden() {
    }

    /**
     * The collapse is forwarded to the activity only when one is set.
     */
    @Override
    public final void onPanelCollapsed(View view) {
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelCollapsedCallback(view);
        }
    }

    @Override
    public final void onPanelAnchored() {
    }

    /**
     * Both the expanded and the opened states go to the same activity callback,
     * onPanelExpandedCallback.
     */
    @Override
    public final void onPanelExpanded(View view) {
        String str = AppHelper.defaultText;
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelExpandedCallback(view);
        }
        String str2 = AppConfig.brand;
    }

    /**
     * Returns the list last installed by showStores, or null if none has been installed.
     */
    @Override
    public final List getStoreItems() {
        return storeList;
    }

    /**
     * Null before the view is created; otherwise whatever adapter the list holds, normally a
     * StoreListAdapter.
     */
    public final ListAdapter getStoreListAdapter() {
        if (storeListView == null) {
            return null;
        }
        return storeListView.getAdapter();
    }

    @Override
    public final void onPanelOpened(View view) {
        String str = AppHelper.defaultText;
        if (storeLocatorActivity != null) {
            storeLocatorActivity.onPanelExpandedCallback(view);
        }
        String str2 = AppConfig.brand;
    }

    /**
     * Reads searchMode and storeListener from fields rather than parameters, so they must be set
     * before calling, as showStores does.
     */
    public StoreListAdapter createAdapter(List<? extends IStore> list) {
        return new StoreListAdapter(getActivity(), (List<IStore>) list, searchMode, storeListener);
    }

    /**
     * Logs the action under a fixed page name, with the user state and the given product id in the
     * bundle.
     */
    public final void trackOmnitureEvent(String action, String productId, String pageContext) {
        StoreUtils.logAnalyticsEvent(getActivity(), StoreUtils.createBundle("appPDP_FindinStore", "userstate", CheckoutHelper.getUserState(), "productid", productId), action);
    }

    /**
     * Hides the nearest-store text, heading, checkbox and list together; used when no location can
     * be obtained.
     */
    public final void hideStoreViews() {
        nearestStoreText.setVisibility(View.GONE);
        storesNearText.setVisibility(View.GONE);
        nearestStoreCheckbox.setVisibility(View.GONE);
        storeListView.setVisibility(View.GONE);
    }

    /**
     * Always shows the alert, but an empty message keeps whatever text it already had.
     */
    public final void showNoStoreAlert(String message) {
        noStoreAlert.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            noStoreAlert.setText(message);
        }
    }

    /**
     * If not paused, a configuration change resets the background's base offset to 0 and, when
     * needsLayout is set, relayouts the map container once.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isPaused) {
            baseOffset = 0;
            if (mapView != null && slidingLayout != null && (slidingLayout.isPanelExpanded() || slidingLayout.isPanelAnchored())) {
                String str = AppConfig.brand;
            }
            if (needsLayout) {
                mapContainer.requestLayout();
                needsLayout = false;
            }
        }
    }

    /**
     * Inflates storelist_layout, looks up the views and configures the sliding panel. In product
     * mode it also picks size or colour mode, fills the choice lists and tracks the page view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.storelist_layout, container, false);
        // Views are looked up and wired each time the layout is inflated.
        if (rootView != null) {
            // Product mode uses a different list view id in the same layout, and every later use
            // of storeListView refers to whichever was chosen here.
            if (isProductMode) {
                storeListView = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.photostorelist1);
            } else {
                storeListView = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.photostorelist);
            }
            mapContainer = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.mapContainerLayout);
            dummyBackground = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.dummy_background);
            storeListLayout = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.photostorelistLayout);
            findInStoreLayout = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.find_in_store_layout);
            rootContainer = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.rootContainer);
            productImage = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.iv_product_image);
            productTitle = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_product_title);
            productDesc = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_product_desc);
            currentLocationText = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_current_location);
            storesNearText = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.str_stores_near);
            nearestStoreText = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_nearest_store);
            noStoreAlert = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_no_store_alert);
            nearestStoreCheckbox = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.checkbox_nearest_store);
            transparentView = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.transparent_view);
            searchEdit = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.et_search_store);
            findStoreButton = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.btn_find_store);
            colorSelectorLayout = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.rl_choose_color);
            colorText = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_color);
            colorErrorText = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.tv_color_error);
            colorSwatch = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.iv_color_swatch);
            // The find button starts disabled.
            findStoreButton.setEnabled(false);
            // The background strip starts one toolbar height down and invisible; showStores makes
            // it visible once stores arrive outside product mode.
            dummyBackground.setTranslationY((int) getResources().getDimension(R.dimen.toolbar_common_height));
            dummyBackground.setVisibility(View.INVISIBLE);
            // Panel setup: the store list scrolls inside the panel, this fragment receives slide
            // callbacks, and the collapsed panel height is 200.
            slidingLayout = rootView.findViewById(com.calberel.mobile.android.storelocator.R.id.sliding_layout);
            slidingLayout.setScrollableView(storeListView, 0);
            slidingLayout.setPanelSlideListener(this);
            slidingLayout.setEnableDragViewTouchEvents(true);
            slidingLayout.setPanelHeight(200);
            slidingLayout.setNeedNestedScroll(true);
            slidingLayout.setScrollableViewWidth(600);
            searchEdit.setSingleLine(true);
            findInStoreLayout.setOnClickListener(new HideKeyboardClickListener(this));
            mapContainer.addOnLayoutChangeListener(new PanelLayoutChangeListener(this, 0));
            storeListView.addOnLayoutChangeListener(new PanelLayoutChangeListener(this, 1));
            ((GradientDrawable) nearestStoreCheckbox.getBackground()).setColor(getResources().getColor(com.nornenix.flagship.android.app.ui.shop.R.color.colorWhite));
            // Outside product mode the find-in-store form is hidden.
            if (!isProductMode) {
                findInStoreLayout.setVisibility(View.GONE);
            }
            nearestStoreCheckbox.setOnClickListener(new ViewAllStoresClickListener(this));
        }
        // A product whose child articles have a sku_size attribute uses size mode. Colour is
        // checked only when that attribute is absent, so size wins when both exist.
        if (isProductMode) {
            if (productInfo.getChildArticles() != null) {
                if (ShopUtils.hasSkuSizeAttribute(productInfo.getChildArticles())) {
                    isSizeMode = true;
                } else if (ShopUtils.hasColourAttribute(productInfo.getChildArticles())) {
                    isColourMode = true;
                }
            }
            if (productInfo != null) {
                Glide.with(this).load(productInfo.getWcs().getData().getThumbnailImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(productImage);
                productTitle.setText(productInfo.getWcsProductName());
                // Shows only the last seven characters of the article number, e.g. 1234567890
                // gives 4567890.
                productDesc.setText(productInfo.getArticleNumber().substring(productInfo.getArticleNumber().length() - 7));
                // Size mode shows the choose-size prompt and hides the swatch; colour mode keeps
                // the swatch.
                if (isColourMode || isSizeMode) {
                    colorSelectorLayout.setVisibility(View.VISIBLE);
                    if (isSizeMode) {
                        colorText.setText(getString(R.string.str_choose_size));
                        colorSwatch.setVisibility(View.GONE);
                    }
                    // The lists are cleared first so that re-inflating the view does not append
                    // duplicates.
                    sizeLabels.clear();
                    colorSwatchLinks.clear();
                    inStockFlags.clear();
                    articleNumbers.clear();
                    // Each matching attribute adds one entry to every list: sku_size in size mode,
                    // colour in colour mode, compared case-insensitively. Each entry holds the
                    // attribute's first value as label, the stock flag and the last seven
                    // characters of the article number. Colour entries also add the swatch link or
                    // an empty string, keeping colorSwatchLinks aligned with the labels. An
                    // article with two matching attributes adds two entries.
                    for (int i = 0; i < productInfo.getChildArticles().size(); i++) {
                        if (!productInfo.getChildArticles().get(i).getProductAttributes().isEmpty()) {
                            for (int i2 = 0; i2 < productInfo.getChildArticles().get(i).getProductAttributes().size(); i2++) {
                                if (isSizeMode) {
                                    if (productInfo.getChildArticles().get(i).getProductAttributes().get(i2).getAttributeName().equalsIgnoreCase("sku_size")) {
                                        sizeLabels.add(productInfo.getChildArticles().get(i).getProductAttributes().get(i2).getAttributeValue().get(0));
                                        inStockFlags.add(productInfo.getChildArticles().get(i).getInStock());
                                        articleNumbers.add(productInfo.getChildArticles().get(i).getArticleNumber().substring(productInfo.getChildArticles().get(i).getArticleNumber().length() - 7));
                                    }
                                } else if (isColourMode && productInfo.getChildArticles().get(i).getProductAttributes().get(i2).getAttributeName().equalsIgnoreCase("colour")) {
                                    sizeLabels.add(productInfo.getChildArticles().get(i).getProductAttributes().get(i2).getAttributeValue().get(0));
                                    if (productInfo.getChildArticles().get(i).getItemBeanImageLinks() == null || TextUtils.isEmpty(productInfo.getChildArticles().get(i).getItemBeanImageLinks().getItemColorSwatchImageLink())) {
                                        colorSwatchLinks.add("");
                                    } else {
                                        colorSwatchLinks.add(productInfo.getChildArticles().get(i).getItemBeanImageLinks().getItemColorSwatchImageLink());
                                    }
                                    inStockFlags.add(productInfo.getChildArticles().get(i).getInStock());
                                    articleNumbers.add(productInfo.getChildArticles().get(i).getArticleNumber().substring(productInfo.getChildArticles().get(i).getArticleNumber().length() - 7));
                                }
                            }
                        }
                    }
                }
            }
            Activity activity = getActivity();
            if (productInfo != null) {
                // Tracks the find-in-store page with product name and id, plus the saved listing
                // category when there is one, with pipes turned into dashes (a|b becomes a-b).
                HashMap hashMap = new HashMap();
                hashMap.put("productname", productInfo.getWcsProductName());
                hashMap.put("productid", productId);
                String categoryName = PreferenceStore.getString(activity, "PLP_CATEGORY_NAME");
                if (!TextUtils.isEmpty(categoryName)) {
                    hashMap.put("category", categoryName.replace("|", "-"));
                }
                activity.getApplication();
                String str = AppHelper.defaultText;
                TrackingUtils.trackEvent("appPDP_FindinStore", null, hashMap, null);
            }
        }
        // These listeners are attached outside the product check, so the find button,
        // current-location text, search field and selector are wired in both modes.
        findStoreButton.setOnClickListener(new FindStoresClickListener(this));
        currentLocationText.setOnClickListener(new ClearSearchClickListener(this));
        searchEdit.addTextChangedListener(new ModalTextWatcher(this, 2));
        colorSelectorLayout.setOnClickListener(new ShowPanelClickListener(this));
        // Replaces the default toolbar height with the dimension in pixels, used by the slide and
        // animation offsets.
        toolbarHeight = (int) getResources().getDimension(R.dimen.toolbar_common_height);
        return rootView;
    }

    @Override
    public final void onPanelSlide(View panel, float slideOffset) {
        // Nothing moves while paused, while app.utils.AppUtils.isActive is set, or before the map view is
        // attached.
        if (slidingLayout != null && mapView != null && !isPaused && !app.utils.AppUtils.isActive) {
            // The map view is made visible, and running animations are cleared, once the panel has
            // moved at least 1% of its range.
            if (slideOffset >= 0.01f) {
                mapView.setVisibility(View.VISIBLE);
                mapView.clearAnimation();
                dummyBackground.clearAnimation();
            }
            transparentView.setVisibility(View.VISIBLE);
            // Centres the map in the panel, then shifts it by the parallax offset; heights are
            // halved with integer division. E.g. panel 1000, map container 400 and offset 0 give
            // -(500 - 200) = -300; with a toolbar height of 56 the map sits at 28 - 300 = -272.
            float translationY = -(float) (slidingLayout.getHeight() / 2 - mapContainer.getHeight() / 2) + slidingLayout.getCurrentParalaxOffset();
            mapView.setTranslationY((toolbarHeight / 2.0f) + translationY);
            // The background moves at twice the parallax offset from its base position, e.g.
            // offset -50 with base 0 gives -100.
            dummyBackground.setTranslationY(baseOffset + (slidingLayout.getCurrentParalaxOffset() * 2));
            String str = AppHelper.defaultText;
            if (storeLocatorActivity != null) {
                // The activity receives the raw slide offset to set the toolbar's alpha.
                storeLocatorActivity.updateToolbarAlpha(slideOffset);
            }
        }
    }

    /**
     * Handles only request code 4, the one checkLocationPermission uses.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            // Granted: logs the enable, allow and use-location events, then starts the
            // current-location search and returns, skipping the failure logging below.
            if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
                Activity activity = getActivity();
                String string = getString(com.nornenix.flagship.android.app.ui.shop.R.string.omnitureStoreLocatorEnableLocation);
                activity.getApplication();
                String str = AppHelper.defaultText;
                TrackingUtils.trackEvent(string, null, null, null);
                CheckoutHelper.trackFavouritesTab(requireActivity(), getString(com.nornenix.flagship.android.app.ui.shop.R.string.omniture_location_permission_allow), null);
                CheckoutHelper.trackProductAction(getActivity(), "bootsapp.Uselocation", productId, "appPDP_FindinStore");
                trackOmnitureEvent("bootsapp.Uselocation".replace(".", "_"), productId, "appPDP_FindinStore");
                proceedWithLocation(true);
                return;
            }
            // When no rationale would be shown, the denial is treated as permanent and the
            // permission error text is shown. The dont-ask-again event is logged only the first
            // time, because the GPS_NEVER_ASK_AGAIN flag is set right after it.
            if (!PermissionNotificationUtils.shouldShowRationale(requireActivity(), permissions)) {
                if (!PreferenceStore.getBoolean(requireContext(), "GPS_NEVER_ASK_AGAIN", Boolean.FALSE)) {
                    CheckoutHelper.trackFavouritesTab(requireActivity(), getString(com.nornenix.flagship.android.app.ui.shop.R.string.omniture_location_permission_dont_ask_again), null);
                }
                PreferenceStore.putBoolean(requireActivity(), "GPS_NEVER_ASK_AGAIN", true);
                showNoStoreAlert(getString(R.string.str_location_permission_error));
                hideStoreViews();
            } else {
                // A plain denial shows the tablet store finder message and logs the deny event.
                showNoStoreAlert(getString(R.string.store_finder_message_tablet));
                hideStoreViews();
                CheckoutHelper.trackFavouritesTab(requireActivity(), getString(com.nornenix.flagship.android.app.ui.shop.R.string.omniture_location_permission_deny), null);
            }
            // Both denial paths end by logging the location-disabled and GPS-failure events.
            Activity activity2 = getActivity();
            String string2 = getString(com.nornenix.flagship.android.app.ui.shop.R.string.omnitureStoreLocatorDisableLocation);
            activity2.getApplication();
            String str2 = AppHelper.defaultText;
            TrackingUtils.trackEvent(string2, null, null, null);
            Activity activity3 = getActivity();
            String string3 = getString(com.nornenix.flagship.android.app.ui.shop.R.string.omnitureGPSFailure);
            activity3.getApplication();
            TrackingUtils.trackEvent(string3, null, null, null);
        }
    }

    /**
     * On start, rebuilds the list from the existing adapter's stores, which also reruns the
     * saved-store hours lookup. Nothing happens without both an adapter and a listener.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (storeListView != null && storeListView.getAdapter() != null && storeListener != null) {
            showStores(((StoreListAdapter) storeListView.getAdapter()).stores, searchMode, storeListener);
        }
    }

    /**
     * Builds a fresh sheet on each call. The title and tracked action depend on isColourMode, so
     * any state other than colour mode is treated as size.
     */
    public final void showColorBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(com.nornenix.flagship.android.app.ui.shop.R.layout.dynamic_bottom_sheet);
        ((TextView) bottomSheetDialog.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.tvTitle)).setText(isColourMode ? getString(com.nornenix.flagship.android.app.ui.shop.R.string.select_colour) : getString(com.nornenix.flagship.android.app.ui.shop.R.string.select_size));
        if (isColourMode) {
            CheckoutHelper.trackProductAction(getActivity(), "bootsapp.choosecolour", productId, "appPDP_FindinStore");
            trackOmnitureEvent("bootsapp.choosecolour".replace(".", "_"), productId, "appPDP_FindinStore");
        } else {
            CheckoutHelper.trackProductAction(getActivity(), "bootsapp.choosesize", productId, "appPDP_FindinStore");
            trackOmnitureEvent("bootsapp.choosesize".replace(".", "_"), productId, "appPDP_FindinStore");
        }
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // sizeRecyclerView is reassigned to this sheet's list so that onCardAction styles the rows
        // of the open sheet.
        sizeRecyclerView = bottomSheetDialog.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.rvList);
        sizeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sizeRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // The adapter receives the parallel lists, the current label to mark, and this fragment as
        // the listener whose onCardAction receives taps.
        sizeRecyclerView.setAdapter(new BottomSheetListAdapter(getActivity(), sizeLabels, selectedLabel, colorSwatchLinks, inStockFlags, this));
        bottomSheetDialog.findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.iv_close).setOnClickListener(new DismissDialogClickListener(this));
        bottomSheetDialog.show();
    }

    /**
     * Applies a search result: adjusts the layout for the mode, saves searchMode and the listener
     * for createAdapter, installs the adapter, and attaches hours for the saved store.
     */
    public final void showStores(List<? extends IStore> stores, int searchMode, n listener) {
        // Outside product mode the background strip shows only when there are stores. In product
        // mode the panel and list are replaced by the find-in-store form, and the map animates to
        // the last selected location.
        if (!isProductMode) {
            if (!stores.isEmpty()) {
                dummyBackground.setVisibility(View.VISIBLE);
            } else {
                dummyBackground.setVisibility(View.INVISIBLE);
            }
        } else {
            dummyBackground.setVisibility(View.GONE);
            animateToLocation(selectedLatLng);
            findInStoreLayout.setVisibility(View.VISIBLE);
            storeListLayout.setVisibility(View.GONE);
            slidingLayout.setVisibility(View.GONE);
            rootContainer.setBackgroundResource(com.calberel.mobile.android.storelocator.R.color.white);
        }
        this.searchMode = searchMode;
        this.storeListener = listener;
        // Nothing more happens for an empty or null list or a detached activity, so storeList and
        // the adapter keep their previous contents.
        if (isActivityAlive() && stores != null && !stores.isEmpty()) {
            this.storeList = stores;
            storeListView.setAdapter(createAdapter((ArrayList) stores));
            // The saved store's number is read only when both a stored store in memory and the
            // saved preference exist. Otherwise it stays empty and no details are fetched.
            String storeDetail = "";
            if (OperationsHandler.getStoredStore() != null && isActivityAlive() && !TextUtils.isEmpty(PreferenceStore.getString(getActivity().getApplication(), "PREF_STORE_DETAILS"))) {
                storeDetail = OperationsHandler.loadStoredStore(getActivity().getApplication()).getStoreNumber().trim();
            }
            // Cached details are reused only when their store number matches the saved one,
            // ignoring case. E.g. saved 123 with cached 123 applies the hours at once, while saved
            // 124 fetches details through storeDetailsCallback instead.
            if (storeDetailInfo == null || storeDetailInfo.getStoreDetailInfo() == null || storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo() == null || TextUtils.isEmpty(storeDetail.trim()) || !storeDetail.equalsIgnoreCase(storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo().getStoreNum())) {
                if (isActivityAlive() && !TextUtils.isEmpty(storeDetail.trim())) {
                    try {
                        StoreDetailsFetcher.fetchStoreDetails(getActivity(), new StoreDetailsRequest(storeDetail, AppHelper.getAppVersionName(getActivity().getApplication())), storeDetailsCallback);
                    } catch (Exception e) {
                        String str = AppHelper.defaultText;
                        StoreUtils.logException(e, "StoreListFragment");
                    }
                }
            } else {
                applyStoreHours(storeDetailInfo);
            }
        }
    }

    /**
     * Passes the chosen article, if any, as the host's pending query. It then asks for the current
     * location (true) or a search for the field's text (false), and hides the no-store alert.
     */
    public final void proceedWithLocation(boolean usingCurrentLocation) {
        if (!TextUtils.isEmpty(selectedArticleNumber)) {
            storeLocatorHost.pendingQuery = selectedArticleNumber;
        }
        if (usingCurrentLocation) {
            storeLocatorHost.requestCurrentLocation("aftPermission", null, null, true);
        } else {
            storeLocatorHost.searchStores(searchEdit.getText().toString());
        }
        noStoreAlert.setVisibility(View.GONE);
    }

    /**
     * When the panel and map exist, runs three 300 ms animations together. The panel height grows
     * from 0 to its height minus the map container's, the map slides from its top to the centred
     * position plus half the toolbar, and the background returns to baseOffset.
     */
    public final void animateToLocation(LatLng latLng) {
        if (slidingLayout != null && mapView != null) {
            float translationY = dummyBackground.getTranslationY();
            int i = baseOffset;
            int height = slidingLayout.getHeight();
            int height2 = mapContainer.getHeight();
            int i2 = toolbarHeight;
            int height3 = (height / 2) - (height2 / 2);
            ObjectAnimator ofInt = ObjectAnimator.ofInt(slidingLayout, "height", 0, slidingLayout.getHeight() - mapContainer.getHeight());
            // E.g. panel 1000, map container 400 and toolbar 56 end the map at -300 + 28 = -272,
            // the same place onPanelSlide computes for a zero parallax offset.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(mapView, "TranslationY", mapView.getTop(), (-height3) + (i2 / 2.0f));
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(dummyBackground, "TranslationY", translationY, i);
            ofInt.addUpdateListener(new PanelHeightUpdater(slidingLayout, 1));
            // The animation listener receives the target location. The location is saved and
            // sliding is enabled immediately, before the animation ends.
            ofInt.addListener(new com.calberel.android.widget.MultiAnimatorListener(this, latLng));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300L);
            animatorSet.playTogether(ofInt, ofFloat, ofFloat2);
            animatorSet.start();
            selectedLatLng = latLng;
            slidingLayout.setSlidingEnabled(true);
        }
    }

    /**
     * Writes today's store and pharmacy hours from the given details into the first store of the
     * current adapter, then rebuilds the adapter so the list shows them.
     */
    public final void applyStoreHours(StoreDetailServiceInfo storeDetailInfo) {
        if (isActivityAlive() && storeDetailInfo != null && storeDetailInfo.getStoreDetailInfo() != null && storeDetailInfo.getStoreDetailInfo().getStoreDetailStoreInfo() != null) {
            StoreInfo storeInfo = storeDetailInfo.getStoreDetailInfo();
            Calendar calendar = Calendar.getInstance();
            StoreDetailStoreInfo storeDetail = storeInfo.getStoreDetailStoreInfo();
            // With a zone code the calendar uses the store's zone, so today means the store's day
            // rather than the device's. Without a code the device zone is used.
            if (!TextUtils.isEmpty(storeDetail.getTimeZone())) {
                String timeZone = storeDetail.getTimeZone();
                // Map the store's two-letter zone code to a Java time zone id, central time by default
                String str = TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("CE") ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("EA")) ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("MO")) ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("PA")) ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("HA")) ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("AL")) ? (TextUtils.isEmpty(timeZone) || !timeZone.equalsIgnoreCase("AT")) ? "CST6CDT" : "America/Puerto_Rico" : "America/Anchorage" : "HST" : "PST8PDT" : "MST7MDT" : "EST5EDT" : "CST6CDT";
                calendar.setTimeZone(TimeZone.getTimeZone(str));
            }
            // DAY_OF_WEEK runs from Sunday = 1 through Saturday = 7.
            int i = calendar.get(Calendar.DAY_OF_WEEK);
            // Hours lists start on Monday, so Sunday is moved to the last entry
            if (i == 1) {
                i = 8;
            }
            // Each hours line is split on a tilde and its second field is taken. Index i - 2 turns
            // Monday (2) into 0, Saturday (7) into 5 and Sunday (8) into 6, so the lines must run
            // Monday first with seven entries.
            String[] splitLines = AppUtils.splitLines(StoreUtils.INSTANCE.getStoreHours(storeDetailInfo, getActivity().getApplication()));
            String str3 = "";
            // An empty string is used when no lines come back.
            String str4 = (splitLines != null ? splitLines[i - 2].split("~")[1] : str3).trim();
            Application application = getActivity().getApplication();
            // Pharmacy hours are read the same way, but only when they exist; otherwise they stay
            // empty.
            if (!TextUtils.isEmpty(StoreUtils.INSTANCE.getRxHours(storeDetailInfo, application))) {
                String[] splitLines2 = AppUtils.splitLines(StoreUtils.INSTANCE.getRxHours(storeDetailInfo, application));
                if (i == 1) {
                    i = 8;
                }
                if (splitLines2 != null) {
                    str3 = splitLines2[i - 2].split("~")[1];
                }
                str3 = str3.trim();
            }
            // Only the first store in the adapter's list gets these hours. Its existing time
            // object is updated, or a new one is created and attached.
            List adapter = ((StoreListAdapter) storeListView.getAdapter()).stores;
            if (adapter != null && !adapter.isEmpty() && adapter.get(0) != null) {
                IStore store = (IStore) adapter.get(0);
                if (store.getIStoreAvailableTime() != null) {
                    store.getIStoreAvailableTime().setHolidayEvent(storeDetail.getHolidayEvent());
                    store.getIStoreAvailableTime().setStoreTimeZone(storeDetail.getTimeZone());
                    store.getIStoreAvailableTime().setPharmacyOpenTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str3, true));
                    store.getIStoreAvailableTime().setPharmacyCloseTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str3, false));
                    store.getIStoreAvailableTime().setStoreOpenTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str4, true));
                    store.getIStoreAvailableTime().setStoreCloseTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str4, false));
                } else {
                    StoreAvailableTime storeAvaiableime = new StoreAvailableTime();
                    storeAvaiableime.setHolidayEvent(storeDetail.getHolidayEvent());
                    storeAvaiableime.setStoreTimeZone(storeDetail.getTimeZone());
                    storeAvaiableime.setPharmacyOpenTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str3, true));
                    storeAvaiableime.setPharmacyCloseTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str3, false));
                    storeAvaiableime.setStoreOpenTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str4, true));
                    storeAvaiableime.setStoreCloseTime(StoreUtils.INSTANCE.getOpeningTime(getActivity(), str4, false));
                    store.setIStoreAvailableTime(storeAvaiableime);
                }
            }
            // A new adapter is installed so the changed times appear; this is skipped when no
            // listener has been set.
            if (isActivityAlive() && storeListView != null && storeListView.getAdapter() != null && storeListener != null) {
                storeListView.setAdapter(createAdapter(adapter));
            }
        }
    }

    /**
     * Returns the height of the list row at that child index, or 0 when fewer rows are laid out.
     * ListView children are only the rows on screen, so the index counts from the first visible
     * row.
     */
    public final int getChildHeight(int position) {
        if (storeListView.getChildCount() > position) {
            return storeListView.getChildAt(position).getHeight();
        }
        return 0;
    }
}
