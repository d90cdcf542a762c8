/*
 * Runs the onboarding carousel. onCreate reads parallel resource arrays of titles, descriptions,
 * images and skip flags, and builds one model and one fragment per entry. It hands the fragments
 * to a swipe-controlled pager with a dot indicator. Page changes, indicator touches and the next
 * button are handled by separate listener objects that receive this activity instance; the fields
 * and updatePage are public. updatePage swaps the animated title and description text and restyles
 * the button by index. onCreate also stores an onboarding flow marker, keeps any shortcut deep
 * link, logs a page-view event and reports the screen to the feedback controller.
 */
package com.nornenix.flagship.android.app.ui.onboarding.activity;

import app.cookiebanner.callbacks.OnboardingNextListener;
import app.cookiebanner.callbacks.OnboardingPageChangeListener;
import app.cookiebanner.callbacks.OnboardingTextViewFactory;
import app.cookiebanner.callbacks.SwitchTouchListener;
import app.cookiebanner.callbacks.SwitcherViewFactory;

import app.helper.AppHelper;
import app.utils.AppUtils;
import app.onboarding.OnBoardingFragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.BaseBasketActivity;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.FeedbackState;
import com.nornenix.flagship.android.app.utils.ShopUtils;
import com.nornenix.flagship.android.app.widget.SwipeControlViewPager;
import com.veltatia.mobile.walgreen.FragmentListPagerAdapter;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.cui.model.OnBoardingModel;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.widget.CirclePageIndicator;
import com.calberel.android.framework.font.FontTextView;

import java.util.ArrayList;

public class OnBoardingActivity extends BaseBasketActivity {
    public static final int DEFAULT_PAGE_INDEX = 0;
    public SwipeControlViewPager viewPager = null;
    public TextSwitcher descriptionSwitcher = null;
    public TextSwitcher titleSwitcher = null;
    public FontTextView nextButton;
    public boolean isAnimating = false;
    public boolean isFinished = false;

    /**
     * Holds OnBoardingModel entries in page order. updatePage indexes it by pager position, so it
     * must be filled before updatePage runs.
     */
    public ArrayList onboardingModels;
    /**
     * Resource array of onboarding images. It is recycled once the build loop in onCreate ends, so
     * it must not be read after that.
     */
    public TypedArray imageArray;
    public int pendingPage;
    public String deepLinkUri;
    public CirclePageIndicator pageIndicator;
    /**
     * Collects tracked page event names; onCreate adds the onboarding page-view name once.
     */
    public final ArrayList analyticsEvents = new ArrayList<>();

    @Override
    public final boolean shouldShowBackButton() {
        return false;
    }

    /**
     * Builds a centred text view with its size in scaled pixels, a fixed 24dp line height
     * converted to pixels, and a typeface loaded from the asset path with the given style flags
     * applied.
     */
    public final FontTextView createStyledTextView(int size, int style, int color, String fontPath) {
        FontTextView textView = new FontTextView(this);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setLineHeight(ShopUtils.dpToPx(this, 24));
        textView.setTextColor(color);
        Typeface font = Typeface.createFromAsset(getAssets(), fontPath);
        textView.setTypeface(font, style);
        return textView;
    }

    /**
     * page must be between 0 and onboardingModels.size() - 1, or get throws
     * IndexOutOfBoundsException. TextSwitcher.setText fades the old text out and the new text in,
     * using the animations set in onCreate. For example, page 3 shows GET STARTED in white on the
     * select drawable, and pages 0, 1 and 2 show NEXT on the round-corner drawable.
     */
    public final void updatePage(int page) {
        titleSwitcher.setText(((OnBoardingModel) onboardingModels.get(page)).getTitle());
        descriptionSwitcher.setText(((OnBoardingModel) onboardingModels.get(page)).getDescription());
        if (page == 3) {
            nextButton.setText("GET STARTED");
            nextButton.setTextColor(getColor(R.color.white));
            nextButton.setBackground(getDrawable(R.drawable.login_blue_corner_button_select));
        } else {
            nextButton.setText("NEXT");
            nextButton.setTextColor(getColor(R.color.register_text_color));
            nextButton.setBackground(getDrawable(R.drawable.bg_blue_round_corner));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // The marker is written before the finishing check, so it is stored even when setup stops
        // early.
        PreferenceStore.putString(this, "ONBOARDING_FLOW", "from_onboarding");

        // Returns early based on DeviceUtils.isActivityFinishing, which leaves every view field
        // below null.
        if (DeviceUtils.isActivityFinishing(this)) {
            return;
        }

        viewPager = findViewById(R.id.pager);
        pageIndicator = findViewById(R.id.indicator);
        titleSwitcher = findViewById(R.id.tv_page_title_1);
        descriptionSwitcher = findViewById(R.id.tv_page_description_1);

        Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.text_fade_out);
        Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.text_fade_in);
        nextButton = findViewById(R.id.btn_next);

        nextButton.setOnClickListener(new OnboardingNextListener(OnBoardingActivity.this));
        // Both switchers share the same two Animation objects.
        titleSwitcher.setOutAnimation(fadeOutAnimation);
        titleSwitcher.setInAnimation(fadeInAnimation);
        descriptionSwitcher.setOutAnimation(fadeOutAnimation);
        descriptionSwitcher.setInAnimation(fadeInAnimation);

        // Factories must be set before any setText call, because a TextSwitcher creates its two
        // child views through its factory. The updatePage call at the end relies on this.
        descriptionSwitcher.setFactory(new OnboardingTextViewFactory(this));
        titleSwitcher.setFactory(new SwitcherViewFactory(this,0));

        Intent appShortcutIntent = getIntent();
        // The deep link is kept only when the intent has extras with a non-null value under this
        // key; otherwise deepLinkUri stays null.
        if (appShortcutIntent != null && appShortcutIntent.getExtras() != null && appShortcutIntent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI") != null) {
            deepLinkUri = appShortcutIntent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI");
        }

        // Hides the divider under the toolbar when both the toolbar and the divider exist.
        if (toolbar != null) {
            View grayLine = findViewById(R.id.gray_line);
            if (grayLine != null) {
                grayLine.setVisibility(View.GONE);
            }
        }

        FragmentManager postListFragmentManager = getSupportFragmentManager();
        ArrayList fragmentsList = new ArrayList<>();
        onboardingModels = new ArrayList<>();

        PreferenceStore.getBoolean(OnBoardingActivity.this, "APP_UPGRADE", false);

        // The title count drives the loop, so descriptions, images and skip flags need at least as
        // many entries. A shorter string array throws ArrayIndexOutOfBoundsException, and a
        // missing image index makes getResourceId return the default -1.
        String[] titles = getResources().getStringArray(R.array.boots_new_onboarding_screen_title_new);
        String[] descriptions = getResources().getStringArray(R.array.boots_new_onboarding_screen_description_new);

        try {
            imageArray = getResources().obtainTypedArray(R.array.boots_new_onboarding_screen_image_new);
            String[] skipStatus = getResources().getStringArray(R.array.boots_onboarding_screen_skip_required);

            for (int i = 0; i < titles.length; i++) {
                int resID = imageArray.getResourceId(i, -1);
                // Boolean.parseBoolean returns true only for the text true, in any case; every
                // other value, including null, gives false.
                boolean skipRequired = Boolean.parseBoolean(skipStatus[i]);
                OnBoardingModel onBoardingModel = new OnBoardingModel(resID, skipRequired, titles[i], descriptions[i]);
                onboardingModels.add(onBoardingModel);

                Bundle bundle = new Bundle();
                Fragment fragment = new OnBoardingFragment();
                // Each fragment gets its model as a Serializable argument under the key data.
                bundle.putSerializable("data", onBoardingModel);
                fragment.setArguments(bundle);
                fragmentsList.add(fragment);
            }
        } finally {
            // The finally block releases the TypedArray even when building a model throws.
            imageArray.recycle();
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; neighbouring pages are capped at started.
        FragmentListPagerAdapter fragmentListPagerAdapter = new FragmentListPagerAdapter(postListFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The fragment list is assigned before setAdapter, so it is in place when the pager is
        // attached.
        fragmentListPagerAdapter.fragments = fragmentsList;
        viewPager.setAdapter(fragmentListPagerAdapter);
        // The indicator is bound only after the pager has its adapter.
        pageIndicator.setViewPager(viewPager);

        AppHelper.INSTANCE.trackPageEvent(this, getString(R.string.omnitureNewUserOnboarding));
        analyticsEvents.add(getString(R.string.omnitureNewUserOnboarding));
        pageIndicator.setOnTouchListener(new SwitchTouchListener(this, 0));

        viewPager.addOnPageChangeListener(new OnboardingPageChangeListener(this));

        // Fills the switchers for the first page directly, because ViewPager does not call a newly
        // added page-change listener for the page already showing.
        updatePage(0);
        FeedbackState mInstance = FeedbackState.getInstance();
        // Sets a flag on the shared feedback state singleton, so the value outlives this activity,
        // then reports the Onboarding screen.
        mInstance.adaptiveDismissed = Boolean.TRUE;
        FeedbackController.buildPassiveForm(this).p().onScreenChanged("Onboarding");
        // Passes the current system notification setting to the device registration broadcast.
        boolean status = NotificationManagerCompat.from(this).areNotificationsEnabled();
        AppUtils.sendDeviceRegBroadcast(this, status, true);
    }
}
