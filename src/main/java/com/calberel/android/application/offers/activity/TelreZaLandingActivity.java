/*
 * Entry screen for getting a card: onCreate logs the landing view and attaches sign-up listeners
 * to a text link and a button, each built with this activity. Child screens report back through
 * result codes. Code 100 returns home and clears the task for flows 12, 14 and 15, and only closes
 * this screen for other flows; code 108 closes it. The toolbar's home item also closes the screen.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import android.appcompat.base.OfferCodeActivity;
import com.onetrust.otpublishers.headless.UI.TVUI.datautils.d_2;
import com.nornenix.flagship.android.app.utils.FeedbackController;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.utils.TelreZaUtils;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import app.common2.AppHelper;
import helpers.JsonHelper;

public class TelreZaLandingActivity extends OfferCodeActivity {
   public static final int DEFAULT_FLOW;
   
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // finish is called, but the item still goes to super, so the return value comes from the
      // superclass.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }

   static {
      DEFAULT_FLOW = 0;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == 100) {
         // Each test reads the flow from the intent again; flows 12, 14 and 15 leave through home,
         // while any other flow only closes this screen.
         if (TelreZaUtils.getTelreZaFlow(this.getIntent()) == 12 || TelreZaUtils.getTelreZaFlow(this.getIntent()) == 14 || TelreZaUtils.getTelreZaFlow(this.getIntent()) == 15) {
            // 67108864 = FLAG_ACTIVITY_CLEAR_TOP
            Intent homeIntent = JsonHelper.newIntentWithFlags(67108864);
            LaunchIntentManager.navigateWithConfig(this, this.getString(R.string.route_go), homeIntent);
            this.overridePendingTransition(R.anim.zoom_enter, R.anim.static_anim);
            this.finish();
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity.
            ActivityCompat.finishAffinity(this);
         } else {
            this.finish();
         }
      } else if (resultCode == 108) {
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_advantage_card_landing);
      String screenName = this.getString(R.string.omnitureGetTelreZaScreen);
      this.getApplication();
      String defaultText = AppHelper.defaultText;
      TrackingUtils.trackEvent(screenName, (String)null, (String)null, (String)null);
      TelreZaLandingActivity activity = this;
      TextView signupText = (TextView) activity.findViewById(R.id.signuptxt);
      // Both listeners receive this activity; what they do is defined in their own classes.
      signupText.setOnClickListener(new SignupTextClickListener(this));
      SignupButtonClickListener buttonListener = new SignupButtonClickListener(this);
      Button signupButton = (Button) activity.findViewById(R.id.signupbtn);
      signupButton.setOnClickListener(buttonListener);
   }

   @Override
   public final void onResume() {
      super.onResume();
      d_2 screenInfo = FeedbackController.buildPassiveForm(this);
      screenInfo.b_2 = "AdCardLanding";
      screenInfo.show();
   }

}
