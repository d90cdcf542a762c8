/*
 * Runs a native product details screen. onCreate reads the launching Intent's extras and
 * RemoteConfig values, binds the views and their listeners, and then calls loadProduct, which
 * requests product data through PayPalManager with productDataCallback. The callback objects held
 * in final fields receive the replies to each request, while the binding methods such as
 * bindPricing, bindProductActions, loadImages and showDescription fill the screen from the
 * results. Carousel images and videos arrive on separate paths and only meet in updateCarousel,
 * which waits until both isImagesReady and isVideosReady are true. Basket, favourites, variant
 * choice, login hand-off and the web fallback share state through public fields, the index-aligned
 * variant lists and the static pending fields of ShopBaseActivity, and EventBus events reach
 * onEvent only between onStart and onStop.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvofen.analytics.Timer;
import com.nornenix.analytics.data.EventDataLayer;
import com.nornenix.flagship.android.app.ActivityStack;
import com.nornenix.flagship.android.app.deviceregistration.events.IEvent;
import com.nornenix.flagship.android.app.modernization.ui.components.model.DialogDismissListener;
import com.nornenix.flagship.android.app.ui.login.fragment.TouchInterceptListener;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.adapter.CarouselPagerAdapter;
import com.nornenix.flagship.android.app.ui.shop.adapter.VariantListAdapter;
import com.nornenix.flagship.android.app.ui.shop.constants.LiteWightCallFromEnum;
import com.nornenix.flagship.android.app.ui.shop.fragment.ProductDetailsFragment;
import com.nornenix.flagship.android.app.ui.shop.manager.FavouritesManager;
import com.nornenix.flagship.android.app.ui.shop.manager.PayPalManager;
import com.nornenix.flagship.android.app.ui.shop.manager.VideoManager;
import com.nornenix.flagship.android.app.ui.shop.model.Attributes;
import com.nornenix.flagship.android.app.ui.shop.model.BlockBusterPromotionDetails;
import com.nornenix.flagship.android.app.ui.shop.model.BundleProduct;
import com.nornenix.flagship.android.app.ui.shop.model.CarouselDataModel;
import com.nornenix.flagship.android.app.ui.shop.model.LocalFavouriteCacheItems;
import com.nornenix.flagship.android.app.ui.shop.model.MultipleImageAssertModel;
import com.nornenix.flagship.android.app.ui.shop.model.ProductAttributesModels;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfo;
import com.nornenix.flagship.android.app.ui.shop.model.ProductInfoData;
import com.nornenix.flagship.android.app.ui.shop.model.ProductVideoModel;
import com.nornenix.flagship.android.app.ui.shop.model.RecommendedProductModel;
import com.nornenix.flagship.android.app.ui.shop.model.BelritraTable;
import com.nornenix.flagship.android.app.ui.shop.utils.PDPCustomRecyclerView;
import com.nornenix.flagship.android.app.utils.AppFlags;
import com.nornenix.flagship.android.app.utils.LoadingHelper;
import com.nornenix.flagship.android.app.utils.PayPalLearnMoreListener;
import com.nornenix.flagship.android.app.utils.PdpSession;
import com.nornenix.flagship.android.app.utils.ProductUtils;
import com.nornenix.flagship.android.application.ui.nativecheckout.utils.TimerUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviren.mobile.sdk.KlarnaMobileSDKError;
import com.selviren.mobile.sdk.api.KlarnaEnvironment;
import com.selviren.mobile.sdk.api.KlarnaRegion;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;
import com.calberel.android.application.model.AppUpgradeStore;
import com.calberel.android.application.model.JourneyStore;
import com.calberel.android.application.utils.AnalyticsTracker;
import com.calberel.android.cui.model.TaggstarMessages;
import com.calberel.android.cui.navigation.Navigator;
import com.calberel.android.cui.ui.fragment.CommonWebFragment;
import com.calberel.android.framework.font.FontTextView;
import com.calberel.android.framework.ui.FrameworkConfig;

import actions.DialogActionListener;
import analytics.AdobeTracker;
import app.OfferPrefsKeys;
import common.StateHolder;
import config.RemoteConfig;
import database.DatabaseHelper;
import debug.DebugLog;
import di.OfferDependencies;
import dialogs.AlertDialogHelper;
import events.EventLogger;
import flags.NavigationFlags;
import ga.GaTracker;
import graphics.DrawableUtils;
import helper.Analytics;
import helpers.ComposerCacheHelper;
import holding.BooleanUtils;
import listeners.BundleItemListener;
import listeners.VariantOptionListener;
import logging.Logger2;
import login.LoginManager;
import routes.AnalyticsIds;
import scheduling.AlarmScheduler;
import session.SessionFlags;
import tracking.ProductViewTracker;

import java.io.File;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.StringJoiner;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most state lives in public fields. Both the instance methods and the public static helpers,
 * which take the activity as their first parameter, read and write those fields, so a change to
 * what a field means has to be checked in both places.
 */
public class ProductDetailsPageActivityLegacy extends ShopBaseActivity implements BundleItemListener, VariantOptionListener,
        PayPalLearnMoreListener {
    public static final int SENTINEL_ZERO;
    public TextView titleText;
    public TextView offerCardPerUnitText;
    public TextView ratingCountText;
    public TextView offerTextOne;
    public TextView deliveryText;
    public TextView offerTextTwo;
    public RecyclerView variantRecyclerView;
    public ScrollView scrollView;
    public TextView offerTextThree;
    public BottomSheetDialog variantBottomSheet;
    /**
     * Read by redirectToWebPdp for the web action URL and set to null there just before the
     * activity finishes, so nothing may rely on it after a redirect.
     */
    public ProductInfo currentProductInfo;
    public boolean isDior;
    public TextView offerTextFour;
    public PDPCustomRecyclerView bundleList;
    public ConstraintLayout thirdPartyPaymentInfoLayout;
    public boolean isDyson;
    public TextView offerTextFive;
    public TextView bundleListTitle;
    public KlarnaOSMView klarnaView;
    public ConstraintLayout outOfStockLayout;
    public TextView offerFreeDeliveryText;
    public TextView bundleTitle;
    public LinearLayout paypalPaymentInfoLayout;
    public ConstraintLayout ageRestrictionLayout;
    public TextView ratingStarText;
    /**
     * Compared with "true" and "false", ignoring case, by trackPageLoad, bindProductActions and
     * showDescription. Calling equalsIgnoreCase on it throws a NullPointerException while it is
     * null, so it must hold a value before any of those methods run.
     */
    public String opticiansProductFlag;
    public ConstraintLayout descriptionLayout;
    public ConstraintLayout brandBannerLayout;
    public String brandName;
    public ConstraintLayout deliveryLayout;
    public ConstraintLayout klarnaLayout;
    public boolean isNativeFav;
    public ConstraintLayout offerTelreZaLayout;
    public ConstraintLayout recentlyViewedLayout;
    public boolean inStock;
    public PdpSession pdpSession;
    public LinearLayout tagStarContainer;
    public AppCompatTextView klarnaInfoText;
    public boolean isKlarnaLoaded;
    public LinearLayout giftParentLayout;
    public ImageView favoriteImage;
    public FontTextView blockBusterNameText;
    public LinearLayout blockBusterLayout;
    public ImageView offerIcon;
    public FontTextView blockBusterDescText;
    public LinearLayout reviewLayout;
    public ImageView speedyDeliveryIcon;
    public ImageView blockBusterImage;
    public LinearLayout mainLayout;
    public ImageView colorSwatchImage;
    public FontTextView promoMfPartNumberText;
    public Button findInStoreButton;
    public CardView shareCard;
    public FontTextView viewProductText;
    public RelativeLayout colorPickerLayout;
    public TextView vatText;
    public ConstraintLayout thirdPartyPaymentLayout;
    public TextView ratingCountAvgText;
    public AppCompatImageView payPalImage;
    public TextView colorText;
    public Timer bttTimer;
    public TextView payPalText;
    public TextView colorErrorText;
    public TextView basketPayPalInsideText1;
    public TextView wasPriceText;
    public boolean isVariantDialog;
    public TextView basketPayPalInsideText;
    public TextView pricePerUnitText;
    public TextView worthPriceText;
    public TextView productDetailText;
    public AppCompatRatingBar avgRatingBar;
    public TextView productDetailTitleText;
    public AppCompatRatingBar avgRatingBarMore;
    public TextView showMoreText;
    public ProductInfo productInfoForFav;
    public WebView productDetailWebView;
    public StateHolder stateHolder;
    public TextView currentPriceText;
    public TextView saveText;
    public TextView findInStoreText;
    public TextView shortDescriptionText;
    /**
     * Holds the id that DownloadManager.enqueue returned for the latest download started in
     * downloadFile, and is overwritten by each new download.
     */
    public long downloadId;
    public View deliveryDivider;
    public TextView promoNameText;
    public FontTextView qtyLabel;
    public String productRefImageUrl;
    public String dysonProductId;
    public FontTextView pointsText;
    public double price;
    public ImageView pointsIcon;
    /**
     * Filled by loadFavourites from the JSON cached under "FavItem", which saveFavourites writes.
     * It stays null when the cache is empty, because Gson returns null for a null string.
     */
    public ArrayList favouriteItems;
    public ImageView placeholderImage;
    /**
     * Parsed from the index string in onVariantSelected. It is used as a row index into
     * variantRecyclerView and as the entry index into every variant list below.
     */
    public int selectedVariantIndex;
    public TextView pmedDescriptionText;
    public TextView patientLeafletText;
    public View patientLeafletDivider;
    public TextView productTourText;
    public View productTourDivider;
    public View divider;
    public View gwpView;
    public View deliveryView;
    public View reviewDivider;
    public ViewPager imagePager;
    public View dividerView;
    public FlexboxLayout indicatorLayout;
    public ImageView pmedIcon;
    public ImageView giftImage;
    public TextView stockComingSoonDescText;
    public EditText qtyEditText;
    public TextView stockComingSoonText;
    public Button addToBasketButton;
    public TextView offerTelreZaText;
    public String analyticsPageName = "appMAIN_PDP";
    public String numericProductId = "";
    public String catentryId = "";
    public String rcsCookie = "";
    public String userVisitCookie = "";
    /**
     * The five variant lists are index-aligned: entry i of colorOptions, variantIds, variantSkus,
     * variantStates and, when it is not empty, variantImages all describe the same variant.
     * onVariantSelected reads them all with a single index, so they must be filled together and in
     * the same order.
     */
    public final ArrayList colorOptions = new ArrayList<>();
    public final ArrayList variantImages = new ArrayList<>();
    public final ArrayList variantStates = new ArrayList<>();
    public final ArrayList variantIds = new ArrayList<>();
    public final ArrayList variantSkus = new ArrayList<>();
    /**
     * Appended by loadFavourites and never cleared in this class. onVariantSelected treats a
     * variant as favourited when its SKU contains any of these ids.
     */
    public final ArrayList favouriteIds = new ArrayList<>();
    /**
     * loadImages checks the first entry of the list it derives from this attribute list to decide
     * whether to fetch extra product images.
     */
    public ArrayList attributeList = new ArrayList<>();
    /**
     * One shared loader. Each show below is preceded by hideLoading, so that at most one loader is
     * visible at a time.
     */
    public final LoadingHelper loadingHelper = LoadingHelper.getInstance();
    public String descriptionText = "";
    public String selectedVariant = "";
    /**
     * carouselItems is replaced as a whole by updateCarousel and holds the images first and then
     * the videos. updateIndicator relies on its order matching the indicator views.
     */
    public ArrayList carouselItems = new ArrayList<>();
    public ArrayList videoItems = new ArrayList<>();
    public ArrayList imageItems = new ArrayList<>();
    /**
     * Stays null until product data arrives. loadImages uses it first; only when it is null or
     * empty does the attribute check decide how images are found.
     */
    public ArrayList multipleImages = null;
    public Boolean isImagesReady;
    /**
     * The chained assignment sets both flags to FALSE. isImagesReady is declared on the line
     * above, so the initialiser of isVideosReady also gives it its first value.
     */
    public Boolean isVideosReady = isImagesReady = Boolean.FALSE;
    /**
     * Sent as the variant type id with every addToBasket request. It is null unless set elsewhere.
     */
    public String selectedVariantKey = null;
    /**
     * showDescription only ever appends to this builder. Calling showDescription a second time
     * therefore adds a second copy of the description instead of replacing the first.
     */
    public final StringBuilder descriptionBuilder = new StringBuilder();
    public String descriptionHtml = "";
    public String selectedVariantName = "";
    public String selectedVariantId = "";
    public ArrayList promoList = new ArrayList<>();
    public String pointsToEarn = "";
    public String productId = "";
    /**
     * bindPricing appends ".P" for package products. openReviews, isNativePdpAllowed and the
     * bundle lookup strip ".P" again before they send the value anywhere.
     */
    public String partNumber = "";
    /**
     * The id that refreshCarousel uses to fetch videos when the promo video path has produced no
     * videos.
     */
    public String partNumberSuffix = "";
    public boolean isFromAssistant = false;
    public String productName = "";
    public String productImageBaseUrl = "";
    public String favouriteProductId = "";
    public boolean isFavourited = false;
    public String favExternalIdentifier = "";
    /**
     * Set to true by onEvent after login. loadFavourites and toggleFavourite use it to decide
     * whether to scroll to and animate the heart.
     */
    public boolean favouriteLoaded = false;
    public String productDetail = "";
    public String offerText = "";
    public String offerPartNumber = "";
    public boolean isOfferProduct = false;
    public String productTitle = "";
    public boolean isVat = false;
    public boolean isDropship = false;
    public String productType = "";
    public boolean isPmed = false;
    public String hasPromoFlag = "";
    public boolean isGwp = false;
    public boolean isPackageBean = false;
    public boolean hasBarcode = false;
    public boolean isFromDeeplink = false;
    public boolean isFromReview = false;
    public boolean isFromShopCategory = false;
    public String barCodeNumber = "";
    public String barCodeType = "";
    public boolean isManualBarcode = false;
    public boolean fromMyCard = false;
    public String carouselFirstUrl = "";
    public String nativePageName = "";
    public String productUrl = "";
    public boolean isFirstLoad = true;
    public String productCode = "";
    public final ArrayList taggstarItems = new ArrayList<>();
    public boolean isReviewLoaded = false;
    /**
     * Defaults to a standard label. trackPageLoad and bindProductActions overwrite it, and
     * onResume sends it with each product view.
     */
    public String analyticsProductName = "Standard PDP";
    /**
     * Cleared in onResume when productName is null, which means the product view could not be
     * tracked at that point.
     */
    public boolean pendingFlag = true;
    public final AlarmScheduler scheduler = new AlarmScheduler(3);
    /**
     * Price scaled by 100 and set by bindPricing. setupKlarna truncates it to a long for the
     * purchase amount, so it stays 0 until pricing has been bound.
     */
    public Double currentPriceValue = 0.0;
    /**
     * Timeout in whole seconds, kept as a string. onCreate replaces it with the RemoteConfig
     * value, and setupKlarna parses it with Integer.parseInt.
     */
    public String klarnaTimeoutSeconds = "0";
    public String cachedTitle = "";
    public String cachedSubtitle = "";
    public String cachedImageUrl = "";
    public boolean isPaymentInfoReady = false;
    public String cachedDescription = "";
    public String imageResolution = "";
    public String pdpImageBaseUrl = "";
    public boolean isFromPdpToPdp = false;
    public String productPartNumber = "";
    /**
     * The PdpCallback instances differ only in their int argument, 0 to 8, one for each kind of
     * request. In this class, 1 goes with the favourites refresh in onResume, 2 with the product
     * fetch in trackAdobeAnalytics, 5 with product images, 6 with promo videos and 7 with fallback
     * videos.
     */
    public final PdpCallback favouriteCallback = new PdpCallback(this, 1);
    /**
     * productLoadCallback receives the fetchReviews reply in trackScreen. productDataCallback
     * receives the main product fetch in loadProduct.
     */
    public final ProductLoadCallback productLoadCallback = new ProductLoadCallback(this);
    public final ProductDataCallback productDataCallback = new ProductDataCallback(this);
    public double klarnaPrice = 0.0;
    public final PdpCallback cartCallback = new PdpCallback(this, 2);
    public final PdpCallback recommendationsCallback = new PdpCallback(this, 3);
    /**
     * Receives the bundle product lookups that bindPricing starts, for both package products and
     * items that belong to bundles.
     */
    public final BundleCallback bundleCallback = new BundleCallback(this);
    public final PdpCallback offersCallback = new PdpCallback(this, 4);
    public final PdpCallback defaultCallback = new PdpCallback(this, 0);
    public final PdpCallback imagesCallback = new PdpCallback(this, 5);
    public final PdpCallback promoVideoCallback = new PdpCallback(this, 6);
    public final PdpCallback videoCallback = new PdpCallback(this, 7);
    /**
     * Receives the server favourites list that loadFavourites requests when the cache may not be
     * used.
     */
    public final FavouritesListCallback favouritesCallback = new FavouritesListCallback(this);
    public final PdpCallback brandCallback = new PdpCallback(this, 8);

    static {
        SENTINEL_ZERO = 0;
    }

    // Highlights the carousel indicator at the given position, or resets it when not selected
    public static void updateIndicator(ProductDetailsPageActivityLegacy activity, boolean selected, int position) {
        // Indicator child i belongs to carouselItems entry i, because updateCarousel inflates one
        // indicator per item in the same order. An empty list, or a position outside the list,
        // leaves every indicator unchanged. Video entries switch between the blue and the light
        // grey video icon, and image entries between the filled and the outline dot.
        if (activity.carouselItems.size() > 0 && position >= 0 && position < activity.carouselItems.size()) {
            View childAt = activity.indicatorLayout.getChildAt(position);
            CarouselDataModel carouselDataModel = (CarouselDataModel) activity.carouselItems.get(position);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.ivImageIndicator);
            if (selected) {
                if (carouselDataModel.getVideo()) {
                    imageView.setImageResource(R.drawable.ic_indicator_video_boots_blue);
                    return;
                }
                imageView.setImageResource(R.drawable.ic_blue_dot_filled);
                return;
            }
            if (carouselDataModel.getVideo()) {
                imageView.setImageResource(R.drawable.ic_indicator_video_lightgrey);
                return;
            }
            imageView.setImageResource(R.drawable.ic_blue_dot_outline);
        }
    }

    public static StateHolder getStateHolder(ProductDetailsPageActivityLegacy activity) {
        return activity.stateHolder;
    }

    public static boolean getPaymentInfoReady(ProductDetailsPageActivityLegacy activity) {
        return activity.isPaymentInfoReady;
    }

    public static ConstraintLayout getOfferTelreZaLayout(ProductDetailsPageActivityLegacy activity) {
        return activity.offerTelreZaLayout;
    }

    public static String getBrandName(ProductDetailsPageActivityLegacy activity) {
        return activity.brandName;
    }

    public static String getNativePageName(ProductDetailsPageActivityLegacy activity) {
        return activity.nativePageName;
    }

    public static ProductInfo getCurrentProductInfo(ProductDetailsPageActivityLegacy activity) {
        return activity.currentProductInfo;
    }

    public static LinearLayout getReviewLayout(ProductDetailsPageActivityLegacy activity) {
        return activity.reviewLayout;
    }

    public static TextView getProductDetailTitleText(ProductDetailsPageActivityLegacy activity) {
        return activity.productDetailTitleText;
    }

    public static void setStateHolder(ProductDetailsPageActivityLegacy activity, StateHolder stateHolder) {
        activity.stateHolder = stateHolder;
    }

    /**
     * Only ever sets the flag to true. trackPageLoad checks it last in its priority order, so any
     * earlier flag outranks it.
     */
    public static void markDropship(ProductDetailsPageActivityLegacy activity) {
        activity.isDropship = true;
    }

    public static void setAnalyticsProductName(ProductDetailsPageActivityLegacy activity, String name) {
        activity.analyticsProductName = name;
    }

    public static void markVat(ProductDetailsPageActivityLegacy activity) {
        activity.isVat = true;
    }

    public static void onFavouriteClicked(ProductDetailsPageActivityLegacy activity) {
        // Both analytics streams are told about the tap before any check, so a guest who is sent
        // to login is still counted. trackAction gets the same event name with each dot turned
        // into an underscore, and that pairing repeats in the other handlers.
        AdobeTracker.trackProductAction(activity, "bootsapp.addtofavourites", activity.productId, activity.analyticsPageName);
        activity.trackAction("bootsapp.addtofavourites".replace(".", "_"), activity.productId, activity.analyticsPageName);
        if (!LoginManager.isLoggedIn()) {
            activity.openLoginFlow(activity.getString(R.string.is_from_pdp_fav_login_flow), "");
            return;
        }
        // isFavourited true means the heart is already filled, so toggleFavourite(true) sends a
        // remove. Otherwise the background is cleared and toggleFavourite(false) sends an add.
        if (activity.isFavourited) {
            activity.toggleFavourite(true);
            return;
        }
        activity.favoriteImage.setBackground(null);
        activity.toggleFavourite(false);
    }

    public static void onFindInStoreClicked(ProductDetailsPageActivityLegacy activity) {
        // Does nothing until productInfoForFav is set and productId is non-empty. The product
        // travels as a Gson JSON string, and the opticians flag is always false on this path.
        if (activity.productInfoForFav != null && !TextUtils.isEmpty(activity.productId)) {
            AdobeTracker.trackProductAction(activity, "bootsapp.findinstoreexpand", activity.productId, activity.analyticsPageName);
            activity.trackAction("bootsapp.findinstoreexpand".replace(".", "_"), activity.productId, activity.analyticsPageName);
            String json = new Gson().toJson(activity.productInfoForFav);
            Intent intent2 = new Intent();
            intent2.putExtra("KEY_PRODUCT_INFO", json);
            intent2.putExtra("KEY_IS_OPTICIANS_PRODUCT", false);
            intent2.putExtra("KEY_PRODUCT_ID", activity.productId);
            intent2.putExtra("HEADER_TEXT", activity.getString(R.string.find_in_store));
            intent2.putExtra("KEY_FIND_IN_STORE", true);
            intent2.putExtra("isNativeFav", activity.isNativeFav);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtra("CSQ_SCREEN_NAME", "PDP");
            AnalyticsIds.openFindInStore(activity, intent2);
        }
    }

    public static void shareProduct(ProductDetailsPageActivityLegacy activity, Bitmap bitmap) {
        // A null bitmap falls back to the round logo drawable. If that drawable cannot be found
        // either, null is passed on to RemoteConfig.shareProduct.
        if (bitmap == null) {
            Drawable logo = ContextCompat.getDrawable(activity, R.drawable.ic_logo_round);
            if (logo != null) {
                bitmap = DrawableUtils.toBitmap(logo);
            }
        }
        String pageName = activity.nativePageName;
        // The tracked page name is nativePageName, or productUrl when nativePageName is empty.
        if (TextUtils.isEmpty(pageName)) {
            pageName = activity.productUrl;
        }
        AdobeTracker.trackShare(activity, pageName);
        String eventName = "bootsapp_SocialShare".replace(".", "_");
        EventLogger.logEvent(activity, EventLogger.buildParams("nativepagename", pageName, "userstate", AdobeTracker.getUserState()), eventName);
        RemoteConfig.shareProduct(activity, activity.productName, activity.productUrl, activity.getString(R.string.share_mail_subject), bitmap);
    }

    public static void trackPageLoad(ProductDetailsPageActivityLegacy activity) {
        // The first match wins: opticians first, then the two brand flags, then isPmed, isVat and
        // isDropship. With none of them set, analyticsPageName keeps its field default. Only the
        // opticians case also changes analyticsProductName.
        if (activity.opticiansProductFlag.equalsIgnoreCase("true")) {
            activity.analyticsPageName = "appOPT_PDP";
            activity.analyticsProductName = "Opticians";
        } else if (activity.isDior) {
            activity.analyticsPageName = "appDIOR_PDP";
        } else if (activity.isDyson) {
            activity.analyticsPageName = "appDYSON_PDP";
        } else if (activity.isPmed) {
            activity.analyticsPageName = "appPMED_PDP";
        } else if (activity.isVat) {
            activity.analyticsPageName = "appVAT_PDP";
        } else if (activity.isDropship) {
            activity.analyticsPageName = "appDROPSHIP_PDP";
        }
        // These three fields are not declared in this class, so they are inherited.
        // onBackNavigation tracks the back press only when pageName is non-empty, which this
        // method ensures.
        String trackedProductId = activity.productId;
        String trackedPageName = activity.analyticsPageName;
        activity.analyticsProductId = trackedProductId;
        activity.pageName = trackedPageName;
        activity.isPageTracked = true;
        HashMap map = new HashMap<>();
        map.put("productname", activity.productName);
        map.put("productid", activity.productId);
        String category = AppUpgradeStore.getString(activity, "PLP_CATEGORY_NAME");
        // The stored category has each "|" replaced with "-", so "Beauty|Skin" is sent as
        // "Beauty-Skin". It is left out of the map when it is empty.
        if (!TextUtils.isEmpty(category)) {
            map.put("category", category.replace("|", "-"));
        }
        activity.getApplication();
        AnalyticsTracker.trackState("appPDP", null, map, null);
        ProductViewTracker.trackProductView(activity.productName, activity.analyticsProductName);
    }

    public static void showBlockBuster(ProductDetailsPageActivityLegacy activity, boolean enabled, BlockBusterPromotionDetails blockBusterPromotionDetails) {
        // Three cases. When enabled and both part numbers are present, the full promo is shown.
        // When both part numbers are empty, the section is hidden. When only the part number is
        // empty, the promo is shown without its "view product" link. Any other combination,
        // including null details, leaves the section as it was.
        if (enabled && blockBusterPromotionDetails != null && !TextUtils.isEmpty(blockBusterPromotionDetails.getBlockBusterProductPartnumber())
                && !TextUtils.isEmpty(blockBusterPromotionDetails.getBlockBusterProductMfpartnumber())) {
            activity.showBlockBusterPromo(blockBusterPromotionDetails);
            return;
        }
        if (blockBusterPromotionDetails != null && TextUtils.isEmpty(blockBusterPromotionDetails.getBlockBusterProductPartnumber())
                && TextUtils.isEmpty(blockBusterPromotionDetails.getBlockBusterProductMfpartnumber())) {
            activity.blockBusterLayout.setVisibility(View.GONE);
            return;
        }
        if (blockBusterPromotionDetails != null && TextUtils.isEmpty(blockBusterPromotionDetails.getBlockBusterProductPartnumber())) {
            activity.blockBusterLayout.setVisibility(View.VISIBLE);
            activity.showBlockBusterPromo(blockBusterPromotionDetails);
            activity.viewProductText.setVisibility(View.GONE);
        }
    }

    public static void showProductDescription(ProductDetailsPageActivityLegacy activity, ProductInfo productInfo) {
        // Marks the product as pharmacy before hiding the rating and review row. The age panel
        // appears only when ProductUtils says the product is restricted.
        activity.isPmed = true;
        activity.setSectionVisibility(View.GONE);
        if (ProductUtils.isAgeRestricted(activity, productInfo)) {
            activity.ageRestrictionLayout.setVisibility(View.VISIBLE);
        }
        // A null short description counts as empty. Double line breaks are collapsed, so "A\n\nB"
        // becomes "A\nB".
        String descriptionValue = (productInfo.getWcs().getData().getWcsProductShortDescription() != null
                ? productInfo.getWcs().getData().getWcsProductShortDescription() : "").replace("\n\n", "\n");
        ArrayList longDescriptionESpots = productInfo.getWcs().getData().getProductLongDescriptionESpot();
        // The long description eSpots are examined only when a short description exists. With an
        // empty short description the description panel stays hidden.
        if (!descriptionValue.equals("")) {
            String description = descriptionValue.concat("<br>");
            // Only eSpots whose name contains the suitable-for or active-ingredients string are
            // used, each appended after a bold label. Trimming the text before each append removes
            // whitespace at both ends, so the pieces join with single spaces.
            for (int i2 = 0; longDescriptionESpots.size() > i2; i2++) {
                ProductInfoData.ProductLongDescriptionESpot eSpot = (ProductInfoData.ProductLongDescriptionESpot) longDescriptionESpots.get(i2);
                if (eSpot.getDescriptionEspotContentName().contains(activity.getString(R.string.suitable_for))) {
                    description = description.trim() + " <b> SuitableFor: </b> " + eSpot.getDescriptionEspotContentValue().trim();
                } else if (eSpot.getDescriptionEspotContentName().contains(activity.getString(R.string.active_ingredients))) {
                    description = description.trim() + " <b> ActiveIngredients: </b> " + eSpot.getDescriptionEspotContentValue().trim();
                }
            }
            String refinedDescription = new String(description);
            activity.descriptionLayout.setVisibility(View.VISIBLE);
            activity.pmedDescriptionText.setText(Html.fromHtml(refinedDescription, Html.FROM_HTML_MODE_LEGACY));
        }
        // The pharmacy icon is shown whether or not any description was found.
        activity.pmedIcon.setVisibility(View.VISIBLE);
    }

    public static void hidePaymentSectionIfEmpty(ProductDetailsPageActivityLegacy activity) {
        // The outer payment section is hidden only when both the PayPal row and the third-party
        // row are gone. setKlarnaVisibility repeats the same rule.
        if (activity.paypalPaymentInfoLayout.getVisibility() == View.GONE && activity.thirdPartyPaymentInfoLayout.getVisibility() == View.GONE) {
            activity.thirdPartyPaymentLayout.setVisibility(View.GONE);
        }
    }

    public static boolean isDropshipProduct(ProductDetailsPageActivityLegacy activity, ArrayList productAttributesModels) {
        // Only the first value of an attribute whose name equals the dropship string, ignoring
        // case, is checked. "1" must match exactly, while the yes and y strings ignore case. A
        // null list gives false.
        if (productAttributesModels != null) {
            for (int i2 = 0; i2 < productAttributesModels.size(); i2++) {
                ProductAttributesModels attribute = (ProductAttributesModels) productAttributesModels.get(i2);
                if (activity.getString(R.string.dropship_product).equalsIgnoreCase(attribute.getAttributeName())
                        && (((String) attribute.getAttributeValue().get(0)).equals("1")
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isReviewEnabled(ProductDetailsPageActivityLegacy activity, ArrayList productAttributesModels) {
        // Unlike the other attribute checks, the name only needs to contain the review flag
        // string, and the only value accepted is "1".
        if (productAttributesModels != null) {
            for (int i2 = 0; i2 < productAttributesModels.size(); i2++) {
                ProductAttributesModels attribute = (ProductAttributesModels) productAttributesModels.get(i2);
                if (attribute.getAttributeName().contains(activity.getString(R.string.str_product_review_flag))
                        && ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isVatExempt(ProductDetailsPageActivityLegacy activity, ArrayList productAttributesModels) {
        return activity.hasVatExemptAttribute(productAttributesModels);
    }

    public static void setupKlarna(ProductDetailsPageActivityLegacy activity) {
        // Configures the on-site messaging view before rendering. The client id comes from
        // RemoteConfig, and the locale follows the ROI build flag.
        String clientId = RemoteConfig.getString("Shop", "klarna_client_id");
        activity.klarnaView.setClientId(clientId);
        activity.klarnaView.setPlacementKey("credit-promotion-badge");
        if (activity.getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
            activity.klarnaView.setLocale(activity.getString(R.string.roi_locale));
        } else {
            activity.klarnaView.setLocale(activity.getString(R.string.uk_locale));
        }
        // The amount is currentPriceValue, which is the price already scaled by 100, truncated to
        // a long. bindPricing must run first; before that the amount is 0.
        activity.klarnaView.setPurchaseAmount(activity.currentPriceValue.longValue());
        // Builds that are not production use the playground environment, and production builds use
        // the production environment.
        if (!activity.getResources().getBoolean(com.calberel.mobile.android.cui.R.bool.is_production)) {
            activity.klarnaView.setEnvironment(KlarnaEnvironment.PLAYGROUND);
        } else {
            activity.klarnaView.setEnvironment(KlarnaEnvironment.PRODUCTION);
        }
        activity.klarnaView.setRegion(KlarnaRegion.EU);
        activity.klarnaView.setHostActivity(activity);
        // Converts seconds to milliseconds, so "5" gives 5000. A value that is not numeric makes
        // parseInt throw NumberFormatException, and "0" posts the timeout with no delay.
        int timeoutMillis = Integer.parseInt(activity.klarnaTimeoutSeconds) * 1000;
        long now = System.currentTimeMillis();
        // The timeout runnable and the render listener receive the same AtomicLong and start time.
        // new Handler(Looper.myLooper()) needs a thread with a Looper, such as the main thread.
        AtomicLong lastCallback = new AtomicLong();
        // Whichever finishes first, the timeout or the render callback, decides the Klarna view state
        new Handler(Looper.myLooper()).postDelayed(new KlarnaTimeoutRunnable(activity, lastCallback, now, timeoutMillis, 0), timeoutMillis);
        activity.klarnaView.render(new KlarnaRenderListener(activity, lastCallback, now, timeoutMillis, 0));
    }

    public static void saveBelritraTable(ProductDetailsPageActivityLegacy activity, ProductInfo bar) {
        // hh is the 12-hour hour with no AM/PM marker, so a scan at 14:05 is stored as "02:05"
        // followed by day/month/two-digit year.
        String dateString = new SimpleDateFormat("hh:mm dd/MM/yy").format(Calendar.getInstance().getTime());
        BelritraTable belritraTableObject = new BelritraTable();
        belritraTableObject.setScanTime(dateString);
        belritraTableObject.setEANCode(activity.barCodeNumber);
        // The product name and the barcode type are stored together, separated by a comma, for
        // example "Soap,EAN13".
        belritraTableObject.setProductName(bar.getWcs().getData().getWcsProductName() + "," + activity.barCodeType);
        belritraTableObject.setReferenceImageUrl(bar.getWcs().getData().getReferenceImageUrl());
        // Any database failure is swallowed without a report. The scan is then not stored, or the
        // old row is deleted without a new one being inserted.
        try {
            DatabaseHelper db = (DatabaseHelper) OfferDependencies.getInstance().database;
            // Single quotes are doubled so the code fits inside the quoted literal of the DELETE
            // statement. The delete runs before the insert, which leaves one row per code.
            String eanCode = activity.barCodeNumber == null ? null : activity.barCodeNumber.replace("'", "''");
            // replace the previous scan of the same code
            db.execute(BelritraTable.class, "DELETE FROM New_Belritra WHERE EANCode='" + eanCode + "'");
            ((DatabaseHelper) OfferDependencies.getInstance().database).insert(BelritraTable.class, belritraTableObject);
        } catch (Exception ignored) {
        }
    }

    public static Boolean isNativePdpAllowed(ProductDetailsPageActivityLegacy activity, String value) {
        // Returns FALSE only when the value is listed in FrameworkConfig.featureList and
        // ProductUtils refuses the part number once ".P" is removed. Every other case allows the
        // native page.
        if (ProductUtils.isListed(FrameworkConfig.featureList, value)
                && !ProductUtils.isProductAllowed(activity, activity.partNumber.replace(".P", ""))) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public static void onPromoTextClicked(ProductDetailsPageActivityLegacy activity) {
        // Exceptions from tracking or from starting the activity are printed and dropped, so a
        // failed launch leaves the user on this page.
        try {
            AdobeTracker.trackProductAction(activity, "bootsapp.promotext", activity.productId, activity.analyticsPageName);
            activity.trackAction("bootsapp.promotext".replace(".", "_"), activity.productId, activity.analyticsPageName);
            Intent offerIntent = new Intent(activity, OfferAvailableActivity.class);
            // promoList is a raw ArrayList, so it must hold only Strings to be read back correctly
            // as a string array list.
            offerIntent.putStringArrayListExtra("product_promotion_list", activity.promoList);
            offerIntent.putExtra("product_detail", activity.productDetail);
            offerIntent.putExtra("product_title", activity.productTitle);
            offerIntent.putExtra("product_ref_image_url", activity.productRefImageUrl);
            offerIntent.putExtra("is_offer_product", activity.isOfferProduct);
            offerIntent.putExtra("description_text", activity.descriptionText);
            offerIntent.putExtra("partNumber", activity.offerPartNumber);
            offerIntent.putExtra("catentryId", activity.catentryId);
            offerIntent.putExtra("isPremiumTemplateBrand", ProductUtils.isPremiumBrand(activity.brandName));
            activity.startActivity(offerIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onVideosLoaded(ProductDetailsPageActivityLegacy activity, ProductVideoModel videoModel) {
        // videoItems is replaced on every call, so an empty reply clears any earlier videos.
        // Entries are built only when the details report more than zero videos and the results
        // list is non-empty, and each entry is flagged as a video.
        activity.videoItems = new ArrayList<>();
        if (videoModel.getDetails() != null && videoModel.getDetails().getAsset_count() != null
                && videoModel.getDetails().getAsset_count().getVideos() > 0 && videoModel.getResults() != null
                && videoModel.getResults().getVideo() != null && !videoModel.getResults().getVideo().isEmpty()) {
            for (ProductVideoModel.VideoModel video : videoModel.getResults().getVideo()) {
                CarouselDataModel dataModel = new CarouselDataModel();
                dataModel.setThumbImageUrl(video.getThumb_image_url());
                dataModel.setSourceUrl(video.getUrl());
                dataModel.setAssetId(Long.valueOf(video.getAsset_id()));
                dataModel.setVideoAssetId(Long.valueOf(video.getVideo_asset_id()));
                dataModel.setLaunchId(videoModel.getDetails().getLaunch_id());
                dataModel.setVideo(Boolean.TRUE);
                activity.videoItems.add(dataModel);
            }
        }
        // refreshCarousel decides whether the videos are now ready or a fallback fetch is needed.
        activity.refreshCarousel();
    }

    public static void openReviews(ProductDetailsPageActivityLegacy activity) {
        Intent intent = new Intent(activity.getApplicationContext(), ReviewsActivity.class);
        intent.putExtra("product_detail", activity.productId);
        intent.putExtra("product_title", activity.productName);
        // The thumbnail is the base URL, an "&" and the resolution string, for example base
        // "img?id=7" and "w=300" give "img?id=7&w=300". The product_detail extra carries
        // productId, and partNumber is sent without ".P".
        intent.putExtra("product_thumbnail_url", activity.productImageBaseUrl + "&" + activity.imageResolution);
        intent.putExtra("partNumber", activity.partNumber.replace(".P", ""));
        intent.putExtra("isNativeFav", activity.isNativeFav);
        activity.startActivity(intent);
    }

    public static void applyPremiumBrandStyle(ProductDetailsPageActivityLegacy activity) {
        // Premium brands get black text and the brand background on the advantage card, the five
        // offer texts and the free delivery text. The offer and speedy delivery icons are hidden.
        if (ProductUtils.isPremiumBrand(activity.brandName)) {
            activity.offerTelreZaText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerCardPerUnitText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerTelreZaLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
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
            activity.offerFreeDeliveryText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.offerFreeDeliveryText.setBackground(ContextCompat.getDrawable(activity, R.drawable.offer_brand_bg));
            activity.offerIcon.setVisibility(View.GONE);
            activity.speedyDeliveryIcon.setVisibility(View.GONE);
        }
    }

    public static void checkWebPdpRedirect(ProductDetailsPageActivityLegacy activity, ProductInfo productInfo, Intent intent) {
        // The pharmacy check follows the ROI or UK attribute name. The loop below repeats the VAT
        // test and adds the dropship test for the same list.
        boolean isPharmacy = activity.hasPharmacyAttribute(productInfo.getWcs().getData().getProductAttributes());
        boolean isVatExemptProduct = activity.hasVatExemptAttribute(productInfo.getWcs().getData().getProductAttributes());
        ArrayList productAttributes = productInfo.getWcs().getData().getProductAttributes();
        boolean vatFound = false;
        boolean dropshipFound = false;
        if (productAttributes != null) {
            for (int i3 = 0; i3 < productAttributes.size(); i3++) {
                ProductAttributesModels attribute = (ProductAttributesModels) productAttributes.get(i3);
                if (activity.getString(R.string.vat_exemptable).equalsIgnoreCase(attribute.getAttributeName())
                        && (((String) attribute.getAttributeValue().get(0)).equals("1")
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    vatFound = true;
                }
                if (activity.getString(R.string.dropship_product).equalsIgnoreCase(attribute.getAttributeName())
                        && (((String) attribute.getAttributeValue().get(0)).equals("1")
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.str_y))
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(activity.getString(R.string.yes)))) {
                    dropshipFound = true;
                }
            }
        }
        // The third argument is true only when the same attribute list marks the product both VAT
        // exempt and dropship. The redirect itself happens only when ProductUtils.shouldOpenWebPdp
        // agrees.
        if (ProductUtils.shouldOpenWebPdp(activity, isPharmacy, isVatExemptProduct, vatFound && dropshipFound)) {
            activity.redirectToWebPdp(intent);
        }
    }

    public static void openRecommendedProduct(ProductDetailsPageActivityLegacy activity, RecommendedProductModel productModel) {
        // Needs an id, attributes and a non-empty catentryId list whose first entry is non-empty.
        // Failing any of these shows the service error dialog.
        if (!TextUtils.isEmpty(productModel.id)) {
            Attributes attributes = productModel.attributes;
            if (attributes != null) {
                ArrayList<String> catentryIds = attributes.catentryId;
                if (catentryIds != null && !catentryIds.isEmpty()
                        && !TextUtils.isEmpty(productModel.attributes.catentryId.get(0))) {
                    // A web-only product opens the adaptive web page only when its URL is
                    // non-empty and valid. Otherwise it returns without showing anything.
                    if (ProductUtils.isWebOnlyProduct(activity, productModel.id)) {
                        String productURL = productModel.productURL;
                        if (!TextUtils.isEmpty(productURL) && URLUtil.isValidUrl(productURL)) {
                            JourneyStore.setJourney(activity, activity.getString(R.string.str_adaptive_pdp));
                            ProductUtils.openAdaptivePdp(activity, productURL);
                        }
                        return;
                    }
                    // Products that are not web-only open a new native details page on a new task,
                    // keyed by the recommended product id.
                    Intent nativeIntent = new Intent();
                    nativeIntent.putExtra("partNumber", productModel.id);
                    nativeIntent.putExtra("catentryId", activity.catentryId);
                    nativeIntent.putExtra("isFromBasketFlow", activity.isFromBasketFlow);
                    nativeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Navigator.openProductDetails(activity, nativeIntent);
                    return;
                }
            }
        }
        ProductUtils.showErrorDialog(activity.getString(R.string.service_unavilable_error_title),
                activity.getString(R.string.service_error_alert_msg), 0, activity, true, activity.isFromBasketFlow);
    }

    public static void onAddToBasketClicked(ProductDetailsPageActivityLegacy activity) {
        AdobeTracker.trackProductAction(activity, "bootsapp.addtobasket", activity.productId, activity.analyticsPageName);
        activity.trackAction("bootsapp.addtobasket".replace(".", "_"), activity.productId, activity.analyticsPageName);
        // Pharmacy products need a logged-in user. A guest is sent to the pharmacy login flow with
        // " " as the VAT value, which openLoginFlow uses only for the VAT flow.
        if (activity.isPmed) {
            if (LoginManager.isLoggedIn()) {
                // The quantity field must hold an integer, because Integer.parseInt throws
                // NumberFormatException for empty or non-numeric text. The same holds for every
                // basket call that reads qtyEditText.
                activity.addToBasket(Integer.parseInt(activity.qtyEditText.getText().toString()), activity.partNumber, activity.productName, "", activity.isPmed);
                return;
            }
            activity.openLoginFlow(activity.getString(R.string.is_from_pdp_pmed_login_flow), " ");
            return;
        }
        // A product with variants needs a chosen variant. While colorText still shows either
        // prompt, nothing has been picked. Once a variant is picked, the part number sent is
        // selectedVariantName, which is the variantIds entry.
        if (!activity.colorOptions.isEmpty()) {
            if (!activity.colorText.getText().toString().equals(activity.getString(R.string.str_choose_colour))
                    && !activity.colorText.getText().toString().equals(activity.getString(R.string.str_choose_size))) {
                activity.addToBasket(Integer.parseInt(activity.qtyEditText.getText().toString()), activity.selectedVariantName, activity.productName, "", activity.isPmed);
                return;
            }
            // no variant chosen yet: flag the picker and open it
            activity.colorPickerLayout.setBackgroundResource(R.drawable.border_view_error);
            activity.colorText.setTextColor(activity.getResources().getColor(R.color.color_error_red));
            activity.colorErrorText.setVisibility(View.VISIBLE);
            // Passing true sets isVariantDialog, so picking a variant in the sheet adds it to the
            // basket at once.
            activity.showVariantDialog(true);
            return;
        }
        activity.addToBasket(Integer.parseInt(activity.qtyEditText.getText().toString()), activity.partNumber, activity.productName, "", activity.isPmed);
    }

    public static void bindProductActions(ProductDetailsPageActivityLegacy activity) {
        // favoriteImage is looked up again, replacing the reference that onCreate stored.
        activity.favoriteImage = (ImageView) activity.findViewById(R.id.img_favorite);
        String points = activity.pointsToEarn;
        // The points row is shown only for non-empty pointsToEarn. The text below is set either
        // way and may be replaced for opticians or for low point values.
        if (points != null && !points.isEmpty()) {
            activity.pointsText.setVisibility(View.VISIBLE);
            activity.pointsIcon.setVisibility(View.VISIBLE);
        } else {
            activity.pointsText.setVisibility(View.GONE);
            activity.pointsIcon.setVisibility(View.GONE);
        }
        activity.pointsText.setText(activity.getString(R.string.str_collect_40_points_pa_card_point, activity.pointsToEarn));
        // Three states. Out of stock with the opticians flag "false" shows find-in-store and hides
        // the basket controls. Opticians products show the eye test button and the Klarna panel.
        // Every other case shows the basket controls, including an out-of-stock product whose flag
        // is neither "true" nor "false".
        if (!activity.inStock && activity.opticiansProductFlag.equalsIgnoreCase("false")) {
            activity.findInStoreButton.setVisibility(View.VISIBLE);
            activity.outOfStockLayout.setVisibility(View.VISIBLE);
            activity.qtyEditText.setVisibility(View.INVISIBLE);
            activity.qtyLabel.setVisibility(View.INVISIBLE);
            activity.addToBasketButton.setVisibility(View.INVISIBLE);
        } else if (activity.opticiansProductFlag.equalsIgnoreCase("true")) {
            activity.findInStoreButton.setVisibility(View.VISIBLE);
            activity.findInStoreButton.setText(R.string.str_book_an_eye_test);
            activity.findInStoreButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.blue_corner_button_select_new));
            activity.stockComingSoonDescText.setText(R.string.str_boots_opticians_not_available);
            activity.stockComingSoonText.setText(R.string.str_not_available_online);
            activity.findInStoreText.setText(R.string.str_opticians_store_locator);
            activity.outOfStockLayout.setVisibility(View.VISIBLE);
            activity.pointsText.setText(activity.getString(R.string.str_collect_100_points_pa_card_point, activity.pointsToEarn));
            activity.deliveryText.setVisibility(View.GONE);
            activity.deliveryDivider.setVisibility(View.GONE);
            activity.qtyEditText.setVisibility(View.INVISIBLE);
            activity.qtyLabel.setVisibility(View.INVISIBLE);
            activity.addToBasketButton.setVisibility(View.INVISIBLE);
            activity.klarnaLayout.setVisibility(View.VISIBLE);
            TextView klarnaText = activity.klarnaInfoText;
            URL url;
            try {
                // The learn-more link target comes from RemoteConfig. The HTML is built around it,
                // and LinkMovementMethod below makes the link clickable.
                url = new URL(RemoteConfig.getString("Shop", "pdpKlarnaPageUrl"));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                url = null;
            }
            klarnaText.setText(Html.fromHtml("<b>Klarna is here!</b> Pay in 3 interest-free installments on any pair of glasses or sunglasses. In store only. Please spend responsibly. +18, T&C's apply <a href= "
                    + url + " ><b>Learn more</b></a>"));
            activity.klarnaInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            activity.klarnaLayout.setVisibility(View.GONE);
            activity.findInStoreButton.setVisibility(View.GONE);
            activity.outOfStockLayout.setVisibility(View.GONE);
            activity.qtyEditText.setVisibility(View.VISIBLE);
            activity.qtyLabel.setVisibility(View.VISIBLE);
            activity.addToBasketButton.setVisibility(View.VISIBLE);
        }
        // brandName must be non-null. Matching either of the two brand spellings, ignoring case,
        // shows the banner and sets isDior and analyticsProductName, which trackPageLoad then
        // reads.
        if (!activity.brandName.equalsIgnoreCase("dior") && !activity.brandName.equalsIgnoreCase("Christian Dior")) {
            activity.brandBannerLayout.setVisibility(View.GONE);
        } else {
            activity.brandBannerLayout.setVisibility(View.VISIBLE);
            activity.analyticsProductName = "DIOR";
            activity.isDior = true;
            activity.brandBannerLayout.setOnClickListener(new BrandBannerClickListener(activity));
        }
        activity.favoriteImage.setForeground(null);
        View grayLine = activity.findViewById(R.id.gray_line);
        if (grayLine != null) {
            grayLine.setVisibility(View.VISIBLE);
        }
        // pointsToEarn must parse as an int once it is non-empty. A value below 1, such as "0",
        // replaces the collect text with the cannot-earn message.
        if (!TextUtils.isEmpty(activity.pointsToEarn) && Integer.parseInt(activity.pointsToEarn) < 1) {
            activity.pointsText.setText(activity.getString(R.string.str_you_cannot_earn_points_on_purchases_below));
        }
        // Runs last so that the stock of the variants can override the basket visibility set
        // above.
        activity.refreshButtons();
    }

    public static void trackSkinScanEvent(ProductDetailsPageActivityLegacy activity, String event, String itemId, String itemName) {
        // The stored consent preference must parse as true. A missing value or any other text
        // means no event is sent.
        if (Boolean.parseBoolean(AppUpgradeStore.getPreference(activity.getApplicationContext(),
                "APP_CONSENT_PERFORMANCE_SELECTION"))) {
            String loginOption = LoginManager.isLoggedIn() ? activity.getString(R.string.logged_in) : activity.getString(R.string.guest);
            EventDataLayer layer = new EventDataLayer();
            layer.setLoginOption(loginOption);
            layer.setEvent(event);
            layer.setPageId("ProDermSkinScanRecommendations");
            HashMap map = ComposerCacheHelper.mapOf("item_id", itemId, "item_name", itemName);
            map.put("item_list_name", "ProDermSkinScanRecommendations");
            GaTracker.trackEvent(activity, layer, map, null);
        }
    }

    @Override
    public final void onHeaderAction(int action) {}

    public final void toggleFavourite(boolean isAdd) {
        // Offline, a retry or close dialog is shown and no request is made.
        if (!Analytics.isNetworkAvailable(this)) {
            AlertDialogHelper.showDialog(this, "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again), new DialogActionListener(18), getString(R.string.alert_button_close),
                    new DialogActionListener(19));
            return;
        }
        // true means the product is already a favourite, as onFavouriteClicked passes
        // isFavourited, so the call becomes a remove.
        if (isAdd) {
            updateFavourite("remove", false);
            return;
        }
        // Adding before favourites have been loaded first scrolls to the heart and bounces it.
        if (!favouriteLoaded) {
            scrollToFavourite();
        }
        updateFavourite("add", false);
    }

    public final void addTaggstarMessage(TaggstarMessages taggstarMessages) {
        // Inflated with no parent and attached to tagStarContainer only by addTagView.
        View taggstarView = LayoutInflater.from(this).inflate(R.layout.item_taggstar_pdp_legacy, null);
        AppCompatImageView taggstarImage = (AppCompatImageView) taggstarView.findViewById(R.id.tagstar_img);
        FontTextView taggstarText = (FontTextView) taggstarView.findViewById(R.id.tagstar_text);
        // Only a non-blank message with code CAP, RAP or QP, ignoring case, adds a row. CAP and
        // RAP share the trending icon and QP uses the basket icon. Any other code is dropped.
        if (taggstarMessages.getMessage() != null && !taggstarMessages.getMessage().trim().isEmpty()) {
            if (taggstarMessages.getCode() != null && taggstarMessages.getCode().equalsIgnoreCase("CAP")) {
                taggstarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstar_trending));
                addTagView(taggstarText, taggstarView, taggstarMessages);
                return;
            }
            if (taggstarMessages.getCode() != null && taggstarMessages.getCode().equalsIgnoreCase("RAP")) {
                taggstarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstar_trending));
                addTagView(taggstarText, taggstarView, taggstarMessages);
                return;
            }
            if (taggstarMessages.getCode() != null && taggstarMessages.getCode().equalsIgnoreCase("QP")) {
                taggstarImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_pdp_taggstart_basket));
                addTagView(taggstarText, taggstarView, taggstarMessages);
            }
        }
    }

    public final void addToBasket(int quantity, String productPartNumber, String productName, String barcodeType, boolean isPmed) {
        // Hiding first keeps a single loader on screen when a request follows another one.
        hideLoading();
        loadingHelper.show(this);
        String variantTypeId = selectedVariantKey;
        LoginManager.isLoggedIn();
        // BasketResultCallback receives the part number, name, quantity and pharmacy flag, so it
        // can handle the reply for exactly what was requested.
        ProductUtils.addToBasket(productPartNumber, this, quantity, variantTypeId, barcodeType, isPmed, sessionToken,
                new BasketResultCallback(this, productPartNumber, productName, quantity, isPmed));
    }

    public final void scrollToFavourite() {
        // The target is the scroll view's top plus its parent's top. For example, a parent top of
        // 120 and a scroll view top of 40 scroll to y 160.
        int parentTop = ((View) scrollView.getParent()).getTop();
        int tos = scrollView.getTop() + parentTop;
        scrollView.scrollTo(0, tos);
        // The selection foreground and the bounce start together, and
        // FavouriteAnimationEndRunnable runs 1000 ms later on the main handler.
        favoriteImage.setForeground(getDrawable(R.drawable.favourite_selection));
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounce_animation);
        favoriteImage.startAnimation(anim);
        new Handler().postDelayed(new FavouriteAnimationEndRunnable(this), 1000L);
    }

    public final void updateFavourite(String action, boolean z2) {
        // The heart is disabled as soon as the request starts, so repeated taps cannot send
        // overlapping updates from here.
        favoriteImage.setEnabled(false);
        String productID;
        String externalItemID;
        // For a variant product the ids come from the chosen variant: selectedVariantId is the SKU
        // and selectedVariantName is the variantIds entry. Otherwise favouriteProductId and
        // partNumber are used.
        if (!colorOptions.isEmpty()) {
            productID = selectedVariantId;
            externalItemID = selectedVariantName;
        } else {
            productID = favouriteProductId;
            externalItemID = partNumber;
        }
        ProductUtils.updateFavourite(productID, externalItemID, favExternalIdentifier, this, action,
                new com.adobe.marketing.mobile.u(this, action, z2, 2));
    }

    public final void loadFavourites() {
        int i2 = 0;
        // Does nothing for guests. When favourites are already loaded, the heart is scrolled to
        // and animated first.
        if (LoginManager.isLoggedIn()) {
            if (favouriteLoaded) {
                scrollToFavourite();
            }
            isFavouriteRequested = true;
            // The preference defaults to TRUE, so the server is asked unless it has been set
            // false. Only then is the local cache read.
            if (AppUpgradeStore.getBoolean(this, "GETFAVOURITE_REQUIRED", Boolean.TRUE)) {
                FavouritesManager.fetchFavourites(this, favouritesCallback);
                return;
            }
            this.favouriteItems = new ArrayList<>();
            this.favouriteItems = new ArrayList<>();
            String str = AppUpgradeStore.getString(this, "FavItem");
            Type type = TypeToken.getParameterized(ArrayList.class, LocalFavouriteCacheItems.class).getType();
            // Reads the list saved by saveFavourites. A missing cache gives null, which the size
            // check below tolerates.
            this.favouriteItems = (ArrayList) new Gson().fromJson(str, type);
            if (AppUpgradeStore.getString(this, "FavExtternalIdentifier") != null
                    && !TextUtils.isEmpty(AppUpgradeStore.getString(this, "FavExtternalIdentifier"))) {
                favExternalIdentifier = AppUpgradeStore.getString(this, "FavExtternalIdentifier");
            }
            ArrayList items = this.favouriteItems;
            if (items != null && items.size() > 0) {
                for (; i2 < items.size(); i2++) {
                    LocalFavouriteCacheItems item = (LocalFavouriteCacheItems) items.get(i2);
                    // favExternalIdentifier is overwritten by each item, so it ends up holding the
                    // value of the last cached item.
                    favExternalIdentifier = item.getExternalIdentifier();
                    if (item.getProductID() != null) {
                        favouriteIds.add(item.getProductID());
                    }
                    // Only products without variants are marked here. Variant products are matched
                    // against favouriteIds when a variant is picked.
                    if (item.getProductID() != null && item.getProductID().equalsIgnoreCase(favouriteProductId)
                            && colorOptions.isEmpty()) {
                        isFavourited = true;
                        favoriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
                    }
                }
            }
        }
    }

    public final String boldCamelCase(String input) {
        // Inserts a space between a lowercase letter and the capital that follows it, capitalises
        // the first character and bolds the result. For example, "howToUse" becomes "<b>How To
        // Use</b>". An empty input makes substring throw.
        String spaced = input.replaceAll("([a-z])([A-Z])", "$1 $2");
        return "<b>" + spaced.substring(0, 1).toUpperCase() + spaced.substring(1) + "</b>";
    }

    public final void ensureDefaultImage() {
        // Adds one image built from the base URL and the resolution only when there are no images,
        // so the carousel always has at least one entry.
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        if (imageItems.isEmpty()) {
            CarouselDataModel dataModel = new CarouselDataModel();
            dataModel.setThumbImageUrl(productImageBaseUrl + "&" + imageResolution);
            dataModel.setSourceUrl(productImageBaseUrl + "&" + imageResolution);
            dataModel.setVideo(Boolean.FALSE);
            imageItems.add(dataModel);
        }
    }

    public final void downloadFile(String input) {
        try {
            if (input != null && !input.equals("")) {
                String fileName = input.substring(input.lastIndexOf('/') + 1);
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
                if (file.exists()) {
                    file.delete();
                }
                hideLoading();
                loadingHelper.show(this);
                // Only http and https sources are queued with DownloadManager.
                // DownloadStatusRunnable then watches the download on its own thread.
                if (input.contains("http://") || input.contains("https://")) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(input))
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                            .setDestinationUri(Uri.fromFile(file)).setTitle(fileName)
                            .setDescription("Downloading").setAllowedOverMetered(true).setAllowedOverRoaming(true);
                    downloadId = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    try {
                        new Thread(new DownloadStatusRunnable(this, file)).start();
                    } catch (Exception e) {
                        hideLoading();
                    }
                }
            }
        } catch (Exception e) {
            hideLoading();
            Logger2.logException(e, "Exception");
        }
    }

    public final void fadeIn(View view) {
        // The view is made visible before the alpha animation runs from 0 to 1 over 1.5 seconds.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(1500L);
        fadeIn.addListener(new AnimatorEndListener(1));
        fadeIn.start();
    }

    public final void fadeOut(View view) {
        // Alpha runs from 1 to 0 over 1.5 seconds. FadeOutAnimatorListener receives the view, so
        // anything done to it at the end happens in that listener.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(1500L);
        fadeOut.addListener(new FadeOutAnimatorListener(view, 1));
        fadeOut.start();
    }

    public final void loadImages() {
        // Gift-with-purchase products skip both fetches. Both flags are set to ready and the
        // default image is shown.
        if (isGwp) {
            isVideosReady = isImagesReady = Boolean.TRUE;
            ensureDefaultImage();
            updateCarousel(imageItems, videoItems);
            return;
        }
        ArrayList images = this.multipleImages;
        // Images come from multipleImages when it is present. Entries with the same main image URL
        // are kept once, in their first position.
        if (images != null && !images.isEmpty()) {
            isImagesReady = Boolean.TRUE;
            imageItems = new ArrayList<>();
            ArrayList imageAssets = this.multipleImages;
            if (imageAssets != null && imageAssets.size() > 0) {
                ArrayList distinctSrcUrls = new ArrayList<>();
                for (MultipleImageAssertModel multipleImageAsset : (ArrayList<MultipleImageAssertModel>) this.multipleImages) {
                    if (!distinctSrcUrls.contains(multipleImageAsset.getMainImageURL())) {
                        CarouselDataModel dataModel = new CarouselDataModel();
                        dataModel.setSourceUrl(multipleImageAsset.getMainImageURL());
                        dataModel.setVideo(Boolean.FALSE);
                        imageItems.add(dataModel);
                        distinctSrcUrls.add(multipleImageAsset.getMainImageURL());
                    }
                }
            }
            updateCarousel(imageItems, videoItems);
        } else {
            ArrayList attributes = this.attributeList;
            if (attributes != null && !attributes.isEmpty()) {
                AttributeNameComparator attributeNameComparator = new AttributeNameComparator(1);
                com.google.common.collect.j1_2 filtered = com.google.common.collect.b5_2.C(this.attributeList, attributeNameComparator);
                ArrayList sortedList = new ArrayList<>(filtered);
                // When the first entry of the derived list has "y" as its first value, ignoring
                // case, images are fetched with imagesCallback and isImagesReady stays false until
                // that reply. In every other case the default image is used at once.
                if (sortedList.size() > 0 && sortedList.get(0) != null
                        && ((ProductAttributesModels) sortedList.get(0)).attributeValue != null
                        && !((ProductAttributesModels) sortedList.get(0)).attributeValue.isEmpty()
                        && ((ProductAttributesModels) sortedList.get(0)).attributeValue.get(0) != null
                        && ((ProductAttributesModels) sortedList.get(0)).attributeValue.get(0).equalsIgnoreCase("y")) {
                    FavouritesManager.fetchProductImages(this, imagesCallback, partNumber);
                } else {
                    isImagesReady = Boolean.TRUE;
                    ensureDefaultImage();
                    updateCarousel(imageItems, videoItems);
                }
            } else {
                isImagesReady = Boolean.TRUE;
                ensureDefaultImage();
                updateCarousel(imageItems, videoItems);
            }
        }
        String promoFlag = this.hasPromoFlag;
        // When the promo flag is "true", promo videos are requested by numericProductId parsed
        // through Long, so "000123" is sent as "123", and isVideosReady stays false until the
        // reply. With an empty numericProductId it returns with isVideosReady left unchanged.
        if (promoFlag != null && !promoFlag.isEmpty() && this.hasPromoFlag.equalsIgnoreCase("true")) {
            if (!TextUtils.isEmpty(numericProductId)) {
                VideoManager.fetchProductVideos(this, String.valueOf(Long.parseLong(numericProductId)), promoVideoCallback);
            }
            return;
        }
        // Without promo videos the video side counts as ready at once, and the carousel is rebuilt
        // if the images are ready too.
        isVideosReady = Boolean.TRUE;
        updateCarousel(imageItems, videoItems);
    }

    public final void trackScreen() {
        // Requests the first page of reviews, page 0, for productId. The reply goes to
        // productLoadCallback.
        PayPalManager.fetchReviews(this, productId, 0, productLoadCallback, "");
    }

    public final void trackAdobeAnalytics() {
        // Reads the cookies again before calling fetchProductDetails. Unlike loadProduct, this
        // call passes true in the seventh position and true in the fifteenth, and its reply goes
        // to cartCallback.
        rcsCookie = AppUpgradeStore.getString(this, "RCS_COOKIE");
        userVisitCookie = AppUpgradeStore.getString(this, "USER_VISIT_COOKIE");
        boolean flagEnabled = AppFlags.isEnabled();
        PayPalManager.fetchProductDetails(this, cartCallback, partNumber, catentryId, rcsCookie, userVisitCookie, true, hasBarcode,
                barCodeNumber, barCodeType, String.valueOf(price), String.valueOf(klarnaPrice), inStock, flagEnabled,
                true, isFromShopCategory, isFromAssistant, fromMyCard);
    }

    public final void showOutOfStock() {
        // Shows the delivery section and hides find-in-store text. For products that are out of
        // stock, the button becomes a white, blue-text out-of-stock label with the
        // unavailable-online message.
        deliveryLayout.setVisibility(View.VISIBLE);
        findInStoreText.setVisibility(View.GONE);
        if (!inStock) {
            findInStoreButton.setText(getResources().getString(R.string.out_of_stock).toUpperCase());
            findInStoreButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            findInStoreButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.offers_blue_btn_color));
            stockComingSoonDescText.setText(getString(R.string.this_product_is_currently_unavailable_online));
            outOfStockLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideLoading() {
        loadingHelper.hide();
    }

    public final void trackPdpEvent(String eventName, String productId, String pageName, String recType) {
        // Logs a recommendation event with the page, user state, product id and recommendation
        // type.
        EventLogger.logEvent(this, EventLogger.buildRecommendationParams(pageName, AdobeTracker.getUserState(), "productid", productId, "Rectype", recType), eventName);
    }

    public final void hideAllViews() {
        // The product detail text and its title are hidden only when the detail text is empty.
        // Everything else listed is hidden unconditionally, and only gwpView is made visible.
        if (productDetailText.getText().toString().length() == 0) {
            productDetailText.setVisibility(View.GONE);
            productDetailTitleText.setVisibility(View.GONE);
        }
        brandBannerLayout.setVisibility(View.GONE);
        avgRatingBar.setVisibility(View.GONE);
        ratingCountText.setVisibility(View.GONE);
        ratingStarText.setVisibility(View.GONE);
        saveText.setVisibility(View.GONE);
        pricePerUnitText.setVisibility(View.GONE);
        giftParentLayout.setVisibility(View.GONE);
        colorErrorText.setVisibility(View.GONE);
        pointsIcon.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);
        bundleListTitle.setVisibility(View.GONE);
        bundleTitle.setVisibility(View.GONE);
        bundleList.setVisibility(View.GONE);
        patientLeafletText.setVisibility(View.GONE);
        findInStoreText.setVisibility(View.GONE);
        qtyLabel.setVisibility(View.GONE);
        qtyEditText.setVisibility(View.GONE);
        addToBasketButton.setVisibility(View.GONE);
        currentPriceText.setVisibility(View.GONE);
        wasPriceText.setVisibility(View.GONE);
        offerTextOne.setVisibility(View.GONE);
        offerTextTwo.setVisibility(View.GONE);
        offerTextThree.setVisibility(View.GONE);
        offerTextFour.setVisibility(View.GONE);
        offerTextFive.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        gwpView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        recentlyViewedLayout.setVisibility(View.GONE);
        offerIcon.setVisibility(View.GONE);
        speedyDeliveryIcon.setVisibility(View.GONE);
        favoriteImage.setVisibility(View.GONE);
        deliveryView.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        thirdPartyPaymentLayout.setVisibility(View.GONE);
    }

    public final void showDescription(ArrayList longDescriptionESpots) {
        StringBuilder builder = this.descriptionBuilder;
        // Appends to the shared builder and does not reset it. Each eSpot name loses the
        // "Product_<partNumber>_" prefix and is passed through boldCamelCase, so with partNumber
        // "123", "Product_123_howToUse" becomes "<b>How To Use</b>". If partNumber already carries
        // ".P", the prefix to strip includes ".P".
        builder.append("<br> <br>");
        for (int i2 = 0; longDescriptionESpots.size() > i2; i2++) {
            ProductInfoData.ProductLongDescriptionESpot eSpot = (ProductInfoData.ProductLongDescriptionESpot) longDescriptionESpots.get(i2);
            // For opticians the opening span and anchor tags are removed from both the name and
            // the value, with no breaks added. Other products drop paragraph tags and put a line
            // break after the name and two after the value.
            if (opticiansProductFlag.equalsIgnoreCase("true")) {
                String name = boldCamelCase(eSpot.getDescriptionEspotContentName().replace("Product_" + partNumber + "_", "")
                        .replaceAll("\\<span.*?\\>", "").replaceAll("\\<a href.*?\\>", ""));
                String description = eSpot.getDescriptionEspotContentValue()
                        .replaceAll("\\<span.*?\\>", "")
                        .replaceAll("\\<a href.*?\\>", "");
                builder.append(name + description);
            } else {
                builder
                        .append(boldCamelCase(eSpot.getDescriptionEspotContentName().replace("Product_" + partNumber + "_", "")))
                        .append("<br>")
                        .append(eSpot.getDescriptionEspotContentValue()
                                .replaceAll("\\<p>", "")
                                .replaceAll("\\</p>", ""))
                        .append("<br><br>");
            }
        }
        // "Show more" is made visible even when the list is empty.
        showMoreText.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_product_details_page;
    }

    public final boolean hasPharmacyAttribute(ArrayList productAttributesModels) {
        if (productAttributesModels != null) {
            // ROI builds look for the ROI pharmacy attribute name and other builds for the UK one.
            // In both, the first value must be "1", yes or y, ignoring case.
            if (getResources().getBoolean(R.bool.IS_ROI_BUILD)) {
                for (int i2 = 0; i2 < productAttributesModels.size(); i2++) {
                    ProductAttributesModels attribute = (ProductAttributesModels) productAttributesModels.get(i2);
                    if (getString(R.string.roi_pmed).equalsIgnoreCase(attribute.getAttributeName())
                            && (((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase("1")
                            || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.yes))
                            || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.str_y)))) {
                        return true;
                    }
                }
            } else {
                for (int i2 = 0; i2 < productAttributesModels.size(); i2++) {
                    ProductAttributesModels attribute = (ProductAttributesModels) productAttributesModels.get(i2);
                    if (getString(R.string.pharamacy_medicine).equalsIgnoreCase(attribute.getAttributeName())
                            && (((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase("1")
                            || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.yes))
                            || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.str_y)))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final boolean hasVatExemptAttribute(ArrayList productAttributesModels) {
        // Same test as isDropshipProduct but for the VAT exempt name: "1" must match exactly, and
        // yes or y ignore case.
        if (productAttributesModels != null) {
            for (int i2 = 0; i2 < productAttributesModels.size(); i2++) {
                ProductAttributesModels attribute = (ProductAttributesModels) productAttributesModels.get(i2);
                if (getString(R.string.vat_exemptable).equalsIgnoreCase(attribute.getAttributeName())
                        && (((String) attribute.getAttributeValue().get(0)).equals("1")
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.str_y))
                        || ((String) attribute.getAttributeValue().get(0)).equalsIgnoreCase(getString(R.string.yes)))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void loadProduct() {
        // Offline, a dialog with retry and close is shown and no request is sent.
        if (!Analytics.isNetworkAvailable(this)) {
            AlertDialogHelper.showDialog(this, "", getString(R.string.common_ui_alert_InternetConnection),
                    getString(R.string.alert_button_try_again), new NoNetworkDialogListener(this, 0), getString(R.string.alert_button_close),
                    new NoNetworkDialogListener(this, 1));
            return;
        }
        // With a part number, the cookies are reread and the main product fetch starts behind the
        // loader. Without one, the shop landing page opens with CLEAR_TOP, and this page is not
        // finished here.
        if (partNumber != null) {
            rcsCookie = AppUpgradeStore.getString(this, "RCS_COOKIE");
            userVisitCookie = AppUpgradeStore.getString(this, "USER_VISIT_COOKIE");
            hideLoading();
            loadingHelper.show(this);
            boolean flagEnabled = AppFlags.isEnabled();
            PayPalManager.fetchProductDetails(this, productDataCallback, partNumber, catentryId, rcsCookie, userVisitCookie, false, hasBarcode,
                    barCodeNumber, barCodeType, String.valueOf(price), String.valueOf(klarnaPrice), inStock,
                    flagEnabled, false, isFromShopCategory, isFromAssistant, fromMyCard);
            return;
        }
        Intent shopLandingIntent = new Intent(this, ShopLandingActivity.class);
        shopLandingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(shopLandingIntent);
    }

    public final void showNetworkRetry(String value) {
        // The value is handed to RetryActionListener, so the retry can repeat the request it
        // belongs to.
        AlertDialogHelper.showDialog(this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again), new RetryActionListener(this, value, 1), getString(R.string.alert_button_close),
                new DialogDismissListener(24));
    }

    public final void onKlarnaError(boolean timedOut, KlarnaMobileSDKError error) {
        // A timeout logs a fixed warning. Otherwise the SDK error's name and message are logged,
        // so error must be non-null when timedOut is false. Both cases hide the Klarna info row.
        if (timedOut) {
            Analytics.logWarning("ProductDetailsPageActivityLegacy", "Klarna OSM has timed out.");
        } else {
            Analytics.logWarning("ProductDetailsPageActivityLegacy", error.getName() + "-" + error.getMessage());
        }
        setKlarnaVisibility(true);
    }

    public final void openShopPage(String cookieUrl, boolean adaptive) {
        // The adaptive journey is recorded before the holding page check, so it is set even when a
        // holding page takes over.
        if (adaptive) {
            JourneyStore.setJourney(this, getString(R.string.str_adaptive_pdp));
        }
        int pageIndex = BooleanUtils.getGarteRenIndex("SHOP", AppUpgradeStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        // A holding page index other than -1 replaces the web page. Errors while building or
        // starting the web intent are swallowed.
        if (pageIndex != -1) {
            Navigator.openGarteRen(this, new Intent(), pageIndex);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "");
            intent.putExtra("COOKIE_DOMAIN", cookieUrl);
            intent.putExtra("IS_CART_ICON_VISIBLE", false);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", false);
            intent.putExtra("IS_FROM_NATIVE_PDP", true);
            startActivity(Navigator.webIntent(this, intent));
        } catch (Exception ignored) {
        }
    }

    public final void updateCarousel(ArrayList initialList, ArrayList secondaryList) {
        // Does nothing until both the image and the video sides are ready. Whichever of them
        // finishes last triggers the build.
        if (isImagesReady && isVideosReady) {
            ArrayList combinedList = new ArrayList<>();
            combinedList.addAll(initialList);
            combinedList.addAll(secondaryList);
            carouselItems = combinedList;
            boolean empty = combinedList.isEmpty();
            int i2 = 0;
            if (!empty) {
                // Indicator 0 is drawn selected, as a filled dot or a blue video icon, and the
                // rest unselected. Indicator views are inflated only while the activity is neither
                // destroyed nor finishing.
                carouselFirstUrl = ((CarouselDataModel) carouselItems.get(0)).getSourceUrl();
                for (; i2 < carouselItems.size(); i2++) {
                    View view = getLayoutInflater().inflate(R.layout.product_detail_item, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.ivImageIndicator);
                    if (!isDestroyed() && !isFinishing()) {
                        if (((CarouselDataModel) carouselItems.get(i2)).getVideo()) {
                            if (i2 == 0) {
                                Glide.with(this).load(Integer.valueOf(R.drawable.ic_indicator_video_boots_blue)).into(imageView);
                            } else {
                                Glide.with(this).load(Integer.valueOf(R.drawable.ic_indicator_video_lightgrey)).into(imageView);
                            }
                        } else if (i2 == 0) {
                            Glide.with(this).load(Integer.valueOf(R.drawable.ic_blue_dot_filled)).into(imageView);
                        } else {
                            Glide.with(this).load(Integer.valueOf(R.drawable.ic_blue_dot_outline)).into(imageView);
                        }
                        indicatorLayout.addView(view);
                    }
                }
                // A single indicator is hidden, because there is nothing to page between.
                if (indicatorLayout.getChildCount() == 1) {
                    indicatorLayout.setVisibility(View.GONE);
                }
                CarouselPagerAdapter adapter = new CarouselPagerAdapter(getSupportFragmentManager(), combinedList,
                        Boolean.FALSE, productId, analyticsPageName);
                // Keeping size - 1 pages off screen keeps every page alive, so with 4 items the
                // limit is 3.
                imagePager.setOffscreenPageLimit(combinedList.size() - 1);
                imagePager.setAdapter(adapter);
                placeholderImage.setVisibility(View.GONE);
                return;
            }
            // An empty list hides the pager and the indicators and shows the placeholder image.
            indicatorLayout.setVisibility(View.INVISIBLE);
            imagePager.setVisibility(View.INVISIBLE);
            placeholderImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onBundleProductClicked(int position, ArrayList bundleProducts) {
        // A bundle item needs both a parent code and a catentry id. It then opens another instance
        // of this activity for that product, and otherwise the service error dialog is shown.
        BundleProduct bundleProduct = (BundleProduct) bundleProducts.get(position);
        if (!TextUtils.isEmpty(bundleProduct.getParentCode())
                && !TextUtils.isEmpty(bundleProduct.getWcsCatentryId())) {
            AdobeTracker.trackProductAction(this, "bootsapp.viewbundleprod", bundleProduct.getWcsCatentryId(), analyticsPageName);
            trackAction("bootsapp.viewbundleprod".replace(".", "_"), bundleProduct.getWcsCatentryId(), analyticsPageName);
            Intent intent = new Intent(this, ProductDetailsPageActivityLegacy.class);
            intent.putExtra("partNumber", bundleProduct.getParentCode());
            intent.putExtra("catentryId", bundleProduct.getWcsCatentryId());
            startActivity(intent);
            return;
        }
        ProductUtils.showErrorDialog(getString(R.string.service_unavilable_error_title),
                getString(R.string.service_error_alert_msg), 0, this, true, isFromBasketFlow);
    }

    @Override
    public final void trackAction(String eventName, String productId, String pageName) {
        // Logs under the given event name with the page name, user state and product id.
        EventLogger.logEvent(this, EventLogger.buildPageParams(pageName, "userstate", AdobeTracker.getUserState(), "productid", productId), eventName);
    }

    public final void onBackNavigation() {
        // The back press is tracked only once productId and pageName are set. pageName is set by
        // trackPageLoad.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(pageName)) {
            AdobeTracker.trackProductAction(this, "bootsapp.backbutton", productId, pageName);
            trackAction("bootsapp.backbutton".replace(".", "_"), productId, pageName);
        }
        // In the basket flow, the basket holding page opens when one is configured and the native
        // basket opens otherwise. The checks below still run afterwards.
        if (isFromBasketFlow) {
            int pageIndex = BooleanUtils.getGarteRenIndex("BASKET",
                    AppUpgradeStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
            if (pageIndex != -1) {
                Intent intent = new Intent();
                intent.putExtra("HEADER_TEXT", getString(R.string.basket));
                Navigator.openGarteRen(this, intent, pageIndex);
            } else {
                Navigator.openBasket(this, new Intent());
            }
        }
        LinkedList activityStackLinkedList = ActivityStack.activities;
        ArrayList activityStackList = new ArrayList<>(activityStackLinkedList);
        // When the second activity stack entry is the shop web activity, the user is logged in and
        // the web session is valid, the shared state and journey are reset and an auto login
        // starts instead of finishing this page.
        if (activityStackList.size() >= 2 && ((String) activityStackList.get(1)).equalsIgnoreCase("ShopWebActivity") && LoginManager.isLoggedIn()
                && FavouritesManager.isWebSessionValid(this)) {
            ShopBaseActivity.resetState();
            JourneyStore.clearJourney(this);
            String userUid = AppUpgradeStore.getString(this, "USER_UID");
            LoginManager.autoLogin(this, getString(R.string.site_id_explicit), userUid, true, true, false);
        } else {
            finish();
        }
        // A focused EditText consumes the back press: the keyboard is hidden, focus is cleared and
        // the dispatcher is not called.
        if (getCurrentFocus() instanceof EditText) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                currentFocus.clearFocus();
            }
            return;
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    public final void showNetworkError() {
        // RetryDialogListener handles the retry, and DialogDismissListener(22) handles the close
        // button.
        AlertDialogHelper.showDialog(this, "", getString(R.string.common_ui_alert_InternetConnection),
                getString(R.string.alert_button_try_again), new RetryDialogListener(this, 1), getString(R.string.alert_button_close),
                new DialogDismissListener(22));
    }

    @Override
    public final void onVariantSelected(String index, String weight, String packSize) {
        // The index string must parse as an int. It selects the row and the entry in every variant
        // list.
        selectedVariantIndex = Integer.parseInt(index);
        ArrayList options = this.colorOptions;
        int i1 = 0;
        int i2 = 0;
        // Rows are reset before the chosen one is marked. getChildAt covers only the rows that are
        // laid out, so any failure here or when marking is printed and skipped while the selection
        // itself still proceeds.
        try {
            // reset every row before marking the chosen one
            for (; i2 < options.size(); i2++) {
                variantRecyclerView.getChildAt(i2).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
                TextView content = (TextView) variantRecyclerView.getChildAt(i2).findViewById(R.id.tv_content);
                content.setTextColor(getResources().getColor(R.color.text_grey_2, null));
                content.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TextView textView = (TextView) variantRecyclerView.getChildAt(selectedVariantIndex).findViewById(R.id.tv_content);
            textView.setTextColor(getResources().getColor(R.color.blue_primary, null));
            textView.setTypeface(null, Typeface.BOLD);
            // Tapping the row whose tick is already visible hides the tick again. The selection
            // fields below are still updated.
            if (variantRecyclerView.getChildAt(selectedVariantIndex).findViewById(R.id.iv_tick).getVisibility() == View.INVISIBLE) {
                variantRecyclerView.getChildAt(selectedVariantIndex).findViewById(R.id.iv_tick).setVisibility(View.VISIBLE);
            } else {
                variantRecyclerView.getChildAt(selectedVariantIndex).findViewById(R.id.iv_tick).setVisibility(View.INVISIBLE);
            }
            variantRecyclerView.getChildAt(selectedVariantIndex).setSelected(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The chosen variant sets the display text, the part number sent to the basket
        // (variantIds) and the favourite id (variantSkus). The heart is reset to the outline
        // before the favourites are checked.
        selectedVariant = (String) options.get(selectedVariantIndex);
        selectedVariantName = (String) variantIds.get(selectedVariantIndex);
        selectedVariantId = (String) variantSkus.get(selectedVariantIndex);
        colorText.setText((CharSequence) options.get(selectedVariantIndex));
        favoriteImage.setVisibility(View.VISIBLE);
        isFavourited = false;
        favoriteImage.setImageResource(R.drawable.favouriteheart_bg_white_outline);
        while (true) {
            ArrayList ids = this.favouriteIds;
            if (i1 >= ids.size()) {
                break;
            }
            // A favourite id matches only when it equals the SKU, so the id "123" does not match
            // the SKU "A1234".
            if (selectedVariantId.equals(ids.get(i1))) {
                isFavourited = true;
                favoriteImage.setImageResource(R.drawable.favouriteheart_bg_white_fill);
                break;
            }
            i1++;
        }
        ArrayList images = this.variantImages;
        // With swatch images, the chosen variant's image loads as a bitmap into SwatchTarget.
        // Without them, the swatch view is hidden.
        if (!images.isEmpty()) {
            Glide.with(this).asBitmap().load((String) images.get(selectedVariantIndex)).listener(new SwatchLoadListener(this, 1)).into(new SwatchTarget(this, 1));
        } else {
            colorSwatchImage.setVisibility(View.GONE);
        }
        colorErrorText.setVisibility(View.GONE);
        colorText.setTextColor(getResources().getColor(R.color.offers_blue_btn_color));
        colorPickerLayout.setBackgroundResource(R.drawable.border_view_pdp_color);
        // When the sheet was opened from add-to-basket, the chosen variant goes straight into the
        // basket with the current quantity.
        if (isVariantDialog) {
            addToBasket(Integer.parseInt(qtyEditText.getText().toString()), selectedVariantName, productName, "", isPmed);
        }
        variantBottomSheet.dismiss();
    }

    @Override
    public final void onEmptyCallback() {}

    public final void redirectToWebPdp(Intent intent) {
        JourneyStore.setJourney(this, getString(R.string.str_adaptive_pdp));
        // A configured shop holding page takes over and returns early. Otherwise the product's
        // action URL opens in the shop web activity, with the URL's host as the cookie domain.
        int pageIndex = BooleanUtils.getGarteRenIndex("SHOP", AppUpgradeStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (pageIndex != -1) {
            Navigator.openGarteRen(this, new Intent(), pageIndex);
            return;
        }
        JourneyStore.setJourney(this, getString(R.string.str_adaptive_pdp));
        // currentProductInfo must still be set here, because it is read before being cleared
        // below.
        String actionUrl = currentProductInfo.getWcs().getData().getActionUrl();
        Uri uri = Uri.parse(actionUrl);
        intent.putExtra("WEB_URL", actionUrl);
        intent.putExtra("COOKIE_SET", true);
        intent.putExtra("COOKIE_DOMAIN", uri.getHost());
        Navigator.navigate(this,
                getString(com.nornenix.flagship.android.shop.ui.shop.R.string.route_shop_web_activity), intent);
        currentProductInfo = null;
        // In the basket flow the basket opens as well, either the holding page or the native
        // basket, before this page finishes.
        if (isFromBasketFlow) {
            int basketIndex = BooleanUtils.getGarteRenIndex("BASKET",
                    AppUpgradeStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
            if (basketIndex != -1) {
                Intent basketIntent = new Intent();
                basketIntent.putExtra("HEADER_TEXT", getString(R.string.basket));
                Navigator.openGarteRen(this, basketIntent, basketIndex);
            } else {
                Navigator.openBasket(this, new Intent());
            }
        }
        finish();
    }

    public final void openDysonTour() {
        // Passes the product id, the tour flag under the product_tour string key, the native
        // favourites flag and productPartNumber to the product tour screen.
        Intent intent = new Intent();
        intent.putExtra("productIdForDysonProduct", dysonProductId);
        intent.putExtra(getString(R.string.product_tour), true);
        intent.putExtra("isNativeFav", isNativeFav);
        intent.putExtra("productPartNumber", productPartNumber);
        Navigator.openProductTour(this, intent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // A touch that goes down outside the focused EditText clears its focus and hides the
            // keyboard. Every event then continues to the normal dispatch, so taps are never
            // swallowed.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    Rect outRect = new Rect();
                    v.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        v.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.log(getClass().getSimpleName(), "dispatchTouchEvent");
        }
        return super.dispatchTouchEvent(ev);
    }

    public final void refreshCarousel() {
        ArrayList videos = this.videoItems;
        // Any videos already held make the video side ready at once. A side already marked ready
        // is just rebuilt. Only when neither holds is the fallback fetched by partNumberSuffix
        // with videoCallback.
        if (videos != null && videos.size() > 0) {
            isVideosReady = Boolean.TRUE;
            updateCarousel(imageItems, this.videoItems);
            return;
        }
        if (isVideosReady) {
            updateCarousel(imageItems, this.videoItems);
            return;
        }
        VideoManager.fetchProductVideos(this, partNumberSuffix, videoCallback);
    }

    public final void saveFavourites(ArrayList favItems) {
        // Writes the JSON that loadFavourites reads back from "FavItem".
        AppUpgradeStore.putString(this, "FavItem", new Gson().toJson(favItems));
    }

    public final void showBlockBusterPromo(BlockBusterPromotionDetails blockBusterPromotionDetails) {
        // The thumbnail loads with the PLP placeholder, and BlockBusterClickListener receives the
        // details so the link can act on them.
        blockBusterLayout.setVisibility(View.VISIBLE);
        blockBusterNameText.setText(blockBusterPromotionDetails.getBlockBusterPromoName());
        blockBusterDescText.setText(blockBusterPromotionDetails.getFullArticleDescription());
        promoMfPartNumberText.setText(blockBusterPromotionDetails.getBlockBusterProductMfpartnumber());
        ((RequestBuilder) Glide.with(getApplicationContext()).load(blockBusterPromotionDetails.getProductImageLinks().thumbnailImage)
                .placeholder(R.drawable.plp_default_image)).into(blockBusterImage);
        viewProductText.setOnClickListener(new BlockBusterClickListener(this, blockBusterPromotionDetails, 2));
    }

    public final void replaceFragment(int containerId, ProductDetailsFragment fragment) {
        // commit schedules the replacement instead of running it at once, so the fragment is not
        // attached when this method returns.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public final void bindPricing(ProductInfo productInfo) {
        if (productInfo.getPricingInfo() != null) {
            if (productInfo.getPricingInfo().getPerUnit() != null) {
                StringBuilder priceBuilder = new StringBuilder();
                // Net contents and unit are shown first, with a decimal part made only of zeros
                // dropped. For example, "100.00" and "ml" give "100 ml", "2.5" gives "2.5 ml" and
                // "100" gives "100 ml".
                if (productInfo.getPricingInfo().getNetContents() != null && !productInfo.getPricingInfo().getNetContents().isEmpty()
                        && productInfo.getPricingInfo().getContentUnitCode() != null) {
                    String res = productInfo.getPricingInfo().getNetContents();
                    String content = productInfo.getPricingInfo().getContentUnitCode();
                    String[] lastval = res.split("[.]");
                    // drop a decimal part made only of zeros
                    if (lastval.length > 1 && !TextUtils.isEmpty(lastval[1])) {
                        String conSub = lastval[1];
                        Pattern pattern = Pattern.compile("[0]+");
                        if (pattern.matcher(conSub).matches()) {
                            priceBuilder.append(lastval[0] + " " + content);
                        } else {
                            priceBuilder.append(res + " " + content);
                        }
                    } else {
                        priceBuilder.append(lastval[0] + " " + content);
                    }
                }
                // The separator is added only when both net contents and the per-unit price exist,
                // giving for example "100 ml | £1.00 per 100ml".
                if (productInfo.getPricingInfo().getPerUnit() != null && !productInfo.getPricingInfo().getPerUnit().isEmpty()
                        && productInfo.getPricingInfo().getNetContents() != null
                        && !productInfo.getPricingInfo().getNetContents().isEmpty()) {
                    priceBuilder.append(" | ");
                }
                if (productInfo.getPricingInfo().getPerUnit() != null) {
                    priceBuilder.append(productInfo.getPricingInfo().getPerUnit());
                }
                pricePerUnitText.setText(priceBuilder);
            } else {
                pricePerUnitText.setVisibility(View.GONE);
            }
            productType = productInfo.getWcs().getData().getProductType();
            ProductInfoData.ProductRelationship productRelationship = productInfo.getWcs().getData().getProductRelationship();
            BundleCallback callback = this.bundleCallback;
            // Package products hide the was-price, add ".P" to partNumber and look up their parts.
            // Each manufacturer model is padded with leading zeros to 18 characters, so "12345"
            // becomes thirteen zeros followed by "12345", and the models are joined with commas.
            if (productRelationship != null && productInfo.getWcs().getData().getProductType().equalsIgnoreCase("Package Bean")) {
                wasPriceText.setVisibility(View.INVISIBLE);
                partNumber += ".P";
                StringJoiner joiner = new StringJoiner(",");
                for (int i2 = 0; productInfo.getWcs().getData().getProductRelationship().getManufacturerModel().size() > i2; i2++) {
                    String joinedString = (String) productInfo.getWcs().getData().getProductRelationship().getManufacturerModel().get(i2);
                    while (joinedString.length() < 18) {
                        joinedString = "0" + joinedString;
                    }
                    joiner.add(joinedString);
                }
                isPackageBean = true;
                String manufacturerModels = joiner.toString().trim().replace(".P", "");
                PayPalManager.fetchBundleProducts(getApplicationContext(), manufacturerModels, callback);
            }
            // Items that belong to bundles change the bundle title and look up their parent
            // bundles, padded and joined the same way. Both lookups report to bundleCallback.
            if (productInfo.getWcs().getData().getParentBundle() != null
                    && productInfo.getWcs().getData().getProductType().equalsIgnoreCase("Item Bean")) {
                bundleListTitle.setText(R.string.product_available);
                StringJoiner joiner = new StringJoiner(",");
                for (int i2 = 0; productInfo.getWcs().getData().getParentBundle().size() > i2; i2++) {
                    String joinedString = ((ProductInfoData.ParentBundle) productInfo.getWcs().getData().getParentBundle()
                            .get(i2)).getManufacturerModel();
                    while (joinedString.length() < 18) {
                        joinedString = "0" + joinedString;
                    }
                    joiner.add(joinedString);
                }
                String manufacturerModels = joiner.toString().trim().replace(".P", "");
                PayPalManager.fetchBundleProducts(getApplicationContext(), manufacturerModels, callback);
            }
        }
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getRegular() != null) {
            String totalText = getString(R.string.was);
            // The was-price label comes from the ROI or the UK attribute when one exists with a
            // non-empty value, and otherwise it is the default "was" string. The search stops at
            // the first attribute with that name.
            String wasPriceTextValue = OfferPrefsKeys.appContext.getResources().getBoolean(R.bool.IS_ROI_BUILD) ? "wasPriceText_ROI" : "wasPriceText_UK";
            for (int i2 = 0; i2 < productInfo.getWcs().getData().getProductAttributes().size(); i2++) {
                ProductAttributesModels attribute = (ProductAttributesModels) productInfo.getWcs().getData().getProductAttributes().get(i2);
                if (attribute.getAttributeName().equals(wasPriceTextValue)) {
                    if (attribute.getAttributeValue() != null && !attribute.getAttributeValue().isEmpty()) {
                        totalText = (String) attribute.getAttributeValue().get(0);
                    }
                    break;
                }
            }
            wasPriceText.setText(String.format(getString(R.string.shop_filter_was_price_display), totalText,
                    productInfo.getPricingInfo().getRegular().getText()));
        }
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getCurrent() != null) {
            currentPriceText.setText(productInfo.getPricingInfo().getCurrent().getText());
            // currentPriceValue is the value times 100 as formatted by ProductUtils.formatPrice
            // and parsed back. For example, 12.99 gives about 1299. setupKlarna depends on it.
            currentPriceValue = Double.parseDouble(ProductUtils.formatPrice(productInfo.getPricingInfo().getCurrent().getValue() * 100.0));
        }
        // With no current price, the regular price is shown as the current one and the was-price
        // is hidden.
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getCurrent() == null
                && productInfo.getPricingInfo().getRegular() != null) {
            currentPriceText.setText(productInfo.getPricingInfo().getRegular().getText());
            currentPriceValue = Double.parseDouble(ProductUtils.formatPrice(productInfo.getPricingInfo().getRegular().getValue() * 100.0));
            wasPriceText.setVisibility(View.GONE);
        }
        // A saving shows "save" and the saving text, in black for premium brands and in the error
        // colour otherwise. Without a saving the text is hidden.
        if (productInfo.getPricingInfo() != null && productInfo.getPricingInfo().getSaving() != null) {
            saveText.setText(getString(R.string.save) + " " + productInfo.getPricingInfo().getSaving().getText());
            saveText.setVisibility(View.VISIBLE);
            if (ProductUtils.isPremiumBrand(brandName)) {
                saveText.setTextColor(ContextCompat.getColor(this, R.color.black));
                return;
            }
            saveText.setTextColor(ContextCompat.getColor(this, R.color.error_text_bg_color));
            return;
        }
        saveText.setVisibility(View.GONE);
    }

    @Override
    public final void trackPayPalLearnMore() {
        // The event name and the main page name are fixed strings and do not follow
        // analyticsPageName.
        AdobeTracker.trackEvent(this, "bootsapp_paypallearnmore", "appMAIN_PDP");
    }

    public final void refreshButtons() {
        // Variant products hide the heart until a variant is picked, and onVariantSelected shows
        // it again. Without swatch images the prompt asks for a size.
        if (!colorOptions.isEmpty()) {
            favoriteImage.setVisibility(View.GONE);
            colorPickerLayout.setVisibility(View.VISIBLE);
            if (variantImages.isEmpty()) {
                colorText.setText(getString(R.string.str_choose_size));
                colorSwatchImage.setVisibility(View.GONE);
            }
            // If any variant is in stock, the basket controls are shown and the out-of-stock and
            // Klarna panels are hidden, which overrides what bindProductActions set.
            if (variantStates.contains(Boolean.TRUE)) {
                klarnaLayout.setVisibility(View.GONE);
                findInStoreButton.setVisibility(View.GONE);
                outOfStockLayout.setVisibility(View.GONE);
                qtyEditText.setVisibility(View.VISIBLE);
                qtyLabel.setVisibility(View.VISIBLE);
                addToBasketButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setSectionVisibility(int visibility) {
        // Shows or hides the rating bar, both rating texts, the review layout, the star text and
        // the delivery divider together.
        avgRatingBar.setVisibility(visibility);
        ratingCountAvgText.setVisibility(visibility);
        ratingCountText.setVisibility(visibility);
        reviewLayout.setVisibility(visibility);
        ratingStarText.setVisibility(visibility);
        deliveryDivider.setVisibility(visibility);
    }

    public final void addTagView(FontTextView textView, View taggstarView, TaggstarMessages taggstarMessages) {
        String stringContent;
        // Messages without the long/short markers are shown as they are. Marked messages keep only
        // the text after the short span, with every closing span removed. A message that does not
        // split into exactly two parts shows empty text.
        if (!taggstarMessages.getMessage().contains("tagg-txt-long") && !taggstarMessages.getMessage().contains("tagg-txt-short")) {
            stringContent = taggstarMessages.getMessage();
        } else {
            String[] htmlObject = taggstarMessages.getMessage().split("<span aria-hidden='true' class='tagg-txt-short'>");
            stringContent = htmlObject.length == 2 ? htmlObject[1].replace("</span>", "") : "";
        }
        textView.setText(Html.fromHtml(stringContent));
        tagStarContainer.addView(taggstarView);
    }

    public final void showVariantDialog(boolean paramBoolean) {
        // A new sheet and adapter are built on every call, and variantBottomSheet and
        // variantRecyclerView always refer to the latest sheet. An empty variantImages means sizes
        // are chosen instead of colours.
        isVariantDialog = paramBoolean;
        (variantBottomSheet = new BottomSheetDialog(this)).setContentView(R.layout.dynamic_bottom_sheet);
        TextView tvTittle = (TextView) variantBottomSheet.findViewById(R.id.tvTitle);
        ArrayList images = this.variantImages;
        if (images.isEmpty()) {
            AdobeTracker.trackProductAction(this, "bootsapp.choosesize", productId, analyticsPageName);
            trackAction("bootsapp.choosesize".replace(".", "_"), productId, analyticsPageName);
            tvTittle.setText(getString(R.string.select_size));
        } else {
            AdobeTracker.trackProductAction(this, "bootsapp.choosecolour", productId, analyticsPageName);
            trackAction("bootsapp.choosecolour".replace(".", "_"), productId, analyticsPageName);
            tvTittle.setText(getString(R.string.select_colour));
        }
        variantBottomSheet.setCanceledOnTouchOutside(true);
        (variantRecyclerView = (RecyclerView) variantBottomSheet.findViewById(R.id.rvList)).setLayoutManager(new LinearLayoutManager(this));
        variantRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets the options, the current selection, the swatch images and the stock
        // states, and reports picks back through this activity as the listener.
        VariantListAdapter adapter = new VariantListAdapter(this, colorOptions, selectedVariant, images, variantStates, this);
        variantRecyclerView.setAdapter(adapter);
        ((ImageView) variantBottomSheet.findViewById(R.id.iv_close)).setOnClickListener(new VariantSheetCloseListener(this));
        variantBottomSheet.show();
    }

    public final void openLoginFlow(String loginFlow, String vatValue) {
        // A configured login holding page replaces the login screen entirely. Otherwise the flow
        // string sets one extra, and the VAT value is sent only for the VAT flow.
        int pageIndex = BooleanUtils.getGarteRenIndex("LOGIN", AppUpgradeStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (pageIndex != -1) {
            Navigator.openGarteRen(this, new Intent(), pageIndex);
            return;
        }
        Intent intent = new Intent();
        if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_fav_login_flow))) {
            intent.putExtra(LoginManager.KEY_FROM_PDP_FAV, true);
        } else if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_pmed_login_flow))) {
            intent.putExtra(LoginManager.KEY_FROM_PDP_PMED, true);
        } else if (loginFlow.equalsIgnoreCase(getString(R.string.is_from_pdp_vat_login_flow))) {
            intent.putExtra(LoginManager.KEY_FROM_PDP_VAT, true);
            intent.putExtra(LoginManager.KEY_VAT_VALUE, vatValue);
        }
        intent.putExtra(LoginManager.KEY_PRODUCT_ID, productId);
        intent.putExtra(LoginManager.KEY_PAGE_NAME, analyticsPageName);
        Navigator.openLogin(this, intent);
    }

    public final void setKlarnaVisibility(boolean hide) {
        // true hides only the third-party info row, and false shows the Klarna view. Either way,
        // the outer payment section goes when both rows are gone.
        if (hide) {
            thirdPartyPaymentInfoLayout.setVisibility(View.GONE);
        } else {
            klarnaView.setVisibility(View.VISIBLE);
        }
        if (paypalPaymentInfoLayout.getVisibility() == View.GONE && thirdPartyPaymentInfoLayout.getVisibility() == View.GONE) {
            thirdPartyPaymentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // Every back press goes through onBackNavigation, so the tracking and the basket and web
        // session handling also run on the hardware back key.
        onBackNavigation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // In the skin scan flow, a configured holding page is opened and the activity is asked to
        // finish.
        isFromProDermSkinScan = getIntent().getBooleanExtra("IS_FROM_PRO_DERM_SKIN_SCAN_FLOW", false);
        int pageIndex = BooleanUtils.getGarteRenIndex("SHOP_CEP", AppUpgradeStore.getString(this, "HOLDING_PAGE_RESPONCES"));
        if (isFromProDermSkinScan && pageIndex != -1) {
            Navigator.openGarteRen(this, new Intent(), pageIndex);
            finish();
        }
        bttTimer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
        isFromBasketFlow = getIntent().getBooleanExtra("isFromBasketFlow", false);
        isFromDeeplink = getIntent().getBooleanExtra("isFromDeeplinkFlow", false);
        isFromReview = getIntent().getBooleanExtra("isFromReviewFlow", false);
        isFromShopCategory = getIntent().getBooleanExtra("isFromShopCategory", false);
        if (getIntent().hasExtra("isFromPDPToPDP")) {
            isFromPdpToPdp = getIntent().getBooleanExtra("isFromPDPToPDP", false);
        }
        fromMyCard = getIntent().getBooleanExtra("MY_CARD", false);
        setScreenVisible(true);
        setToolbarFlag(false);
        partNumber = getIntent().getStringExtra("partNumber");
        catentryId = getIntent().getStringExtra("catentryId");
        isGwp = getIntent().getBooleanExtra("GWP", false);
        barCodeNumber = getIntent().getStringExtra("barCodeNumber");
        barCodeType = getIntent().getStringExtra("barCodeType");
        isManualBarcode = getIntent().getBooleanExtra("isManualBarcode", false);
        isNativeFav = getIntent().getBooleanExtra("isNativeFav", false);
        // Any non-empty barcode extra marks the page as opened from a scan. hasBarcode and the
        // barcode values go with both product fetches.
        if (!TextUtils.isEmpty(barCodeNumber)) {
            hasBarcode = true;
        }
        isFromAssistant = getIntent().getBooleanExtra("INTENT_VIRTUAL_ASSISTANT", false);
        initToolbar();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Views must be found before the listeners below are attached and before loadProduct runs.
        // paypalPaymentInfoLayout starts visible and klarnaView hidden.
        qtyEditText = (EditText) findViewById(R.id.tv_qty);
        qtyLabel = (FontTextView) findViewById(R.id.label_qty);
        titleText = (TextView) findViewById(R.id.tv_title);
        ratingCountText = (TextView) findViewById(R.id.tvRatingCount);
        ratingCountAvgText = (TextView) findViewById(R.id.tvAvgRatingCount);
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
        offerTelreZaLayout = (ConstraintLayout) findViewById(R.id.offer_advantage_card_layout);
        tagStarContainer = (LinearLayout) findViewById(R.id.tagStarItemContainer);
        (findInStoreButton = (Button) findViewById(R.id.btn_find_in_store)).setAllCaps(true);
        colorPickerLayout = (RelativeLayout) findViewById(R.id.rl_choose_color);
        colorText = (TextView) findViewById(R.id.tv_color);
        colorErrorText = (TextView) findViewById(R.id.tv_color_error);
        colorSwatchImage = (ImageView) findViewById(R.id.iv_color_swatch);
        TextView ageRestrictionText = (TextView) findViewById(R.id.tv_pmed_age_restriction);
        pmedDescriptionText = (TextView) findViewById(R.id.tv_pmed_description);
        patientLeafletText = (TextView) findViewById(R.id.tvPatientLeaflet);
        patientLeafletDivider = findViewById(R.id.viewPatientLeafletDivider);
        productTourText = (TextView) findViewById(R.id.tvProductTour);
        productTourDivider = findViewById(R.id.viewProductTourDivider);
        divider = findViewById(R.id.view);
        gwpView = findViewById(R.id.view_gwp);
        deliveryView = findViewById(R.id.view1);
        reviewDivider = findViewById(R.id.review_Divider);
        dividerView = findViewById(R.id.dividerview);
        pmedIcon = (ImageView) findViewById(R.id.ivpmedIcon);
        wasPriceText = (TextView) findViewById(R.id.tvRegularPrice);
        pricePerUnitText = (TextView) findViewById(R.id.tvMLForUnit);
        worthPriceText = (TextView) findViewById(R.id.tvWorthPrice);
        productDetailText = (TextView) findViewById(R.id.tvProductDetail);
        productDetailTitleText = (TextView) findViewById(R.id.tvProductDetailTitle);
        showMoreText = (TextView) findViewById(R.id.tvShowMore);
        productDetailWebView = (WebView) findViewById(R.id.productDetailWebView);
        currentPriceText = (TextView) findViewById(R.id.tvCurrent);
        saveText = (TextView) findViewById(R.id.tv_save);
        findInStoreText = (TextView) findViewById(R.id.tv_find_in_store);
        promoNameText = (TextView) findViewById(R.id.promoName);
        shortDescriptionText = (TextView) findViewById(R.id.productShortDescription);
        giftImage = (ImageView) findViewById(R.id.giftImage);
        giftParentLayout = (LinearLayout) findViewById(R.id.giftParentLayout);
        blockBusterLayout = (LinearLayout) findViewById(R.id.blockBusterParentLayout);
        blockBusterNameText = (FontTextView) findViewById(R.id.textviewBlockBusterName);
        blockBusterDescText = (FontTextView) findViewById(R.id.textViewBlockBusterArticleDescription);
        blockBusterImage = (ImageView) findViewById(R.id.imageBlockBuster);
        promoMfPartNumberText = (FontTextView) findViewById(R.id.textViewPromotionMfPartNumber);
        viewProductText = (FontTextView) findViewById(R.id.textViewPromotionViewProduct);
        reviewLayout = (LinearLayout) findViewById(R.id.linearReview);
        mainLayout = (LinearLayout) findViewById(R.id.linearLayout);
        giftParentLayout.setVisibility(View.GONE);
        stockComingSoonDescText = (TextView) findViewById(R.id.tv_stock_coming_soon_desc);
        stockComingSoonText = (TextView) findViewById(R.id.tv_stock_coming_soon);
        offerTelreZaText = (TextView) findViewById(R.id.tv_offer_advantage_card);
        offerCardPerUnitText = (TextView) findViewById(R.id.tv_offer_advantage_card_per_unit);
        offerTextOne = (TextView) findViewById(R.id.tv_offer_text_one);
        offerTextTwo = (TextView) findViewById(R.id.tv_offer_text_two);
        offerTextThree = (TextView) findViewById(R.id.tv_offer_text_three);
        offerTextFour = (TextView) findViewById(R.id.tv_offer_text_four);
        offerTextFive = (TextView) findViewById(R.id.tv_offer_text_five);
        offerFreeDeliveryText = (TextView) findViewById(R.id.tv_offer_free_delivery);
        brandBannerLayout = (ConstraintLayout) findViewById(R.id.uiBrandBannerContainer);
        klarnaLayout = (ConstraintLayout) findViewById(R.id.uiKlarnaContainer);
        klarnaInfoText = (AppCompatTextView) findViewById(R.id.uiTvKlarnaInformation);
        ConstraintLayout hiddenLayout = (ConstraintLayout) findViewById(R.id.hide);
        avgRatingBar = (AppCompatRatingBar) findViewById(R.id.avg_rating_product);
        avgRatingBarMore = (AppCompatRatingBar) findViewById(R.id.avg_rating_products);
        bundleList = (PDPCustomRecyclerView) findViewById(R.id.bundle_list);
        bundleListTitle = (TextView) findViewById(R.id.bundlelist_title);
        bundleTitle = (TextView) findViewById(R.id.bundle_title);
        favoriteImage = (ImageView) findViewById(R.id.img_favorite);
        vatText = (TextView) findViewById(R.id.tvVat);
        deliveryLayout = (ConstraintLayout) findViewById(R.id.layout_delivery);
        recentlyViewedLayout = (ConstraintLayout) findViewById(R.id.recently_viewed_container);
        shareCard = (CardView) findViewById(R.id.imageViewShare);
        ratingStarText = (TextView) findViewById(R.id.tvRatingStar);
        thirdPartyPaymentInfoLayout = (ConstraintLayout) findViewById(R.id.thirdPartyPaymentInfo);
        thirdPartyPaymentLayout = (ConstraintLayout) findViewById(R.id.thirdPartyPayment);
        klarnaView = (KlarnaOSMView) findViewById(R.id.klarnaOsmView);
        (paypalPaymentInfoLayout = (LinearLayout) findViewById(R.id.paypalPaymentInfo)).setVisibility(View.VISIBLE);
        klarnaView.setVisibility(View.GONE);
        payPalImage = (AppCompatImageView) findViewById(R.id.payPalImage);
        payPalText = (TextView) findViewById(R.id.payPalText);
        basketPayPalInsideText1 = (TextView) findViewById(R.id.basketPayPalInsideText1);
        basketPayPalInsideText = (TextView) findViewById(R.id.basketPayPalInsideText);
        // The image resolution, the carousel base URL and the Klarna timeout are read from
        // RemoteConfig before any request starts.
        imageResolution = RemoteConfig.getString("Shop", "productDetailImageResolution");
        pdpImageBaseUrl = RemoteConfig.getString("Shop", "pdpImageCarouselBaseUrl");
        klarnaTimeoutSeconds = RemoteConfig.getString("Shop", "Klarna_Timeout_Second");
        bundleList.setLayoutManager(new LinearLayoutManager(this));
        productDetailWebView.setVerticalScrollBarEnabled(false);
        productDetailWebView.setHorizontalScrollBarEnabled(false);
        productDetailWebView.setOnTouchListener(new TouchInterceptListener(2));
        // The product detail WebView runs with JavaScript disabled but DOM storage on, and is laid
        // out to fit its content width.
        WebSettings webSettings = productDetailWebView.getSettings();
        webSettings.setJavaScriptEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // The listener classes receive this activity and act on its fields. ActionClickListener is
        // shared by the tour text, the VAT text and the share card and told apart by its int
        // argument: 1, 2 and 0.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new Builders(this, 1));
        productTourText.setOnClickListener(new ActionClickListener(this, 1));
        qtyEditText.addTextChangedListener(new QtyTextWatcher(this, 2));
        ratingCountText.setOnClickListener(new ReviewsClickListener(this));
        avgRatingBar.setOnTouchListener(new AvgRatingTouchListener(this, 1));
        ratingCountAvgText.setOnClickListener(new AvgRatingClickListener(this));
        addToBasketButton.setOnClickListener(new AddToBasketClickListener(this));
        showMoreText.setOnClickListener(new ShowMoreClickListener(this));
        favoriteImage.setOnClickListener(new FavouriteClickListener(this));
        deliveryText.setOnClickListener(new DeliveryClickListener(this));
        imagePager.setOnPageChangeListener(new ImagePageChangeListener(this));
        findInStoreButton.setOnClickListener(new FindInStoreClickListener(this));
        findInStoreText.setOnClickListener(new FindInStoreTextClickListener(this));
        giftParentLayout.setOnClickListener(new GiftClickListener(this));
        colorPickerLayout.setOnClickListener(new ColorPickerClickListener(this));
        offerTelreZaText.setOnClickListener(new OfferAdvantageClickListener(this));
        offerTextOne.setOnClickListener(new OfferTextOneClickListener(this));
        offerTextTwo.setOnClickListener(new OfferTextTwoClickListener(this));
        offerTextThree.setOnClickListener(new OfferTextThreeClickListener(this));
        offerTextFour.setOnClickListener(new OfferTextFourClickListener(this));
        offerTextFive.setOnClickListener(new OfferTextFiveClickListener(this));
        offerFreeDeliveryText.setOnClickListener(new OfferFreeDeliveryClickListener(this));
        vatText.setOnClickListener(new ActionClickListener(this, 2));
        shareCard.setOnClickListener(new ActionClickListener(this, 0));
        setHeaderType(10);
        // Runs last, because the fetch depends on the part number, catentry id, barcode and flow
        // fields read above.
        loadProduct();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(IEvent event) {
        if (event.getEventID() == 80044) {
            refreshHeader(true, LoginManager.isLoggedIn());
            favouriteLoaded = true;
            loadFavourites();
            return;
        }
        if (event.getEventID() == 80048) {
            addToBasket(Integer.parseInt(qtyEditText.getText().toString()), partNumber, productName, "", isPmed);
            return;
        }
        if (event.getEventID() == 80049) {
            // The event object's text must split on commas into at least four parts: part 1 is the
            // part number, part 2 the barcode type, and a part 3 of "false" navigates by login
            // state instead of adding to the basket.
            String[] eventParts = event.getEventObject().toString().split(",");
            String productPart = eventParts[0];
            String newPartNumber = eventParts[1];
            String eventBarcodeType = eventParts[2];
            if (eventParts[3].equalsIgnoreCase("false")) {
                Navigator.openWithLoginState(this, new Intent(), LoginManager.isLoggedIn());
                return;
            }
            addToBasket(Integer.parseInt(qtyEditText.getText().toString()), newPartNumber, productName, eventBarcodeType, isPmed);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the basket flow flag is reread from a new intent. The product and other extras keep
        // their first values.
        isFromBasketFlow = intent.getBooleanExtra("isFromBasketFlow", false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackNavigation. Every item is reported as handled, including items
        // that are not home.
        if (item.getItemId() == android.R.id.home) {
            onBackNavigation();
        }
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the session that onResume started. A new one is built on each resume.
        PdpSession session = pdpSession;
        if (session != null) {
            session.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonWebFragment.s0 = false;
        if (!isFromBasketFlow && !isNativeFav) {
            app.login.listeners.OneTrustIabHelper.cachedValue = getComponentName().getClassName();
        }
        String name = productName;
        // A known product name is tracked as viewed on each resume. Without one, pendingFlag is
        // cleared instead.
        if (name != null) {
            ProductViewTracker.trackProductView(name, analyticsProductName);
        } else {
            pendingFlag = false;
        }
        // A new PdpSession is built with the "PDP" label and started here, and onPause stops it.
        com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2 sessionBuilder = PdpSession.builder(this);
        sessionBuilder.c = "PDP";
        (pdpSession = sessionBuilder.h()).start("PDP");
        // Submits the timer started in onStart, then keeps the screen marked visible and the
        // footer hidden.
        TimerUtils.submitTimer(bttTimer);
        setScreenVisible(true);
        footerView.setVisibility(View.GONE);
        // A login result of "success" is consumed by resetting it to empty, and a lite-weight
        // login refresh starts with liteWeightCallback.
        if (ShopBaseActivity.loginResult.equals("success")) {
            ShopBaseActivity.loginResult = "";
            FavouritesManager.refreshLiteWeightLogin(this, liteWeightCallback, sessionToken, LiteWightCallFromEnum.DEFAULT);
        } else if (ShopBaseActivity.loginResult.equals("false")) {
            ShopBaseActivity.loginResult = "";
        } else if (!ShopBaseActivity.loginResult.equals("")) {
            loadFavourites();
            Intent intent = new Intent();
            intent.putExtra("HEADER_TEXT", "");
            intent.putExtra("COOKIE_DOMAIN", ShopBaseActivity.loginResult);
            intent.putExtra("IS_CART_ICON_VISIBLE", true);
            intent.putExtra("IS_FAVOURITE_VISIBLE", false);
            intent.putExtra("IS_HOME_ICON_VISIBLE", true);
            intent.putExtra("IS_ACCOUNT_ALERT_ICON_VISIBLE", false);
            ShopBaseActivity.loginResult = "";
            startActivity(Navigator.webIntent(this, intent));
        }
        // The pending basket fields are read and cleared before acting, so the action runs only
        // once. "false" refreshes the login with favouriteCallback, and any other value adds the
        // current part number with the pending barcode type.
        if (!TextUtils.isEmpty(ShopBaseActivity.pendingBasketAction)) {
            String pendingBarcode = ShopBaseActivity.pendingBarcodeType;
            String isBasket = ShopBaseActivity.pendingIsBasket;
            ShopBaseActivity.pendingBarcodeType = "";
            ShopBaseActivity.pendingIsBasket = "";
            ShopBaseActivity.pendingBasketAction = "";
            if (isBasket.equalsIgnoreCase("false")) {
                FavouritesManager.refreshLiteWeightLogin(getApplicationContext(), favouriteCallback, sessionToken,
                        LiteWightCallFromEnum.DEFAULT);
            } else {
                addToBasket(Integer.parseInt(qtyEditText.getText().toString()), partNumber, productName, pendingBarcode, isPmed);
            }
        }
        // The shared refresh flag is cleared unless this page came from the basket flow or from
        // another details page.
        if (!isFromBasketFlow && !isFromPdpToPdp) {
            NavigationFlags.shouldRefresh = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        TimerUtils.startTimer(bttTimer);
        // Registering here and unregistering in onStop means onEvent only receives events while
        // the activity is started. The back-to-back timer starts here.
        EventBus.getDefault().register(this);
        SessionFlags.isResumedFromBackground = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Unregisters before the screen is marked hidden, so events posted after stop are not
        // delivered to this activity.
        EventBus.getDefault().unregister(this);
        setScreenVisible(false);
    }
}
