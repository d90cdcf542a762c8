/*
 * Loyalty card menu screen, shown inside the bottom-navigation frame. onCreate inflates the card
 * layout into the frame and routes every menu row's click to handleClick; for a logged-out user it
 * hides the card and clubs sections. updateCardState shows the stored card number with a delete
 * option, or closes the screen when no number exists and keepOpen is false. While registered on
 * EventBus (from onStart to onStop), String events toggle a mask overlay, and a LogOutResponse
 * event completes card removal. Most rows first check a cached holding-page lookup and, on a
 * match, launch that page instead of their normal destination.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.nornenix.flagship.android.app.widget.MyOfferBadgeIcon;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.transaction.response.LogOutResponse;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;

import com.calberel.android.cui.model.CustomDialog;
import android.appcompat.base.BottomNavBaseActivity;
import app.cookiebanner.callbacks.DismissDialogClickListener;
import app.config2.ShopUtils;
import app.helper.AppHelper;
import holding.HoldingPageLookup;
import app.login3.LoginUtils;
import app.session3.SessionCookieHelper;
import app.navigation2.AppUtils;

import de.greenrobot.event.EventBus;

public class MenuTelreZaActivity extends BottomNavBaseActivity implements View.OnClickListener {

	public static final int FLOW_NONE = 0;
	/**
	 * Event text that shows the mask overlay. onCreate sets it to "mask" in its last steps.
	 */
	public String maskEventName = "";

	/**
	 * Handles String events from the default EventBus. The match ignores case, so "MASK" shows
	 * maskView and any other text, such as "unmask", hides it.
	 */
	public void onEvent(String eventMsg) {
		if (eventMsg.equalsIgnoreCase(maskEventName)) {
			maskView.setVisibility(View.VISIBLE);

		} else {
			maskView.setVisibility(View.GONE);

		}
	}

	/**
	 * When true, updateCardState leaves the screen open even with no stored card number. It starts
	 * false, so by default the screen closes itself in onCreate or any onResume that finds no
	 * number.
	 */
	public boolean keepOpen = false;

	public RelativeLayout addCardLayout = null;
	public RelativeLayout deleteCardLayout = null;
	/**
	 * Only touched in onEvent(LogOutResponse), where it is dismissed if it is set and showing.
	 */
	public ProgressDialog progressDialog;
	public RelativeLayout maskView;
	/**
	 * Launch timer taken from the BTT_TIMER intent extra. onStart marks it interactive and
	 * onResume ends it.
	 */
	public Timer bttTimer;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This screen's content is inflated without a parent and appended to the base activity's
		// bottom-nav container. Every later findViewById depends on this addView having run.
		LinearLayout myFrameLayout = (LinearLayout) findViewById(com.calberel.android.application.offers.R.id.bottomnav_frameContainer);
		View childView = getLayoutInflater().inflate(R.layout.menu_advantage_card_layout, null);

		myFrameLayout.addView(childView);
		bttTimer = getIntent().getParcelableExtra("BTT_TIMER");

		// The early return comes after the content is attached, so a finishing activity skips
		// listener wiring and the card-state check.
		if (DeviceUtils.isActivityFinishing(this)) {
			return;
		}

		maskView = (RelativeLayout) findViewById(R.id.mask_view);
		addCardLayout = (RelativeLayout) findViewById(R.id.addCardLayout);
		deleteCardLayout = (RelativeLayout) findViewById(R.id.deleteCardLayout);
		LinearLayout boots_advantage_card_layout = findViewById(R.id.boots_advantage_card_layout);
		LinearLayout online_card_available_view = findViewById(R.id.online_card_available_view);
		LinearLayout no_online_card_available_view = findViewById(R.id.no_online_card_available_view);
		LinearLayout clubs_layout = findViewById(R.id.clubs_layout);

		TextView tv_just_for_me = findViewById(R.id.tv_just_for_me);
		TextView tv_top_picks = findViewById(R.id.tv_top_picks);
		TextView tv_help_faqs = findViewById(R.id.tv_help_faqs);
		TextView tv_help_terms_and_conds = findViewById(R.id.tv_help_terms_and_conds);
		TextView tv_parenting_club = findViewById(R.id.tv_parenting_club);
		TextView tv_more_treats_for = findViewById(R.id.tv_more_treats_for);
		tv_just_for_me.setOnClickListener(this);
		tv_top_picks.setOnClickListener(this);
		tv_help_faqs.setOnClickListener(this);
		tv_help_terms_and_conds.setOnClickListener(this);
		tv_parenting_club.setOnClickListener(this);
		tv_more_treats_for.setOnClickListener(this);
		findViewById(R.id.tv_manage_my_adv_card).setOnClickListener(this);
		findViewById(R.id.tv_add_my_advantage_online_card).setOnClickListener(this);

		// With a valid session, the online-card view replaces the no-card view. Otherwise the
		// whole card section and the clubs section are hidden.
		if (LoginUtils.isSessionValid()) {
			no_online_card_available_view.setVisibility(View.GONE);
			online_card_available_view.setVisibility(View.VISIBLE);

		} else {
			boots_advantage_card_layout.setVisibility(View.GONE);
			clubs_layout.setVisibility(View.GONE);
		}

		selectNavItem(4);

		// Runs before maskEventName is set. If no card number is stored and keepOpen is false, the
		// activity is already finishing at this point.
		updateCardState();
		maskEventName = "mask";
		// aiAssistantView comes from the base activity and may be null, so the page update is
		// skipped in that case.
		if (null != aiAssistantView) {
			aiAssistantView.updatePageVisibility("My Card");
		}

	}

	/**
	 * Opens url in the shared native web screen, passing it in the COOKIE_DOMAIN extra with a null
	 * header, the home icon shown, and the cart and favourite icons hidden. Before launching, it
	 * saves coming_back_to_appoinment = true in preferences.
	 */
	public static void openWebPage(MenuTelreZaActivity activity, String url) {
		PreferenceStore.saveBoolean(activity, "coming_back_to_appoinment", true);
		Intent intent = new Intent();
		intent.putExtra("HEADER_TEXT", (String) null);
		intent.putExtra("COOKIE_DOMAIN", url);
		intent.putExtra("IS_CART_ICON_VISIBLE", false);
		intent.putExtra("IS_FAVOURITE_VISIBLE", false);
		intent.putExtra("IS_HOME_ICON_VISIBLE", true);
		activity.startActivity(LaunchIntentManager.commonNativeWebIntent(activity, intent));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Each return to the screen ends the launch timer and re-checks the card. If the number has
	 * disappeared meanwhile and keepOpen is false, the screen finishes.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		d_2 feedbackForm = FeedbackController.buildPassiveForm(this);
		feedbackForm.b_2 = "AdCard";
		feedbackForm.p().onScreenChanged("AdCard");
		AppUtils.endTimer(bttTimer);
		updateCardState();
	}

	/**
	 * Pairs with the unregister in onStop, so String and LogOutResponse events arrive only between
	 * onStart and onStop.
	 */
	@Override
	public final void onStart() {
		super.onStart();
		AppUtils.markTimerInteractive(bttTimer);
		EventBus.getDefault().register(this);

	}

	@Override
	public final void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Only request code 4 with result code 100 finishes the screen; every other result is ignored.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 4 && resultCode == 100) {
			finish();
		}
	}

	/**
	 * Called from onCreate, onResume and after a successful removal. addCardLayout and
	 * deleteCardLayout must already be looked up, which onCreate does before its first call.
	 * TextUtils.isEmpty treats both null and an empty number as no card.
	 */
	public final void updateCardState() {
		String cardNumber = TelreZaUtils.getTelreZaNumber();

		// if we have a card number, then display it
		if (!TextUtils.isEmpty(cardNumber)) {
			final TextView cardNumberView = (TextView) findViewById(R.id.telreZaNumberText);
			TextView deleteCardView = (TextView) findViewById(R.id.deleteCard);
			deleteCardView.setOnClickListener(this);
			addCardLayout.setVisibility(View.GONE);
			deleteCardLayout.setVisibility(View.VISIBLE);
			cardNumberView.setText(cardNumber);
		}
		// otherwise, exit out of this screen unless it should stay open
		else {
			if (!keepOpen) {
				finish();
			}
		}

	}

	/**
	 * Every registered view's click goes through handleClick, which checks the network before
	 * acting.
	 */
	@Override
	public void onClick(View view) {
		handleClick(view);
	}

	/**
	 * Does nothing unless the IS_OFFER_ENABLED boolean resource is true. When enabled, it tracks
	 * the offers action and stops and hides a badge child of the clicked view if one exists. It
	 * then hands off to routeToOffers, which picks the destination.
	 */
	public final void openOfferFlow(View view, String whichPage){
		if(view.getResources().getBoolean(R.bool.IS_OFFER_ENABLED)){
		Intent intent = new Intent();
		intent.putExtra("GET_FLOW_FOR_ADVANTAGE_CARD", 15);
		AppHelper.trackOffers((Activity) view.getContext(), "");
		MyOfferBadgeIcon badgeIcon = view.findViewById(R.id.badge);
		if(badgeIcon != null ){
			badgeIcon.clearAnimation();
			badgeIcon.setVisibility(View.INVISIBLE);
		}

		routeToOffers(view,whichPage);
		}
	}

	/**
	 * Has three outcomes. With no stored card and no network, it shows a retry dialog whose
	 * listener keeps this view and page. With no card and a network, it opens card onboarding for
	 * flow 15 with the deep-link extras copied. With a card, it opens the offer tutorial on the
	 * first visit and the offer list on later visits.
	 */
	public final void routeToOffers(View view, String whichPage){
		if(TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber())){

			if (!app.common2.AppHelper.isNetworkConnected(view.getContext())) {


				CustomDialog.showAlert(this, "",
						getString(R.string.common_ui_alert_InternetConnection), getString(R.string.alert_button_try_again),
						new ActionClickListener(this,view,whichPage), getString(R.string.alert_button_close), new DismissDialogClickListener(6));
			}else {
				Intent intent = TelreZaOnBoardingActivity.createFlowIntent(15);
				app.util2.AppUtils.copyDeepLinkExtras(this, intent);
				intent.putExtra("isFromISMCard", false);
				LaunchIntentManager.navigateWithConfig(view.getContext(),
						view.getContext().getString(R.string.route_advantage_card_on_boarding), intent);
			}

		}else{
			// The seen-tutorial flag and the origin page are saved before navigating, so the
			// tutorial opens only once even if the user backs out of it.
			if (!PreferenceStore.getBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", Boolean.FALSE)) {
				PreferenceStore.saveBoolean(view.getContext(), "IS_USER_VIEWED_OFFER_TUTORIAL_PAGE", true);
				PreferenceStore.saveString(view.getContext(), "IS_FROM", whichPage);
				Intent intent = new Intent();
				intent.putExtra("IS_FROM", whichPage);
				LaunchIntentManager.navigateWithConfig(view.getContext(),
						view.getContext().getString(R.string.route_myoffer_tutorial_activity), intent);
			} else {
				Intent intent = new Intent();
				Bundle bundles = new Bundle();
				bundles.putString("IS_FROM",
						whichPage);
				intent.putExtras(bundles);
				// A fresh timer named "Ntv Offer List" travels with the intent, the same way this
				// screen receives its own BTT_TIMER.
				intent.putExtra("BTT_TIMER", AppUtils.startTimer("Ntv Offer List"));

				app.util2.AppUtils.copyDeepLinkExtras(this, intent);
				LaunchIntentManager.navigateWithConfig(view.getContext(),
						view.getContext().getString(R.string.route_offer_list_activity), intent);
			}
		}

	}

	/**
	 * Every click first needs a network connection. Without one, a try-again/close dialog appears
	 * and no branch runs. Otherwise the view id picks the action, and an id that matches no branch
	 * does nothing.
	 */
	public final void handleClick(View view) {
		if(!app.common2.AppHelper.isNetworkConnected(this)){


			CustomDialog.showAlert(this, "",
					view.getContext().getString(R.string.common_ui_alert_InternetConnection), view.getContext().getString(R.string.alert_button_try_again),
					new MultiActionDialogListener(0,this,view), view.getContext().getString(R.string.alert_button_close), new DismissDialogClickListener(5));
		}else{
			// The listener with code 0 handles the delete button and the one with code 1 handles
			// cancel. The removal is tracked as soon as the dialog is shown.
			if (view.getId() == R.id.deleteCard) {
				AppHelper.trackAction(this, getString(R.string.omnitureADVCard_Remove));
				LogoutDialogListener yesActionListener = new LogoutDialogListener(MenuTelreZaActivity.this, 0);
				LogoutDialogListener noActionListener = new LogoutDialogListener(MenuTelreZaActivity.this, 1);
				CustomDialog.showAlert(MenuTelreZaActivity.this, null,
						getString(R.string.removeCardConfirmation), getString(R.string.delete), yesActionListener, getString(R.string.cancel), noActionListener);
			} else if (view.getId() == R.id.tv_just_for_me) {
				// Any result other than -1 launches that OFFERS holding page with the offers
				// header text and skips tracking. A result of -1 falls through to tracking and the
				// offer flow, tagged with where the click came from.
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("OFFERS", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					intent.putExtra("HEADER_TEXT", getString(R.string.omnitureOffersEvarString));
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					AppHelper.trackAction(this, getString(R.string.omnitureADVCard_Just_For_Me));
					openOfferFlow(view, "IS_FROM_JUST_FOR_ME");
				}

			} else if (view.getId() == R.id.tv_top_picks) {
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("OFFERS", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					intent.putExtra("HEADER_TEXT", getString(R.string.omnitureOffersEvarString));
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					AppHelper.trackAction(this, getString(R.string.omnitureADVCard_Top_picks));
					openOfferFlow(view, "IS_FROM_TOP_PICKS");
				}
			} else if (view.getId() == R.id.tv_help_faqs) {
				// Help rows look up the SHOP entry rather than OFFERS. On the fallback path, they
				// open a URL read from ShopUtils config in the in-app web screen.
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "advantage_card_faqs"));
				}

			} else if (view.getId() == R.id.tv_help_terms_and_conds) {
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "advantage_card_terms_conditions"));
				}

			} else if (view.getId() == R.id.tv_parenting_club) {
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					AppHelper.trackAction(this, getString(R.string.omnitureADVCard_Parenting));
					openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "parenting_club"));
				}

			} else if (view.getId() == R.id.tv_more_treats_for) {
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(this, "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					intent.putExtra("HEADER_TEXT", getString(R.string.over60s_hub_page));
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					AppHelper.trackAction(this, getString(R.string.omnitureADVCard_Over_60));
					openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "more_treats_for_over"));
				}

			} else if (view.getId() == R.id.tv_manage_my_adv_card) {
				int garterenIndex = HoldingPageLookup.findGarteRenIndex("SHOP", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
				if(garterenIndex != -1){
					Intent intent = new Intent();
					LaunchIntentManager.launchGarteRen(MenuTelreZaActivity.this ,intent ,garterenIndex );
				}
				else{
					openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "manage_my_card"));
				}

			} else if (view.getId() == R.id.tv_add_my_advantage_online_card) {
				// This row has no holding-page check and always opens the add-card web page.
				openWebPage(MenuTelreZaActivity.this, ShopUtils.lookupString("TelreZa", "add_card_online_account"));
			}
		}
	}




	/**
	 * A showing progress dialog is dismissed first, whatever the outcome. On success, it clears
	 * cached offers and customer info, flags the home cache as cleared, tracks the deletion and
	 * clears user session data. It then re-runs updateCardState and shows the removal message with
	 * listener code 2. A response that is not successful shows the service error dialog and tracks
	 * an error instead.
	 */
	public void onEvent(LogOutResponse logOutResponse) {
		if (progressDialog !=null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		if (logOutResponse != null && logOutResponse.isSuccess()) {
			SessionCookieHelper.saveOfferList(this, null);
			SessionCookieHelper.saveCustomerInfo(this, null);
			PreferenceStore.saveBoolean(this, "isAppHomeServiceCacheIntervalCleared", true);
			String sendOmniScreenCall = getString(R.string.omnitureCardDeletedSuccessfully);
			getApplication();
			String tag = app.common2.AppHelper.TAG;
			TrackingUtils.trackEvent(sendOmniScreenCall, null, null, null);
			app.utils.AppUtils.clearUserSessionData();

			// Re-running the card check here lets the screen close itself once the number is gone,
			// unless keepOpen is set.
			updateCardState();

			LogoutDialogListener actionListener = new LogoutDialogListener(MenuTelreZaActivity.this, 2);
			CustomDialog.showAlert(MenuTelreZaActivity.this, null,
					getString(R.string.removeCardMessage), getString(R.string.button_ok), actionListener, null, null);
		} else {
			app.utils.AppUtils.showServiceErrorDialog(MenuTelreZaActivity.this, logOutResponse.getServiceStatus());
			String sendOmniScreenCall = getString(R.string.omnitureErrorConfirmation);
			getApplication();
			String tag = app.common2.AppHelper.TAG;
			TrackingUtils.trackEvent(sendOmniScreenCall, null, null, null);
		}

	}

}
