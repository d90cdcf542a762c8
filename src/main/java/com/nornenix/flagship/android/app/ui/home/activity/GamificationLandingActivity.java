/*
 * Drives the gamification landing screen inside the bottom-navigation shell: it inflates its
 * layout, reads the gamification flag and config, and either shows a "no active game" message or
 * shows a progress dialog and requests a JWT through loadUserProfile. It publishes itself and its
 * views through static fields on GamificationUtils, so code elsewhere can read and update them
 * while this screen is alive. Clicks route to playGame, which opens a holding page, opens the game
 * card or shows a network error. playGame sets refreshOnRestart, and onRestart then repeats the
 * load once when the user returns. Event handlers and resume keep the my-card and basket badges in
 * step with stored counts.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.appcompat.base.BottomNavBaseActivity;
import app.callbacks5.CallbackDispatcher;
import app.common2.AppHelper;
import app.config2.ShopUtils;
import app.dispatch.ActionRunnable;
import badges.MyCardBadgeEvent;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import app.util2.AppUtils;
import app.ui.widget.MiscHelpers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.AnalyticsManager2;
import com.nornenix.flagship.android.app.utils.DialogManager;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.utils.GamificationUtils;
import com.gigya.android.sdk.Gigya;
import com.google.android.material.badge.BadgeDrawable;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.transaction.response.AppHomeResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.framework.font.FontTextView;

public class GamificationLandingActivity extends BottomNavBaseActivity implements View.OnClickListener {
	public FontTextView playNowButton;
	public FontTextView noGameLabel;
	public FontTextView signupAdvantageView;
	public FontTextView extraGameContent;
	public FontTextView linkCardView;

	/**
	 * Alias for this activity, passed wherever a context or owner is needed.
	 */
	public final GamificationLandingActivity self = this;

	public boolean playRequested = false;
	/**
	 * Always true, so refreshIfReady depends only on sessionReady.
	 */
	public final boolean ready = true;

	public boolean sessionReady = false;
	/** Set once the game service's failure has been shown (ShopServiceManager). */
	public boolean isErrorShown = false;
	public DialogManager gamificationHelper;
	public String gamificationParams;
	public boolean gamificationEnabled;
	/**
	 * onCreate and onRestart show the progress dialog only while this is 0; playGame resets it to
	 * 0 before leaving the screen.
	 */
	public int retryCount = 0;
	public String apiRetryCount = "0";
	public boolean fromDeeplink;
	public final AnalyticsManager2 appUtils = new AnalyticsManager2();
	public String deeplinkTarget;

	/**
	 * Set by playGame just before it opens the game card, so the next onRestart reloads the
	 * screen; onRestart clears it again.
	 */
	public boolean refreshOnRestart = false;
	/**
	 * Same value as View.VISIBLE; it is passed to updateMyCardBadge, whose red-badge branch runs
	 * when the value is 0.
	 */
	public static final int VISIBLE_FLAG = 0;

	@SuppressWarnings("unused")
	public void onEvent(MyCardBadgeEvent event) {
		updateMyCardBadge(event.value);
	}

	@SuppressWarnings("unused")
	public void onEvent(AppHomeResponse event) {
		// Failed responses are ignored and leave the badge as it is.
		if (event.isSuccess()) {
			SessionCookieHelper.saveCustomerInfo(
					getApplicationContext(), event.getCustInfo());
			SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
			// With a stored offer count of 2 this passes 0 and the badge is drawn red; with 0
			// offers it passes View.INVISIBLE and the badge is removed.
			updateMyCardBadge(SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? VISIBLE_FLAG : View.INVISIBLE);
			SessionCookieHelper.saveCustomerInfo(
					getApplicationContext(), event.getCustInfo());
			SessionCookieHelper.saveOfferCount(getApplicationContext(), event);
		}
	}

	/**
	 * Dismisses the progress dialog shown in onCreate or onRestart, but only after sessionReady
	 * has been set to true.
	 */
	public final void refreshIfReady() {
		if (gamificationHelper != null) {
			if (ready && sessionReady) {
				gamificationHelper.dismissDialog();
			}
		}
	}

	@Override
	public final void onBackPressed() {

		// Clears the stored location before leaving, so it does not carry over to a later visit.
		PreferenceStore.remove(
				GamificationUtils.appContext, "gamification_location");
		Intent intent =
				new Intent(this, NewMoreMenuActivity.class);
		// super is not called; back goes to the More menu instead, and CLEAR_TOP drops any
		// activities stacked above that menu if it is already in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	public final void playGame(boolean isAdvantage) {
		// Any index other than -1 means a holding page is configured for "SHOP" in the stored
		// holding-page data, and that page is shown in place of the game.
		int holdingIndex = HoldingPageLookup.findGarteRenIndex(
				"SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));

		if (holdingIndex != -1) {
			Intent intent = new Intent();

			intent.putExtra(
					"HEADER_TEXT", getString(R.string.register_button_text));

			LaunchIntentManager.launchGarteRen(
					self, intent, holdingIndex);

		} else if (AppHelper.isNetworkConnected(self)) {

			// Setting this before opening the card makes onRestart rebuild the screen when the
			// user comes back; resetting retryCount lets the progress dialog show again.
			refreshOnRestart = true;
			retryCount = 0;
			AppUtils.openGamificationCard(self, isAdvantage);
		} else {
			AppUtils.showInternetErrorDialog(self);
		}
	}

	public final void handleDeeplink(String action) {
		// Without a deeplink the action runs after 1 ms; with one, the delay comes from the
		// "Login" config value, and Integer.parseInt throws NumberFormatException if that value is
		// not a whole number.
		int delay = 1;
		if (fromDeeplink) {
			delay = Integer.parseInt(
					ShopUtils.lookupString("Login", "deeplinkDelayMilliSec"));
		}

		Handler handler = new Handler(Looper.myLooper());
		handler.postDelayed(new ActionRunnable(13, this, action), delay);
	}

	@Override
	public void onClick(View v) {
		if (v == playNowButton) {
			// The play button only starts a fresh profile/JWT load; playRequested records that the
			// load came from a tap.
			playRequested = true;
			loadUserProfile();

		} else if (v == linkCardView) {
			// The link-card tap acts only when the pending location equals "GM204", ignoring case,
			// and then opens the advantage variant of the card.
			if (GamificationUtils.pendingLocation
					.equalsIgnoreCase("GM204")) {
				playGame(true);
			}
		} else if (v == signupAdvantageView) {
			playGame(false);
		}
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so views created afterwards use it.
		setTheme(com.calberel.mobile.android.bootscommon.R.style.WagHomeTheme);

		super.onCreate(savedInstanceState);
		/*
		 * The nav icon is visible only when the offer count is positive,
		 * otherwise it is invisible.
		 */
		int icon = SessionCookieHelper.getOfferCount(getApplicationContext()) > 0 ? View.VISIBLE : View.INVISIBLE;
		com.urbanairship.f.z(this, icon, true);
		com.urbanairship.f.x(this);
		LinearLayout frameLayout = (LinearLayout) findViewById(com.nornenix.flagship.android.app.ui.shop.R.id.bottomnav_frameContainer);
		View childView = getLayoutInflater().inflate(
				R.layout.activity_gamification_landing, null);
		// The landing layout goes into the shared bottom-nav container rather than being the
		// content view.
		frameLayout.addView(childView);
		gamificationHelper = DialogManager.getInstance();
		playNowButton = findViewById(R.id.tvPlayNow);
		noGameLabel = findViewById(R.id.tvNoGameLabel);
		signupAdvantageView = findViewById(R.id.tv_signup_advantage);
		linkCardView = findViewById(R.id.tvLinkCard);
		extraGameContent = findViewById(R.id.tvExtraGameContent);
		playNowButton.setOnClickListener(this);
		linkCardView.setOnClickListener(this);
		signupAdvantageView.setOnClickListener(this);
		setTitle(getString(R.string.gamification));

		// This also assigns bottomNavigationView, which restoreBasketBadge below needs, so it must
		// run before that call.
		selectNavItem(4);

		if(aiAssistantView != null) {
			aiAssistantView.updatePageVisibility("Gamification");
		}

		apiRetryCount = ShopUtils.lookupString(
				"Gamification", "API_Retry_Count_CEP");
		gamificationEnabled = PreferenceStore.getBoolean(this, "IS_GAMIFICATION_ENABLED", Boolean.FALSE);
		gamificationParams = PreferenceStore.getString(this, "GAMIFICATION_SPECIFIC_PARAMS");

		FontTextView linkCardView = this.linkCardView;
		FontTextView signupAdvantageView = this.signupAdvantageView;
		FontTextView extraGameContent = this.extraGameContent;
		// These static fields hold this activity and its views until another instance replaces
		// them; onDestroy and onBackPressed use appContext to clear preferences.
		GamificationUtils.appContext = this;
			GamificationUtils.errorView = noGameLabel;
			GamificationUtils.signUpView = signupAdvantageView;
			GamificationUtils.skipView = extraGameContent;
			GamificationUtils.linkCardView = linkCardView;
		// fromDeeplink keeps its default false when the extra is absent.
		if(getIntent().hasExtra("isFromDeeplink")){
			fromDeeplink = getIntent().getBooleanExtra("isFromDeeplink", false);
		}

		if(gamificationEnabled) {
			// Show the progress dialog only on the first attempt
			if(retryCount == 0) {
				gamificationHelper.showDialog(self);
			}
			loadUserProfile();
		} else {
			showMessage(getString(R.string.no_active_game_available));
		}
		// Runs last, after selectNavItem has set the navigation view.
		restoreBasketBadge();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Uses the static context set in onCreate, not necessarily this instance if a newer one
		// has replaced it.
		PreferenceStore.remove(
				GamificationUtils.appContext, "gamification_location");
	}

	/**
	 * Hides every game action and shows the message in the no-game label instead.
	 */
	public final void showMessage(String message) {
		playNowButton.setVisibility(View.GONE);
		extraGameContent.setVisibility(View.GONE);
		linkCardView.setVisibility(View.GONE);
		signupAdvantageView.setVisibility(View.GONE);

		noGameLabel.setVisibility(View.VISIBLE);
		noGameLabel.setText(message);
	}

	public final void loadUserProfile() {
		// The JWT for the stored user id is requested asynchronously, and the result is delivered
		// to this dispatcher.
		CallbackDispatcher callback = new CallbackDispatcher(this, 5);
		Gigya gigya = LoginUtils.gigyaInstance;
		String uid = PreferenceStore.getString(this, "USER_UID");
		getString(R.string.site_id_explicit);
		LoginUtils.getJwtWithUid(this, uid, callback);
	}

	// Update the my-card badge on the bottom navigation.
	@Override
	public final void updateMyCardBadge(int cartItemCount) {
		BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(
				com.calberel.mobile.android.bootscommon.R.id.action_mycard);
		// A value of 0 (VISIBLE_FLAG) shows a red, number-free dot; any other value removes the
		// badge from the navigation view.
		if (cartItemCount == 0) {
			badge.setBackgroundColor(getResources()
					.getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_red));
		} else {
			// Otherwise remove the badge
			bottomNavigationView.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_mycard);
		}
		badge.setMaxCharacterCount(15);
		badge.clearNumber();
	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// Only runs after playGame has sent the user to the game card; other restarts leave the
		// screen unchanged.
		if (refreshOnRestart) {
			signupAdvantageView.setVisibility(View.GONE);
			linkCardView.setVisibility(View.GONE);
			extraGameContent.setVisibility(View.GONE);
			if (gamificationEnabled) {
				if (retryCount == 0) {
					gamificationHelper.showDialog(self);
				}
				loadUserProfile();
			} else {
				showMessage(getString(R.string.no_active_game_available));
			}
			// Cleared so later restarts do not reload again.
			refreshOnRestart = false;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Report the current screen name
		d_2 appSessionTracker = FeedbackController.buildPassiveForm(this);
		appSessionTracker.b_2 = "Gamification";
		appSessionTracker.p().onScreenChanged("Gamification");
		// Refreshes the basket badge each time the screen returns to the foreground.
		TelreZaUtils.updateCartBadge(this, bottomNavigationView);
	}


	@Override
	public final void selectNavItem(int navItemPos) {
		// Assigns the shared bottomNavigationView field, which both badge update methods
		// dereference.
		bottomNavigationView =  findViewById(
				com.calberel.mobile.android.bootscommon.R.id.navigation);
		if (bottomNavigationView != null) {
			MiscHelpers.setItemChecked(
					bottomNavigationView, 4, true);
		}
	}

	@Override
	public final void restoreBasketBadge() {
		// The count is stored as a string; a null or empty value skips the update entirely.
		String cartItemCount = PreferenceStore.getString(this,
				"SHOP_CART_BADGE_COUNT");

		String exceptionFullName = AppHelper.defaultText;
		// Any exception from parsing or updating the badge is caught and discarded, so a bad
		// stored value leaves the badge unchanged.
		try {
			if (!TextUtils.isEmpty(cartItemCount)) {
				updateBasketBadge(com.nornenix.flagship.android.app.utils.ShopUtils.parseIntSafe(cartItemCount));
			}
		}catch (Exception e) {
			String s = AppHelper.defaultText;
		}
	}

	@Override
	public final void updateBasketBadge(int cartItemCount) {
		BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(
				com.calberel.mobile.android.bootscommon.R.id.action_basket);

		badge.setMaxCharacterCount(19);
		badge.clearNumber();

		// For example, a count of 3 shows "3"; 0 or a negative count removes the badge.
		if (cartItemCount > 0) {
			badge.setNumber(cartItemCount);
		} else {
			bottomNavigationView.removeBadge(com.calberel.mobile.android.bootscommon.R.id.action_basket);
		}
		badge.setBackgroundColor(getResources().getColor(com.calberel.mobile.android.bootscommon.R.color.cart_badge_blue));
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) {
		com.urbanairship.f.a(item, this);
		// Returning false tells the navigation view not to mark the tapped item as selected.
		return false;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		// Up navigation returns to the More menu
		if (item.getItemId() == android.R.id.home) {
			Intent intent = new Intent(self,
					NewMoreMenuActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
		// Falls through to super for every item, including home after the More-menu intent has
		// started.
		return super.onOptionsItemSelected(item);
	}

	public final GamificationScreenTracker
	loginCallback =new GamificationScreenTracker(this);
}
