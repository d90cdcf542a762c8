/*
 * Shows the confirmation screen after a card has been added. It logs an analytics screen that
 * depends on the flow, binds a view model built from the serialized card passed in the intent,
 * fills in the card image, barcode and formatted number, and plays an added-card animation. The
 * flow code read in onCreate is kept so onBackPressed can log a matching back event. Back presses
 * and some child results both lead to navigateToHome, which marks the card for refresh and opens
 * the home route. The timer from the launching intent is marked interactive in onStart and ended
 * in onResume.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvofen.analytics.Timer;
import com.calberel.android.application.model.PreferenceStore;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.model.TelreZaModel;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.offers.viewmodel.ConfirmationViewModel;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import com.calberel.android.cui.util.DeviceUtils;
import com.veltatia.mobile.walgreen.StoreUtils;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import app.common2.AppHelper;
import app.offers.databinding.ConfirmationBindingBase;
import app.navigation2.AppUtils;

public class TelreZaConfirmationActivity extends TouchDismissListener {
   public LottieAnimationView lottieView;
   public Timer timer;
   public ConfirmationViewModel viewModel;
   /**
    * Flow code from the launching intent; 12, 14, 15 and 16 select analytics screens, while 13 and
    * any other value log nothing.
    */
   public int flow;

   /**
    * This method itself never calls finish; it passes CLEAR_TOP on the home intent instead.
    */
   public final void navigateToHome() {
      // Sets the same UPDATE_ADV_CARD flag that AddTelreZaActivity saves for result 103.
      PreferenceStore.saveBoolean(this, "UPDATE_ADV_CARD", true);
      Intent intent = new Intent();
      intent.putExtra("IS_HAMBURGER_MENU_OPEN",this.viewModel.isFromHamburgerMenu());
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), intent);
      this.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The first test checks the result code and the second the request code, so any result for
      // request 106 goes home, whatever its code.
      if (resultCode == 104 || requestCode == 106) {
         this.navigateToHome();
      }

   }

   @Override
   public final void onBackPressed() {
      String screenName;
      String defaultText;
      switch(this.flow) {
      case 12:
         screenName = this.getString(R.string.omnitureOnboardingBackCardAdded);
         this.getApplication();
         defaultText = AppHelper.defaultText;
         TrackingUtils.trackEvent(screenName, null, null, null);
         break;
      case 13:
      default:
         break;
      case 14:
         screenName = this.getString(R.string.omnitureMyCardBackCardAdded);
         this.getApplication();
         defaultText = AppHelper.defaultText;
         TrackingUtils.trackEvent(screenName, null, null, null);
         break;
      case 15:
         screenName = this.getString(R.string.omnitureOffersBackCardAdded);
         this.getApplication();
         defaultText = AppHelper.defaultText;
         TrackingUtils.trackEvent(screenName, null, null, null);
         break;
      case 16:
         screenName = this.getString(R.string.omnitureMyAccountBackCardAdded);
         this.getApplication();
         defaultText = AppHelper.defaultText;
         TrackingUtils.trackEvent(screenName, null, null, null);
      }

      this.navigateToHome();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.timer = (Timer) this.getIntent().getParcelableExtra("BTT_TIMER");
      // FLAG_SECURE blocks screenshots and screen recording
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
      // Everything below runs only when the helper reports the activity is not finishing.
      if (!DeviceUtils.isActivityFinishing(this)) {
         String screenName;
         String defaultText;
         this.flow = TelreZaUtils.getTelreZaFlow(this.getIntent());
         switch(this.flow) {
         case 12:
            screenName = this.getString(R.string.omniture_adv_card_confirmation);
            this.getApplication();
            defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(screenName, null, null, null);
            break;
         case 13:
         default:
            break;
         case 14: {
        	 screenName = this.getString(R.string.omnitureMyCardAdvantageConfirmationScreen);
             this.getApplication();
             defaultText = AppHelper.defaultText;
             TrackingUtils.trackEvent(screenName, null, null, null);
        	 break; 
         }
         case 15:
            screenName = this.getString(R.string.omnitureAdvantageConfirmationScreen);
            this.getApplication();
            defaultText = AppHelper.defaultText;
            TrackingUtils.trackEvent(screenName, null, null, null);
            break;
         case 16:{
        	 screenName = this.getString(R.string.omnitureCardAddedScreen);
             this.getApplication();
             defaultText = AppHelper.defaultText;
             TrackingUtils.trackEvent(screenName, null, null, null);
        	 break; 
         }
         }
         ConfirmationBindingBase binding = (ConfirmationBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_advantage_card_confirmation);
         // The card arrives as a Serializable extra under ADVANTAGE_CARD_KEY; the view model built
         // from it supplies the card number shown below.
         ConfirmationViewModel model = new ConfirmationViewModel(this, (TelreZaModel)this.getIntent().getSerializableExtra("ADVANTAGE_CARD_KEY"));
         this.viewModel = model;
         binding.setConfirmationViewModel(this.viewModel);
         this.current = this.viewModel;
         DisplayMetrics metrics = new DisplayMetrics();
         // Height in physical pixels, used only for the short-screen check.
         this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         int screenHeight = metrics.heightPixels;
         View cardLayout = this.findViewById(R.id.advantage_card_layout);
         ImageView barcodeImage = (ImageView)cardLayout.findViewById(R.id.barcode_image);
         ImageView cardImage = (ImageView)cardLayout.findViewById(R.id.img_my_advantage_card);
         // Boolean.parseBoolean returns false for a missing preference or for any text other than
         // "true" (case ignored), so the barcode bitmap is drawn only after an explicit true;
         // otherwise the image area is filled gray.
         if (Boolean.parseBoolean(PreferenceStore.readString(this, "APP_CONSENT_ESSENTIAL_SELECTION"))) {
            barcodeImage.setImageBitmap(TelreZaUtils.loadBarcodeBitmap(this));
         } else {
            barcodeImage.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_color));
         }

         TelreZaUtils.setTelreZaImage(this, cardImage);
         TelreZaUtils.setFormattedCardNumber((TextView)cardLayout.findViewById(R.id.text_barcode), this.viewModel.getCardNumber());
         this.lottieView = (LottieAnimationView)this.findViewById(R.id.lottie_added_card);
         TextView title = (TextView) this.findViewById(R.id.title);

         // Both catch blocks log through StoreUtils and let onCreate continue, so setFlow still
         // runs after any failure here.
         try {
            this.lottieView.setImageAssetsFolder("images");
            this.lottieView.setAnimation("animations/Added_card.json");
            Animation bounceAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce_anim);
            cardLayout.setAnimation(bounceAnimation);
            // Tighter layout on short screens
            if (screenHeight <= 1776) {
               // The margins and the 300 height are raw pixel values; for example, a display 1776
               // pixels tall gets them, while one 1920 pixels tall keeps the layout's values.
               ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)cardLayout.getLayoutParams();
               params.setMargins(60, 60, 60, 20);
               cardLayout.setLayoutParams(params);
               params = (ViewGroup.MarginLayoutParams)title.getLayoutParams();
               params.setMargins(0, 150, 0, 0);
               title.setLayoutParams(params);
               this.lottieView.getLayoutParams().height = 300;
            }

            // The inner try means an animation failure leaves the margin changes already applied
            // in place; failures earlier, such as loading the asset or the bounce animation, go to
            // the outer catch.
            try {
               LottieAnimationView animationView = this.lottieView;
               if (animationView != null) {
                  // Restart the animation from the beginning if it is already running
                  if (animationView.isAnimating()) {
                     this.lottieView.cancelAnimation();
                     this.lottieView.setProgress(0.0F);
                  }

                  this.lottieView.playAnimation();
               }
            } catch (Exception animationError) {
               defaultText = AppHelper.defaultText;
               StoreUtils.logErrorMessage(animationError, "TelreZaConfirmationActivity");
            }
         } catch (Exception layoutError) {
            defaultText = AppHelper.defaultText;
            StoreUtils.logErrorMessage(layoutError, "TelreZaConfirmationActivity");
         }

         // Runs last, after layout and animation setup, to pass the flow code to the model.
         this.viewModel.setFlow(this.flow);
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      d_2 screenInfo = FeedbackController.buildPassiveForm(this);
      screenInfo.b_2 = "AdCardConfirmation";
      screenInfo.show();
      AppUtils.endTimer(this.timer);
   }

   @Override
   public final void onStart() {
      super.onStart();
      AppUtils.markTimerInteractive(this.timer);
   }
}
