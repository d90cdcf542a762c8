/*
 * Lets the user add a card number, taken from the launching intent, the clipboard, typing or a
 * camera scan, and handles where that flow goes next. onCreate reads the intent flags, builds the
 * layout and view model in setupView, then loads the model. The camera icon calls
 * requestCameraPermission, which either starts the scanner under request code 1027 or asks for
 * permissions under code 2. The answer to that request arrives in onRequestPermissionsResult, and
 * scan results and child-screen outcomes arrive in onActivityResult. From onStart to onStop the
 * activity is registered on the default EventBus, and onEvent shows or hides the separators
 * depending on whether the posted string matches eventMask.
 */
package com.calberel.android.application.offers.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import ui.camera.CameraClickListener;
import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.TelreZaViewModel;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import app.common2.AppHelper;
import app.offers.databinding.TelreZaBinding;
import app.navigation2.AppUtils;

import de.greenrobot.event.EventBus;

public final class AddTelreZaActivity extends TouchDismissListener implements CameraClickListener {
   public static final int DEFAULT_FLOW;
   public TelreZaBinding binding;
   public int telreZaFlow;
   /**
    * Empty until the end of onCreate sets it to "mask"; onEvent compares incoming strings with it,
    * ignoring case.
    */
   public String eventMask = "";
   public AddTelreZaActivity hostActivity;
   public boolean isFromISMCard;
   public boolean isFromHamburgerMenu;
   /**
    * Rationale state captured just before the last permission request, read after the answer to
    * decide whether the camera dialog appears.
    */
   public boolean rationaleShown;
   public Timer timer;
   public TelreZaViewModel viewModel;

   @Override
   public void onCameraIconClick(View view) {
      this.requestCameraPermission(this, true);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Code 2 matches the request made in requestCameraPermission; other codes are left to the
      // superclass.
      if (requestCode == 2) {
         AddTelreZaActivity host = this.hostActivity;
         if (PermissionNotificationUtils.hasAllPermissions(permissions)) {
            TelreZaUtils.startRxScan(host, 1027, this.isFromISMCard, true, this.telreZaFlow);
         } else {
            boolean showDialog;
            // The camera dialog appears only when the rationale check is false now and
            // rationaleShown was also false before the request; if either was true, a denial ends
            // quietly.
            if (PermissionNotificationUtils.shouldShowRationale(host, permissions)) {
               showDialog = false;
            } else {
               showDialog = true;
            }

            if (showDialog) {
               if (this.rationaleShown) {
                  showDialog = false;
               }

               if (showDialog) {
                  TelreZaUtils.showCameraPermissionDialog(host, true);
               }
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Returning before super.onCreate skips all setup when the helper reports the activity is
      // finishing.
      if (DeviceUtils.isActivityFinishing(this)) {
         return;
      }

      super.onCreate(savedInstanceState);
      this.timer = (Timer) getIntent().getParcelableExtra("BTT_TIMER");
      Bundle extras;
      if ((extras = this.getIntent().getExtras()) != null) {
         this.isFromISMCard = extras.getBoolean("isFromISMCard", false);
         // -1 marks a missing flow extra; with no extras at all the field keeps its default of 0.
         this.telreZaFlow = extras.getInt("telreZaFlow", -1);
         this.isFromHamburgerMenu = extras.getBoolean("IS_HAMBURGER_MENU_OPEN",false);
      }

      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      PermissionNotificationUtils.addTag(this.getString(R.string.urbanairship_add_advantage_card));
      // Reads the flow again through the helper rather than from the field; only flow 15 logs the
      // add-card screen.
      if (TelreZaUtils.getTelreZaFlow(this.getIntent()) == 15) {
         String screenName = this.getString(R.string.omnitureAddTelreZaScreen);
         this.getApplication();
         String defaultText = AppHelper.defaultText;
         TrackingUtils.trackEvent(screenName, null, null, null);
      }

      this.hostActivity = this;
      // setupView must run before the setters below, because it creates the view model they use.
      this.setupView();
      if (this.getIntent() != null && this.getIntent().getExtras() != null) {
         String cardNumber = extras.getString("INTENT_AD_CARD_NUMBER");
         // A null or empty card-number extra falls back to the scanner's result extra, and then to
         // "".
         cardNumber = TextUtils.isEmpty(cardNumber) ? this.getIntent().getExtras().getString("scanResultContents", "") : cardNumber;
         this.viewModel.setCardNumber(cardNumber);
         this.viewModel.setIsFromISMCard(this.isFromISMCard);
      }

      this.viewModel.setIsFromHamburgerMenu(isFromHamburgerMenu);
      this.current = this.viewModel;
      this.eventMask = "mask";
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      String scanResult;
      // Code 100 rechecks permissions without prompting, so the scan starts only if they were
      // granted in the meantime.
      if (requestCode == 100) {
         this.requestCameraPermission(this, false);
      } else if (requestCode == 1027 && resultCode == Activity.RESULT_OK) {
         // Card number returned by the scanner
         scanResult = data.getExtras().getString("scanResultContents", "");
         if (this.isFromISMCard) {
            String screenName = this.getString(R.string.omnitureMyOffersScanSuccessFromISM);
            this.getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(screenName, null, null, null);
         } else {
            String screenName = this.getString(R.string.omnitureMyOffersScanSuccessFromHome);
            this.getApplication();
            String defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(screenName, null, null, null);
         }

         this.viewModel.setCardNumber(scanResult);
         this.current = this.viewModel;
      } else if (resultCode == 103) {
         // Result 103 flags the card for refresh, opens the home route carrying the hamburger
         // state, and closes every activity below this one in the task that shares its affinity.
         PreferenceStore.saveBoolean(this, "UPDATE_ADV_CARD", true);
         Intent homeIntent = new Intent();
         homeIntent.putExtra("IS_HAMBURGER_MENU_OPEN",isFromHamburgerMenu );
         LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), homeIntent);
         this.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
         ActivityCompat.finishAffinity(this);
      } else if (resultCode == 110) {
         // Result 110 rebuilds the layout with a fresh view model, so current is pointed at the
         // new instance.
         this.setupView();
         this.current = this.viewModel;
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      d_2 screenInfo = FeedbackController.buildPassiveForm(this);
      screenInfo.b_2 = "AddAdCard";
      screenInfo.p().onScreenChanged("AddAdCard");
      // onStart runs first and marks the timer interactive, so the end mark follows it.
      AppUtils.endTimer(this.timer);
   }

   @Override
   public final void onStart() {
      super.onStart();
      AppUtils.markTimerInteractive(this.timer);
      // Sticky data is fetched before registering, which is when onEvent starts receiving posts.
      this.viewModel.getSticky();
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // Balances the register call in onStart, so the activity is registered only while started.
      EventBus.getDefault().unregister(this);
   }

   public void onEvent(String event) {
      // Example: with eventMask "mask", a post of "MASK" shows both separators, while "other"
      // hides them and frees their space.
      if (!event.equalsIgnoreCase(this.eventMask)) {
         // setupView starts both separators INVISIBLE.
         this.binding.separatorTop.setVisibility(View.GONE);
         this.binding.separatorBottom.setVisibility(View.GONE);
      } else {
         this.binding.separatorTop.setVisibility(View.VISIBLE);
         this.binding.separatorBottom.setVisibility(View.VISIBLE);
      }

   }

   public final void requestCameraPermission(AddTelreZaActivity activity, boolean requestIfMissing) {
      // Permission group 2 pairs with request code 2 in onRequestPermissionsResult.
      String[] missingPermissions = PermissionNotificationUtils.getMissingPermissions(2, activity);
      // With nothing missing, the scan starts at once under request code 1027, whose result
      // onActivityResult reads.
      if (missingPermissions.length == 0) {
         TelreZaUtils.startRxScan(activity, 1027, this.isFromISMCard, true, this.telreZaFlow);
      } else if (requestIfMissing) {
         boolean showRationale;
         if (PermissionNotificationUtils.shouldShowRationale(this, missingPermissions)) {
            showRationale = true;
         } else {
            showRationale = false;
         }

         // Stored before the request so the result handler can compare it with the state after the
         // user answers.
         this.rationaleShown = showRationale;
         ActivityCompat.requestPermissions(this, missingPermissions, 2);
      }

   }

   public final void setupView() {
      // Replaces the whole content view and binding; each call also creates a new view model in
      // place of the old one.
      binding = (TelreZaBinding) DataBindingUtil.setContentView(this, R.layout.add_advantage_card);
      this.viewModel = new TelreZaViewModel(this);
      this.binding.setViewModel(this.viewModel);
      this.asActivity();
      this.toolbar.setContentDescription(this.getString(com.calberel.mobile.android.cui.R.string.add_your_advantage_card));

      AddTelreZaActivity activity = this;
      View grayLine = activity.findViewById(R.id.gray_line);
      if (grayLine != null) {
         grayLine.setVisibility(View.VISIBLE);
      }
      this.viewModel.setCameraClickListener(this);
      if (binding != null) {
         // The clipboard check receives the binding's first input field.
         this.viewModel.handleCardNumberFromClipboard(this.binding.inputOne);
      }

      this.setTitle(R.string.title_add_advantage_card);
      if (this.assistantView != null) {
         this.assistantView.updatePageVisibility("AddAdCard");
      }

      // INVISIBLE keeps the separators' space until onEvent shows them or removes them with GONE.
      binding.separatorTop.setVisibility(View.INVISIBLE);
      binding.separatorBottom.setVisibility(View.INVISIBLE);

   }

   static {
      DEFAULT_FLOW = 0;
   }
}
