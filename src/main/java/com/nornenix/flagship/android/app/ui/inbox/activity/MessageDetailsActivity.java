/*
 * Extends the message center MessageActivity to show one message and to route back into the inbox.
 * If the IS_FROM_NOTIFICATION extra is true, back starts a fresh InboxMessagesLandingActivity
 * carrying a new timer; otherwise it returns result 10, and the inbox's onActivityResult refreshes
 * on that return. On both paths it stores "No" under SHOW in the MESSAGE_BADGE preferences and
 * removes the sticky StringHolder event.
 */
package com.nornenix.flagship.android.app.ui.inbox.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.config2.ShopUtils;
import app.text.StringHolder;
import app.navigation2.AppUtils;
import app.common2.AppHelper;

import com.lorvofen.analytics.Timer;
import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.shop.activity.ShopWebActivity;
import com.urbanairship.messagecenter.MessageActivity;
import com.veltatia.mobile.walgreen.StoreUtils;

import de.greenrobot.event.EventBus;

import java.net.MalformedURLException;
import java.net.URL;

public class MessageDetailsActivity extends MessageActivity {
    /**
     * Stays false when the extra is absent.
     */
    public boolean fromNotification;

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        if (getIntent().hasExtra("IS_FROM_NOTIFICATION")){
            fromNotification = getIntent().getExtras().getBoolean("IS_FROM_NOTIFICATION");

        }
    }

    @Override
    public final void onBackPressed()
    {

        if (fromNotification){

            Intent intent = new Intent(MessageDetailsActivity.this, InboxMessagesLandingActivity.class);
            // CLEAR_TOP reuses an inbox already in the task and clears the screens above it. "No"
            // keeps the inbox's onCreate from parsing a deep link.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Is_From_DeepLink", "No");

            Timer perfTimer = AppUtils.startTimer("Ntv Inbox");
            intent.putExtra("BTT_TIMER", perfTimer);
            startActivity(intent);
            finish();

        }else {
            setResult(10);
            finish();
        }

        // finish() does not end this method, so this step runs after both branches; commit writes
        // synchronously.
        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("MESSAGE_BADGE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("SHOW", "No");
        editor.commit();

        EventBus.getDefault().removeStickyEvent(StringHolder.class);

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // A failure while tracking the screen is logged and does not stop the resume.
            AppHelper.trackScreen(this, getResources().getString(R.string.message_full_screen_activity_tag));
        } catch (Exception ex) {
            String tag = AppHelper.logTag;
            StoreUtils.logErrorMessage(ex, "MessageDetailsActivity");
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Every options item, not just Up, acts as back; the method then returns false.
        onBackPressed();
        return false;
    }

    public void onClick(View v) {
        // Opens ShopWebActivity with a slide animation on the configured default shop URL and its
        // host as the cookie domain; a malformed URL starts nothing.
        ActivityOptions activityOptions = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.right_to_center, R.anim.center_to_left);
        Bundle bundle = activityOptions.toBundle();
        getString(R.string.route_shop_web_activity);
        Intent intent = new Intent(MessageDetailsActivity.this, ShopWebActivity.class);

        try {
            URL shopUrl = new URL(ShopUtils.lookupString("Shop", "Default_shop_url"));
            intent.putExtra("WEB_URL", shopUrl.toString());
            intent.putExtra("COOKIE_SET", true);
            intent.putExtra("COOKIE_DOMAIN", shopUrl.getHost());
            startActivity(intent, bundle);
        } catch (MalformedURLException murl) {
            String tag = AppHelper.logTag;
        }

    }
}
