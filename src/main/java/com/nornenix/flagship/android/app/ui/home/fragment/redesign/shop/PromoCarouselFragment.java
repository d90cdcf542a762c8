/*
 * Runs the home promotion carousel: bindItems turns a list of content elements into
 * PromoBannerItemFragment pages in a HomePagerAdapter, draws one indicator dot per item and moves
 * the pager to the first page. A java.util.Timer runs a task on a configured period;
 * startAutoScroll creates it only when none exists, stopAutoScroll cancels it, and onPause stops
 * it. A local broadcast receiver is registered in onStart and unregistered in onStop.
 * onViewCreated reads the title, subtitle and button character limits from configuration. All
 * banners share one item click listener and one AppRegistry, which bindItems creates lazily.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nornenix.flagship.android.app.ui.home.fragment.redesign.custom.HeightWrappingViewPager;
import com.nornenix.flagship.android.app.ui.home.model.AdMxModel;
import com.nornenix.flagship.android.app.ui.home.model.appcontentmodel.AEMElementRoot;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.ui.shop.manager.ShopServiceManager;
import com.bumptech.glide.Glide;
import com.solretix.util.DeviceInfoService;

import java.util.ArrayList;
import java.util.Timer;

import app.bridge3.AppServiceHandler;
import ui.home.aem.AemLinkFragment;
import app.databinding5.PagerFlexBinding;
import app.config2.ShopUtils;
import registry.AppRegistry;
import session.SessionManager;

public class PromoCarouselFragment extends AemLinkFragment {

    public final DeviceInfoService deviceInfo = new DeviceInfoService();
    /**
     * Shared by every banner page that bindItems creates.
     */
    public final ShopItemClickListener itemClickListener = new ShopItemClickListener(this);
    public PagerFlexBinding binding;
    /**
     * The banners last given by the home content; the indicator dots and reloadCarousel use this
     * list, not the one passed to bindItems.
     */
    public ArrayList items;
    public boolean loaded = false;
    public HomePagerAdapter pagerAdapter;
    public boolean refreshing;
    public boolean stopped = false;
    public boolean ready = false;
    public Timer autoScrollTimer;
    /**
     * bindItems sets this to -1 and then advances it, so after a bind it is 0.
     */
    public int currentPosition;
    public int counter = 0;
    public int selectedIndex;
    public boolean active;
    public int titleCharCount;
    public int subTitleCharCount;
    public int buttonCharCount;
    public PromoClickListener bannerListener;
    /** Registered on the pager by the home content screen; keeps the drag state below. */
    public CarouselPageChangeListener pageChangeListener;
    public boolean isDragging;
    public boolean isSettling;
    /**
     * Gives 0 for a null or empty list, so it never returns -1; with three items it gives 2.
     */
    public final int getLastIndex() {
        return (items == null || items.isEmpty()) ? 0 : items.size() - 1;
    }
    public String tag;

    /**
     * Must run after the view is bound, since it uses binding. The first call creates the adapter
     * and sets it on the pager; later calls clear and refill the same adapter's fragment and title
     * lists, notify it and start the auto-scroll timer. It returns at once when the fragment is
     * not added or has no activity.
     */
    public final void bindItems(ArrayList<AEMElementRoot.AEMElementChild> list) {
        Context context;
        if (!isAdded() || getActivity() == null) {
            return;
        }

        selectedIndex = 0;
        currentPosition = -1;

        if (pagerAdapter == null) {
            FragmentManager fm = getChildFragmentManager();
            pagerAdapter = new HomePagerAdapter(fm);
            for (int i = 0; i < list.size(); i++) {
                AEMElementRoot.AEMElementChild it = list.get(i);
                // Created on the first pass only, so all pages get the same registry.
                if (registry == null){
                    registry = new AppRegistry(this,7);
                }
                pagerAdapter.fragments.add(new PromoBannerItemFragment(it, i, itemClickListener, registry));
                pagerAdapter.titles.add("title");
            }
            binding.pager.setAdapter(pagerAdapter);
        } else {
            if (registry == null){
                registry = new AppRegistry(this,7);
            }
            AppRegistry finalRegistry = registry;
            HeightWrappingViewPager pager = binding.pager;
            ArrayList fragments = pagerAdapter.fragments;
            fragments.clear();
            ArrayList titles = pagerAdapter.titles;
            titles.clear();
            for (int i = 0; i < list.size(); i++) {
                AEMElementRoot.AEMElementChild it = list.get(i);
                fragments.add(new PromoBannerItemFragment(it, i, itemClickListener, finalRegistry));
                titles.add("title");
            }
            pagerAdapter.resetPositions = true;
            pagerAdapter.notifyDataSetChanged();
            // Sets the adapter again only if the pager no longer holds this one.
            if (pager.getAdapter() != pagerAdapter) {
                pager.setAdapter(pagerAdapter);
            }
            // Does nothing when a timer already exists, so rebinding does not start a second one.
            startAutoScroll(this);
        }

        // Indicators
        binding.tagsContainer.removeAllViews();
        // Old dots are removed first so a rebind does not add a second set; with zero or one item
        // the dot row is hidden.
        if (items != null && items.size() > 1) {
            binding.tagsContainer.setVisibility(View.VISIBLE);
            Activity activity = getActivity();
            if (isAdded() && activity != null) {
                for (int i = 0; i < items.size(); i++) {
                    // Each dot is a new row view; a dot skipped because the activity is finishing
                    // leaves the row shorter than the item count.
                    View rowView = getLayoutInflater().inflate(R.layout.product_detail_item, null);
                    ImageView icon = rowView.findViewById(R.id.ivImageIndicator);
                    context = requireContext();
                    if (context == null) continue;
                    if (context instanceof Activity) {
                        Activity a = (Activity) context;
                        if (a.isDestroyed() || a.isFinishing()) continue;
                    }
                    
                    // Only the first dot is filled, which matches the page the pager is moved to
                    // below.
                    if (i == 0) {
                        Glide.with(this)
                                .load(R.drawable.ic_blue_dot_filled)
                                .into(icon);
                    } else {
                        Glide.with(this)
                                .load(R.drawable.ic_blue_dot_outline)
                                .into(icon);
                    }
                    
                    binding.tagsContainer.addView(rowView);
                }
            }
        } else {
            binding.tagsContainer.setVisibility(View.GONE);
        }
        
        // currentPosition is -1 here and getLastIndex is at least 0, so the wrap never applies.
        // With three items, -1 does not equal 2, nextPosition becomes 0, and the pager jumps to
        // page 0 without animation.
        int nextPosition = currentPosition + 1;
        if (currentPosition == getLastIndex()) {
            nextPosition = 0;
        }
        currentPosition = nextPosition;

        binding.pager.setCurrentItem(currentPosition, false);
    }

    /**
     * A user drag or an unhandled banner click starts the auto-scroll period again.
     */
    public final void restartAutoScroll() {
        // Stopping first is needed because startAutoScroll keeps an existing timer and would not
        // reset its period.
        stopAutoScroll();
        startAutoScroll(this);
    }

    public final void stopAutoScroll() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared to let
        // startAutoScroll build a new one.
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    /**
     * Cuts str to i characters and appends "...". Text with length i or less comes back unchanged.
     * For example, fitText(5, "Summer sale") gives "Summe...", which is i + 3 characters
     * long. i must not be negative, and str must not be null.
     */
    public static String fitText(int i, String str) {
        return str.length() == i ? str : str.length() > i ? str.substring(0, i) + "..." : str;
    }

    @Override
    public final SessionManager createDialogController() {
        return new ReloadTask(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates from the app's R class, not the shop R imported above.
        binding = DataBindingUtil.inflate(inflater, com.nornenix.flagship.android.R.layout.fragment_promo_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // It is started again by restartAutoScroll or by a later rebind in bindItems.
        stopAutoScroll();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getContext() != null) {
            // Registration here is paired with unregistration in onStop, and each start creates a
            // new receiver.
            receiver = new MultiActionReceiver(this,1);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nornenix.flagship.android.app.ui.home.fragment.redesign.shop.PromoBannerFragment");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        }
    }

    public MultiActionReceiver receiver;
    public AppRegistry registry;

    @Override
    public final void onStop() {
        super.onStop();
        if (getContext() != null && receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }

    /**
     * Static, so it is shared by every instance and outlives the fragment.
     */
    public static ArrayList cachedBanners = new ArrayList<>();

    /**
     * The sponsored banners of the last ad response (ServiceCallbackImpl fills it); the home
     * content places them after the first promotion when criteoEnabled and consent allow.
     */
    public static ArrayList<AdMxModel> adMxModels = new ArrayList<>();
    public boolean criteoEnabled;
    /** True while the carousel shows the built-in default promotion instead of loaded content. */
    public boolean isDefaultContent;
    /** The banner state kept across a reload; a fresh app launch discards it. */
    public Bundle savedBannerState;
    /** Sends the ad beacons; their responses are not used. */
    public final AppServiceHandler beaconHandler = new AppServiceHandler(5);

    /** Calls a sponsored banner's tracking beacon; a failure is reported under errorTag. */
    public final void fireBeacon(String beaconUrl, String errorTag) {
        // The beacon is skipped when there is no activity.
        if (getActivity() == null) return;
        ShopServiceManager.fetchRetailerPage(getActivity(), beaconHandler, beaconUrl, errorTag);
    }

    public static void startAutoScroll(PromoCarouselFragment fragment) {
        if (fragment.autoScrollTimer == null) {
            fragment.autoScrollTimer = new Timer();
            String mTextBannerTimeString = ShopUtils.lookupString("HomeRedesign", "HomeBannerAutoScrollTimeout");
            // A config value of "5" gives 5000 ms. An empty value gives 7000 ms, and so does "0"
            // or a negative value after the check below. A value that is not a number makes
            // parseInt throw.
            int i = TextUtils.isEmpty(mTextBannerTimeString) ? 7000 : Integer.parseInt(mTextBannerTimeString) * 1000;
            if (i <= 0) {
                i = 7000;
            }

            long period = (long) i;
            if (period <= 0) {
                period = 7000;
            }

            // The first run comes one period after start and then every period after that; Timer
            // runs the task on its own background thread, not the UI thread.
            fragment.autoScrollTimer.scheduleAtFixedRate(new PromoBannerFragment$7(fragment), period, period);
        }
    }

    @Override
    public final void onViewBound(ViewDataBinding binding) {
        // Replaces the binding set in onCreateView; the cast fails if the bound layout is not a
        // pager binding.
        this.binding = (PagerFlexBinding) binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each value must be present and numeric; a missing or non-numeric value makes parseInt
        // throw NumberFormatException while the view is being created.
        titleCharCount = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PromoBannerTitleCharactersCount"));
        subTitleCharCount = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PromoBannerSubTitleCharactersCount"));
        buttonCharCount = Integer.parseInt(ShopUtils.lookupString("HomeRedesign", "PromoBannerButtonCharactersCount"));
    }

    public final void loadRetailerPage(String tag, String id) {
        // Skips the request while the activity is finishing or the fragment is detached.
        if ( getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
        ShopServiceManager.fetchRetailerPage(getActivity(), deviceInfo, tag, id);
    }

    /**
     * Builds a content value holding the given text, marked with datatype "string".
     */
    public static AEMElementRoot.AEMElementChild.AEMElementValue createStringValue(String value) {
        AEMElementRoot.AEMElementChild.AEMElementValue v = new AEMElementRoot.AEMElementChild.AEMElementValue();
        v.value = value;
        v.datatype = "string";
        return v;
    }

    /** The network dialog's retry: binds the banners that the home content last gave again. */
    public static void reloadCarousel(PromoCarouselFragment fragment) {
        // Passing items itself means the pages and the indicator dots come from the same list.
        if (fragment.items != null) {
            fragment.bindItems(fragment.items);
        }
    }
}
