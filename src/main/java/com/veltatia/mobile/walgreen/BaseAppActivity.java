/*
 * Base activity whose lifecycle and menu hooks each branch on the variant passed to its
 * constructor. Variants 0 and 1 finish at once while CookieHelper.syncing is set; otherwise they
 * style an up-enabled action bar, clear the options menu, swallow the menu key, call v_2.e() after
 * pausing and pass permission results on to PermissionNotificationUtils, with variant 1 also
 * fixing portrait. Any other variant restores two deep-link flags from saved state, stores them on
 * the URI scheme handler type it casts itself to, and sends a broadcast to EncryptionReceiver.
 */
package com.veltatia.mobile.walgreen;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.context.CookieHelper;
import com.adobe.marketing.mobile.v_2;
import com.nornenix.flagship.android.app.navigation.BootsUriSchemeHandler;
import com.nornenix.flagship.android.app.receiver.EncryptionReceiver;
import com.calberel.android.cui.util.PermissionNotificationUtils;
import com.calberel.mobile.android.pillreminderui.R;

public abstract class BaseAppActivity extends AppCompatActivity {
    /**
     * Fixed at construction; 0 and 1 select the two shared behaviors, and any other value selects
     * the deep-link path.
     */
    public final int variant;

    public BaseAppActivity(int variant) {
        this.variant = variant;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean newTask;
        boolean fromDeepLink;
        switch (this.variant) {
            case 0:
                // While syncing, the activity is finished before it shows anything; super.onCreate
                // still runs, with null state, because Android requires onCreate to call through
                // to the superclass.
                if (CookieHelper.syncing) {
                    finish();
                    super.onCreate(null);
                    return;
                }
                super.onCreate(savedInstanceState);
                // getSupportActionBar returns null when the theme has no action bar, and styling
                // is then skipped.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_theme_color)));
                    return;
                }
                return;
            case 1:
                if (CookieHelper.syncing) {
                    finish();
                    super.onCreate(null);
                    return;
                }
                super.onCreate(savedInstanceState);
                // Variant 1 is locked to portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ActionBar actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setDisplayHomeAsUpEnabled(true);
                    actionBar2.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_theme_color)));
                    return;
                }
                return;
            default:
                // Each flag defaults to true, both with no saved state and when its key is
                // missing; a bundle holding only onNewTask=false gives newTask false and
                // fromDeepLink true.
                if (savedInstanceState != null) {
                    boolean onNewTask = true;
                    if (savedInstanceState.containsKey("onNewTask")) {
                        onNewTask = savedInstanceState.getBoolean("onNewTask");
                    }
                    boolean isFromDeepLink = true;
                    if (savedInstanceState.containsKey("isFromDeepLink")) {
                        isFromDeepLink = savedInstanceState.getBoolean("isFromDeepLink");
                    }
                    newTask = onNewTask;
                    fromDeepLink = isFromDeepLink;
                } else {
                    newTask = true;
                    fromDeepLink = true;
                }
                super.onCreate(savedInstanceState);
                try {
                    // If this activity is not the URI scheme handler type, the ClassCastException
                    // is caught and onCreate returns, with super.onCreate already run.
                    BootsUriSchemeHandler activity = (BootsUriSchemeHandler) this;
                    // newTask goes to an instance field, fromDeepLink to a static field shared by
                    // every instance.
                    activity.deepLinkHandled = newTask;
                    BootsUriSchemeHandler.isDeepLink = fromDeepLink;
                    int i = settings.AppSettings.mode;
                    // setPackage limits the broadcast to this app's own package.
                    Intent intent = new Intent(activity, EncryptionReceiver.class);
                    intent.setPackage(activity.getPackageName());
                    activity.sendBroadcast(intent);
                    return;
                } catch (Exception ex) {
                    return;
                }
        }
    }

    /**
     * Returns false for every variant; a subclass can override it to report a handled item, which
     * variant 1 then passes back from onOptionsItemSelected.
     */
    public boolean handleMenuItem(int itemId) {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        switch (this.variant) {
            case 0:
                // Items from earlier calls are removed before super builds the menu; the null
                // check guards only the clear.
                if (menu != null) {
                    menu.clear();
                }
                return super.onCreateOptionsMenu(menu);
            case 1:
                if (menu != null) {
                    menu.clear();
                }
                return super.onCreateOptionsMenu(menu);
            default:
                return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (this.variant) {
            case 0:
                // Returning true consumes it, so the menu key does nothing.
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            case 1:
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        // In variants 0 and 1, super.onPause runs before v_2.e().
        switch (this.variant) {
            case 0:
                super.onPause();
                v_2.e();
                return;
            case 1:
                super.onPause();
                v_2.e();
                return;
            default:
                super.onPause();
                return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the permission names go on to requestPermissionsUi; requestCode and grantResults
        // reach super alone.
        switch (this.variant) {
            case 0:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                PermissionNotificationUtils.requestPermissionsUi(this, permissions);
                return;
            case 1:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                PermissionNotificationUtils.requestPermissionsUi(this, permissions);
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Variant 0 calls handleMenuItem but returns false whatever it reports, variant 1 returns
        // its result, and other variants leave the item to the superclass.
        switch (this.variant) {
            case 0:
                handleMenuItem(item.getItemId());
                return false;
            case 1:
                return handleMenuItem(item.getItemId());
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires a support action bar to be present; shows the title and home/up controls and hides
     * any custom view.
     */
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }
}
