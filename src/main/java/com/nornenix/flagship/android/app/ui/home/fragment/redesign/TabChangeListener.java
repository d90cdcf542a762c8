/*
 * One listener serves three kinds of tab host, chosen by mode: 0 is a HomeRedesignFragment, 1 an
 * InboxMessagesLandingActivity, and any other value a ViewPager. The host is kept as Object and
 * cast inside each callback, so a mode paired with the wrong host throws ClassCastException on the
 * first callback. For the first two modes, unselection restores the regular font and the
 * unselected colour, while selection applies the selected styling and records analytics. In
 * ViewPager mode only selection acts, and it moves the pager.
 */
package com.nornenix.flagship.android.app.ui.home.fragment.redesign;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.inbox.activity.InboxMessagesLandingActivity;
import com.google.android.material.tabs.TabLayout;
import com.veltatia.mobile.walgreen.AppHelpers;
import com.veltatia.mobile.walgreen.StoreUtils;
import fonts.FontLoader;
import app.util2.AppUtils;
import app.common2.AppHelper;

public final class TabChangeListener implements TabLayout.OnTabSelectedListener {
    /**
     * Picks the host type and the branch in both callbacks, and is fixed at construction.
     */
    public final int mode;
    public final Object host;

    public TabChangeListener(Object obj, int i) {
        this.mode = i;
        this.host = obj;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab bVar) {
        int i = this.mode;
        Object obj = this.host;
        switch (i) {
            case 0:
                HomeRedesignFragment homeFragment = (HomeRedesignFragment) obj;
                int tabPosition = bVar.getPosition();
                
                // A detached fragment has no context, so its tab text styling is skipped. The
                // indicator below is checked separately against the activity.
                if (homeFragment.getContext() != null) {
                    View customView = homeFragment.binding.tabLayout.getTabAt(tabPosition).getCustomView();

                    if (customView != null) {
                        TextView tabTextView = customView.findViewById(R.id.tabTitle);

                        Typeface customRegularFont;
                        Context context = homeFragment.getContext();
                        try {
                            // If the font cannot be loaded, the error is logged and
                            // Typeface.DEFAULT is used, so the tab text always gets a typeface.
                            customRegularFont = FontLoader.load(context, "fonts/BootsSharp-Regular.otf");
                        } catch (Exception e) {
                            //log exceptions in loading custom font
                            String tag = AppHelpers.class.getClass().getSimpleName();
                            String logTag = AppHelper.logTag;
                            StoreUtils.logErrorMessage(e, tag);
                            customRegularFont = Typeface.DEFAULT;
                        }
                        tabTextView.setTypeface(customRegularFont);
                        tabTextView.setTextColor(
                                ContextCompat.getColor(homeFragment.getContext(),
                                        R.color.home_tab_unselected_text_color));
                    }
                }

                // TabLayout reports the old tab's unselection before the new tab's selection, so
                // the selected indicator set in onTabSelected is the one left showing.
                if (homeFragment.getActivity() != null)
                    homeFragment.binding.tabLayout.setSelectedTabIndicator(
                            ContextCompat.getDrawable(homeFragment.getActivity(), R.drawable.ic_tab_indicator_home_unselection));
                return;
            case 1:
                InboxMessagesLandingActivity inboxActivity = (InboxMessagesLandingActivity) obj;
                // When bVar.getCustomView() is null, styling is skipped.
                if (bVar.getCustomView() != null) {
                    TextView unselectedTabTextView = bVar.getCustomView().findViewById(R.id.tv_tab_title);
                    
                    // The font file name comes from a string resource and is loaded from the
                    // activity's assets on every unselection.
                    unselectedTabTextView.setTypeface(Typeface.createFromAsset(inboxActivity.getAssets(),
                            inboxActivity.getResources().getString(R.string.font_boots_sharp_regular)));
                    unselectedTabTextView.setTextColor(inboxActivity.getColor(R.color.tab_content_text_color));
                }
                return;
            default:
                // ViewPager hosts need no unselection handling.
                return;
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab bVar) {
        // Reselecting a tab needs no action.
    }

    @Override
    public final void onTabSelected(TabLayout.Tab bVar) {
        CharSequence charSequence;
        int i = this.mode;
        Object obj = this.host;
        switch (i) {
            case 0:
                int tabPosition = bVar.getPosition();

                final HomeRedesignFragment homeRedesignFragment = (HomeRedesignFragment) obj;
                // The position is stored even when no content fragment exists yet. In that case
                // only pendingContentLoad is raised, and the content is neither scrolled nor
                // rebuilt.
                homeRedesignFragment.selectedTab = tabPosition;
                if (homeRedesignFragment.getContentFragment() == null) {
                    homeRedesignFragment.pendingContentLoad = true;
                    homeRedesignFragment.getActivity();
                } else if (homeRedesignFragment.getContentFragment() != null) {
                    // Scrolls back to the top before the content is rebuilt for the new tab, so
                    // the new tab opens at its start.
                    homeRedesignFragment.getContentFragment().binding.scrollView.scrollTo(0, 0);
                    homeRedesignFragment.getContentFragment().setupTabs(tabPosition);
                }

                // Title styling runs whether or not an activity is attached, while the indicator
                // and tracking that follow need one.
                homeRedesignFragment.styleTabTitle(tabPosition);
                if (homeRedesignFragment.getActivity() != null) {
                    homeRedesignFragment.binding.tabLayout.setSelectedTabIndicator(
                            ContextCompat.getDrawable(homeRedesignFragment.getActivity(), R.drawable.ic_tab_indicator_home_selection));
                    // The section is set before tracking, so the page view is reported under it.
                    // bVar.getPosition() equal to 1 maps to healthcare, and any other value maps to shop.
                    if (bVar.getPosition() == 1)
                        AppUtils.section = "healthcare";
                    else
                        AppUtils.section = "shop";
                    if (homeRedesignFragment.getActivity() != null) {
                        if (bVar.getPosition() == 1) {
                            // For example, selecting position 2 tracks bootsapp.shoptab with
                            // section shop.
                            AppUtils.trackPageView(homeRedesignFragment.getActivity(), "bootsapp.healthcaretab", AppUtils.section);
                            AppUtils.section = "healthcare";
                        } else {
                            AppUtils.trackPageView(homeRedesignFragment.getActivity(), "bootsapp.shoptab", AppUtils.section);
                            AppUtils.section = "shop";
                        }
                    }
                    return;
                }
                return;
            case 1:
                // A null bVar.getText() is treated as an empty title, which matches no screen name and
                // tracks nothing.
                if(bVar.getText() == null){
                    charSequence = "";
                }else {
                     charSequence = bVar.getText().toString();
                }
                // Only the NewProducts check strips newlines, so a title "New\nProducts" still
                // matches, while Events and Inspiration are matched on the raw text. The checks
                // run in order and the first match wins, so a title containing both Events and
                // Inspiration is tracked as InboxEvents.
                String string = charSequence.toString();
                if (string.replace("\n", "").contains("NewProducts")) {
                    ((InboxMessagesLandingActivity) obj).screenTracker.setPageName("InboxNewProducts");
                    ((InboxMessagesLandingActivity) obj).screenTracker.onScreenChanged("InboxNewProducts");
                } else if (string.contains("Events")) {
                    ((InboxMessagesLandingActivity) obj).screenTracker.setPageName("InboxEvents");
                    ((InboxMessagesLandingActivity) obj).screenTracker.onScreenChanged("InboxEvents");
                } else if (string.contains("Inspiration")) {
                    ((InboxMessagesLandingActivity) obj).screenTracker.setPageName("InboxArticles");
                    ((InboxMessagesLandingActivity) obj).screenTracker.onScreenChanged("InboxArticles");
                }
                // Selected tabs get the bold font and the selected colour. A tab without a custom
                // view is still tracked but not styled.
                if (bVar.getCustomView() != null) {
                    TextView tabSelectedTextView = bVar.getCustomView().findViewById(R.id.tv_tab_title);
                    tabSelectedTextView.setTypeface(Typeface.createFromAsset(((InboxMessagesLandingActivity) obj).getAssets(),
                            ((InboxMessagesLandingActivity) obj).getResources().getString(R.string.font_boots_sharp_bold)));
                    tabSelectedTextView.setTextColor(((InboxMessagesLandingActivity) obj).getColor(R.color.tab_content_selected_color));
                }
                return;
            default:
                ((ViewPager) obj).setCurrentItem(bVar.getPosition());
                return;
        }
    }
}
