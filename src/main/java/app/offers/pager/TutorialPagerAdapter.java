/*
 * Builds onboarding tutorial pages for a ViewPager by inflating a common pager_item layout and
 * pointing each page's ViewStub at the layout id stored at that position in pageLayouts. The first
 * page records in PreferenceStore that the tutorial was viewed, bolds a phrase inside each of
 * three descriptions and sends a tracking event. Every later page loads the loading_offers
 * drawable into demoGifImage through Glide and wires its view-offers button to a
 * ViewOffersClickListener, which calls back into the activity. pageLayouts, inflater and activity
 * are public and must be set before the pager uses the adapter.
 */
package app.offers.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.common2.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.MyOffersTutorialActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.framework.font.FontButton;

import java.util.ArrayList;
import java.util.HashMap;
import com.calberel.android.application.offers.R;

public final class TutorialPagerAdapter extends PagerAdapter {

    public ArrayList pageLayouts;
    public LayoutInflater inflater;
    public MyOffersTutorialActivity activity;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object view) {
        // The page object is the inflated pager_item root, cast to LinearLayout here and in
        // isViewFromObject, so that layout's root must be a LinearLayout.
        container.removeView((LinearLayout) view);
    }

    @Override
    public final int getCount() {
        return this.pageLayouts.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.pager_item, container, false);
        final ViewStub viewStub = (ViewStub) view.findViewById(R.id.layout_stub);
        // pageLayouts holds layout resource ids as Integer, and any other entry type fails this
        // cast.
        viewStub.setLayoutResource(((Integer) this.pageLayouts.get(position)));
        final View stubView = viewStub.inflate();
        final MyOffersTutorialActivity activity = this.activity;
        if (position == 0) {
            final TextView description_one = (TextView) stubView.findViewById(R.id.description_one);
            final TextView description_two = (TextView) stubView.findViewById(R.id.description_two);
            final TextView description_three = (TextView) stubView.findViewById(R.id.description_three);
            // The viewed flag is written every time page 0 is instantiated, not only the first
            // time.
            PreferenceStore.putBoolean(activity, "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
            String text = activity.getString(R.string.offer_tutorial_description_one);
            String text2 = activity.getString(R.string.offer_tutorial_description_one_bold);
            // The bold span starts where the bold string occurs in the full text and covers its
            // length: bold text found at index 6 with length 4 gives the span 6 to 10. indexOf
            // returns -1 when the bold text is absent.
            int index1 = text.indexOf(text2);
            int index2 = text2.length();
            TelreZaUtils.setBoldSpan(description_one, text, index1, index1 + index2);
            text = activity.getString(R.string.offer_tutorial_description_two);
            text2 = activity.getString(R.string.offer_tutorial_description_two_bold);
            index1 = text.indexOf(text2);
            index2 = text2.length();
            TelreZaUtils.setBoldSpan(description_two, text, index1, index1 + index2);
            text = activity.getString(R.string.offer_tutorial_description_three);
            text2 = activity.getString(R.string.offer_tutorial_description_three_bold);
            index1 = text.indexOf(text2);
            index2 = text2.length();
            TelreZaUtils.setBoldSpan(description_three, text, index1, index1 + index2);
            HashMap evarMap = new HashMap();
            evarMap.put("homescreen_icon", activity.getString(R.string.omnitureMyOffersOnboardingEvarString));
            String str = activity.getString(R.string.omnitureMyOffersOnboardingLaning);
            activity.getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(str, null, evarMap, null);
        } else {
            final ImageView demoGifImage = (ImageView) stubView.findViewById(R.id.demoGifImage);
            Glide.with((Context) activity).load(Integer.valueOf(R.drawable.loading_offers))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(demoGifImage);
            ((FontButton) stubView.findViewById(R.id.view_offers_button)).setOnClickListener(new ViewOffersClickListener(this));
        }
        // The page is added to the container before it is returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
