/*
 * Hosts the gamification web page in a native web-view fragment, built from a URL and JWT passed
 * as intent extras. Back presses do not close the screen directly; they open a non-cancelable
 * dialog whose buttons either exit or dismiss it. navigateTo takes a target string and opens home
 * or the offers flow. The offers flow chooses between a holding page, card onboarding when no card
 * number is stored, and the offer list. Only the offer-list branch sets a result and finishes this
 * activity.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.helper.AppHelper;
import intents.JsonHelper;
import holding.HoldingPageLookup;
import app.basket.ClickDispatcher;
import app.util2.AppUtils;

import com.nornenix.flagship.android.R;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.activity.TelreZaOnBoardingActivity;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.nativewebview.CommonNativeWebViewFragment;
import com.calberel.android.cui.util.MarkerInterface;
import com.calberel.android.framework.font.FontTextView;

public class GamificationWebActivity extends AppCompatActivity implements MarkerInterface {

    /**
     * Both values come from intent extras in onCreate and are null if the extra is missing.
     */
    public String webUrl = null;
    public String jwtToken = null;
    public static final int DEFAULT_CODE = 0;

    @Override
    public void onBackPressed() {
        final View newCardDialogView = getLayoutInflater()
                .inflate(R.layout.dialog_gamification_back_press, null);
        final FontTextView exitGame = newCardDialogView.findViewById(R.id.tvExitGame);
        final FontTextView cancelDialog = newCardDialogView.findViewById(R.id.tvCancelDialog);
        // Non-cancelable, so tapping outside the dialog does nothing and the user must pick exit
        // or cancel.
        final AlertDialog addCardDialog = new AlertDialog.Builder(GamificationWebActivity.this)
                .setView(newCardDialogView)
                .setCancelable(false)
                .create();
        // The exit listener is bound to the activity and the cancel listener only to the dialog.
        exitGame.setOnClickListener(new ClickDispatcher(this, 7));
        cancelDialog.setOnClickListener(new ClickDispatcher(addCardDialog, 8));
        addCardDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gamification);
        jwtToken = getIntent().getStringExtra("key.new.jwt.token");
        webUrl = getIntent().getStringExtra("key.new.web.url");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        CommonNativeWebViewFragment commonNativeWebViewFragment = new CommonNativeWebViewFragment();
        // replace swaps out anything already in the container, so recreation does not stack
        // duplicate fragments.
        ft.replace(R.id.fragment_container, commonNativeWebViewFragment.newInstance(webUrl, getResources().getString(R.string.site_id), jwtToken));
        ft.commit();
    }

    public void navigateTo(String target) {
        // Targets are matched ignoring case; any value other than "Home" or "Offer" does nothing.
        if (target.equalsIgnoreCase("Home")) {
            Intent openHomeIntent = JsonHelper.newIntent(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LaunchIntentManager.navigateWithConfig(
                    this,
                    getString(com.nornenix.flagship.android.app.ui.shop.R.string.route_go),
                    openHomeIntent);
        } else if (target.equalsIgnoreCase("Offer")) {
            // Any index other than -1 shows the configured "OFFERS" holding page instead of the
            // offers flow.
            int holdingIndex = HoldingPageLookup.findGarteRenIndex(
                    "OFFERS", PreferenceStore.getString(getApplicationContext(), "HOLDING_PAGE_RESPONCES"));
            if (holdingIndex != -1) {
                Intent intent = new Intent();
                intent.putExtra(
                        "HEADER_TEXT", getString(R.string.omnitureOffersEvarString));
                LaunchIntentManager.launchGarteRen(
                        this, intent, holdingIndex);
            } else {
                // With no stored card number the user is sent to card onboarding, with flags
                // marking the entry as coming from the More menu and gamification.
                if (TextUtils.isEmpty(TelreZaUtils.getTelreZaNumber()))
                {
                    AppHelper.trackMyCard(this, "");
                    Intent intent = TelreZaOnBoardingActivity.createFlowIntent(14);
                    AppUtils.copyDeepLinkExtras(this, intent);
                    intent.putExtra(
                            "IS_HAMBURGER_MENU_OPEN", true);
                    intent.putExtra(
                            "isFromISMCard", false);
                    intent.putExtra(
                            "isFromMore", true);
                    intent.putExtra(
                            "isFromGamification", true);
                    LaunchIntentManager.navigateWithConfig(
                            this,
                            getString(R.string.route_advantage_card_on_boarding),
                            intent);
                } else {
                    Intent intent1 = new Intent();
                    AppUtils.copyDeepLinkExtras(this, intent1);
                    intent1.putExtra("isFromGamification", true);
                    LaunchIntentManager.navigateWithConfig(
                            this,
                            getString(R.string.route_offer_list_activity),
                            intent1);
                    // This branch alone sets result code 104 and finishes, so the caller sees it
                    // when the web screen closes.
                    setResult(104);
                    finish();
                }
            }
        }
    }
}
