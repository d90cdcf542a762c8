/*
 * Runs the first-launch onboarding pager. onCreate builds one OnBoardingModel and one
 * OnBoardingFragment per entry of a set of resource arrays, using a different set when the
 * APP_UPGRADE preference is true, wires the title and description switchers, and shows page 0.
 * updatePageControls keeps the switchers, the skip and next labels, and the location and
 * notification buttons in step with the current page, choosing the case by page title.
 * goToNextPage moves the pager forward or, on the last page, calls completeOnboarding, which saves
 * the viewed flag, clears APP_UPGRADE, forwards any deep link and finishes. Permission answers
 * come back through onRequestPermissionsResult or onActivityResult: a location answer ends
 * onboarding, and a notification answer hides its button and advances.
 */
package com.nornenix.flagship.android.app.ui.onboarding.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nornenix.flagship.android.app.R;
import com.nornenix.flagship.android.app.widget.SwipeControlViewPager;
import com.calberel.android.cui.Alert;
import com.calberel.android.cui.model.OnBoardingModel;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.widget.CirclePageIndicator;
import com.calberel.android.framework.font.FontButton;
import com.calberel.android.framework.font.FontTextView;

import core.holding.page.ui.common.util.HoldingPageUtils;
import core.flagship.app.main.feature.ui.BaseActivity;
import core.flagship.app.main.feature.ui.onboarding.listener.BackButtonListener;
import core.flagship.app.main.feature.ui.onboarding.listener.DescriptionFactory;
import core.flagship.app.main.feature.ui.onboarding.listener.NextClickListener;
import core.flagship.app.main.feature.ui.onboarding.listener.PageChangeListener;
import core.flagship.app.main.feature.ui.onboarding.listener.RightSwipeListener;
import core.flagship.app.main.feature.ui.onboarding.listener.SkipClickListener;
import core.flagship.app.main.feature.ui.onboarding.listener.TitleFactory;
import core.flagship.app.main.feature.ui.onboarding.listener.TouchListener;
import core.flagship.app.main.feature.ui.onboarding.fragment.OnBoardingFragment;
import core.flagship.app.main.feature.data.AnalyticsManager;
import core.flagship.app.main.feature.data.AppConfig;
import core.framework.base.common.prefs.PreferenceStore;
import core.framework.base.common.navigation.ActivityNavigator;
import core.framework.base.common.tracking.EventTracker;
import core.framework.base.ui.pager.adapter.OnBoardingPagerAdapter;
import core.framework.base.ui.permission.PermissionUtils;
import core.framework.base.app.holder.ApplicationHolder;

import java.util.ArrayList;
import java.util.List;

public class BootsOnBoardingActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * First page position, passed to updatePageControls at the end of onCreate.
	 */
	public static final int START_INDEX = 0;
	
    public SwipeControlViewPager viewPager = null;
    public TextSwitcher descriptionSwitcher = null;
    public TextSwitcher titleSwitcher = null;
    public FontButton locationButton = null;
    public FontButton notificationButton = null;
    public int currentPage;
    /**
     * Holds one model per pager page in the same order, so a pager position indexes straight into
     * this list.
     */
    public List<OnBoardingModel> models;
    public CirclePageIndicator pageIndicator;
    public TextView skipView;
    public TextView nextView;
    public boolean isFirstLaunch = false;
    public boolean isNotificationFlow = false;
    /**
     * Stays null unless the launch intent carries APP_SHORTCUT_DEEPLINK_NAVIGATION_URI;
     * completeOnboarding forwards it only when it is non-empty.
     */
    public String deepLinkUri;

    /**
     * Builds a centred FontTextView, since gravity 1 is Gravity.CENTER_HORIZONTAL, with its size
     * in scaled pixels (unit 2 is TypedValue.COMPLEX_UNIT_SP) and its typeface loaded from the
     * asset path fontFamily. Typeface.createFromAsset throws if that asset does not exist.
     */
    public static View createTextView(BootsOnBoardingActivity activity, int textSize, String fontFamily, int textColor) {
        TextView descriptionTextView = new FontTextView(activity);
        descriptionTextView.setGravity(1);
        descriptionTextView.setTextSize(2, (float) textSize);
        descriptionTextView.setTextColor(textColor);
        descriptionTextView.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontFamily));
        return descriptionTextView;
    }

    /**
     * From Android 13 the push tag is added only when POST_NOTIFICATIONS is already granted. Below
     * 13 no runtime permission exists, so the tag is always added. The tag is added before the
     * page check, so it is added on the last page too.
     */
    public final void goToNextPage() {
        HoldingPageUtils.checkGarteRen(this);
        if (DeviceUtils.isAtLeastAndroid13()) {
            if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.POST_NOTIFICATIONS)== PackageManager.PERMISSION_GRANTED) {
            	String pushOptinTag = getString(2131890264);
            	getApplication();
            	DeviceUtils.addPushTag(pushOptinTag);
            }
        }else{
        	String pushOptinTag = getString(2131890264);
        	getApplication();
        	DeviceUtils.addPushTag(pushOptinTag);
        }
    	// With 4 pages lastPageIndex is 3. On positions 0 to 2 the pager moves one page forward
    	// with animation and the controls are refreshed for the new position; on page 3 an event
    	// is logged and onboarding ends.
    	int lastPageIndex = viewPager.getAdapter().getCount() - 1;
    	if (viewPager.getCurrentItem() < lastPageIndex) {
        	viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
	        updatePageControls(viewPager.getCurrentItem());
    	} else {
	    	String logEvent = getString(2131886110);
            getApplication();
            EventTracker.logEvent(logEvent,null,null,null,null);
	    	completeOnboarding();
    	}
    }

    
    /**
     * Ends onboarding and hands off to the next screen via ActivityNavigator. It is reached from
     * the last page, from the back key and after any location permission answer.
     */
    public final void completeOnboarding() {
    	PreferenceStore.putBoolean(this, "USER_VIEWED_ONBORADING_SCREENS", true);
    	PreferenceStore.putBoolean(this, "USER_VIEWED_ONBORADING_SCREENS", true);
    	Intent intent = new Intent();
        intent.putExtra("IS_FROM_APP_START", true);

        // APP_UPGRADE is read here, before it is reset below, so the IS_FROM_APP_ON_BOARDING extra
        // is added only when this run was not the upgrade flow. Moving the reset above this check
        // would always add the extra.
        if (!PreferenceStore.getBoolean(this, "APP_UPGRADE")) {
            intent.putExtra("IS_FROM_APP_ON_BOARDING", true);
        }

        // A null or empty deep link is skipped; otherwise the intent is marked as coming from a
        // deep link and carries the parsed URI as its data.
        if (!TextUtils.isEmpty(deepLinkUri)) {
        	intent.putExtra("isFromDeepLink", true);
        	intent.setData(Uri.parse(deepLinkUri));
        }

        PreferenceStore.putBoolean(this, "APP_UPGRADE", false);
    	
        ActivityNavigator.navigateTo(this, getString(2131889417), intent);
        // The transition override and finish() come after navigation, so the next screen animates
        // in and this activity leaves the back stack.
        overridePendingTransition(2130772050, 2130772035);
        finish();
	}

    /**
     * Picks the page case by comparing the model title with string resources, so the titles in the
     * resource arrays must match those strings exactly. Pages whose skippable flag is false hide
     * skip but keep its space (INVISIBLE).
     */
    public final void updatePageControls(int position) {
        titleSwitcher.setText(models.get(position).getTitle());
        descriptionSwitcher.setText(models.get(position).getDescription());
        skipView.setVisibility(!models.get(position).isSkippable() ? View.INVISIBLE : View.VISIBLE);
        // The upgrade check comes first: in upgrade mode its matching page shows Done and hides
        // the page indicator before the other title cases are tried.
        if (PreferenceStore.getBoolean(this, "APP_UPGRADE") && models.get(position).getTitle().equals(getString(2131889645))) {
            nextView.setText(Html.fromHtml("<u>Done</u>"));
            pageIndicator.setVisibility(View.INVISIBLE);
		}else if (models.get(position).getTitle().equals(getString(2131887484))) {
           nextView.setText(Html.fromHtml("<u>Done</u>"));
           // On the Done page the location button is shown, and the notification button hidden,
           // only while fine location is not granted.
           if (ContextCompat.checkSelfPermission(this,
                   Manifest.permission.ACCESS_FINE_LOCATION)
                   != PackageManager.PERMISSION_GRANTED) {
               locationButton.setVisibility(View.VISIBLE);
               notificationButton.setVisibility(View.GONE);
               locationButton.setOnClickListener(this);
           }
        } else if (models.get(position).getTitle().equals(getString(2131889270))) {
        	// The saved flag hides the notification button once the user has already acted on it,
        	// so returning to this page does not offer it again.
        	boolean isPermissionAllowed = PreferenceStore.getBoolean(this, "isNotificationTrunOnClicked", Boolean.FALSE);
        	nextView.setText(Html.fromHtml("<u>Next</u>"));
            locationButton.setVisibility(View.GONE);
            notificationButton.setOnClickListener(this);
            if (isPermissionAllowed) {
            	notificationButton.setVisibility(View.GONE);
            }else {
            	notificationButton.setVisibility(View.VISIBLE);
            }
		}else{
            nextView.setText(Html.fromHtml("<u>Next</u>"));
            locationButton.setVisibility(View.GONE);
            notificationButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSwipeDisabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 55 is also the request code used when the settings screen is opened from
		// requestNotificationPermission. The result code is not checked, so coming back from
		// settings always counts as handled and advances one page.
		switch (requestCode) {
			// returning from the notification settings screen
			case 55:
				PreferenceStore.putBoolean(this, "isNotificationTrunOnClicked", true);
				notificationButton.setVisibility(View.GONE);
				goToNextPage();
				break;
		}
	}

    @Override
    public void onBackPressed() {
    	completeOnboarding();
    }

    @Override
	public void onClick(View v) {
		// The location button asks for fine location with request code 1, which
		// onRequestPermissionsResult answers. The tap event is logged before the system dialog
		// appears.
		if (v.getId() == R.id.btn_location_trun_on) {
			String buttonClicked = getString(2131886111);
			getApplication();
			EventTracker.logEvent(buttonClicked,null,null,null,null);
			ActivityCompat.requestPermissions(this,
	                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
		}
		if (v.getId() == R.id.btn_notification_trun_on) {
			requestNotificationPermission();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558436);

		PreferenceStore.putString(this, "ONBOARDING_FLOW", "from_onboarding");

		if (DeviceUtils.isActivityFinishing(this)) {
			return;
		}
		titleSwitcher = findViewById(R.id.onboarding_title);
		descriptionSwitcher = findViewById(R.id.onboarding_description);
		Button btnBack = findViewById(R.id.back);
		notificationButton = (FontButton) findViewById(R.id.btn_notification_trun_on);
		locationButton = (FontButton) findViewById(R.id.btn_location_trun_on);
		// Clearing the state-list animators removes the press-driven elevation animation from both
		// permission buttons.
		locationButton.setStateListAnimator(null);
		notificationButton.setStateListAnimator(null);
        btnBack.setOnClickListener(new BackButtonListener(this));
        // The same two Animation objects are shared by both switchers, so the title and
        // description slide together.
        Animation slideOutLeftAnimation = AnimationUtils.loadAnimation(this, 2130772037);
        Animation slideInRightAnimation = AnimationUtils.loadAnimation(this, 2130772036);
        skipView = findViewById(R.id.skip);
        nextView = (TextView) findViewById(R.id.next);
        skipView.setOnClickListener(new SkipClickListener(this));
        nextView.setOnClickListener(new NextClickListener(this));
        titleSwitcher.setOutAnimation(slideOutLeftAnimation);
        titleSwitcher.setInAnimation(slideInRightAnimation);
        descriptionSwitcher.setOutAnimation(slideOutLeftAnimation);
        descriptionSwitcher.setInAnimation(slideInRightAnimation);
        // The factories must be set before any setText on the switchers, because a TextSwitcher
        // builds its child views through its factory. This is why updatePageControls runs only at
        // the end of onCreate.
        descriptionSwitcher.setFactory(new DescriptionFactory(this));
        titleSwitcher.setFactory(new TitleFactory(this));
        
		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			if (intent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI") != null) {
				deepLinkUri = intent.getExtras().getString("APP_SHORTCUT_DEEPLINK_NAVIGATION_URI");
			}
		}

        setToolbarVisibility(View.GONE);

        viewPager = (SwipeControlViewPager) findViewById(R.id.view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(2131362920);
        OnBoardingPagerAdapter pagerAdapter = null;
        String[] titles;
        String[] descriptions;
        TypedArray images;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        models = new ArrayList<>();
		// The upgrade and first-run flows use different title, description and image arrays, but
		// the skippable array is shared. Every array must have at least as many entries as titles,
		// or the loop throws ArrayIndexOutOfBoundsException.
		if (PreferenceStore.getBoolean(this, "APP_UPGRADE")) {
			titles = getResources().getStringArray(2130903165);
			descriptions = getResources().getStringArray(2130903161);
			images = getResources().obtainTypedArray(2130903163);
		}else{
			titles = getResources().getStringArray(2130903171);
			descriptions = getResources().getStringArray(2130903167);
			images = getResources().obtainTypedArray(2130903169);
		}
        String[] isSkippable = getResources().getStringArray(2130903174);
        for (int index = 0; index < titles.length; ++index) {
            // A missing image entry gives -1. Boolean.parseBoolean returns true only for "true" in
            // any letter case, so "TRUE" gives true and "yes" or an empty string gives false.
            int resId = images.getResourceId(index, -1);
            boolean skip = Boolean.parseBoolean(isSkippable[index]);
            String title = titles[index];
            String desc = descriptions[index];
            OnBoardingModel model = new OnBoardingModel(resId, skip, title, desc);
            models.add(model);
            Bundle arguments = new Bundle();
            Fragment fragment = new OnBoardingFragment();
            // Each fragment receives its page model as a Serializable argument under the key
            // "data".
            arguments.putSerializable("data", model);
            fragment.setArguments(arguments);
            fragments.add(fragment);
        }

        // The TypedArray is recycled only after the loop, because each getResourceId call needs it
        // open.
        images.recycle();
        pagerAdapter = new OnBoardingPagerAdapter(this, fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is bound after setAdapter so it can read the page count from the adapter.
        pageIndicator.setViewPager(viewPager);

		String action = getString(2131888459);
		getApplication();
		EventTracker.logEvent(action,null,null,null,null);

        RightSwipeListener rightSwipeListener = new RightSwipeListener(this);
        pageIndicator.setOnTouchListener(new TouchListener(this));
        viewPager.setOnViewPagerRightSwipeListener(rightSwipeListener);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // This first call fills the switchers and buttons for page 0. Later refreshes come from
        // goToNextPage and the listeners attached just above.
        updatePageControls(START_INDEX);
        AppConfig.getInstance().onboardingShown = Boolean.TRUE;
        AnalyticsManager.getInstance(this).getTracker().sendScreenView("Onboarding");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        String[] denyPermissions;
        // Code 1 is the location request from onClick. Code 55 is the Android 13 notification
        // request from requestNotificationPermission.
        switch (requestCode) {
            case 1:

                // An empty denied list counts as granted and logs the granted pair of events;
                // otherwise the denied pair is logged. Onboarding ends in either case.
                denyPermissions = PermissionUtils.getDeniedPermissions(getApplicationContext(), permissions);
                if (denyPermissions.length == 0) {
                    String eventName = getString(2131886112);
                    getApplication();
                    EventTracker.logEvent(eventName,null,null,null,null);
                    String strSetCategoryLabel= getString(2131888737);
                    getApplication();
                    EventTracker.logEvent(strSetCategoryLabel,null,null,null,null);
                } else {
                    String eventName = getString(2131886113);
                    getApplication();
                    EventTracker.logEvent(eventName,null,null,null,null);
                    String strSetCategoryLabel= getString(2131888738);
                    getApplication();
                    EventTracker.logEvent(strSetCategoryLabel,null,null,null,null);
                }
                completeOnboarding();

                break;
            case 55:

                // Push setup runs and the flag is stored only when every requested permission is
                // granted. The button is hidden and the pager advances even on denial.
                if (PermissionUtils.isAllGranted(permissions)) {
                    DeviceUtils.initAirship(ApplicationHolder.application);
                    PreferenceStore.putBoolean(this, "isNotificationTrunOnClicked", true);
                }
                notificationButton.setVisibility(View.GONE);
                goToNextPage();
                break;
        }
    }


    /**
     * From Android 13 this asks for the runtime permission and is answered in
     * onRequestPermissionsResult. Older versions show a custom dialog instead. Its first listener
     * opens this package's notification settings with request code 55, so the return lands in
     * onActivityResult. Its second listener stores the flag and advances without opening settings.
     */
    public final void requestNotificationPermission() {
        if(DeviceUtils.isAtLeastAndroid13())
        {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, 55);
        }else {
            Alert.showCustomDialog(this, "", "Allow Northwind to send you notifications?", "Don't Allow",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getApplicationContext().getPackageName());
                            startActivityForResult(intent, 55);
                        }
                    },
                    "Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreferenceStore.putBoolean(BootsOnBoardingActivity.this, "isNotificationTrunOnClicked", true);
                            notificationButton.setVisibility(View.GONE);
                            goToNextPage();
                        }
                    });
        }

    }
}
