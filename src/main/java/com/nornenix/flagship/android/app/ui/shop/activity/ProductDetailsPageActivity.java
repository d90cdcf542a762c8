/*
 * Shows one product's details page and handles the user's actions on it. onCreate reads the
 * launching intent's extras (part number, catentry id, barcode, flow flags), binds the views and
 * listeners, and ends with loadProduct, which asks ProductServiceManager for the product through
 * productDetailsCallback. The callback objects kept in final fields are each built with this
 * activity, and the static helpers that take the activity as their first argument read and write
 * its public fields, so most page state lives in those shared fields. renderCarousel draws the
 * image carousel only once both isImagesReady and isVideosReady are TRUE, so the image and video
 * lookups may finish in either order. Basket, favourite and login actions go through
 * ShopServiceManager and LaunchIntentManager, usually after the shared loading dialog is shown,
 * and onResume acts once on static values left on ShopBaseActivity.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import app.login.listeners.OneTrustIabHelper;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ActivityHistory;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.BottomSheetListAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.ShopPagerAdapter;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.manager.ProductServiceManager;
import com.nornenix.flagship.android.app.ui.shop.manager.ServiceResponseHandler;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceHelper;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.nornenix.flagship.android.app.ui.shop.model.Attributes;
import com.nornenix.flagship.android.app.ui.shop.model.BasketRequest;
import com.nornenix.flagship.android.app.ui.shop.model.BlockBusterPromotionDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BundlePostValue;
import com.nornenix.flagship.android.app.ui.shop.model.BundleProduct;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteItems;
import com.nornenix.flagship.android.app.ui.shop.model.FavouriteRequest;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.MultipleImageAssertModel;
import com.nornenix.flagship.android.app.ui.shop.model.OriginalOrderItem;
import com.nornenix.flagship.android.app.ui.shop.model.PMEDFormInfo;
import com.nornenix.flagship.android.app.ui.shop.model.ProductAttributesModels;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfoData;
import com.nornenix.flagship.android.app.ui.shop.model.ProductVideoModel;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.nornenix.flagship.android.app.modernization.data.model.TaggstarMessages;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.LinkCallback;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.CheckoutHelper;
import com.bumptech.glide.Glide;
import com.solretix.a.be_2;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.model.WebViewPreferenceManager;
import com.calberel.android.application.utils.TrackingUtils;
import analytics.AnalyticsTracker;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.component.cache.beans.CachePolicy;
import com.calberel.android.framework.component.network.NetworkManager2;
import com.calberel.android.framework.component.network.beans.ContentType;
import com.calberel.android.framework.component.network.beans.HttpVerb;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.BaseActivity;

import app.ui.listeners.DialogDismissListener;
import afdata.AfItemData;
import appcontext.AppContextHolder;
import callbacks.ServiceCallbackAdapter;
import app.navigation2.AppUtils;
import app.callbacks5.CallbackDispatcher;
import de.greenrobot.event.EventBus;
import com.calberel.android.cui.model.CustomDialog;
import holding.HoldingPageLookup;
import app.callbacks4.CardListener;
import app.callbacks4.ItemsListener;
import app.login3.LoginUtils;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import registry.AppRegistry;
import requests.ServiceRequestBuilder;
import app.tracking.TrackingCookies;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * The three interfaces are met by onCardAction, which takes a pick from the variant picker rows,
 * onItemsUpdated, which opens a tapped BundleProduct, and onSpanClicked, which records a link tap.
 */
public class ProductDetailsPageActivity extends ShopBaseActivity implements CardListener, ItemsListener,
        LinkCallback {
    public static final int unsetValue;
    public TextView unitPriceText;
    public ProductInfo productInfo;
    public TextView worthPriceText;
    public AppCompatRatingBar avgRatingBar;
    public ConstraintLayout thirdPartyPaymentInfoLayout;
    public TextView productDetailText;
    public AppCompatRatingBar secondaryRatingBar;
    public KlarnaOSMView klarnaView;
    public TextView productDetailTitleText;
    public ProductInfo storeProductInfo;
    public LinearLayout paypalPaymentLayout;
    public TextView showMoreText;
    public TextView currentPriceText;
    public TextView saveText;
    public boolean isNativeFav;
    public TextView findInStoreText;
    /**
     * Id returned by DownloadManager.enqueue in downloadFile; each new download overwrites it, so
     * it names only the latest request.
     */
    public long downloadId;
    public FeedbackController consentManager;
    public TextView shortDescriptionText;
    public boolean pageReady;
    public View deliveryDivider;
    public FontTextView blockBusterNameText;
    public TextView promoNameText;
    /**
     * Sent by openProductTour as the "productIdForDysonProduct" extra; fetchDysonTourUrl takes a
     * parameter of the same name that hides this field inside that method.
     */
    public String productIdForDyson;
    public FontTextView blockBusterArticleText;
    public FontTextView quantityLabel;
    public String productImageUrl;
    public ImageView blockBusterImage;
    public FontTextView pointsText;
    /**
     * Raw list that loadFavourites fills from the JSON cached under "FavItem"; Gson returns null
     * for a missing cache, which is why loadFavourites checks for null before reading it.
     */
    public ArrayList favouriteItems;
    public FontTextView blockBusterMfPartNumberText;
    public ImageView pointsIcon;
    public FontTextView promotionViewProductText;
    public ImageView placeholderImage;
    /**
     * Position of the chosen variant, parsed from onCardAction's position string; it indexes
     * variantNames, variantPartNumbers, variantProductIds and, when not empty, colourNames, which
     * are kept in the same order.
     */
    public int selectedIndex;
    public ConstraintLayout thirdPartyPaymentLayout;
    public TextView pmedDescriptionText;
    public AppCompatImageView paypalImage;
    public TextView patientLeafletText;
    public TextView paypalText;
    public View patientLeafletDivider;
    public TextView basketPaypalInfoText1;
    public TextView productTourText;
    public TextView basketPaypalInfoText;
    public View productTourDivider;
    public View spacerView;
    public View gwpView;
    public View summaryDivider;
    public View reviewDivider;
    public ViewPager imagePager;
    public View dividerView;
    public FlexboxLayout indicatorLayout;
    public AfItemData trackingHelper;
    public ImageView pmedIcon;
    public ImageView giftImageView;
    public TextView stockComingSoonDescText;
    public TextView stockComingSoonText;
    public EditText quantityEditText;
    public TextView telreZaText;
    /**
     * Sent as text (String.valueOf, so 4.5 becomes "4.5") in the product requests made by
     * loadProduct and loadCriteoTracking, together with discountedPrice.
     */
    public double productPrice;
    public Button addToBasketButton;
    public TextView telreZaPerUnitText;
    public TextView titleText;
    public TextView offerTextOne;
    public TextView ratingCountText;
    public TextView offerTextTwo;
    public RecyclerView variantPickerList;
    public TextView deliveryText;
    public TextView offerTextThree;
    /**
     * Rebuilt by every showVariantPicker call; onCardAction dismisses it, so a card action needs
     * the picker to have been opened first.
     */
    public BottomSheetDialog variantBottomSheet;
    public ScrollView scrollView;
    public TextView offerTextFour;
    public RecyclerView bundleRecyclerView;
    /**
     * Set to true by bindProductState for the two brand names it checks; trackPageView then picks
     * the brand page name unless opticianFlag is "true".
     */
    public boolean isDior;
    public TextView offerTextFive;
    public TextView bundleListTitleText;
    public boolean isDyson;
    public TextView freeDeliveryText;
    public TextView bundleTitleText;
    public ConstraintLayout outOfStockLayout;
    public TextView ratingStarText;
    /**
     * Only "true" and "false" (any case) are acted on: bindProductState's out-of-stock branch
     * needs "false" and its optician branch "true", and trackPageView switches to the optician
     * page name only for "true".
     */
    public String opticianFlag;
    public ConstraintLayout ageRestrictionLayout;
    public ConstraintLayout brandBannerLayout;
    public String brandName;
    public ConstraintLayout descriptionLayout;
    public ConstraintLayout klarnaLayout;
    public ConstraintLayout deliveryLayout;
    public ConstraintLayout recentlyViewedLayout;
    public boolean isInStock;
    public ConstraintLayout telreZaLayout;
    public AppCompatTextView klarnaInfoText;
    public LinearLayout tagStarContainer;
    public ImageView favouriteImage;
    public LinearLayout giftLayout;
    public ImageView offerIcon;
    public LinearLayout blockBusterLayout;
    public ImageView speedyDeliveryIcon;
    public LinearLayout reviewLayout;
    public ImageView colourSwatchImage;
    public LinearLayout contentLayout;
    public CardView shareCard;
    public Button findInStoreButton;
    public TextView vatText;
    public RelativeLayout colourChooserLayout;
    public TextView avgRatingCountText;
    /**
     * Taken from the "BTT_TIMER" parcelable extra and may be null; onStart marks it interactive
     * and onResume ends it through AppUtils.
     */
    public Timer lorvofenTimer;
    public TextView colourText;
    public TextView colourErrorText;
    /**
     * Set by showVariantPicker; when true, onCardAction adds the picked variant to the basket
     * straight after the pick, which is how an add-to-basket tap without a variant carries on.
     */
    public boolean autoAddOnSelect;
    public TextView regularPriceText;
    /**
     * Default analytics page name; trackPageView may replace it with the optician or a brand name,
     * and it then goes into the tracking calls, the login intent and the ShopPagerAdapter.
     */
    public String analyticsPageName = "appMAIN_PDP";
    public String productVariantId = "";
    public String catentryId = "";
    public String rcsCookie = "";
    public String userVisitCookie = "";
    /**
     * variantNames and the four lists below are parallel, one entry per variant in the same
     * position; an empty variantNames marks a product without variants, which switches
     * add-to-basket and favourites to partNumber and currentProductId.
     */
    public final ArrayList variantNames = new ArrayList<>();
    public final ArrayList colourNames = new ArrayList<>();
    /**
     * Holds Booleans; updateFavouriteVisibility restores the basket controls when it contains
     * Boolean.TRUE, meaning at least one variant is available.
     */
    public final ArrayList availability = new ArrayList<>();
    public final ArrayList variantPartNumbers = new ArrayList<>();
    public final ArrayList variantProductIds = new ArrayList<>();
    /**
     * loadFavourites only appends to it; repeated ids do not change the equality test in
     * onCardAction.
     */
    public final ArrayList favouriteProductIds = new ArrayList<>();
    /**
     * Holds ProductAttributesModels that loadImageCarousel filters with
     * ProductHasMultipleImagesPredicate before deciding whether to request an image set.
     */
    public ArrayList imageUrlList = new ArrayList<>();
    /**
     * Shared loading dialog; callers in this class call dismissLoading right before showDialog.
     */
    public final DialogManager loadingHelper = DialogManager.getInstance();
    public String descriptionText = "";
    public String selectedVariantLabel = "";
    public ArrayList carouselItems = new ArrayList<>();
    public ArrayList videoItems = new ArrayList<>();
    public ArrayList imageItems = new ArrayList<>();
    /**
     * Null until set; loadImageCarousel uses it in preference to imageUrlList when it holds at
     * least one MultipleImageAssertModel.
     */
    public ArrayList bundleImageModels = null;
    public Boolean isImagesReady;
    /**
     * The chained assignment sets both flags to FALSE at construction; isImagesReady has no
     * initializer of its own, and renderCarousel unboxes both, so neither may be null when it
     * runs.
     */
    public Boolean isVideosReady = isImagesReady = Boolean.FALSE;
    /**
     * Null by default; addToBasket sends it to ShopServiceManager.addToBasket as the order id.
     */
    public String pendingOrderId = null;
    public final StringBuilder priceBuilder = new StringBuilder();
    public String productSummary = "";
    /**
     * selectedPartNumber and selectedProductId are set by onCardAction and take the place of
     * partNumber and currentProductId in basket and favourite requests when the product has
     * variants.
     */
    public String selectedPartNumber = "";
    public String selectedProductId = "";
    public ArrayList promotionList = new ArrayList<>();
    /**
     * Points as text: null or empty hides the points row in bindProductState, and a value that
     * parses below 1, such as "0", swaps in the cannot-earn-points message.
     */
    public String cardPoints = "";
    public String productId = "";
    /**
     * From the "partNumber" extra, so it may be null, in which case loadProduct opens the shop
     * landing page instead. bindPricing appends ".P" for package bundles, so readers such as
     * openReviews and checkBrandEligibility strip ".P" before use.
     */
    public String partNumber = "";
    /**
     * Key for the fallback video lookup that refreshCarousel makes when no videos are present and
     * isVideosReady is still FALSE.
     */
    public String garteRenKey = "";
    public boolean isVirtualAssistant = false;
    public String productName = "";
    public String thumbnailUrl = "";
    /**
     * Product id compared with cached favourite ids in loadFavourites and sent by updateFavourite
     * when the product has no variants.
     */
    public String currentProductId = "";
    public boolean isFavourite = false;
    /**
     * External favourites identifier: when set, updateFavourite sends an update for "add" rather
     * than creating a new entry; loadFavourites fills it from preferences and from the cached
     * items.
     */
    public String favouriteExternalId = "";
    /**
     * Set by event 80044 in onEvent; when true, loadFavourites scrolls to and highlights the
     * heart, and toggleFavourite skips its own scroll for an add.
     */
    public boolean isFavouriteChecked = false;
    public String productDetail = "";
    public String productSubtitle = "";
    public String basketPartNumber = "";
    public boolean isOfferProduct = false;
    public String productTitle = "";
    public boolean hasPromotions = false;
    public String productType = "";
    public boolean isPmedProduct = false;
    /**
     * When it equals "true" in any case, loadImageCarousel looks up videos for productVariantId;
     * otherwise videos are marked ready at once.
     */
    public String inStoreFlag = "";
    /**
     * From the "GWP" extra; loadImageCarousel then skips every lookup and shows only the thumbnail
     * image.
     */
    public boolean isGwpFlow = false;
    /**
     * Set by bindPricing for a "Package Bean" product with a product relationship, at the same
     * moment partNumber gets its ".P" suffix.
     */
    public boolean isBundle = false;
    /**
     * True when the launch carried a non-empty barcode; it is sent with the barcode and barcode
     * type in the product requests.
     */
    public boolean isScanned = false;
    public boolean isDeeplinkFlow = false;
    public boolean isReviewFlow = false;
    public boolean isFromShopCategory = false;
    public String barCodeNumber = "";
    public String barCodeType = "";
    public boolean isManualBarcode = false;
    public String firstImageUrl = "";
    public String promoDescription = "";
    public String unusedProductText = "";
    public boolean isNativeEnabled = true;
    // The product and page that trackPageView last sent; the back button reports the same page.
    public String trackedProductId;
    public String trackedPageName;
    public boolean isPageTracked;
    /**
     * From the launching intent and refreshed by onNewIntent; when true, back navigation and
     * openWebPdp launch the basket screen before leaving.
     */
    public boolean isFromBasketFlow;
    /**
     * From the launching intent; with a "SHOP_CEP" holding page configured, onCreate sends the
     * user to that page and finishes.
     */
    public boolean isFromProDermSkinScanFlow;
    // Filled by ProductDetailsCallback from the product info: the title shared with the product,
    // the product tour URL, the long description and the gift's parent product.
    public String thumbnailLabel;
    public String selectedOption;
    public String selectedSizeCode;
    public String pendingPartNumber;
    // The on-view beacons of the retailer page and of the sponsored hits, sent when the page is
    // scrolled into view (ScrollBeaconListener).
    public String pendingSearch;
    public final ArrayList selectedVariants = new ArrayList<>();
    public String productSubtitleAlt = "";
    public boolean isCheckoutPending;
    /** Whether the product has a blockbuster promotion, read when the promotion is shown. */
    public boolean pendingFlag;
    public String unusedString;
    public String unusedText = "";
    public final ArrayList relatedItems = new ArrayList<>();
    public boolean isDataLoaded = false;
    public final be_2 cardinalSession = new be_2();
    /**
     * Price in minor units for klarnaView: bindPricing stores the price value times 100 (12.99
     * gives about 1299), and setupKlarnaView passes longValue, which drops any fraction.
     */
    public Double purchaseAmount = 0.0;
    /**
     * Seconds as text, read from config in onCreate; setupKlarnaView parses it and multiplies by
     * 1000, so "5" gives a 5000 ms delay and the default "0" gives no delay.
     */
    public String klarnaTimeoutSeconds = "0";
    public String trackingPageName = "";
    public String trackingProductId = "";
    public boolean trackingSent = false;
    /**
     * Each PdpCallback is built with this activity and its own int argument; as final fields, one
     * instance serves every request of its kind for the life of the activity.
     */
    public final PdpCallback cookieResultCallback = new PdpCallback(this, 1);
    public final RatingResponseCallback ratingCallback = new RatingResponseCallback(this);
    public final ProductDetailsCallback productDetailsCallback = new ProductDetailsCallback(this);
    public double discountedPrice = 0.0;
    public final PdpCallback criteoCallback = new PdpCallback(this, 2);
    public final PdpCallback dysonTourCallback = new PdpCallback(this, 3);
    public final BundleProductsCallback bundleCallback = new BundleProductsCallback(this);
    public final PdpCallback reviewImageCallback = new PdpCallback(this, 4);
    public final PdpCallback galleryCallback = new PdpCallback(this, 0);
    public final PdpCallback scene7Callback = new PdpCallback(this, 5);
    public final PdpCallback productImageCallback = new PdpCallback(this, 6);
    public final PdpCallback fallbackCallback = new PdpCallback(this, 7);
    public final FavouriteResponseCallback favouriteCallback = new FavouriteResponseCallback(this);
    public final PdpCallback shareCallback = new PdpCallback(this, 8);

    static {
        unsetValue = 0;
    }

    /**
     * Makes the view visible before animating, since alpha changes on a hidden view would not
     * show; the fade runs from 0 to 1 over 1500 ms.
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        animator.setDuration(1500L);
        animator.addListener(new AnimationEndListener());
        animator.start();
    }

    /**
     * Fades alpha from 1 to 0 over 1500 ms without changing visibility here; the view is handed to
     * VisibilityAnimatorListener for the end of the animation.
     */
    public static void fadeOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
        animator.setDuration(1500L);
        animator.addListener(new VisibilityAnimatorListener(view, 0));
        animator.start();
    }

    /**
     * These static getters return the named field of the given activity unchanged; the static
     * methods that follow take the activity as their first argument in the same way.
     */
    public static AfItemData getTrackingHelper(ProductDetailsPageActivity activity) {
        return activity.trackingHelper;
    }

    public static LinearLayout getGiftLayout(ProductDetailsPageActivity activity) {
        return activity.giftLayout;
    }

    public static boolean isPageReady(ProductDetailsPageActivity activity) {
        return activity.pageReady;
    }

    public static boolean hasPmedProduct(ProductDetailsPageActivity activity) {
        return activity.isPmedProduct;
    }

    public static boolean isTrackingSent(ProductDetailsPageActivity activity) {
        return activity.trackingSent;
    }

    public static ConstraintLayout getTelreZaLayout(ProductDetailsPageActivity activity) {
        return activity.telreZaLayout;
    }

    public static String getProductName(ProductDetailsPageActivity activity) {
        return activity.productName;
    }

    public static String getPromoDescription(ProductDetailsPageActivity activity) {
        return activity.promoDescription;
    }

    public static ProductInfo getProductInfo(ProductDetailsPageActivity activity) {
        return activity.productInfo;
    }

    public static LinearLayout getReviewLayout(ProductDetailsPageActivity activity) {
        return activity.reviewLayout;
    }

    public static TextView getProductDetailTitleText(ProductDetailsPageActivity activity) {
        return activity.productDetailTitleText;
    }

    public static View getPatientLeafletDivider(ProductDetailsPageActivity activity) {
        return activity.patientLeafletDivider;
    }

    /**
     * Replaces the list reference rather than copying it; openOfferPromotions passes it with
     * putStringArrayListExtra, so its elements need to be Strings.
     */
    public static void setPromotionList(ProductDetailsPageActivity activity, ArrayList promotionList) {
        activity.promotionList = promotionList;
    }

    public static void markPromotionsLoaded(ProductDetailsPageActivity activity) {
        activity.hasPromotions = true;
    }

    /**
     * Records the tap twice, once with the dotted event name through CheckoutHelper and once with
     * each '.' replaced by '_' through sendTrackingEvent. A signed-out user is sent to login with
     * the favourite flow; otherwise isFavourite decides, true removing and false adding.
     */
    public static void handleFavouriteClick(ProductDetailsPageActivity activity) {
        CheckoutHelper.trackProductAction(activity, "bootsapp.addtofavourites",
                activity.productId, activity.analyticsPageName);
        activity.sendTrackingEvent("bootsapp.addtofavourites".replace(".", "_"), activity.productId, activity.analyticsPageName);
        if (!LoginUtils.isSessionValid()) {
            activity.openLogin(activity.getString(R.string.is_from_pdp_fav_login_flow), "");
        } else if (activity.isFavourite) {
            activity.toggleFavourite(true);
        } else {
            // The heart's background is cleared only on the add path.
            activity.favouriteImage.setBackground(null);
            activity.toggleFavourite(false);
        }
    }

    /**
     * Does nothing until storeProductInfo and productId are both set. The product goes into the
     * intent as Gson JSON text because it is carried as a string extra, and the optician flag is
     * sent as false on this path.
     */
    public static void onFindInStoreClick(ProductDetailsPageActivity activity) {
        if (activity.storeProductInfo != null && !TextUtils.isEmpty(activity.productId)) {
            CheckoutHelper.trackProductAction(activity, "bootsapp.findinstoreexpand",
                    activity.productId, activity.analyticsPageName);
            activity.sendTrackingEvent("bootsapp.findinstoreexpand".replace(".", "_"), activity.productId, activity.analyticsPageName);
            String productJson = new Gson().toJson(activity.storeProductInfo);
            Intent intent = new Intent();
            intent.putExtra("KEY_PRODUCT_INFO", productJson);
            intent.putExtra("KEY_IS_OPTICIANS_PRODUCT", false);
            intent.putExtra("KEY_PRODUCT_ID", activity.productId);
            intent.putExtra("HEADER_TEXT", activity.getString(R.string.find_in_store));
            intent.putExtra("KEY_FIND_IN_STORE", true);
            intent.putExtra("isNativeFav", activity.isNativeFav);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TrackingCookies.openStoreLocator(activity, intent);
        }
    }

    /**
     * Stores trackedProductId and trackedPageName before sending, so handleBackNavigation reports
     * the same page. The saved category has each '|' replaced by '-', so "Beauty|Skincare" becomes
     * "Beauty-Skincare", and is left out of the map when empty.
     */
    public static void trackPageView(ProductDetailsPageActivity activity) {
        // opticianFlag is null when the product response had no wcs block. The optician page
        // name wins over both brand flags, and bindProductState sets the first brand flag.
        if ("true".equalsIgnoreCase(activity.opticianFlag)) {
            activity.analyticsPageName = "appOPT_PDP";
        } else if (activity.isDior) {
            activity.analyticsPageName = "appDIOR_PDP";
        } else if (activity.isDyson) {
            activity.analyticsPageName = "appDYSON_PDP";
        }
        String productId = activity.productId;
        String pageName = activity.analyticsPageName;
        activity.trackedProductId = productId;
        activity.trackedPageName = pageName;
        activity.isPageTracked = true;
        HashMap map = new HashMap<>();
        map.put("productname", activity.productName);
        map.put("productid", activity.productId);
        String category = PreferenceStore.getString(activity, "PLP_CATEGORY_NAME");
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category.replace("|", "-"));
        }
        activity.getApplication();
        String tag = app.common2.AppHelper.logTag;
        // The event is sent as "appPDP" whichever page name was chosen above; the page name only
        // reaches later tracking calls.
        TrackingUtils.trackEvent("appPDP", null, map, null);
    }

    /**
     * Three cases: eligible with both part numbers present shows the full block; both part numbers
     * empty hides it whatever the eligibility; only the part number empty shows the block without
     * the view-product link. Null details, or an ineligible product that has a part number, leave
     * the layout as it is.
     */
    public static void showBlockBusterPromotion(ProductDetailsPageActivity activity, boolean isEligible,
                                                BlockBusterPromotionDetails details) {
        if (isEligible && details != null && !TextUtils.isEmpty(details.getBlockBusterProductPartnumber())
                && !TextUtils.isEmpty(details.getBlockBusterProductMfpartnumber())) {
            activity.showBlockBuster(details);
        } else if (details != null && TextUtils.isEmpty(details.getBlockBusterProductPartnumber())
                && TextUtils.isEmpty(details.getBlockBusterProductMfpartnumber())) {
            // This case is tested before the next one, which would also match when both part
            // numbers are empty.
            activity.blockBusterLayout.setVisibility(View.GONE);
        } else if (details != null && TextUtils.isEmpty(details.getBlockBusterProductPartnumber())) {
            activity.blockBusterLayout.setVisibility(View.VISIBLE);
            activity.showBlockBuster(details);
            activity.promotionViewProductText.setVisibility(View.GONE);
        }
    }

    public static void populateProductDetails(ProductDetailsPageActivity activity, ProductInfo productInfo) {
        // Marks the product as a pharmacy product, so onAddToBasketClicked then requires a login
        // before adding.
        activity.isPmedProduct = true;
        // Hides the rating and review rows through setTopViewsVisibility.
        activity.setTopViewsVisibility(View.GONE);
        int count = ShopUtils.pendingRequestCount;
        // The age restriction notice shows when an attribute named like R.string.proof_of_delivery
        // (any case) has a non-null first value; the loop stops at the first match.
        if (!productInfo.getWcs().getData().getProductAttributes().isEmpty()) {
            for (int i = 0; i < productInfo.getWcs().getData().getProductAttributes().size(); i++) {
                if (((ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i))
                        .getAttributeName().equalsIgnoreCase(activity.getString(R.string.proof_of_delivery))
                        && ((ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i))
                        .getAttributeValue().get(0) != null) {
                    activity.ageRestrictionLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
        // A null short description becomes "", and each blank-line pair collapses, so "Pain
        // relief\n\nFast" becomes "Pain relief\nFast".
        String shortDescription = (productInfo.getWcs().getData().getWcsProductShortDescription() != null
                ? productInfo.getWcs().getData().getWcsProductShortDescription() : "").replace("\n\n", "\n");
        ArrayList productESpot = productInfo.getWcs().getData().getProductLongDescriptionESpot();
        // Nothing from the long description is shown when the short description is empty.
        if (!shortDescription.equals("")) {
            String description = shortDescription.concat("<br>");
            // Each ESpot whose name contains one of the two resource strings appends a bold label
            // and its trimmed value; "Pain relief<br>" with a matching entry valued " Adults "
            // becomes "Pain relief<br> <b> SuitableFor: </b> Adults". A later match appends again
            // rather than replacing.
            for (int i = 0; productESpot.size() > i; i++) {
                if (((ProductInfoData.ProductLongDescriptionESpot) productESpot.get(i))
                        .getDescriptionEspotContentName().contains(activity.getString(R.string.suitable_for))) {
                    description = description.trim() + " <b> SuitableFor: </b> "
                            + ((ProductInfoData.ProductLongDescriptionESpot) productESpot.get(i))
                            .getDescriptionEspotContentValue().trim();
                } else if (((ProductInfoData.ProductLongDescriptionESpot) productESpot.get(i))
                        .getDescriptionEspotContentName().contains(activity.getString(R.string.active_ingredients))) {
                    description = description.trim() + " <b> ActiveIngredients: </b> "
                            + ((ProductInfoData.ProductLongDescriptionESpot) productESpot.get(i))
                            .getDescriptionEspotContentValue().trim();
                }
            }
            String descriptionContent = new String(description);
            activity.descriptionLayout.setVisibility(View.VISIBLE);
            activity.pmedDescriptionText.setText(Html.fromHtml(descriptionContent, Html.FROM_HTML_MODE_LEGACY));
        }
        // The pharmacy icon shows even when no description was built.
        activity.pmedIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true at the first attribute named like R.string.dropship_product (any case) whose
     * first value is exactly "1" or matches str_y or yes ignoring case; only value index 0 is
     * read, and a null list gives false.
     */
    public static boolean isDropshipProduct(ProductDetailsPageActivity activity, ArrayList attributeValues) {
        boolean isDropship = false;
        if (attributeValues != null) {
            for (int i = 0; i < attributeValues.size(); i++) {
                if (activity.getString(R.string.dropship_product)
                        .equalsIgnoreCase(((ProductAttributesModels) attributeValues.get(i)).getAttributeName())
                        && (((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0).equals("1")
                        || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    return true;
                }
            }
            return isDropship;
        }
        return isDropship;
    }

    public static boolean checkPharmacyProduct(ProductDetailsPageActivity activity, ArrayList attributeValues) {
        return activity.isPharmacyProduct(attributeValues);
    }

    /**
     * Unlike the other attribute checks, the name only needs to contain the review flag string,
     * and the value must be "1"; the first match returns true and a null list gives false.
     */
    public static boolean hasProductReviewFlag(ProductDetailsPageActivity activity, ArrayList attributeValues) {
        boolean getReviewFlag = false;
        if (attributeValues != null) {
            for (int i = 0; i < attributeValues.size(); i++) {
                if (((ProductAttributesModels) attributeValues.get(i)).getAttributeName()
                        .contains(activity.getString(R.string.str_product_review_flag))
                        && ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase("1")) {
                    return true;
                }
            }
            return getReviewFlag;
        }
        return getReviewFlag;
    }

    public static boolean checkVatExempt(ProductDetailsPageActivity activity, ArrayList attributeValues) {
        return activity.isVatExempt(attributeValues);
    }

    /**
     * Configures klarnaView from config and build flags, then starts a delayed check and registers
     * a render callback that share one start time, end holder and limit.
     */
    public static void setupKlarnaView(ProductDetailsPageActivity activity) {
        // The client id comes from the "Shop" config; the placement key is fixed.
        String clientId = app.config2.ShopUtils.getValue("Shop", "klarna_client_id");
        activity.klarnaView.setClientId(clientId);
        activity.klarnaView.setPlacementKey("credit-promotion-badge");
        // The locale follows the IS_ROI_BUILD flag, while the region is EU for both builds.
        if (activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
            activity.klarnaView.setLocale(activity.getString(R.string.roi_locale));
        } else {
            activity.klarnaView.setLocale(activity.getString(R.string.uk_locale));
        }
        activity.klarnaView.setPurchaseAmount(activity.purchaseAmount.longValue());
        // Non-production builds use the PLAYGROUND environment.
        if (!activity.getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.is_production)) {
            activity.klarnaView.setEnvironment(KlarnaEnvironment.PLAYGROUND);
        } else {
            activity.klarnaView.setEnvironment(KlarnaEnvironment.PRODUCTION);
        }
        activity.klarnaView.setRegion(KlarnaRegion.EU);
        activity.klarnaView.setHostActivity(activity);
        // "3" gives 3000 ms, used both as the delay of the delayed check and as the limit passed
        // to the render callback.
        final int timeoutFrequency = Integer.parseInt(activity.klarnaTimeoutSeconds) * 1000;
        final long start = System.currentTimeMillis();
        // Starts at 0 and is passed to both the delayed check and the render callback along with
        // the same start time and limit, so both work from one end value.
        final AtomicLong end = new AtomicLong();
        // Hides the Klarna view when it has not rendered within the configured timeout.
        new Handler(Looper.myLooper()).postDelayed(new TimedCheckRunnable(activity, end, start, timeoutFrequency, 0),
                timeoutFrequency);
        activity.klarnaView.d(new KlarnaRenderCallback(activity, end, start, timeoutFrequency, 0));
    }

    /**
     * Saves a scan history row for the barcode: the scan time, the EAN code, the product name
     * followed by a comma and barCodeType, and the reference image URL.
     */
    public static void saveBelritraRecord(ProductDetailsPageActivity activity, ProductInfo productInfo) {
        // Uses a 12-hour hour with no AM/PM marker, so scans twelve hours apart on the same day
        // show the same time text.
        String timeStamp = new SimpleDateFormat("hh:mm dd/MM/yy").format(Calendar.getInstance().getTime());
        BelritraTable belritra = new BelritraTable();
        belritra.setScanTime(timeStamp);
        belritra.setEANCode(activity.barCodeNumber);
        belritra.setProductName(productInfo.getWcs().getData().getWcsProductName() + "," + activity.barCodeType);
        belritra.setReferenceImageUrl(productInfo.getWcs().getData().getReferenceImageUrl());
        try {
            CallbackDispatcher dispatcher = (CallbackDispatcher) AppRegistry.getInstance().target;
            // Quotes are doubled so the barcode cannot break out of the SQL literal.
            String eanCode = activity.barCodeNumber == null ? null : activity.barCodeNumber.replace("'", "''");
            // The delete runs before createEntity so only the newest scan of a given EAN code
            // remains; any exception is swallowed and the page carries on.
            dispatcher.executeRawQuery(BelritraTable.class, "DELETE FROM New_Belritra WHERE EANCode='" + eanCode + "'");
            ((CallbackDispatcher) AppRegistry.getInstance().target).createEntity(BelritraTable.class, belritra);
        } catch (Exception e) {}
    }

    /**
     * partNumber must be non-null here, since replace is called on it.
     */
    public static Boolean checkBrandEligibility(ProductDetailsPageActivity activity, String brandName) {
        // Only a brand with native pages whose product is not on the fallback list gives FALSE
        // (the native page), as in isNativeNavigationBlocked. The fallback list is checked with
        // every ".P" removed from the part number.
        return ShopUtils.isBrandNativeEnabled(BaseActivity.current, brandName)
                && !ShopUtils.isProductInFallbackList(activity, activity.partNumber.replace(".P", "")) ? Boolean.FALSE
                : Boolean.TRUE;
    }

    public static void openOfferPromotions(ProductDetailsPageActivity activity) {
        // Tracking runs first, so the tap is recorded even if the launch throws; a thrown
        // exception is printed and the page stays.
        try {
            CheckoutHelper.trackProductAction(activity, "bootsapp.promotext",
                    activity.productId, activity.analyticsPageName);
            activity.sendTrackingEvent("bootsapp.promotext".replace(".", "_"), activity.productId, activity.analyticsPageName);
            Intent intent = new Intent(activity, OfferAvailableActivity.class);
            intent.putStringArrayListExtra("product_promotion_list", activity.promotionList);
            intent.putExtra("product_detail", activity.productDetail);
            intent.putExtra("product_title", activity.productTitle);
            intent.putExtra("product_ref_image_url", activity.productImageUrl);
            intent.putExtra("is_offer_product", activity.isOfferProduct);
            intent.putExtra("description_text", activity.descriptionText);
            intent.putExtra("partNumber", activity.basketPartNumber);
            intent.putExtra("catentryId", activity.catentryId);
            intent.putExtra("isPremiumTemplateBrand", ShopUtils.isPremiumBrand(activity.brandName));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from a fresh list, so earlier videos are dropped. Items are added only when the asset
     * count shows at least one video and the results hold a non-empty video list; each becomes a
     * CarouselDataModel marked as video and carrying the launch id.
     */
    public static void onVideosLoaded(ProductDetailsPageActivity activity, ProductVideoModel videoModel) {
        activity.videoItems = new ArrayList<>();
        if (videoModel.getDetails() != null && videoModel.getDetails().getAsset_count() != null
                && videoModel.getDetails().getAsset_count().getVideos() > 0 && videoModel.getResults() != null
                && videoModel.getResults().getVideo() != null && !videoModel.getResults().getVideo().isEmpty()) {
            for (ProductVideoModel.VideoModel video : videoModel.getResults().getVideo()) {
                CarouselDataModel carouselDataModel = new CarouselDataModel();
                carouselDataModel.setThumbImageUrl(video.getThumb_image_url());
                carouselDataModel.setSourceUrl(video.getUrl());
                carouselDataModel.setAssetId(Long.valueOf(video.getAsset_id()));
                carouselDataModel.setVideoAssetId(Long.valueOf(video.getVideo_asset_id()));
                carouselDataModel.setLaunchId(videoModel.getDetails().getLaunch_id());
                carouselDataModel.setVideo(Boolean.TRUE);
                activity.videoItems.add(carouselDataModel);
            }
        }
        // With no videos added, refreshCarousel either draws at once if videos were already marked
        // ready or falls back to a lookup by garteRenKey.
        activity.refreshCarousel();
    }

    /**
     * The part number goes out with every ".P" removed, so "12345.P" becomes "12345".
     */
    public static void openReviews(ProductDetailsPageActivity activity) {
        Intent intent = new Intent(activity.getApplicationContext(), ReviewsActivity.class);
        intent.putExtra("product_detail", activity.productId);
        intent.putExtra("product_title", activity.productName);
        intent.putExtra("product_thumbnail_url", activity.thumbnailUrl);
        intent.putExtra("partNumber", activity.partNumber.replace(".P", ""));
        intent.putExtra("isNativeFav", activity.isNativeFav);
        activity.startActivity(intent);
    }

    /**
     * Restyles only for a premium brand and never resets the styling, so the views are expected to
     * start in their default look.
     */
    public static void applyPremiumBrandStyle(ProductDetailsPageActivity activity) {
        if (ShopUtils.isPremiumBrand(activity.brandName)) {
            activity.telreZaText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.telreZaPerUnitText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.telreZaLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerTextOne.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTextOne.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerTextTwo.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTextTwo.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerTextThree.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTextThree.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerTextFour.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTextFour.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerTextFive.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTextFive.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.freeDeliveryText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.freeDeliveryText.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerIcon.setVisibility(View.GONE);
            activity.speedyDeliveryIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Collects four attribute flags and, when ShopUtils.isNativeNavigationBlockedByPolicy says
     * native display is not allowed, opens the web page, which finishes this activity.
     */
    public static void checkWebCheckout(ProductDetailsPageActivity activity, ProductInfo productInfo, Intent intent) {
        boolean isPmed = activity.isPharmacyProduct(productInfo.getWcs().getData().getProductAttributes());
        boolean isVatExempt = activity.isVatExempt(productInfo.getWcs().getData().getProductAttributes());
        ArrayList productAttributes = productInfo.getWcs().getData().getProductAttributes();
        boolean isDropShipProduct = false;
        boolean isVatExemptableFlag = false;
        // The loop does not stop early, so the VAT-exemptable and dropship flags may come from
        // different attributes; the policy call sees them only combined with &&.
        if (productAttributes != null) {
            for (int i = 0; i < productAttributes.size(); i++) {
                if (activity.getString(R.string.vat_exemptable)
                        .equalsIgnoreCase(((ProductAttributesModels) productAttributes.get(i)).getAttributeName())
                        && (((ProductAttributesModels) productAttributes.get(i)).getAttributeValue().get(0)
                        .equals("1") || ((ProductAttributesModels) productAttributes.get(i))
                        .getAttributeValue().get(0).equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((ProductAttributesModels) productAttributes.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    isVatExemptableFlag = true;
                }
                if (activity.getString(R.string.dropship_product)
                        .equalsIgnoreCase(((ProductAttributesModels) productAttributes.get(i)).getAttributeName())
                        && (((ProductAttributesModels) productAttributes.get(i)).getAttributeValue().get(0)
                        .equals("1") || ((ProductAttributesModels) productAttributes.get(i))
                        .getAttributeValue().get(0).equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((ProductAttributesModels) productAttributes.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    isDropShipProduct = true;
                }
            }
        }
        if (ShopUtils.isNativeNavigationBlockedByPolicy(activity, isPmed, isVatExempt, isVatExemptableFlag && isDropShipProduct)) {
            activity.openWebPdp(intent);
        }
    }

    /**
     * Needs a non-empty id and a non-empty first catentry id; any missing piece falls through to
     * the service error alert at the end.
     */
    public static void openRecommendedProduct(ProductDetailsPageActivity activity, RecommendedProductModel model) {
        if (!TextUtils.isEmpty(model.id)) {
            Attributes attributes = model.attributes;
            if (attributes != null) {
                ArrayList<String> catentryIds = attributes.catentryId;
                if (catentryIds != null && !catentryIds.isEmpty()
                        && !TextUtils.isEmpty(model.attributes.catentryId.get(0))) {
                    // When native navigation is blocked for the id, the product URL opens in the
                    // web view only if URLUtil accepts it; the method returns either way.
                    if (ShopUtils.isNativeNavigationBlocked(activity, model.id)) {
                        String productURL = model.productURL;
                        if (!TextUtils.isEmpty(productURL) && URLUtil.isValidUrl(productURL)) {
                            WebViewPreferenceManager.setVerifyLogonRequired(activity,
                                    activity.getString(R.string.str_adaptive_pdp));
                            ShopUtils.openWebFromDeeplink(activity, productURL);
                        }
                        return;
                    }
                    // Opens a new instance of this activity for the recommended part number; the
                    // catentryId extra is this page's catentryId field.
                    Intent intent = new Intent();
                    intent.putExtra("partNumber", model.id);
                    intent.putExtra("catentryId", activity.catentryId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(new ComponentName(activity,
                            "com.nornenix.flagship.android.app.ui.shop.activity.ProductDetailsPageActivity"));
                    activity.startActivity(intent);
                    return;
                }
            }
        }
        ShopUtils.showAlertDialog(activity.getString(R.string.service_unavilable_error_title),
                activity.getString(R.string.service_error_alert_msg), 0, activity, true, activity.isFromBasketFlow);
    }

    /**
     * Both tracking calls run before any check, so every tap is counted. Pharmacy products need a
     * valid session, products with variants need a picked variant, and others add partNumber
     * directly.
     */
    public static void onAddToBasketClicked(ProductDetailsPageActivity activity) {
        CheckoutHelper.trackProductAction(activity, "bootsapp.addtobasket",
                activity.productId, activity.analyticsPageName);
        activity.sendTrackingEvent("bootsapp.addtobasket".replace(".", "_"), activity.productId, activity.analyticsPageName);
        if (activity.isPmedProduct) {
            if (LoginUtils.isSessionValid()) {
                String source = activity.partNumber;
                String title = activity.productName;
                activity.addToBasket(Integer.parseInt(activity.quantityEditText.getText().toString()), source, title, "", activity.isPmedProduct);
            } else {
                activity.openLogin(activity.getString(R.string.is_from_pdp_pmed_login_flow), " ");
            }
        } else if (!activity.variantNames.isEmpty()) {
            // A variant counts as picked once colourText no longer shows either placeholder;
            // onCardAction puts the variant name there.
            if (!activity.colourText.getText().toString().equals(activity.getString(R.string.str_choose_colour))
                    && !activity.colourText.getText().toString().equals(activity.getString(R.string.str_choose_size))) {
                String source = activity.selectedPartNumber;
                String title = activity.productName;
                activity.addToBasket(Integer.parseInt(activity.quantityEditText.getText().toString()), source, title, "", activity.isPmedProduct);
            } else {
                // Marks the chooser as in error and opens the picker with auto-add on, so picking
                // a variant adds it to the basket without a second tap.
                activity.colourChooserLayout.setBackgroundResource(R.drawable.border_view_error);
                activity.colourText.setTextColor(activity.getResources().getColor(R.color.color_error_red));
                activity.colourErrorText.setVisibility(View.VISIBLE);
                activity.showVariantPicker(true);
            }
        } else {
            String source = activity.partNumber;
            String title = activity.productName;
            activity.addToBasket(Integer.parseInt(activity.quantityEditText.getText().toString()), source, title, "", activity.isPmedProduct);
        }
    }

    /**
     * Applies stock, optician, points, brand banner and favourite state to the views from fields
     * set earlier; the steps overwrite one another in order, so later steps win.
     */
    public static void bindProductState(ProductDetailsPageActivity activity) {
        activity.favouriteImage = (ImageView) activity.findViewById(R.id.img_favorite);
        String cardPoints = activity.cardPoints;
        // The points row shows only for a non-empty cardPoints; its text is still set below even
        // when hidden.
        if (cardPoints != null && !cardPoints.isEmpty()) {
            activity.pointsText.setVisibility(View.VISIBLE);
            activity.pointsIcon.setVisibility(View.VISIBLE);
        } else {
            activity.pointsText.setVisibility(View.GONE);
            activity.pointsIcon.setVisibility(View.GONE);
        }
        activity.pointsText.setText(activity.getString(R.string.str_collect_40_points_pa_card_point, activity.cardPoints));
        // Out of stock, for a product that is not an optician product: basket controls are hidden
        // and find-in-store is shown. An opticianFlag of null takes the last branch.
        if (!activity.isInStock && "false".equalsIgnoreCase(activity.opticianFlag)) {
            activity.findInStoreButton.setVisibility(View.VISIBLE);
            activity.outOfStockLayout.setVisibility(View.VISIBLE);
            activity.quantityEditText.setVisibility(View.INVISIBLE);
            activity.quantityLabel.setVisibility(View.INVISIBLE);
            activity.addToBasketButton.setVisibility(View.INVISIBLE);
        } else if ("true".equalsIgnoreCase(activity.opticianFlag)) {
            // Optician products reuse the find-in-store button for booking an eye test, swap the
            // stock texts, raise the points text and show the payment info block in place of the
            // basket controls.
            activity.findInStoreButton.setVisibility(View.VISIBLE);
            activity.findInStoreButton.setText(R.string.str_book_an_eye_test);
            activity.findInStoreButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.blue_corner_button_select_new));
            activity.stockComingSoonDescText.setText(R.string.str_boots_opticians_not_available);
            activity.stockComingSoonText.setText(R.string.str_not_available_online);
            activity.findInStoreText.setText(R.string.str_opticians_store_locator);
            activity.outOfStockLayout.setVisibility(View.VISIBLE);
            activity.pointsText.setText(activity.getString(R.string.str_collect_100_points_pa_card_point, activity.cardPoints));
            activity.deliveryText.setVisibility(View.GONE);
            activity.deliveryDivider.setVisibility(View.GONE);
            activity.quantityEditText.setVisibility(View.INVISIBLE);
            activity.quantityLabel.setVisibility(View.INVISIBLE);
            activity.addToBasketButton.setVisibility(View.INVISIBLE);
            activity.klarnaLayout.setVisibility(View.VISIBLE);
            TextView klarnaInfoText = activity.klarnaInfoText;
            URL descInfoUrl;
            try {
                // The link target comes from config; a malformed value is printed and replaced by
                // null before it goes into the HTML.
                descInfoUrl = new URL(app.config2.ShopUtils.getValue("Shop", "pdpKlarnaPageUrl"));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                descInfoUrl = null;
            }
            klarnaInfoText.setText(Html.fromHtml("<b>" + "Klarna is here!" + "</b>" + " " + "Pay in 3 interest-free installments on any pair of glasses or sunglasses. In store only. " + "Please spend responsibly. " + "+18, T&C's apply " + "<a href= " + descInfoUrl + " >" + "<b>" + "Learn more" + "</b>" + "</a>"));
            // LinkMovementMethod makes the anchor in the HTML respond to taps.
            activity.klarnaInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            activity.klarnaLayout.setVisibility(View.GONE);
            activity.findInStoreButton.setVisibility(View.GONE);
            activity.outOfStockLayout.setVisibility(View.GONE);
            activity.quantityEditText.setVisibility(View.VISIBLE);
            activity.quantityLabel.setVisibility(View.VISIBLE);
            activity.addToBasketButton.setVisibility(View.VISIBLE);
        }
        // Only the two listed brand names, in any case, show the banner and set isDior; isDior is
        // not reset for other brands.
        if (!"dior".equalsIgnoreCase(activity.brandName) && !"Christian Dior".equalsIgnoreCase(activity.brandName)) {
            activity.brandBannerLayout.setVisibility(View.GONE);
        } else {
            activity.brandBannerLayout.setVisibility(View.VISIBLE);
            activity.isDior = true;
            activity.brandBannerLayout.setOnClickListener(new DiorBrandClickListener(activity));
        }
        activity.favouriteImage.setForeground(null);
        View grayLine = activity.findViewById(R.id.gray_line);
        if (grayLine != null) {
            grayLine.setVisibility(View.VISIBLE);
        }
        // Runs after the texts set above so it wins, e.g. "0" shows the cannot-earn message; an
        // empty string is skipped before parsing.
        if (!TextUtils.isEmpty(activity.cardPoints) && Integer.parseInt(activity.cardPoints) < 1) {
            activity.pointsText.setText(activity.getString(R.string.str_you_cannot_earn_points_on_purchases_below));
        }
        // Called last so that, for a product with variants, an available variant brings back the
        // basket controls that the out-of-stock branch hid.
        activity.updateFavouriteVisibility();
    }

    public static void refreshVariantViews(ProductDetailsPageActivity activity) {
        activity.updateFavouriteVisibility();
    }

    public static void hideRatingViews(ProductDetailsPageActivity activity) {
        activity.setTopViewsVisibility(View.GONE);
    }

    /**
     * Sends nothing unless the stored performance consent parses as true; Boolean.parseBoolean
     * gives false for null or any text other than "true" in any case.
     */
    public static void trackRecommendationEvent(ProductDetailsPageActivity activity, String eventName, String itemId,
                                                String itemName) {
        if (Boolean.parseBoolean(PreferenceStore.getStoredValue(activity.getApplicationContext(),
                "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            String loginOption = LoginUtils.isSessionValid() ? activity.getString(R.string.logged_in) : activity.getString(R.string.guest);
            EventDataLayer layer = new EventDataLayer();
            layer.setLoginOption(loginOption);
            layer.setEvent(eventName);
            layer.setPageId("ProDermSkinScanRecommendations");
            // The map holds item_id, item_name and a fixed item_list_name equal to the page id.
            HashMap map = kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("item_id", itemId), kotlin.TuplesKt.to("item_name", itemName));
            map.put("item_list_name", "ProDermSkinScanRecommendations");
            AnalyticsTracker.getInstance().getClass();
            AnalyticsTracker.trackEvent(activity, layer, map, null);
        }
    }

    /**
     * Positions outside carouselItems are ignored. The indicator is found at the same child index
     * as the item, which relies on renderCarousel adding one indicator per item in order.
     */
    public static void updateCarouselIndicator(ProductDetailsPageActivity activity, boolean isSelected, int position) {
        if (activity.carouselItems.size() > 0 && position >= 0 && position < activity.carouselItems.size()) {
            View childAt = activity.indicatorLayout.getChildAt(position);
            CarouselDataModel carouselDataModel = (CarouselDataModel) activity.carouselItems.get(position);
            ImageView indicator = (ImageView) childAt.findViewById(R.id.ivImageIndicator);
            if (isSelected) {
                if (carouselDataModel.getVideo()) {
                    indicator.setImageResource(R.drawable.ic_indicator_video_boots_blue);
                } else {
                    indicator.setImageResource(R.drawable.ic_blue_dot_filled);
                }
            } else if (carouselDataModel.getVideo()) {
                indicator.setImageResource(R.drawable.ic_indicator_video_lightgrey);
            } else {
                indicator.setImageResource(R.drawable.ic_blue_dot_outline);
            }
        }
    }

    /**
     * Expects a non-empty label: a space goes before each capital that follows a lower-case
     * letter, then the first letter is upper-cased and the result wrapped in bold tags, so
     * "netContents" becomes "<b>Net Contents</b>".
     */
    public static String formatAttributeLabel(String label) {
        String spaced = label.replaceAll("([a-z])([A-Z])", "$1 $2");
        return "<b>" + spaced.substring(0, 1).toUpperCase() + spaced.substring(1) + "</b>";
    }

    /**
     * Gives the carousel a single thumbnail image when no images were found; a list that already
     * has entries is left alone.
     */
    public final void addDefaultImage() {
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        if (imageItems.isEmpty()) {
            CarouselDataModel carouselDataModel = new CarouselDataModel();
            carouselDataModel.setThumbImageUrl(thumbnailUrl);
            carouselDataModel.setSourceUrl(thumbnailUrl);
            carouselDataModel.setVideo(Boolean.FALSE);
            imageItems.add(carouselDataModel);
        }
    }

    /**
     * Null or empty URLs do nothing. The file name is the text after the last '/', so
     * ".../leaflet.pdf" gives "leaflet.pdf", saved under the app's Documents folder.
     */
    public final void downloadFile(String url) {
        try {
            if (url != null && !url.equals("")) {
                String fileName = url.substring(url.lastIndexOf('/') + 1);
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
                // Removes an earlier copy so the new download can take the same destination.
                if (file.exists()) {
                    file.delete();
                }
                dismissLoading();
                loadingHelper.showDialog(this);
                // Only http and https URLs are enqueued with DownloadManager; the request shows a
                // completion notification and may use metered and roaming networks.
                if (url.contains("http://") || url.contains("https://")) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationUri(Uri.fromFile(file)).setTitle(fileName)
                            .setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true);
                    downloadId = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    try {
                        // The destination file is handed to a background thread; if starting it
                        // throws, the loading dialog is closed.
                        new Thread(new ProductDetailsPageActivity$30(this, file)).start();
                    } catch (Exception e) {
                        dismissLoading();
                    }
                }
            }
        } catch (Exception e) {
            dismissLoading();
            String tag = app.common2.AppHelper.logTag;
            StoreUtils.logException(e, "Exception");
        }
    }

    /**
     * Builds the product tour lookup URL from config values and string resources, ending with the
     * given id after R.string.mpn and R.string.slash, and sends a GET with no caching. Failures
     * hide the progress indicator and report a PDP error instead of calling back.
     */
    public final void fetchDysonTourUrl(String productIdForDyson) {
        PdpCallback callback = this.dysonTourCallback;
        try {
            String baseUrl = app.config2.ShopUtils.getValue("Shop", "dyson_product_tour_base_url")
                    + getString(R.string.webcall_match);
            String path = app.config2.ShopUtils.getValue("Shop", "distributor_id")
                    + getString(R.string.slash) + app.config2.ShopUtils.getValue("Shop", "language")
                    + getString(R.string.slash)
                    + getString(R.string.mpn)
                    + getString(R.string.slash) + productIdForDyson;
            ServiceRequestBuilder request = new ServiceRequestBuilder(baseUrl + path);
            request.verb = HttpVerb.GET;
            request.cachePolicy = CachePolicy.NEVER;
            NetworkManager2.execute(this, request.build(), new ServiceResponseHandler(callback, 1));
        } catch (Exception e) {
            common.CommonUtils.hideProgress(this);
            callback.getClass();
            app.common2.AppHelper.reportPdpError("d", "DYSON_URL_CALL", "Exception: ", e.getMessage());
        }
    }

    /**
     * Picks the carousel's image source in this order: the thumbnail for the GWP flow, the bundle
     * image models, an image set request when the first multiple-images attribute is "y", and
     * otherwise the thumbnail. Videos are looked up only when inStoreFlag is "true".
     */
    public final void loadImageCarousel() {
        // GWP shows only the thumbnail, so both flags are set TRUE and no video lookup follows.
        if (isGwpFlow) {
            isVideosReady = isImagesReady = Boolean.TRUE;
            addDefaultImage();
            renderCarousel(imageItems, videoItems);
        } else {
            ArrayList bundleImages = bundleImageModels;
            if (bundleImages != null && !bundleImages.isEmpty()) {
                isImagesReady = Boolean.TRUE;
                imageItems = new ArrayList<>();
                ArrayList models = bundleImageModels;
                if (models != null && models.size() > 0) {
                    // Duplicate main image URLs are skipped, so models with URLs A, A and B give
                    // two carousel images.
                    ArrayList uniqueUrl = new ArrayList<>();
                    for (MultipleImageAssertModel assertModel : (ArrayList<MultipleImageAssertModel>) bundleImageModels) {
                        if (!uniqueUrl.contains(assertModel.getMainImageURL())) {
                            CarouselDataModel carouselDataModel = new CarouselDataModel();
                            carouselDataModel.setSourceUrl(assertModel.getMainImageURL());
                            carouselDataModel.setVideo(Boolean.FALSE);
                            imageItems.add(carouselDataModel);
                            uniqueUrl.add(assertModel.getMainImageURL());
                        }
                    }
                }
                renderCarousel(imageItems, videoItems);
            } else {
                ArrayList attributes = imageUrlList;
                if (attributes != null && !attributes.isEmpty()) {
                    ProductHasMultipleImagesPredicate imagePredicate = new ProductHasMultipleImagesPredicate();
                    ArrayList attributeList = imageUrlList;
                    java.util.List filteredList = (java.util.List) Objects.requireNonNull(attributeList).stream()
                            .filter(imagePredicate).collect(java.util.stream.Collectors.toList());
                    ArrayList filteredImages = new ArrayList<>(filteredList);
                    // Only the first filtered attribute is read, and its first value must be "y"
                    // in any case to trigger the image set request.
                    if (filteredImages.size() > 0 && filteredImages.get(0) != null
                            && ((ProductAttributesModels) filteredImages.get(0)).attributeValue != null
                            && !((ProductAttributesModels) filteredImages.get(0)).attributeValue.isEmpty()
                            && ((ProductAttributesModels) filteredImages.get(0)).attributeValue.get(0) != null
                            && ((ProductAttributesModels) filteredImages.get(0)).attributeValue.get(0).equalsIgnoreCase("y")) {
                        PdpCallback callback = this.scene7Callback;
                        String partNumberText = this.partNumber;
                        try {
                            // The URL is the configured carousel base, a fixed folder segment, the
                            // part number and an imageset query; the reply is requested as text
                            // and goes to scene7Callback.
                            String url = app.config2.ShopUtils.getValue("Shop", "pdpImageCarouselBaseUrl") + "Boots/" + partNumberText + "_IS?req=imageset";
                            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
                            request.verb = HttpVerb.GET;
                            request.cachePolicy = CachePolicy.NEVER;
                            request.contentType = ContentType.TEXT.value();
                            NetworkManager2.execute(this, request.build(),
                                    new ServiceResponseHandler(callback, 3));
                        } catch (Exception e) {
                            app.common2.AppHelper.reportPdpError("s", "native_pdp_scene7", "Exception: ", e.getMessage());
                        }
                    } else {
                        // Images become ready at once when no image set is requested; the
                        // renderCarousel call still waits for the video side.
                        isImagesReady = Boolean.TRUE;
                        addDefaultImage();
                        renderCarousel(imageItems, videoItems);
                    }
                } else {
                    isImagesReady = Boolean.TRUE;
                    addDefaultImage();
                    renderCarousel(imageItems, videoItems);
                }
            }
            // Runs after every non-GWP image branch, since the video side is decided separately
            // from the images.
            String inStore = inStoreFlag;
            if (inStore != null && !inStore.isEmpty() && inStoreFlag.equalsIgnoreCase("true")) {
                if (!TextUtils.isEmpty(productVariantId)) {
                    // The id is parsed and printed back as a long, so "00123" is sent as "123".
                    ShopServiceHelper.fetchIsitetvProduct(this, String.valueOf(Long.parseLong(productVariantId)), productImageCallback);
                }
            } else {
                // No video lookup: videos are marked ready so renderCarousel can draw once images
                // are ready too.
                isVideosReady = Boolean.TRUE;
                renderCarousel(imageItems, videoItems);
            }
        }
    }

    @Override
    public final void dismissLoading() {
        loadingHelper.dismissDialog();
    }

    /**
     * Requests the product's reviews for productId with ratingCallback.
     */
    public final void fetchRatings() {
        ProductServiceManager.fetchReviews(this, productId, 0, ratingCallback, "");
    }

    /**
     * Repeats loadProduct's product request with fresh cookies but with criteoCallback, passing
     * true where loadProduct passes false in the two flag positions, and without the loading
     * dialog.
     */
    public final void loadCriteoTracking() {
        this.rcsCookie = PreferenceStore.getString(this, "RCS_COOKIE");
        userVisitCookie = PreferenceStore.getString(this, "USER_VISIT_COOKIE");
        // Enabled unless the config value is "false" in any case, so a missing value counts as
        // enabled.
        boolean isPDPCriteoEnabled = !"false".equalsIgnoreCase(app.config2.ShopUtils.getValue("Shop", "isPDPCriteoEnabled"));
        String partNumber = this.partNumber;
        String catentryId = this.catentryId;
        String rcsCookie = this.rcsCookie;
        String visitCookie = userVisitCookie;
        boolean scanned = isScanned;
        String barCode = barCodeNumber;
        String barCodeType = this.barCodeType;
        String price = String.valueOf(productPrice);
        String discounted = String.valueOf(discountedPrice);
        boolean isInStock = this.isInStock;
        boolean fromShopCategory = isFromShopCategory;
        boolean isVirtualAssistant = this.isVirtualAssistant;
        ProductServiceManager.fetchProductInfo(this, criteoCallback, partNumber, catentryId, rcsCookie, visitCookie, true,
                scanned, barCode, barCodeType, price, discounted, isInStock, isPDPCriteoEnabled, true, fromShopCategory,
                isVirtualAssistant);
    }

    /**
     * Shows the delivery block and, for an out-of-stock product, turns the find-in-store button
     * into an upper-cased out-of-stock label with a white background and blue text.
     */
    public final void showOutOfStock() {
        deliveryLayout.setVisibility(View.VISIBLE);
        findInStoreText.setVisibility(View.GONE);
        if (!isInStock) {
            findInStoreButton.setText(getResources().getString(R.string.out_of_stock).toUpperCase());
            findInStoreButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            findInStoreButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.offers_blue_btn_color));
            stockComingSoonDescText.setText(getString(R.string.this_product_is_currently_unavailable_online));
            outOfStockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_product_details_page;
    }

    /**
     * Logs eventName with a bundle holding the page name, user state, product id and
     * recommendation type.
     */
    public final void trackRecommendationAction(String eventName, String productId, String pageName, String recType) {
        StoreUtils.logAnalyticsEvent(this,
                StoreUtils.createPageBundle(pageName,
                        CheckoutHelper.getUserState(), "productid", productId, "Rectype", recType),
                eventName);
    }

    /**
     * Strips the page down: the product detail block goes only when its text is empty, gwpView is
     * the one view made visible, and the rest listed are hidden.
     */
    public final void hideProductSections() {
        if (productDetailText.getText().toString().length() == 0) {
            productDetailText.setVisibility(View.GONE);
            productDetailTitleText.setVisibility(View.GONE);
        }
        brandBannerLayout.setVisibility(View.GONE);
        avgRatingBar.setVisibility(View.GONE);
        ratingCountText.setVisibility(View.GONE);
        ratingStarText.setVisibility(View.GONE);
        saveText.setVisibility(View.GONE);
        unitPriceText.setVisibility(View.GONE);
        giftLayout.setVisibility(View.GONE);
        colourErrorText.setVisibility(View.GONE);
        pointsIcon.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);
        bundleListTitleText.setVisibility(View.GONE);
        bundleTitleText.setVisibility(View.GONE);
        bundleRecyclerView.setVisibility(View.GONE);
        patientLeafletText.setVisibility(View.GONE);
        findInStoreText.setVisibility(View.GONE);
        quantityLabel.setVisibility(View.GONE);
        quantityEditText.setVisibility(View.GONE);
        addToBasketButton.setVisibility(View.GONE);
        currentPriceText.setVisibility(View.GONE);
        regularPriceText.setVisibility(View.GONE);
        offerTextOne.setVisibility(View.GONE);
        offerTextTwo.setVisibility(View.GONE);
        offerTextThree.setVisibility(View.GONE);
        offerTextFour.setVisibility(View.GONE);
        offerTextFive.setVisibility(View.GONE);
        spacerView.setVisibility(View.GONE);
        gwpView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        recentlyViewedLayout.setVisibility(View.GONE);
        offerIcon.setVisibility(View.GONE);
        speedyDeliveryIcon.setVisibility(View.GONE);
        favouriteImage.setVisibility(View.GONE);
        summaryDivider.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        thirdPartyPaymentLayout.setVisibility(View.GONE);
    }

    /**
     * The attribute name depends on the build: roi_pmed for IS_ROI_BUILD, pharamacy_medicine
     * otherwise. A match needs a first value of "1", yes or str_y in any case and returns at once;
     * a null list gives false.
     */
    public final boolean isPharmacyProduct(ArrayList attributeValues) {
        if (attributeValues != null) {
            if (getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                for (int i = 0; i < attributeValues.size(); i++) {
                    if (getString(R.string.roi_pmed)
                            .equalsIgnoreCase(((ProductAttributesModels) attributeValues.get(i)).getAttributeName())
                            && (((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                            .equalsIgnoreCase("1") || ((ProductAttributesModels) attributeValues.get(i))
                            .getAttributeValue().get(0).equalsIgnoreCase(getString(R.string.yes))
                            || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                            .equalsIgnoreCase(getString(R.string.str_y)))) {
                        return true;
                    }
                }
            } else {
                for (int i = 0; i < attributeValues.size(); i++) {
                    if (getString(R.string.pharamacy_medicine)
                            .equalsIgnoreCase(((ProductAttributesModels) attributeValues.get(i)).getAttributeName())
                            && (((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                            .equalsIgnoreCase("1") || ((ProductAttributesModels) attributeValues.get(i))
                            .getAttributeValue().get(0).equalsIgnoreCase(getString(R.string.yes))
                            || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                            .equalsIgnoreCase(getString(R.string.str_y)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True at the first attribute named like R.string.vat_exemptable whose first value is exactly
     * "1" or matches str_y or yes ignoring case; checkWebCheckout repeats the same test inline.
     */
    public final boolean isVatExempt(ArrayList attributeValues) {
        if (attributeValues != null) {
            for (int i = 0; i < attributeValues.size(); i++) {
                if (getString(R.string.vat_exemptable)
                        .equalsIgnoreCase(((ProductAttributesModels) attributeValues.get(i)).getAttributeName())
                        && (((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0).equals("1")
                        || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(getString(R.string.str_y))
                        || ((ProductAttributesModels) attributeValues.get(i)).getAttributeValue().get(0)
                        .equalsIgnoreCase(getString(R.string.yes)))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no network, shows a retry alert instead of requesting. With a part number, asks for the
     * product through productDetailsCallback behind the loading dialog; without one, opens the
     * shop landing page.
     */
    public final void loadProduct() {
        if (!app.common2.AppHelper.isNetworkAvailable(this)) {
            CustomDialog.showAlert(this, "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again), new ProductDetailsDialogClickListener(this, 0),
                    getString(R.string.alert_button_close), new ProductDetailsDialogClickListener(this, 1));
        } else if (this.partNumber != null) {
            // Cookies are read from preferences again before each request, so the request carries
            // the latest stored values.
            this.rcsCookie = PreferenceStore.getString(this, "RCS_COOKIE");
            userVisitCookie = PreferenceStore.getString(this, "USER_VISIT_COOKIE");
            // Closes any open loading dialog before showing the one for this request.
            dismissLoading();
            loadingHelper.showDialog(this);
            boolean isPDPCriteoEnabled = !"false".equalsIgnoreCase(app.config2.ShopUtils.getValue("Shop", "isPDPCriteoEnabled"));
            String partNumber = this.partNumber;
            String catentryId = this.catentryId;
            String rcsCookie = this.rcsCookie;
            String visitCookie = userVisitCookie;
            boolean scanned = isScanned;
            String barCode = barCodeNumber;
            String barCodeType = this.barCodeType;
            String price = String.valueOf(productPrice);
            String discounted = String.valueOf(discountedPrice);
            boolean isInStock = this.isInStock;
            boolean fromShopCategory = isFromShopCategory;
            boolean isVirtualAssistant = this.isVirtualAssistant;
            ProductServiceManager.fetchProductInfo(this, productDetailsCallback, partNumber, catentryId, rcsCookie,
                    visitCookie, false, scanned, barCode, barCodeType, price, discounted, isInStock, isPDPCriteoEnabled,
                    false, fromShopCategory, isVirtualAssistant);
        } else {
            // Without a part number there is nothing to load, so the shop landing page opens with
            // CLEAR_TOP.
            Intent shop = new Intent(this, ShopLandingActivity.class);
            shop.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(shop);
        }
    }

    /**
     * Retry alert for a given product id; retry goes to a ShopDialogClickListener built with that
     * id.
     */
    public final void showNetworkRetry(String productID) {
        CustomDialog.showAlert(this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again), new ShopDialogClickListener(this, productID, 0),
                getString(R.string.alert_button_close), new DialogDismissListener(20));
    }

    /**
     * Logs eventName with a bundle of the page name, user state and product id; callers pass the
     * underscore form of the dotted name they give CheckoutHelper.
     */
    @Override
    public final void sendTrackingEvent(String eventName, String productId, String pageName) {
        StoreUtils.logAnalyticsEvent(this,
                StoreUtils.createBundle(pageName, "userstate",
                        CheckoutHelper.getUserState(), "productid", productId), eventName);
    }

    /**
     * error is read only when isTimeout is false, so it may be null on a timeout. Both cases end
     * by hiding the payment info layout through setKlarnaVisibility(true).
     */
    public final void onKlarnaError(boolean isTimeout, KlarnaMobileSDKError error) {
        if (isTimeout) {
            app.util.AppUtils.logMessage("ProductDetailsPageActivity", "Klarna OSM has timed out.");
        } else {
            app.util.AppUtils.logMessage("ProductDetailsPageActivity", error.getName() + "-" + error.getMessage());
        }
        setKlarnaVisibility(true);
    }

    /**
     * Loads the gift thumbnail into giftImageView with the default product image as placeholder.
     */
    public final void loadThumbnail(String thumbnailURL) {
        Glide.with(getApplicationContext()).load(thumbnailURL).placeholder(R.drawable.plp_default_image)
                .into(giftImageView);
    }

    @Override
    public final void onResetView() {}

    /**
     * A holding page index other than -1 takes priority over the web page; otherwise the native
     * web intent opens for cookieDomain with its header icons off, and a launch exception is
     * swallowed.
     */
    public final void openGarteRen(String cookieDomain, boolean isAdaptive) {
        if (isAdaptive) {
            WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_pdp));
        }
        int holdingIndex = HoldingPageLookup.getGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (holdingIndex != -1) {
            LaunchIntentManager.launchGarteRen(this, new Intent(), holdingIndex);
        } else {
            try {
                Intent garteRenIntent = new Intent();
                garteRenIntent.putExtra("HEADER_TEXT", "");
                garteRenIntent.putExtra("COOKIE_DOMAIN", cookieDomain);
                garteRenIntent.putExtra("IS_CART_ICON_VISIBLE", false);
                garteRenIntent.putExtra("IS_FAVOURITE_VISIBLE", false);
                garteRenIntent.putExtra("IS_HOME_ICON_VISIBLE", false);
                garteRenIntent.putExtra("IS_FROM_NATIVE_PDP", true);
                startActivity(LaunchIntentManager.commonNativeWebIntent(this, garteRenIntent));
            } catch (Exception e) {}
        }
    }

    /**
     * Draws only when both flags are TRUE; whichever caller finds the other side not ready
     * returns, and the later one draws. Images come before videos, so two images and one video
     * give indexes 0 and 1 for images and 2 for the video, with the first indicator filled.
     */
    public final void renderCarousel(ArrayList imageList, ArrayList videoList) {
        if (isImagesReady && isVideosReady) {
            ArrayList items = new ArrayList<>();
            items.addAll(imageList);
            items.addAll(videoList);
            carouselItems = items;
            boolean empty = items.isEmpty();
            int i = 0;
            if (!empty) {
                // firstImageUrl is the source of the first item, which is an image whenever any
                // image exists.
                firstImageUrl = ((CarouselDataModel) carouselItems.get(0)).getSourceUrl();
                for (; i < carouselItems.size(); i++) {
                    View view = getLayoutInflater().inflate(R.layout.product_detail_item, null);
                    ImageView indicator = (ImageView) view.findViewById(R.id.ivImageIndicator);
                    // Indicators are skipped once the activity is finishing or destroyed, since
                    // Glide.with rejects a destroyed activity.
                    if (!isDestroyed() && !isFinishing()) {
                        if (((CarouselDataModel) carouselItems.get(i)).getVideo()) {
                            if (i == 0) {
                                Glide.with(this).load(Integer.valueOf(R.drawable.ic_indicator_video_boots_blue))
                                        .into(indicator);
                            } else {
                                Glide.with(this).load(Integer.valueOf(R.drawable.ic_indicator_video_lightgrey))
                                        .into(indicator);
                            }
                        } else if (i == 0) {
                            Glide.with(this).load(Integer.valueOf(R.drawable.ic_blue_dot_filled)).into(indicator);
                        } else {
                            Glide.with(this).load(Integer.valueOf(R.drawable.ic_blue_dot_outline)).into(indicator);
                        }
                        indicatorLayout.addView(view);
                    }
                }
                // A single item needs no indicator, so the row is hidden.
                if (indicatorLayout.getChildCount() == 1) {
                    indicatorLayout.setVisibility(View.GONE);
                }
                ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), items, Boolean.FALSE, productId, analyticsPageName);
                // Keeps every page alive, e.g. 4 items give a limit of 3; for 1 item the limit 0
                // is raised by ViewPager to its default of 1.
                imagePager.setOffscreenPageLimit(items.size() - 1);
                imagePager.setAdapter(shopPagerAdapter);
                placeholderImage.setVisibility(View.GONE);
            } else {
                // With no items, the pager and indicators are hidden and the placeholder image
                // shown.
                indicatorLayout.setVisibility(View.INVISIBLE);
                imagePager.setVisibility(View.INVISIBLE);
                placeholderImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Back from the toolbar or the system button comes here. The back event is tracked only after
     * trackPageView has stored a page name.
     */
    public final void handleBackNavigation() {
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(trackedPageName)) {
            CheckoutHelper.trackProductAction(this, "bootsapp.backbutton", productId, trackedPageName);
            sendTrackingEvent("bootsapp.backbutton".replace(".", "_"), productId, trackedPageName);
        }
        // The basket screen is launched before the checks below, so the activity may still finish
        // afterwards.
        if (isFromBasketFlow) {
            LaunchIntentManager.launchShopBasket(this, new Intent());
        }
        LinkedList stack = ActivityHistory.stack;
        ArrayList theList = new ArrayList<>(ActivityHistory.stack);
        // When the second history entry is "ShopWebActivity" and the session is valid and needs no
        // refresh, cookies and sessions are cleared and a new token is requested instead of
        // finishing; any other case finishes.
        if (theList.size() >= 2 && ((String) theList.get(1)).equalsIgnoreCase("ShopWebActivity") && LoginUtils.isSessionValid()
                && !ShopServiceManager.needsSessionRefresh(this)) {
            ShopBaseActivity.clearShopCookies();
            app.session3.SessionCookieHelper.clearAllSessions();
            String userId = PreferenceStore.getString(this, "USER_UID");
            LoginUtils.getJwt(this, getString(R.string.site_id_explicit), userId, true, true, false);
        } else {
            finish();
        }
    }

    /**
     * A holding page takes priority; otherwise the product's action URL opens in the shop web
     * activity with its host as the cookie domain, and this activity finishes.
     */
    public final void openWebPdp(Intent intent) {
        WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_pdp));
        int holdingIndex = HoldingPageLookup.getGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (holdingIndex != -1) {
            LaunchIntentManager.launchGarteRen(this, new Intent(), holdingIndex);
        } else {
            WebViewPreferenceManager.setVerifyLogonRequired(this, getString(R.string.str_adaptive_pdp));
            String actionUrl = productInfo.getWcs().getData().getActionUrl();
            Uri uri = Uri.parse(actionUrl);
            intent.putExtra("WEB_URL", actionUrl);
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("COOKIE_DOMAIN", uri.getHost());
            LaunchIntentManager.navigateWithConfig(this,
                    getString(R.string.route_shop_web_activity), intent);
            // productInfo is cleared before finishing, so nothing after this call can read it.
            productInfo = null;
            if (isFromBasketFlow) {
                LaunchIntentManager.launchShopBasket(this, new Intent());
            }
            finish();
        }
    }

    /**
     * Opens the product tour through the delivery details route, flagged with
     * R.string.product_tour and carrying productIdForDyson.
     */
    public final void openProductTour() {
        Intent intent = new Intent();
        intent.putExtra("productIdForDysonProduct", productIdForDyson);
        intent.putExtra(getString(R.string.product_tour), true);
        intent.putExtra("isNativeFav", isNativeFav);
        LaunchIntentManager.launchDeliveryDetails(this, intent);
    }

    public final void refreshCarousel() {
        ArrayList videos = videoItems;
        // Videos already present, or an earlier ready mark, lead straight to drawing. Otherwise a
        // fallback video lookup is made with garteRenKey.
        if (videos != null && videos.size() > 0) {
            isVideosReady = Boolean.TRUE;
            renderCarousel(imageItems, videoItems);
        } else if (isVideosReady) {
            renderCarousel(imageItems, videoItems);
        } else {
            ShopServiceHelper.fetchIsitetvProduct(this, garteRenKey, fallbackCallback);
        }
    }

    /**
     * Stores items as JSON under "FavItem", which loadFavourites reads back as
     * LocalFavouriteCacheItems, so the items need to serialize to that shape.
     */
    public final void saveFavourites(ArrayList items) {
        PreferenceStore.putString(this, "FavItem", new Gson().toJson(items));
    }

    /**
     * Fills the block from the promotion details and wires the view-product link to a listener
     * built with the same details.
     */
    public final void showBlockBuster(BlockBusterPromotionDetails blockBusterPromotionDetails) {
        blockBusterLayout.setVisibility(View.VISIBLE);
        blockBusterNameText.setText(blockBusterPromotionDetails.getBlockBusterPromoName());
        blockBusterArticleText.setText(blockBusterPromotionDetails.getFullArticleDescription());
        blockBusterMfPartNumberText.setText(blockBusterPromotionDetails.getBlockBusterProductMfpartnumber());
        Glide.with(getApplicationContext()).load(blockBusterPromotionDetails.getProductImageLinks().thumbnailImage)
                .placeholder(R.drawable.plp_default_image).into(blockBusterImage);
        promotionViewProductText.setOnClickListener(new BlockBusterBelritraClickListener(this, blockBusterPromotionDetails, 0));
    }

    /**
     * Uses commit(), which throws once the activity state has been saved, so this needs to run
     * while the activity is active.
     */
    public final void replaceFragment(int containerId, androidx.fragment.app.Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    /**
     * Binds unit price, bundle lookups, was, current and saving prices and purchaseAmount from the
     * product's pricing; parts whose pricing values are null are left as they are or hidden as
     * noted below.
     */
    public final void bindPricing(ProductInfo productInfo) {
        if (productInfo.getPricingInfo() != null) {
            // The unit line is net contents with its unit code, then " | ", then the per-unit
            // price; without a per-unit price the line is hidden.
            if (productInfo.getPricingInfo().getPerUnit() != null) {
                StringBuilder builder = new StringBuilder();
                if (productInfo.getPricingInfo().getNetContents() != null && productInfo.getPricingInfo().getContentUnitCode() != null) {
                    String netContents = productInfo.getPricingInfo().getNetContents();
                    String contentUnitCode = productInfo.getPricingInfo().getContentUnitCode();
                    // "100.00" with unit "ml" gives "100 ml", "100.5" gives "100.5 ml", and "100"
                    // has no decimal part to test.
                    String[] parts = netContents.split("[.]");
                    // Drops a decimal part made only of zeros.
                    String contentText = parts[0] + " " + contentUnitCode;
                    if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                        String decimals = parts[1];
                        int count = ShopUtils.pendingRequestCount;
                        if (!Pattern.compile("[0]+").matcher(decimals).matches()) {
                            contentText = netContents + " " + contentUnitCode;
                        }
                    }
                    builder.append(contentText);
                }
                // "100 ml" and a per-unit price of "£1.00 per 100ml" give "100 ml | £1.00 per
                // 100ml".
                if (productInfo.getPricingInfo().getPerUnit() != null && productInfo.getPricingInfo().getNetContents() != null) {
                    builder.append(" | ");
                }
                if (productInfo.getPricingInfo().getPerUnit() != null) {
                    builder.append(productInfo.getPricingInfo().getPerUnit());
                }
                unitPriceText.setText(builder);
            } else {
                unitPriceText.setVisibility(View.GONE);
            }
            productType = productInfo.getWcs().getData().getProductType();
            // Package bundles: partNumber gains ".P", the regular price is hidden but keeps its
            // space, and the manufacturer models are padded and looked up as a comma list.
            if (productInfo.getWcs().getData().getProductRelationship() != null
                    && productInfo.getWcs().getData().getProductType().equalsIgnoreCase("Package Bean")) {
                regularPriceText.setVisibility(View.INVISIBLE);
                partNumber = partNumber + ".P";
                StringJoiner joiner = new StringJoiner(",");
                // "12345" gets thirteen leading zeros, while values of 18 or more characters pass
                // through unchanged.
                for (int i = 0; productInfo.getWcs().getData().getProductRelationship().getManufacturerModel().size() > i; i++) {
                    String model = (String) productInfo.getWcs().getData().getProductRelationship().getManufacturerModel().get(i);
                    // Manufacturer models are left padded with zeros to 18 characters.
                    while (model.length() < 18) {
                        model = "0".concat(model);
                    }
                    joiner.add(model);
                }
                // isBundle is set before the bundle lookup starts.
                isBundle = true;
                loadBundleInfo(joiner.toString().trim());
            }
            // A single item that belongs to bundles lists those parent bundles under the
            // product-available title, with the same padding.
            if (productInfo.getWcs().getData().getParentBundle() != null
                    && productInfo.getWcs().getData().getProductType().equalsIgnoreCase("Item Bean")) {
                bundleListTitleText.setText(R.string.product_available);
                StringJoiner joiner = new StringJoiner(",");
                for (int i = 0; productInfo.getWcs().getData().getParentBundle().size() > i; i++) {
                    String manufacturerModel = ((ProductInfoData.ParentBundle) productInfo.getWcs().getData().getParentBundle()
                            .get(i)).getManufacturerModel();
                    while (manufacturerModel.length() < 18) {
                        manufacturerModel = "0".concat(manufacturerModel);
                    }
                    joiner.add(manufacturerModel);
                }
                loadBundleInfo(joiner.toString().trim());
            }
        }
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getRegular() != null) {
            String wasText = getString(R.string.was);
            int count = ShopUtils.pendingRequestCount;
            // The label comes from the build-specific wasPriceText attribute; the loop stops at
            // the first attribute of that name, and a null or empty value keeps the default
            // R.string.was text.
            String wasKey = AppContextHolder.context.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "wasPriceText_ROI" : "wasPriceText_UK";
            for (int i = 0; i < productInfo.getWcs().getData().getProductAttributes().size(); i++) {
                if (!((ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i))
                        .getAttributeName().equals(wasKey)) {
                    continue;
                }
                if (((ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i))
                        .getAttributeValue() != null && !((ProductAttributesModels) productInfo.getWcs().getData()
                        .getProductAttributes().get(i)).getAttributeValue().isEmpty()) {
                    wasText = ((ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i))
                            .getAttributeValue().get(0);
                }
                break;
            }
            regularPriceText.setText(String.format(getString(R.string.shop_filter_was_price_display), wasText,
                    productInfo.getPricingInfo().getRegular().getText()));
        }
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getCurrent() != null) {
            currentPriceText.setText(productInfo.getPricingInfo().getCurrent().getText());
            // purchaseAmount is the current price value times 100, formatted by
            // ShopUtils.formatPrice and parsed back, so 5.0 becomes 500 before formatting.
            purchaseAmount = Double.parseDouble(ShopUtils.formatPrice(productInfo.getPricingInfo().getCurrent()
                    .getValue() * 100.0));
        }
        // With no current price, the regular price takes its place and feeds purchaseAmount, and
        // the was line is hidden so the same price is not shown twice.
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getCurrent() == null
                && productInfo.getPricingInfo().getRegular() != null) {
            currentPriceText.setText(productInfo.getPricingInfo().getRegular().getText());
            purchaseAmount = Double.parseDouble(ShopUtils.formatPrice(productInfo.getPricingInfo().getRegular()
                    .getValue() * 100.0));
            regularPriceText.setVisibility(View.GONE);
        }
        // The saving text is black for premium brands and the error colour otherwise; no saving
        // hides the line.
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getSaving() != null) {
            saveText.setText(getString(R.string.save) + " " + productInfo.getPricingInfo().getSaving().getText());
            saveText.setVisibility(View.VISIBLE);
            if (ShopUtils.isPremiumBrand(brandName)) {
                saveText.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else {
                saveText.setTextColor(ContextCompat.getColor(this, R.color.error_text_bg_color));
            }
        } else {
            saveText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the tapped bundle item as a new product page when it has both a parent code and a
     * catentry id, tracking the catentry id; otherwise shows the service error alert.
     */
    @Override
    public final void onItemsUpdated(int position, ArrayList itemList) {
        if (!TextUtils.isEmpty(((BundleProduct) itemList.get(position)).getParentCode())
                && !TextUtils.isEmpty(((BundleProduct) itemList.get(position)).getWcsCatentryId())) {
            CheckoutHelper.trackProductAction(this, "bootsapp.viewbundleprod",
                    ((BundleProduct) itemList.get(position)).getWcsCatentryId(), analyticsPageName);
            sendTrackingEvent("bootsapp.viewbundleprod".replace(".", "_"), ((BundleProduct) itemList.get(position)).getWcsCatentryId(), analyticsPageName);
            Intent bundleIntent = new Intent(this, ProductDetailsPageActivity.class);
            bundleIntent.putExtra("partNumber", ((BundleProduct) itemList.get(position)).getParentCode());
            bundleIntent.putExtra("catentryId", ((BundleProduct) itemList.get(position)).getWcsCatentryId());
            startActivity(bundleIntent);
        } else {
            ShopUtils.showAlertDialog(getString(R.string.service_unavilable_error_title),
                    getString(R.string.service_error_alert_msg), 0, this, true, isFromBasketFlow);
        }
    }

    /**
     * Tracks under "appMAIN_PDP" whatever analyticsPageName currently holds.
     */
    @Override
    public final void onSpanClicked() {
        CheckoutHelper.trackPageAction(this, "bootsapp_paypallearnmore",
                "appMAIN_PDP");
    }

    /**
     * Acts only for products with variants: the heart stays hidden until onCardAction shows it,
     * and size-only products (no colour names) get the choose-size label without a swatch.
     */
    public final void updateFavouriteVisibility() {
        if (!variantNames.isEmpty()) {
            favouriteImage.setVisibility(View.GONE);
            colourChooserLayout.setVisibility(View.VISIBLE);
            if (colourNames.isEmpty()) {
                colourText.setText(getString(R.string.str_choose_size));
                colourSwatchImage.setVisibility(View.GONE);
            }
            // One available variant is enough to bring back the basket controls, overriding an
            // out-of-stock layout shown earlier.
            if (availability.contains(Boolean.TRUE)) {
                klarnaLayout.setVisibility(View.GONE);
                findInStoreButton.setVisibility(View.GONE);
                outOfStockLayout.setVisibility(View.GONE);
                quantityEditText.setVisibility(View.VISIBLE);
                quantityLabel.setVisibility(View.VISIBLE);
                addToBasketButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs when a row of the variant picker is chosen: the selection fields are set from the
     * parallel variant lists, the heart shows whether the variant id is a stored favourite, and
     * the sheet closes.
     */
    @Override
    public final void onCardAction(String position, String label, String extra) {
        // position is text from the adapter and must parse as an int within the variant lists.
        selectedIndex = Integer.parseInt(position);
        ArrayList names = variantNames;
        int i = 0;
        int j = 0;
        // Resets every row to grey regular text with no tick; a row that getChildAt does not
        // return throws, which is caught and printed so the selection continues.
        try {
            for (; j < names.size(); j++) {
                variantPickerList.getChildAt(j).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
                TextView variantText = (TextView) variantPickerList.getChildAt(j).findViewById(R.id.tv_content);
                variantText.setTextColor(getResources().getColor(R.color.text_grey_2, null));
                variantText.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TextView variantText = (TextView) variantPickerList.getChildAt(selectedIndex).findViewById(R.id.tv_content);
            variantText.setTextColor(getResources().getColor(R.color.blue_primary, null));
            variantText.setTypeface(null, Typeface.BOLD);
            // The tick toggles, so picking an already ticked row hides its tick while the row
            // stays bold and selected.
            if (variantPickerList.getChildAt(selectedIndex).findViewById(R.id.iv_tick).getVisibility() == View.INVISIBLE) {
                variantPickerList.getChildAt(selectedIndex).findViewById(R.id.iv_tick).setVisibility(View.VISIBLE);
            } else {
                variantPickerList.getChildAt(selectedIndex).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
            }
            variantPickerList.getChildAt(selectedIndex).setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedVariantLabel = (String) names.get(selectedIndex);
        this.selectedPartNumber = (String) variantPartNumbers.get(selectedIndex);
        selectedProductId = (String) variantProductIds.get(selectedIndex);
        colourText.setText((CharSequence) names.get(selectedIndex));
        favouriteImage.setVisibility(View.VISIBLE);
        // Resets to not-favourite first so the previous variant's state does not carry over.
        isFavourite = false;
        favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_outline);
        while (true) {
            ArrayList favouriteIds = favouriteProductIds;
            if (i >= favouriteIds.size()) {
                break;
            }
            // The match is by equality, so a stored id "234" does not mark a selected id "12345"
            // as a favourite.
            if (selectedProductId.equals(favouriteIds.get(i))) {
                isFavourite = true;
                favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
                break;
            }
            i++;
        }
        ArrayList colours = colourNames;
        // colourNames entries go to Glide as load sources, so they hold the swatch image
        // locations; without colours the swatch is hidden.
        if (!colours.isEmpty()) {
            Glide.with(this).asBitmap().load((String) colours.get(selectedIndex)).listener(new GlideImageFallbackListener(this)).into(new ShareImageTarget(this, 1));
        } else {
            this.colourSwatchImage.setVisibility(View.GONE);
        }
        colourErrorText.setVisibility(View.GONE);
        colourText.setTextColor(getResources().getColor(R.color.offers_blue_btn_color));
        colourChooserLayout.setBackgroundResource(R.drawable.border_view_pdp_color);
        // Set when the picker was opened from an add-to-basket tap without a variant; the add uses
        // the quantity field and the new selectedPartNumber.
        if (autoAddOnSelect) {
            String source = this.selectedPartNumber;
            String title = this.productName;
            addToBasket(Integer.parseInt(quantityEditText.getText().toString()), source, title, "", isPmedProduct);
        }
        variantBottomSheet.dismiss();
    }

    /**
     * Shows or hides the rating bar, rating texts, review layout and delivery divider together.
     */
    public final void setTopViewsVisibility(int visibility) {
        avgRatingBar.setVisibility(visibility);
        avgRatingCountText.setVisibility(visibility);
        ratingCountText.setVisibility(visibility);
        reviewLayout.setVisibility(visibility);
        ratingStarText.setVisibility(visibility);
        deliveryDivider.setVisibility(visibility);
    }

    /**
     * Messages carrying the long/short markers keep only the text after the short span's opening
     * tag, so "...<span aria-hidden='true' class='tagg-txt-short'>Popular</span>" gives "Popular";
     * without that exact tag the split gives one part and the message becomes empty.
     */
    public final void bindTaggstarMessage(FontTextView messageText, View itemView, TaggstarMessages messages) {
        String message;
        if (!messages.getMessage().contains("tagg-txt-long") && !messages.getMessage().contains("tagg-txt-short")) {
            message = messages.getMessage();
        } else {
            String[] parts = messages.getMessage().split("<span aria-hidden='true' class='tagg-txt-short'>");
            message = parts.length == 2 ? parts[1].replace("</span>", "") : "";
        }
        messageText.setText(Html.fromHtml(message));
        // The row is added INVISIBLE, so it takes its space in tagStarContainer without being
        // drawn.
        itemView.setVisibility(View.INVISIBLE);
        tagStarContainer.addView(itemView);
    }

    /**
     * Builds a new bottom sheet on every call, titled and tracked for colours when colourNames has
     * entries and for sizes otherwise; the adapter gets selectedVariantLabel to mark the current
     * pick and this activity for the card callback.
     */
    public final void showVariantPicker(boolean autoAddOnSelect) {
        this.autoAddOnSelect = autoAddOnSelect;
        (variantBottomSheet = new BottomSheetDialog(this)).setContentView(R.layout.dynamic_bottom_sheet);
        TextView titleView = (TextView) variantBottomSheet.findViewById(R.id.tvTitle);
        ArrayList colours = colourNames;
        if (colours.isEmpty()) {
            CheckoutHelper.trackProductAction(this, "bootsapp.choosesize", productId, analyticsPageName);
            sendTrackingEvent("bootsapp.choosesize".replace(".", "_"), productId, analyticsPageName);
            titleView.setText(getString(R.string.select_size));
        } else {
            CheckoutHelper.trackProductAction(this, "bootsapp.choosecolour", productId, analyticsPageName);
            sendTrackingEvent("bootsapp.choosecolour".replace(".", "_"), productId, analyticsPageName);
            titleView.setText(getString(R.string.select_colour));
        }
        variantBottomSheet.setCanceledOnTouchOutside(true);
        (variantPickerList = (RecyclerView) variantBottomSheet.findViewById(R.id.rvList)).setLayoutManager(new LinearLayoutManager(this));
        variantPickerList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        BottomSheetListAdapter adapter = new BottomSheetListAdapter(this,
                variantNames, selectedVariantLabel, colours, availability, this);
        variantPickerList.setAdapter(adapter);
        ((ImageView) variantBottomSheet.findViewById(R.id.iv_close)).setOnClickListener(new ProductDetailsDismissClickListener(this));
        variantBottomSheet.show();
    }

    /**
     * A "LOGIN" holding page takes priority. Otherwise one flow flag is set from loginFlow,
     * formData is passed only for the VAT flow, and the product id and page name are added for
     * every flow.
     */
    public final void openLogin(String loginFlow, String formData) {
        int holdingIndex = HoldingPageLookup.getGarteRenIndex("LOGIN", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (holdingIndex != -1) {
            LaunchIntentManager.launchGarteRen(this, new Intent(), holdingIndex);
        } else {
            Intent intent = new Intent();
            if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_fav_login_flow))) {
                intent.putExtra(LoginUtils.loginFromPdpFavFlowKey, true);
            } else if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_pmed_login_flow))) {
                intent.putExtra(LoginUtils.loginFromPdpPmedFlowKey, true);
            } else if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_vat_login_flow))) {
                intent.putExtra(LoginUtils.loginFromPdpVatScreenKey, true);
                intent.putExtra(LoginUtils.loginFromPdpVatFormUrlKey, formData);
            }
            intent.putExtra(LoginUtils.loginFromPdpFlowProductIdKey, productId);
            intent.putExtra(LoginUtils.loginFromPdpPageScreenKey, analyticsPageName);
            LaunchIntentManager.launchLoginOnce(this, intent);
        }
    }

    /**
     * true hides only the payment info layout, not klarnaView itself; false shows klarnaView.
     */
    public final void setKlarnaVisibility(boolean shouldHide) {
        if (shouldHide) {
            thirdPartyPaymentInfoLayout.setVisibility(View.GONE);
        } else {
            klarnaView.setVisibility(View.VISIBLE);
        }
        // Hide Paypal and Klarna options if BOTH options aren't available.
        if (paypalPaymentLayout.getVisibility() == View.GONE && klarnaView.getVisibility() == View.GONE) {
            thirdPartyPaymentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Empty override, so the setHeaderVisibility call in onCreate has no effect here.
     */
    @Override
    public final void setHeaderVisibility(int visibility) {}

    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    /**
     * Order of work: the skin scan holding page check, intent extras into fields, view binding,
     * listeners, then loadProduct.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromProDermSkinScanFlow = getIntent().getBooleanExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", false);
        int holdingIndex = HoldingPageLookup.getGarteRenIndex("SHOP_CEP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        // Sends a skin scan launch to the "SHOP_CEP" holding page when one is configured.
        if (isFromProDermSkinScanFlow && holdingIndex != -1) {
            LaunchIntentManager.launchGarteRen(this, new Intent(), holdingIndex);
            finish();
        }
        lorvofenTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        isFromBasketFlow = getIntent().getBooleanExtra("isFromBasketFlow", false);
        isDeeplinkFlow = getIntent().getBooleanExtra("isFromDeeplinkFlow", false);
        isReviewFlow = getIntent().getBooleanExtra("isFromReviewFlow", false);
        isFromShopCategory = getIntent().getBooleanExtra("isFromShopCategory", false);
        setCartBadgeVisible(true);
        setBottomNavVisible(false);
        partNumber = getIntent().getStringExtra("partNumber");
        catentryId = getIntent().getStringExtra("catentryId");
        isGwpFlow = getIntent().getBooleanExtra("GWP", false);
        barCodeNumber = getIntent().getStringExtra("barCodeNumber");
        barCodeType = getIntent().getStringExtra("barCodeType");
        isManualBarcode = getIntent().getBooleanExtra("isManualBarcode", false);
        isNativeFav = getIntent().getBooleanExtra("isNativeFav", false);
        // Any non-empty barcode marks the launch as a scan.
        if (!TextUtils.isEmpty(barCodeNumber)) {
            isScanned = true;
        }
        isVirtualAssistant = getIntent().getBooleanExtra("INTENT_VIRTUAL_ASSISTANT", false);
        restoreBasketBadge();
        // Keeps the keyboard hidden when the page opens, even though the quantity field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        quantityEditText = (EditText) findViewById(R.id.tv_qty);
        quantityLabel = (FontTextView) findViewById(R.id.label_qty);
        titleText = (TextView) findViewById(R.id.tv_title);
        ratingCountText = (TextView) findViewById(R.id.tvRatingCount);
        avgRatingCountText = (TextView) findViewById(R.id.tvAvgRatingCount);
        deliveryText = (TextView) findViewById(R.id.tvDelivery);
        deliveryDivider = findViewById(R.id.tvDeliveryDivider);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        placeholderImage = (ImageView) findViewById(R.id.pdp_product_place_holder_image);
        offerIcon = (ImageView) findViewById(R.id.pdp_offer_icon);
        speedyDeliveryIcon = (ImageView) findViewById(R.id.pdp_speedy_delivery_icon);
        imagePager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLayout = (FlexboxLayout) findViewById(R.id.uiFlexBoxLayout);
        pointsText = (FontTextView) findViewById(R.id.uiTvPA_points);
        pointsIcon = (ImageView) findViewById(R.id.imageView);
        addToBasketButton = (Button) findViewById(R.id.add_to_basket_Button);
        outOfStockLayout = (ConstraintLayout) findViewById(R.id.layout_out_of_stock);
        ConstraintLayout productImageContainer = (ConstraintLayout) findViewById(R.id.productImageContainer);
        ageRestrictionLayout = (ConstraintLayout) findViewById(R.id.layout_age_restriction);
        descriptionLayout = (ConstraintLayout) findViewById(R.id.layout_description);
        telreZaLayout = (ConstraintLayout) findViewById(R.id.offer_advantage_card_layout);
        tagStarContainer = (LinearLayout) findViewById(R.id.tagStarItemContainer);
        (findInStoreButton = (Button) findViewById(R.id.btn_find_in_store)).setAllCaps(true);
        colourChooserLayout = (RelativeLayout) findViewById(R.id.rl_choose_color);
        colourText = (TextView) findViewById(R.id.tv_color);
        colourErrorText = (TextView) findViewById(R.id.tv_color_error);
        colourSwatchImage = (ImageView) findViewById(R.id.iv_color_swatch);
        TextView pmedAgeRestrictionText = (TextView) findViewById(R.id.tv_pmed_age_restriction);
        pmedDescriptionText = (TextView) findViewById(R.id.tv_pmed_description);
        patientLeafletText = (TextView) findViewById(R.id.tvPatientLeaflet);
        patientLeafletDivider = findViewById(R.id.viewPatientLeafletDivider);
        productTourText = (TextView) findViewById(R.id.tvProductTour);
        productTourDivider = findViewById(R.id.viewProductTourDivider);
        spacerView = findViewById(R.id.view);
        gwpView = findViewById(R.id.view_gwp);
        summaryDivider = findViewById(R.id.view1);
        reviewDivider = findViewById(R.id.review_Divider);
        dividerView = findViewById(R.id.dividerview);
        pmedIcon = (ImageView) findViewById(R.id.ivpmedIcon);
        regularPriceText = (TextView) findViewById(R.id.tvRegularPrice);
        unitPriceText = (TextView) findViewById(R.id.tvMLForUnit);
        worthPriceText = (TextView) findViewById(R.id.tvWorthPrice);
        productDetailText = (TextView) findViewById(R.id.tvProductDetail);
        productDetailTitleText = (TextView) findViewById(R.id.tvProductDetailTitle);
        showMoreText = (TextView) findViewById(R.id.tvShowMore);
        currentPriceText = (TextView) findViewById(R.id.tvCurrent);
        saveText = (TextView) findViewById(R.id.tv_save);
        findInStoreText = (TextView) findViewById(R.id.tv_find_in_store);
        promoNameText = (TextView) findViewById(R.id.promoName);
        shortDescriptionText = (TextView) findViewById(R.id.productShortDescription);
        giftImageView = (ImageView) findViewById(R.id.giftImage);
        giftLayout = (LinearLayout) findViewById(R.id.giftParentLayout);
        blockBusterLayout = (LinearLayout) findViewById(R.id.blockBusterParentLayout);
        blockBusterNameText = (FontTextView) findViewById(R.id.textviewBlockBusterName);
        blockBusterArticleText = (FontTextView) findViewById(R.id.textViewBlockBusterArticleDescription);
        blockBusterImage = (ImageView) findViewById(R.id.imageBlockBuster);
        blockBusterMfPartNumberText = (FontTextView) findViewById(R.id.textViewPromotionMfPartNumber);
        promotionViewProductText = (FontTextView) findViewById(R.id.textViewPromotionViewProduct);
        reviewLayout = (LinearLayout) findViewById(R.id.linearReview);
        contentLayout = (LinearLayout) findViewById(R.id.linearLayout);
        giftLayout.setVisibility(View.GONE);
        stockComingSoonDescText = (TextView) findViewById(R.id.tv_stock_coming_soon_desc);
        stockComingSoonText = (TextView) findViewById(R.id.tv_stock_coming_soon);
        telreZaText = (TextView) findViewById(R.id.tv_offer_advantage_card);
        telreZaPerUnitText = (TextView) findViewById(R.id.tv_offer_advantage_card_per_unit);
        offerTextOne = (TextView) findViewById(R.id.tv_offer_text_one);
        offerTextTwo = (TextView) findViewById(R.id.tv_offer_text_two);
        offerTextThree = (TextView) findViewById(R.id.tv_offer_text_three);
        offerTextFour = (TextView) findViewById(R.id.tv_offer_text_four);
        offerTextFive = (TextView) findViewById(R.id.tv_offer_text_five);
        freeDeliveryText = (TextView) findViewById(R.id.tv_offer_free_delivery);
        brandBannerLayout = (ConstraintLayout) findViewById(R.id.uiBrandBannerContainer);
        klarnaLayout = (ConstraintLayout) findViewById(R.id.uiKlarnaContainer);
        klarnaInfoText = (AppCompatTextView) findViewById(R.id.uiTvKlarnaInformation);
        ConstraintLayout hideContainer = (ConstraintLayout) findViewById(R.id.hide);
        avgRatingBar = (AppCompatRatingBar) findViewById(R.id.avg_rating_product);
        secondaryRatingBar = (AppCompatRatingBar) findViewById(R.id.avg_rating_products);
        bundleRecyclerView = (RecyclerView) findViewById(R.id.bundle_list);
        bundleListTitleText = (TextView) findViewById(R.id.bundlelist_title);
        bundleTitleText = (TextView) findViewById(R.id.bundle_title);
        favouriteImage = (ImageView) findViewById(R.id.img_favorite);
        vatText = (TextView) findViewById(R.id.tvVat);
        deliveryLayout = (ConstraintLayout) findViewById(R.id.layout_delivery);
        recentlyViewedLayout = (ConstraintLayout) findViewById(R.id.recently_viewed_container);
        shareCard = (CardView) findViewById(R.id.imageViewShare);
        ratingStarText = (TextView) findViewById(R.id.tvRatingStar);
        thirdPartyPaymentInfoLayout = (ConstraintLayout) findViewById(R.id.thirdPartyPaymentInfo);
        thirdPartyPaymentLayout = (ConstraintLayout) findViewById(R.id.thirdPartyPayment);
        klarnaView = (KlarnaOSMView) findViewById(R.id.klarnaOsmView);
        (paypalPaymentLayout = (LinearLayout) findViewById(R.id.paypalPaymentInfo)).setVisibility(View.VISIBLE);
        // klarnaView starts hidden and paypalPaymentLayout visible; setKlarnaVisibility later
        // shows the view or hides the info layout.
        klarnaView.setVisibility(View.GONE);
        paypalImage = (AppCompatImageView) findViewById(R.id.payPalImage);
        paypalText = (TextView) findViewById(R.id.payPalText);
        basketPaypalInfoText1 = (TextView) findViewById(R.id.basketPayPalInsideText1);
        basketPaypalInfoText = (TextView) findViewById(R.id.basketPayPalInsideText);
        // Replaces the "0" default before setupKlarnaView parses it.
        klarnaTimeoutSeconds = app.config2.ShopUtils.getValue("Shop", "Klarna_Timeout_Second");
        bundleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One listener on the view tree observer hears every scroll of the page.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollBeaconListener(this));
        productTourText.setOnClickListener(new ProductDetailsActionListener(this, 1));
        quantityEditText.addTextChangedListener(new InputTextWatcher(this, 1));
        ratingCountText.setOnClickListener(new ViewReviewsClickListener(this));
        avgRatingBar.setOnTouchListener(new ViewReviewsTouchListener(this));
        avgRatingCountText.setOnClickListener(new ExpandReviewsClickListener(this));
        // The basket button goes through VatDialogClickListener rather than straight to
        // onAddToBasketClicked.
        addToBasketButton.setOnClickListener(new VatDialogClickListener(this));
        showMoreText.setOnClickListener(new ShowMoreToggleListener(this));
        favouriteImage.setOnClickListener(new PdpFavouriteClickListener(this));
        deliveryText.setOnClickListener(new DeliveryExpandListener(this));
        imagePager.setOnPageChangeListener(new ProductPageChangeListener(this));
        findInStoreButton.setOnClickListener(new FindStoreClickListener(this));
        findInStoreText.setOnClickListener(new ProductFindInStoreClickListener(this));
        giftLayout.setOnClickListener(new GwpClickListener(this));
        colourChooserLayout.setOnClickListener(new PdpSaveClickListener(this));
        telreZaText.setOnClickListener(new ProductDetailsTertiaryClickListener(this));
        offerTextOne.setOnClickListener(new ProductDetailsClickListener(this));
        offerTextTwo.setOnClickListener(new ProductDetailsClickListener(this));
        offerTextThree.setOnClickListener(new ProductDetailsReviewsTapListener(this));
        offerTextFour.setOnClickListener(new ProductDetailsReviewsClickListener(this));
        offerTextFive.setOnClickListener(new ProductDetailsSecondaryClickListener(this));
        freeDeliveryText.setOnClickListener(new ProductDetailsReviewsTapListener2(this));
        vatText.setOnClickListener(new ProductDetailsActionListener(this, 2));
        shareCard.setOnClickListener(new ProductDetailsActionListener(this, 0));
        setHeaderVisibility(10);
        // Runs last so every view and listener is bound before the product callbacks touch them.
        loadProduct();
    }

    /**
     * Handles EventBus events by id while registered: 80044 refreshes the more badge and reloads
     * favourites with scrolling, 80048 adds partNumber to the basket, and 80049 carries a comma
     * list.
     */
    public void onEvent(IEvent event) {
        if (event.getEventID() == 80044) {
            updateMoreBadge(true, LoginUtils.isSessionValid());
            isFavouriteChecked = true;
            loadFavourites();
        } else if (event.getEventID() == 80048) {
            String source = this.partNumber;
            String title = this.productName;
            addToBasket(Integer.parseInt(quantityEditText.getText().toString()), source, title, "", isPmedProduct);
        } else if (event.getEventID() == 80049) {
            // The object's text is split into product id, part number, form id and a flag;
            // "p1,123,f9,true" adds part "123" with form "f9", while "false" as the fourth value
            // only sends the bottom nav notification.
            String[] products = event.getEventObject().toString().split(",");
            String productId = products[0];
            String partNo = products[1];
            String formId = products[2];
            if (products[3].equalsIgnoreCase("false")) {
                LaunchIntentManager.sendBottomNavNotification(this, new Intent(), LoginUtils.isSessionValid());
            } else {
                String title = this.productName;
                addToBasket(Integer.parseInt(quantityEditText.getText().toString()), partNo, title, formId, isPmedProduct);
            }
        }
    }

    /**
     * Only isFromBasketFlow is refreshed from the new intent; its other extras are ignored.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isFromBasketFlow = intent.getBooleanExtra("isFromBasketFlow", false);
    }

    /**
     * Returns true for every item, so each menu item counts as handled; only home triggers back
     * navigation.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBackNavigation();
        }
        return true;
    }

    /**
     * Cancels the timer of the consent manager made in onResume, when onResume has run.
     */
    @Override
    public final void onPause() {
        super.onPause();
        FeedbackController controller = consentManager;
        if (controller != null) {
            controller.cancelActiveTimer();
        }
    }

    /**
     * Each static value read from ShopBaseActivity is cleared as it is acted on, so it takes
     * effect once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Records this class name unless the page came from the basket flow or native favourites.
        if (!isFromBasketFlow && !isNativeFav) {
            OneTrustIabHelper.cachedValue = getComponentName().getClassName();
        }
        // A new consent manager is built for the "PDP" screen on every resume and kept for
        // onPause.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 dataStore = FeedbackController.buildPassiveForm(this);
        dataStore.b_2 = "PDP";
        (consentManager = dataStore.p()).onScreenChanged("PDP");
        AppUtils.endTimer(lorvofenTimer);
        setCartBadgeVisible(true);
        headerIcon.setVisibility(View.GONE);
        // savedSiteId "success" refreshes the basket count, "false" is just cleared, and any other
        // non-empty value becomes the cookie domain of a web view opened after reloading
        // favourites.
        boolean isSuccess = ShopBaseActivity.savedSiteId.equals("success");
        SearchResultCallback callback = basketCallback;
        if (isSuccess) {
            ShopBaseActivity.savedSiteId = "";
            ShopServiceManager.fetchBasketCount(this, lightWeightCallback, callback, LiteWightCallFromEnum.DEFAULT);
        } else if (ShopBaseActivity.savedSiteId.equals("false")) {
            ShopBaseActivity.savedSiteId = "";
        } else if (!ShopBaseActivity.savedSiteId.equals("")) {
            loadFavourites();
            Intent shopWebView = new Intent();
            shopWebView.putExtra("HEADER_TEXT", "");
            shopWebView.putExtra("COOKIE_DOMAIN", ShopBaseActivity.savedSiteId);
            shopWebView.putExtra("IS_CART_ICON_VISIBLE", true);
            shopWebView.putExtra("IS_FAVOURITE_VISIBLE", false);
            shopWebView.putExtra("IS_HOME_ICON_VISIBLE", true);
            shopWebView.putExtra("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);
            ShopBaseActivity.savedSiteId = "";
            startActivity(LaunchIntentManager.commonNativeWebIntent(this, shopWebView));
        }
        // A pending store id leads to either a basket count refresh (source "false") or an
        // add-to-basket with the saved campaign as the form id.
        if (!TextUtils.isEmpty(ShopBaseActivity.savedStoreId)) {
            String campaign = ShopBaseActivity.savedCampaign;
            String source = ShopBaseActivity.savedSource;
            ShopBaseActivity.savedCampaign = "";
            ShopBaseActivity.savedSource = "";
            ShopBaseActivity.savedStoreId = "";
            if (source.equalsIgnoreCase("false")) {
                ShopServiceManager.fetchBasketCount(getApplicationContext(), cookieResultCallback, callback,
                        LiteWightCallFromEnum.DEFAULT);
            } else {
                String partNo = this.partNumber;
                String title = this.productName;
                addToBasket(Integer.parseInt(quantityEditText.getText().toString()), partNo, title, campaign, isPmedProduct);
            }
        }
    }

    /**
     * Registers for EventBus here and unregisters in onStop, so onEvent runs only between the two.
     */
    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(lorvofenTimer);
        EventBus.getDefault().register(this);
        app.config2.ShopUtils.shouldRefresh = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        setCartBadgeVisible(false);
    }

    /**
     * The parameter hides the field: true means the product is a favourite and is removed, false
     * adds it. Without a network only the alert shows.
     */
    public final void toggleFavourite(boolean isFavourite) {
        if (!app.common2.AppHelper.isNetworkAvailable(this)) {
            CustomDialog.showAlert(this, "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again), new DismissDialogClickListener(12), getString(R.string.alert_button_close),
                    new DismissDialogClickListener(13));
        } else if (isFavourite) {
            updateFavourite("remove", false);
        } else {
            // An add scrolls to the heart unless isFavouriteChecked is set, in which case
            // loadFavourites does the scrolling.
            if (!isFavouriteChecked) {
                scrollToFavourite();
            }
            updateFavourite("add", false);
        }
    }

    /**
     * Codes CAP and RAP get the trending icon and QP the basket icon; a blank message or any other
     * code leaves the inflated row unused.
     */
    public final void addTaggstarView(TaggstarMessages messages) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_taggstar_pdp, null);
        AppCompatImageView tagImage = (AppCompatImageView) itemView.findViewById(R.id.tagstar_img);
        FontTextView tagText = (FontTextView) itemView.findViewById(R.id.tagstar_text);
        if (messages.getMessage() != null && !messages.getMessage().trim().isEmpty()) {
            if (messages.getCode() != null && messages.getCode().equalsIgnoreCase("CAP")) {
                tagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstar_trending));
                bindTaggstarMessage(tagText, itemView, messages);
            } else if (messages.getCode() != null && messages.getCode().equalsIgnoreCase("RAP")) {
                tagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstar_trending));
                bindTaggstarMessage(tagText, itemView, messages);
            } else if (messages.getCode() != null && messages.getCode().equalsIgnoreCase("QP")) {
                tagImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstart_basket));
                bindTaggstarMessage(tagText, itemView, messages);
            }
        }
    }

    /**
     * Looks up bundle products by POST. Every ".P" is removed from the list before it fills the
     * configured path, so "0001.P,0002" gives "0001,0002".
     */
    public final void loadBundleInfo(String bundleInfoPartNumber) {
        Object[] formatArgs = {bundleInfoPartNumber.replace(".P", "")};
        Context applicationContext = getApplicationContext();
        BundleProductsCallback callback = this.bundleCallback;
        try {
            String domainUrl = resolveDomainUrl(app.config2.ShopUtils.getValue("Shop", "Shop_domain_url"));
            String bundleInfoPath = app.config2.ShopUtils.getValue("Shop", "pdpBundleInfo");
            String url = new StringBuilder().append(domainUrl).append(String.format(bundleInfoPath, formatArgs)).toString();
            BundlePostValue.Details details = new BundlePostValue.Details();
            details.setMandatoryResult(false);
            details.setReturnResult(true);
            BundlePostValue.Pricing pricing = new BundlePostValue.Pricing();
            pricing.setMandatoryResult(false);
            pricing.setReturnResult(true);
            BundlePostValue.Review review = new BundlePostValue.Review();
            review.setMandatoryResult(true);
            review.setReturnResult(true);
            BundlePostValue.ClubsAndCampaigns campaigns = new BundlePostValue.ClubsAndCampaigns();
            campaigns.setMandatoryResult(true);
            campaigns.setReturnResult(true);
            // The filter asks for details, pricing, reviews and campaigns, with reviews and
            // campaigns marked mandatory.
            BundlePostValue value = new BundlePostValue();
            BundlePostValue.Filter filter = new BundlePostValue.Filter();
            filter.setClubsAndCampaigns(campaigns);
            filter.setDetails(details);
            filter.setPricing(pricing);
            filter.setReview(review);
            value.setFilter(filter);
            String holdingBypass = app.config2.ShopUtils.getValue("Shop", "HoldingBypass_Adaptive_Value");
            app.common2.AppHelper.restoreCookies(applicationContext);
            ServiceRequestBuilder request = new ServiceRequestBuilder(url);
            request.verb = HttpVerb.POST;
            request.cachePolicy = CachePolicy.NEVER;
            // The timeout comes from config and must parse as an int.
            request.timeout = Integer.parseInt(app.config2.ShopUtils.getValue("Shop", "pdpMxServiceTimeout"));
            request.body = new Gson().toJson(value);
            request.contentType = ContentType.JSON.value();
            request.addHeader("HoldingBypass", holdingBypass);
            request.addHeader("x-client-id", app.config2.ShopUtils.getValue("Login", "x-client-id"));
            request.addHeader("siteId",
                    applicationContext.getResources()
                            .getString(R.string.site_id));
            // Sent with the application context, with bundleCallback wrapped in a
            // ServiceCallbackAdapter.
            NetworkManager2.execute(applicationContext, request.build(),
                    new ServiceCallbackAdapter(13, applicationContext, false, callback));
        } catch (Exception e) {
            // On an exception the callback still gets onError, so its error handling runs as for a
            // failed request.
            common.CommonUtils.hideProgress(applicationContext);
            app.common2.AppHelper.reportPdpError("d", "native_pdp_bundle", "Exception: ", e.getMessage());
            callback.onError(1234, "Service Unavailable");
        }
    }

    /**
     * Sends one order line with the given part number and quantity, plus form info of type
     * R.string.pmed only when formId is non-empty; the reply goes to a new AddToBasketCallback
     * holding the same values.
     */
    public final void addToBasket(int quantity, String itemPartNumber, String itemName, String formId, boolean isPmed) {
        dismissLoading();
        loadingHelper.showDialog(this);
        String orderId = pendingOrderId;
        LoginUtils.isSessionValid();
        SearchResultCallback callback = basketCallback;
        AddToBasketCallback addToBasketCallback = new AddToBasketCallback(this, itemPartNumber, itemName, quantity, isPmed);
        int count = ShopUtils.pendingRequestCount;
        BasketRequest request = new BasketRequest();
        request.setCalculateInventory(Boolean.TRUE);
        ArrayList<OriginalOrderItem> orderItems = new ArrayList<>();
        OriginalOrderItem item = new OriginalOrderItem();
        item.setPartNumber(itemPartNumber);
        item.setQuantity(quantity);
        orderItems.add(item);
        if (!formId.equals("")) {
            PMEDFormInfo formInfo = new PMEDFormInfo();
            formInfo.setFormType(getString(R.string.pmed));
            formInfo.setFormId(formId);
            request.setFormInfo(formInfo);
        }
        request.setOrderItem(orderItems);
        ShopServiceManager.addToBasket(this, request, addToBasketCallback, orderId, false, callback, false, isPmed);
    }

    /**
     * Scrolls to the scroll view's top plus its parent's top, highlights the heart with a
     * foreground and a bounce, and posts a runnable to run 1000 ms later.
     */
    public final void scrollToFavourite() {
        int parentTop = ((View) scrollView.getParent()).getTop();
        int yCoordinate = scrollView.getTop() + parentTop;
        scrollView.scrollTo(0, yCoordinate);
        favouriteImage.setForeground(getDrawable(R.drawable.favourite_selection));
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        favouriteImage.startAnimation(bounceAnimation);
        new Handler().postDelayed(new ProductDetailsPageActivity$39(this), 1000L);
    }

    /**
     * The heart is disabled while the request is built and sent. Variant products use the selected
     * variant's ids, others currentProductId and partNumber; the part number is cut at its first
     * dot, so "12345.P" becomes "12345".
     */
    public final void updateFavourite(String action, boolean isNewFavCall) {
        favouriteImage.setEnabled(false);
        String productVariantId;
        String partNumber;
        if (!variantNames.isEmpty()) {
            productVariantId = this.selectedProductId;
            partNumber = this.selectedPartNumber;
        } else {
            productVariantId = currentProductId;
            partNumber = this.partNumber;
        }
        String externalId = this.favouriteExternalId;
        FavouriteUpdateCallback favouriteCallback = new FavouriteUpdateCallback(this, action, isNewFavCall);
        int count = ShopUtils.pendingRequestCount;
        FavouriteRequest request = new FavouriteRequest();
        ArrayList<FavouriteItems> items = new ArrayList<>();
        FavouriteItems item = new FavouriteItems();
        // With a null id or part number no request is sent.
        if (productVariantId != null && partNumber != null) {
            if (!partNumber.isEmpty()) {
                String[] parts = partNumber.split("\\.");
                if (parts.length > 0) {
                    partNumber = parts[0];
                }
            } else {
                partNumber = "";
            }
            item.setPartNumber(partNumber);
            item.setProductId(productVariantId);
            items.add(item);
            request.setItems(items);
            String tag = app.common2.AppHelper.logTag;
            SearchResultCallback callback = basketCallback;
            // An "add" updates the existing entry when favouriteExternalId is set and creates one
            // otherwise; a "remove" deletes by the variant id and external id.
            if (action == "add") {
                if (externalId != null && !TextUtils.isEmpty(externalId)) {
                    ShopServiceManager.updateFavourite(this, request, externalId, favouriteCallback, LoginUtils.isSessionValid(), callback);
                } else {
                    LoginUtils.isSessionValid();
                    ShopServiceManager.addFavourite(this, request, favouriteCallback, callback);
                }
            } else if (action == "remove") {
                LoginUtils.isSessionValid();
                ShopServiceManager.deleteFavourite(this, productVariantId, externalId, favouriteCallback, callback);
            }
        }
    }

    /**
     * Does nothing for a signed-out user. Depending on the "GETFAVOURITE_REQUIRED" preference
     * (default TRUE), favourites come from the service through favouriteCallback or from the cache
     * under "FavItem".
     */
    public final void loadFavourites() {
        int i = 0;
        if (LoginUtils.isSessionValid()) {
            if (isFavouriteChecked) {
                scrollToFavourite();
            }
            loadingFlag = true;
            if (PreferenceStore.getBoolean(this, "GETFAVOURITE_REQUIRED", Boolean.TRUE)) {
                ShopServiceManager.fetchFavourites(this, favouriteCallback);
            } else {
                favouriteItems = new ArrayList<>();
                favouriteItems = new ArrayList<>();
                String favItems = PreferenceStore.getString(this, "FavItem");
                Type listType = TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType();
                favouriteItems = (ArrayList) new Gson().fromJson(favItems, listType);
                // When the cache has items, the stored external id is replaced by each cached
                // item's identifier in turn, so the last item's value remains.
                if (PreferenceStore.getString(this, "FavExtternalIdentifier") != null
                        && !TextUtils.isEmpty(PreferenceStore.getString(this,
                        "FavExtternalIdentifier"))) {
                    favouriteExternalId = PreferenceStore.getString(this, "FavExtternalIdentifier");
                }
                ArrayList items = favouriteItems;
                if (items != null && items.size() > 0) {
                    ArrayList cachedItems = favouriteItems;
                    for (; i < cachedItems.size(); i++) {
                        favouriteExternalId = ((LocalFavouriteCacheItems) cachedItems.get(i)).getExternalIdentifier();
                        if (((LocalFavouriteCacheItems) cachedItems.get(i)).getProductID() != null) {
                            favouriteProductIds.add(((LocalFavouriteCacheItems) cachedItems.get(i)).getProductID());
                        }
                        // Only products without variants are marked here; for variants,
                        // onCardAction checks favouriteProductIds when one is picked.
                        if (((LocalFavouriteCacheItems) cachedItems.get(i)).getProductID() != null
                                && ((LocalFavouriteCacheItems) cachedItems.get(i)).getProductID().equalsIgnoreCase(currentProductId)
                                && variantNames.isEmpty()) {
                            isFavourite = true;
                            favouriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
                        }
                    }
                }
            }
        }
    }

    // Read by ProductDetailsCallback: the product's parent code from its reply, and the entry
    // flags that nothing in this class sets (the page then takes its ordinary path).
    public String parentCode = "";
    public boolean isFromCep;
    public boolean shouldOpenProductPage;
    // A VAT-exempt product: VatDialogClickListener then shows the tax exemption sheet.
    public boolean isVariantSelected;

    /**
     * Sets isVariantSelected; nothing in this class clears it.
     */
    public final void setVariantSelected() {
        isVariantSelected = true;
    }
}
