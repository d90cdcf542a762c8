/*
 * Abstract tutorial screen that builds a pager of onboarding pages and, past the last page, either
 * opens the reminder destination or reports migration status. onCreate reads whether the tutorial
 * was seen before and picks two or three pages, using drawables or image URLs. It then wires a
 * circular indicator and its side labels, and installs ApiCallExecutor as the page listener. That
 * listener reads and writes currentPage, reachedLastPage and finishHandled on this activity. On a
 * first visit onCreate calls onMigrationFinished at once. On a return visit it prepares a progress
 * dialog, observes a shared preference LiveData and starts MigrationStatusTask.
 */
package com.veltatia.mobile.walgreen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigFlags;
import app.callback.ObserverDispatcher;
import app.ui.OnboardingListener;
import app.common2.AppConfig;
import com.veltatia.mobile.walgreen.app.util.TutorialHelper;
import com.calberel.android.framework.ui.BaseActivity;
import com.calberel.android.application.ui.impl.MigrationStatusTask;
import com.calberel.android.application.ui.impl.ReminderTutorialActivity;
import com.calberel.android.application.ui.impl.TutorialKeyListener;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.widget.OnBoardingScreensPageIndicator;
import com.calberel.android.cui.widget.CirclePageIndicator;
import com.calberel.mobile.android.pillreminderui.R;

import java.util.ArrayList;

import prefs.livedata.BasketClickPreferences;
import prefs.livedata.PrefChangeListener;
import prefs.reminder.ReminderPrefs;
import whatsnew.WhatsNewFragment;

public abstract class TutorialPagerActivity extends BaseActivity implements OnboardingListener {
    public CirclePageIndicator circularIndicator;
    /**
     * Index of the selected page, written by ApiCallExecutor.onPageSelected.
     */
    public int currentPage;
    /**
     * Set once the end-of-tutorial action has run, so it is not run again.
     */
    public boolean finishHandled;

    /**
     * Only useCircularIndicator has an initializer; onCreate later sets it to true.
     */
    public boolean reachedLastPage, useCircularIndicator = false;
    public ViewPager viewPager;
    public OnBoardingScreensPageIndicator titleIndicator;
    public TextView leftText;
    public TextView rightText;
    public FragmentListPagerAdapter adapter;
    /**
     * Same list object as adapter.fragments; ApiCallExecutor uses its size to find the last page
     * index.
     */
    public ArrayList pages;
    /**
     * Created with the instance, so it exists before onCreate attaches it to the indicators.
     */
    public final ApiCallExecutor pageListener = new ApiCallExecutor(this);
    public TutorialHelper.TutorialInfo tutorialInfo;

    public TutorialPagerActivity() {
        // Passes 0 to BaseActivity, and onCreate sets the layout itself.
        super(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if(DeviceUtils.isActivityFinishing(this))
            return;
        // The layout must contain the pager, the indicator strips and both labels looked up below.
        setContentView(R.layout.tutorial_layout);
        viewPager = findViewById(R.id.viewPager);
        // Every member below is reached through this cast, so a subclass that is not a
        // ReminderTutorialActivity fails here with ClassCastException.
        ReminderTutorialActivity activity = (ReminderTutorialActivity) this;
        // The stored preference is inverted: true here means the user has not yet viewed this
        // tutorial.
        activity.tutorialNotViewed = !ReminderPrefs.getBooleanPreference(activity.getApplication(), "IS_USER_VIEWED_PILL_REMINDER_TUTORIAL");
        activity.useCircularIndicator = true;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // A return visit passes an extra 0 to TutorialInfo; its image URLs are read by index
        // below.
        activity.tutorialInfo = !activity.tutorialNotViewed
                ? new TutorialHelper.TutorialInfo(activity.getString(R.string.device_resolution), "quasatra",
                ".pill_reminder", 3, 0)
                : new TutorialHelper.TutorialInfo(activity.getString(R.string.device_resolution), "quasatra",
                ".pill_reminder", 3);
        // The pages shown depend on whether the tutorial was viewed before
        ArrayList list = new ArrayList<>();
        // A first visit shows two pages (alerts and history), a return visit three (simple setup,
        // alerts, history). Without hasContent the images come from getImgUrls by index, which
        // must then hold at least two or three entries respectively.
        if (activity.tutorialNotViewed) {
            if (ConfigFlags.hasContent) {
                int pill_reminder_onboard_color = R.color.pill_reminder_onboard_color;
                int whats_new_reminder_alerts_head = R.string.whats_new_reminder_alerts_head;
                int whats_new_reminder_alerts_desc = R.string.whats_new_reminder_alerts_desc;
                int reminder_helpful_alert = R.drawable.reminder_helpful_alert;
                ImageView.ScaleType type = ImageView.ScaleType.FIT_END;
                list.add(WhatsNewFragment.createWithDrawable(pill_reminder_onboard_color, whats_new_reminder_alerts_head,
                        whats_new_reminder_alerts_desc, pill_reminder_onboard_color, reminder_helpful_alert, type,
                        activity.tutorialInfo));
                int pill_reminder_onboard_color1 = R.color.pill_reminder_onboard_color;
                list.add(WhatsNewFragment.createWithDrawable(pill_reminder_onboard_color1, R.string.whats_new_reminder_history_head,
                        R.string.whats_new_reminder_history_desc, pill_reminder_onboard_color1,
                        R.drawable.reminder_history, type, activity.tutorialInfo));
            } else {
                int pill_reminder_onboard_color = R.color.pill_reminder_onboard_color;
                int whats_new_reminder_alerts_head = R.string.whats_new_reminder_alerts_head;
                int whats_new_reminder_alerts_desc = R.string.whats_new_reminder_alerts_desc;
                String imageUrl = activity.tutorialInfo.getImgUrls().get(0);
                ImageView.ScaleType type = ImageView.ScaleType.FIT_END;
                // First-visit pages pass true for this flag, and return-visit pages pass false.
                list.add(WhatsNewFragment.createWithImageUrl(pill_reminder_onboard_color, whats_new_reminder_alerts_head,
                        whats_new_reminder_alerts_desc, pill_reminder_onboard_color, true, imageUrl, type, activity.tutorialInfo));
                int pill_reminder_onboard_color1 = R.color.pill_reminder_onboard_color;
                list.add(WhatsNewFragment.createWithImageUrl(pill_reminder_onboard_color1, R.string.whats_new_reminder_history_head,
                        R.string.whats_new_reminder_history_desc, pill_reminder_onboard_color1, true,
                        activity.tutorialInfo.getImgUrls().get(1), type, activity.tutorialInfo));
            }
        } else {
            int pill_reminder_onboard_color = R.color.pill_reminder_onboard_color;
            int whats_new_reminder_simplesetup_head = R.string.whats_new_reminder_simplesetup_head;
            int whats_new_reminder_simplesetup_desc = R.string.whats_new_reminder_simplesetup_desc;
            String imageUrl = activity.tutorialInfo.getImgUrls().get(0);
            ImageView.ScaleType type = ImageView.ScaleType.FIT_END;
            list.add(WhatsNewFragment.createWithImageUrl(pill_reminder_onboard_color, whats_new_reminder_simplesetup_head,
                    whats_new_reminder_simplesetup_desc, pill_reminder_onboard_color, false, imageUrl, type, activity.tutorialInfo));
            int pill_reminder_onboard_color1 = R.color.pill_reminder_onboard_color;
            list.add(WhatsNewFragment.createWithImageUrl(pill_reminder_onboard_color1, R.string.whats_new_reminder_alerts_head,
                    R.string.whats_new_reminder_return_alert_desc, pill_reminder_onboard_color1, false,
                    activity.tutorialInfo.getImgUrls().get(1), type, activity.tutorialInfo));
            int pill_reminder_onboard_color2 = R.color.pill_reminder_onboard_color;
            list.add(WhatsNewFragment.createWithImageUrl(pill_reminder_onboard_color2, R.string.whats_new_reminder_history_head,
                    R.string.whats_new_reminder_history_desc, pill_reminder_onboard_color2, false,
                    activity.tutorialInfo.getImgUrls().get(2), type, activity.tutorialInfo));
        }
        activity.pages = list;
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(supportFragmentManager, 0);
        pagerAdapter.fragments = list;
        activity.adapter = pagerAdapter;
        activity.viewPager.setAdapter(pagerAdapter);
        // With at most three pages and an offscreen limit of 3, every page fragment stays created
        // while the user swipes.
        activity.viewPager.setOffscreenPageLimit(3);
        if (activity.useCircularIndicator) {
            // The code after this if/else uses circularIndicator, leftText and rightText, which
            // only this branch assigns. It therefore relies on useCircularIndicator being true, as
            // set above.
            activity.circularIndicator = (CirclePageIndicator) activity.findViewById(R.id.onboard_carousal_pager_indicator);
            activity.leftText = (TextView) activity.findViewById(R.id.left_circular_txview);
            activity.rightText = (TextView) activity.findViewById(R.id.right_circular_txview);
            activity.circularIndicator.setViewPager(activity.viewPager);
            activity.findViewById(R.id.pager_circular_strip_holder).setVisibility(View.VISIBLE);
            // pageListener receives the page events that drive the label texts and the end of the
            // tutorial.
            activity.circularIndicator.setOnPageChangeListener(activity.pageListener);
            float density = activity.getResources().getDisplayMetrics().density;
            String brand = AppConfig.brand;
            activity.circularIndicator.setCirclePadding(5);
            // Radius in pixels, for example 8 px at density 2.0; the padding of 5 is passed
            // unscaled.
            activity.circularIndicator.setRadius(density * 4.0F);
        } else {
            (activity.titleIndicator = (OnBoardingScreensPageIndicator) activity.findViewById(R.id.pager_title_strip))
                    .setViewPager(activity.viewPager);
            activity.titleIndicator.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            activity.titleIndicator.setSelectedColor(activity.getResources().getColor(R.color.whats_new_linepageindicator_selected));
            activity.titleIndicator.setUnselectedColor(activity.getResources()
                    .getColor(R.color.whats_new_linepageindicator_unselected));
            activity.configureTitleIndicator(activity.titleIndicator);
        }
        // Both labels send their clicks to this activity.
        activity.rightText.setOnClickListener(activity);
        activity.leftText.setOnClickListener(activity);
        activity.leftText.setTypeface(AppHelpers.loadRobotoRegularTypeface(activity));
        activity.rightText.setTypeface(AppHelpers.loadRobotoRegularTypeface(activity));
        int color1 = activity.getResources().getColor(R.color.pill_reminder_onboard_color);
        int color2 = activity.getResources().getColor(R.color.pill_reminder_circular_page_color);
        // color1 and color3 read the same resource, so the indicator's page colour matches the
        // strip background set below.
        int color3 = activity.getResources().getColor(R.color.pill_reminder_onboard_color);
        Resources resources = activity.getResources();
        activity.circularIndicator.setPageColor(color1);
        activity.circularIndicator.setFillColor(color2);
        activity.circularIndicator.setStrokeColor(color2);
        activity.circularIndicator.setStrokeWidth(resources.getDimension(R.dimen.default_circle_indicator_stroke_width));
        activity.findViewById(R.id.pager_circular_strip_holder).setVisibility(View.VISIBLE);
        // This hides the title strip in favour of the circular strip.
        activity.findViewById(R.id.pager_title_strip).setVisibility(View.GONE);
        activity.findViewById(R.id.pager_circular_strip_holder).setBackgroundColor(color3);
        // On a first visit onMigrationFinished(true) runs right away; only a return visit waits on
        // MigrationStatusTask.
        if (activity.tutorialNotViewed) {
            activity.onMigrationFinished(true);
        } else {
            (activity.progressDialog = new ProgressDialog(activity)).setMessage("Loading...");
            // Not cancelable, so back does not dismiss it; key presses go to TutorialKeyListener
            // instead. The dialog is only configured here, not shown.
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.setOnKeyListener(new TutorialKeyListener(activity));
            // Reminder preference changes are published through a shared LiveData
            if (BasketClickPreferences.secondLiveData == null) {
                BasketClickPreferences.secondLiveData = new MutableLiveData<>();
            }
            if (BasketClickPreferences.secondListener == null) {
                BasketClickPreferences.secondListener = new PrefChangeListener(1);
            }
            if (BasketClickPreferences.secondPrefs == null) {
                (BasketClickPreferences.secondPrefs = activity.getSharedPreferences("BootsApp-QuasaTra-LiveDataPreference", Context.MODE_PRIVATE))
                        .registerOnSharedPreferenceChangeListener(BasketClickPreferences.secondListener);
            }
            // The observer is bound to this activity's lifecycle, so LiveData stops delivering to
            // it once the activity is destroyed.
            BasketClickPreferences.secondLiveData.observe(activity, new ObserverDispatcher(activity, 26));
            new MigrationStatusTask(activity).execute(new Void[0]);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration config) {
        // The screen width can change with the configuration, so the line width is recomputed.
        // titleIndicator stays null when the circular strip is used.
        if (titleIndicator != null) {configureTitleIndicator(titleIndicator);}

        super.onConfigurationChanged(config);
    }

    /**
     * Splits the screen width evenly among pages: lineWidth = (widthPixels − gap / density) / page
     * count. For example, at density 2.0 and 1080 px with two pages, the gap is 4 px. If
     * getGapWidth returns that value, each line is (1080 − 2) / 2 = 539 px, with a 16 px stroke.
     * It needs adapter to be set, which onCreate does before any indicator setup.
     */
    public final void configureTitleIndicator(OnBoardingScreensPageIndicator titleIndicator) {
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        float density = dm.density;
        String str = AppConfig.brand;
        float gap = 2.0f * density;
        titleIndicator.setGapWidth(gap);
        float availableWidth = dm.widthPixels - (titleIndicator.getGapWidth() / density);
        float lineWidth = availableWidth / adapter.fragments.size();
        float strokeWidth = 8.0f * density;
        titleIndicator.setStrokeWidth(strokeWidth);
        titleIndicator.setLineWidth(lineWidth);
        // Routes this indicator's page events to the same pageListener as the circular strip.
        titleIndicator.setOnPageChangeListener(this.pageListener);
    }
}
