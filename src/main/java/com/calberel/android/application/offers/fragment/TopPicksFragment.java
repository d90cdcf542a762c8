/*
 * Shows the top-pick offers in an overlapping vertical pager, or a no-offers layout when there are
 * none. onCreateView binds the view model, sets the pager's margin and depth transformer, and
 * registers this fragment for page width and page changes. onViewCreated then calls
 * updateTopPicksLayout(0). That sizes the last-updated text, rebuilds the transformer, stores the
 * refresh height that getPageWidth reads, and builds a fresh adapter through showTopPicksPager.
 * onStart and onResume mark and end the timer passed in the arguments.
 */
package com.calberel.android.application.offers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.activity.MyOffersSummaryActivity;
import com.calberel.android.application.offers.transaction.response.Offer;
import com.calberel.android.application.offers.viewmodel.MyOfferViewModel;
import com.calberel.android.application.offers.widget.OverlapViewPager;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.framework.font.FontTextView;

import java.util.List;

import app.common2.AppHelper;
import app.context.CookieHelper;
import app.offers.databinding.MyOfferBinding2;
import app.offers.pager.OfferPagerAdapter;
import app.navigation2.AppUtils;

public class TopPicksFragment extends OfferBaseFragment<MyOfferViewModel> implements OverlapViewPager.OnPageWidthListner, ViewPager.OnPageChangeListener {
    public RelativeLayout noOffersLayout;
    public OverlapViewPager viewPager;
    public OfferPagerAdapter adapter;
    /**
     * Taken from updateTopPicksLayout's topValue and cleared by resetRefreshProgressHeight;
     * getPageWidth adds it to the page height.
     */
    public int refreshProgressHeight;
    public FontTextView lastUpdatedText;
    public int lastUpdatedHeight;
    public Timer bttTimer;

    /**
     * Starts true, so the first updateTopPicksLayout zeroes lastUpdatedHeight when the text is
     * required.
     */
    public boolean lastUpdatedShown = true;

    @Override
    public final float getPageWidth(int position, int pageHeight) {
        float retval = 1.0f;
        if (position != (adapter.getCount() - 1)) {
            int toalHeight = pageHeight + refreshProgressHeight + 0;
            int itemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.offer_item_height);
            retval = (float) itemHeight / toalHeight;
            return DeviceUtils.roundToDecimals(1000, retval);
        }
        return retval;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 112 reloads the summary; other results are ignored.
        switch (requestCode) {

            case 112:
                getViewModel().requestOfferSummary(false);
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // Arguments must be non-null; a missing timer comes back as null and is passed on as null
        // to the AppUtils timer calls.
        bttTimer = bundle.getParcelable("BTT_TIMER");

        MyOfferBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toppicklist, container, false);

        binding.setViewModel(getViewModel());
        final View view = binding.getRoot();

        lastUpdatedText = view.findViewById(R.id.text_last_updated);
        viewPager = view.findViewById(R.id.overlap_toppick_viewpager);
        viewPager.setPageMargin((int) getResources().getDimension(R.dimen.offer_list_padding_bottom));
        float vTranslate = (float) DeviceUtils.getNavigationBarHeight(getActivity());

        int itemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.offer_item_height);
        // The offset is the navigation bar height over the item height, rounded. For example 96 /
        // 600 = 0.16 gives a transformer start of -1.61 + 0.16 = -1.45.
        float tY = DeviceUtils.roundToDecimals(100, (vTranslate / itemHeight));
        viewPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(-1.61f + tY, 0.88f));
        // No adapter is set yet; showTopPicksPager sets it, and getPageWidth needs it.
        viewPager.setOnPageWidthListner(this);
        viewPager.setOnPageChangeListener(this);

        noOffersLayout = view.findViewById(R.id.no_current_offer_layout);
        return binding.getRoot();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {

            if (activity instanceof MyOffersSummaryActivity) {

                MyOffersSummaryActivity parentActivity = (MyOffersSummaryActivity) getActivity();
                // Pull-to-refresh stays on only at the first page, so swiping down on later pages
                // does not start a refresh.
                parentActivity.binding.refreshLayout.setEnabled(position == 0);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First layout pass with no refresh progress.
        updateTopPicksLayout(0);
    }

    /**
     * topValue is the refresh progress height; it is stored for getPageWidth before any new
     * adapter is built.
     */
    public final void updateTopPicksLayout(int topValue) {
        if (getViewModel().isLastUpdateTextRequire()) {
            lastUpdatedText.setVisibility(View.VISIBLE);
            if (lastUpdatedShown)
                lastUpdatedHeight = 0;
            // Reached only when the text was hidden before: a nonzero topValue reserves its height
            // and marks it shown.
            if (topValue != 0 && lastUpdatedHeight == 0 && !lastUpdatedShown) {
                lastUpdatedHeight = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
                lastUpdatedShown = true;
            }

            // While offline at rest (topValue 0), the last-updated height is reserved in both
            // branches.
            if (!AppHelper.isNetworkConnected(CookieHelper.application) && topValue == 0) {
                lastUpdatedHeight = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
                lastUpdatedShown = true;
            }
        } else {
            lastUpdatedHeight = 0;
            if (!AppHelper.isNetworkConnected(CookieHelper.application) && topValue == 0) {
                lastUpdatedHeight = getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);
            }
            lastUpdatedShown = false;
            lastUpdatedText.setVisibility(View.GONE);
        }

        // Unlike onCreateView, the offset here always includes the last-updated view height. For
        // example (96 + 48) / 600 = 0.24 gives a start of -1.37.
        float vTranslate = (float) DeviceUtils.getNavigationBarHeight(getActivity()) +
                getActivity().getResources().getDimensionPixelSize(R.dimen.last_updated_view_height);

        int itemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.offer_item_height);
        float tY = DeviceUtils.roundToDecimals(100, (vTranslate / itemHeight));
        viewPager.setPageTransformer(true, new OverlapViewPager.VerticalDepthPageTransformer(-1.61f + tY, 0.88f));

        // Lets data-bound views pick up the view model's current values.
        getViewModel().notifyChange();

        refreshProgressHeight = topValue;

        List<Offer> topPickList = getViewModel().getTopPicksOffers();

        // On a service failure the no-offers screen and its tracking are skipped; the pager is
        // rebuilt only if a cached list exists.
        if (getViewModel().isServiceFailed()) {
            noOffersLayout.setVisibility(View.GONE);
            if ((topPickList != null && !topPickList.isEmpty()))
                showTopPicksPager();
            return;
        }

        if ((topPickList != null && !topPickList.isEmpty())) {
            showTopPicksPager();
        } else {
            // The no-offers tracking event fires on each call that finds an empty list while the
            // service has not failed.
            String evarValue = getActivity().getString(R.string.omnitureOfferNoOffersScreenForTopPicks);
            getActivity().getApplication();
            TrackingUtils.trackEvent(evarValue, null, null, null);

            noOffersLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    public final void showTopPicksPager() {
        if (getViewModel().isLastUpdateTextRequire()) {
            lastUpdatedText.setVisibility(View.VISIBLE);
        } else {
            lastUpdatedText.setVisibility(View.GONE);
        }
        noOffersLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        // A new adapter is built on every call and replaces the previous one on the pager.
        adapter = new OfferPagerAdapter(getActivity().getSupportFragmentManager(), getViewModel(), getActivity(), 1);
        viewPager.setAdapter(adapter);

    }

    @Override
    public final void resetRefreshProgressHeight() {
        // The next page width calculation then uses the bare page height.
        this.refreshProgressHeight = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The feedback form is rebuilt with this screen's name and root view on each resume.
        d_2 form = FeedbackController.buildPassiveForm(this.getActivity());
        form.b_2 = "TopPicks";
        form.d = this.getView();
        FeedbackController fc = form.p();
        fc.onScreenChanged("TopPicks");
        // Ends the timer that onStart marked interactive.
        AppUtils.endTimer(bttTimer);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppUtils.markTimerInteractive(bttTimer);
    }

    /** A new page that works on the summary screen's view model. */
    public static TopPicksFragment getNewInstance(MyOfferViewModel viewModel) {
        TopPicksFragment fragment = new TopPicksFragment();
        // Because this is set before attach, getViewModel returns this model instead of taking the
        // host activity's.
        fragment.viewModel = viewModel;
        return fragment;
    }
}
