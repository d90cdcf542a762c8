/*
 * Screen for an advantage card that is not registered, offering a way home or a way to register
 * the card. The Go back link and the back key route home. Register shows login when the user is
 * not logged in; otherwise it routes home, tracks the page, opens card registration and finishes.
 */
package com.calberel.android.application.offers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import common.ComposerCacheHelper;
import com.calberel.android.application.offers.R;
import com.calberel.android.application.utils.TrackingUtils;
import com.calberel.android.cui.navigation.LaunchIntentManager;
import analytics.Analytics;
import flow.FlowNavigator;

public final class UnregisteredTelreZaActivity extends AppCompatActivity
{
  public static final int RESULT_CODE_DEFAULT = 0;

  public final void navigateToHome()
  {
    // Every path home uses this Intent, built with the flag value 67108864 and routed to the
    // route_go destination.
    Intent intent = ComposerCacheHelper.createIntentWithFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    LaunchIntentManager.navigateWithConfig(this, getString(R.string.route_go), intent);
  }

  @Override
  public final void onBackPressed()
  {
    super.onBackPressed();
    // The route home starts after super.onBackPressed() has already begun finishing this activity.
    navigateToHome();
  }

  public void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.go_back) {
      navigateToHome();
    } else if (id == R.id.register_card) {
      if (!Analytics.isLoggedIn(this))
      {
        // This screen stays open while login is shown; only the logged-in branch calls finish().
        FlowNavigator.showLogin(this, false);
      } else {
        navigateToHome();
        String analyticUrl = getString(R.string.adobeTagsForRegisterFromUnRegisterCard);
        TrackingUtils.trackEvent(analyticUrl, null, null, null);

        FlowNavigator.openCardRegistration(this, false);
        finish();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.unregistered_advantage_card_layout);

    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setOutlineProvider(null);
    toolbar.setElevation(0.0F);

    toolbar.findViewById(R.id.shop_home_icon).setOnClickListener(new ShopHomeClickListener(this));

    TextView goBackText = (TextView)findViewById(R.id.go_back);
    // Wrapping the text in <u> tags makes Html.fromHtml render it underlined.
    goBackText.setText(Html.fromHtml("<u>" + getResources().getString(R.string.go_back) + "</u>"));
  }
}
