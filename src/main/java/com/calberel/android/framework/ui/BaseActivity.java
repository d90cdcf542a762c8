/*
 * Base for the app's screens. setContentView wraps each screen layout in a shared base layout,
 * installs its toolbar as the support action bar with a back arrow and a custom font, and adds an
 * assistant view at the toolbar's end. The toolbar field stays null until setContentView runs, and
 * setAccessibilityLabel, onKeyDown and applyToolbarFont all depend on it. Menu selection first
 * offers the item to handleMenuItem, then treats home as finish. A static field tracks the latest
 * resumed activity.
 */
package com.calberel.android.framework.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.context.CookieHelper;
import app.ui.typeface.TypefaceCache;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.ui.AppStart;
import com.urbanairship.messagecenter.y;
import com.calberel.android.framework.ui.helper.ActivityHelper;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onResume to the most recently resumed activity; cleared when that activity is destroyed.
     */
    public static BaseActivity current;
    /**
     * Added to the toolbar in setContentView, and only when both the action bar and the toolbar
     * exist.
     */
    public BootsAIAssistantView aiAssistantView;
    public Toolbar toolbar;

    public BaseActivity() {
    }

    /** For screens that give their content layout up front, as AppCompatActivity takes it. */
    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    public Activity asActivity() {
        return this;
    }

    public boolean shouldShowBackButton() {
        // AppStart screens report no back button, which setContentView turns into a hidden
        // toolbar.
        return !(this instanceof AppStart);
    }

    public final void setAccessibilityLabel(String action, String announcement) {
        // Posting delays the work until the toolbar is attached; setContentView must have run
        // first so that toolbar is set.
        this.toolbar.post(new BaseActivity$1(this, action, announcement));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // While CookieHelper.syncing is set the screen closes at once. super.onCreate still has to
        // be called, because an Activity throws if it is skipped; passing null drops any saved
        // state.
        if (CookieHelper.syncing) {
            finish();
            super.onCreate(null);
            return;
        }
        super.onCreate(bundle);
        // Registration happens here because activity result callbacks must be registered before
        // the activity reaches STARTED.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new y(this, 4));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 82 is the hardware menu key
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // The menu key opens the toolbar overflow through ActivityHelper, and returning true
        // consumes the event.
        ActivityHelper.showOverflowMenuDelayed(this.toolbar);
        return true;
    }

    /**
     * Screens override this to act on a toolbar item; it runs first, and true ends the handling.
     * The base handles none.
     */
    public boolean handleMenuItem(int itemId) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (handleMenuItem(menuItem.getItemId())) {
            return true;
        }
        // Home finishes the screen and the item is still passed on to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this is still the latest resumed activity, so an older one dying later
        // does not wipe a newer reference.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResId) {
        // The base layout is inflated without a parent, and the screen layout is then attached
        // inside it as its child.
        ViewGroup viewGroup = (ViewGroup) getLayoutInflater().inflate(R.layout.base_activity, (ViewGroup) null);
        LayoutInflater.from(this).inflate(layoutResId, viewGroup, true);
        super.setContentView(viewGroup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (getSupportActionBar() != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_blue_new);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
        }
        if (shouldShowBackButton()) {
            // The rest of the setup runs even when the toolbar is hidden.
            this.toolbar.setVisibility(View.VISIBLE);
        } else {
            this.toolbar.setVisibility(View.GONE);
        }
        // An empty font name leaves the toolbar's default typeface.
        String fontName = getString(R.string.font_boots_sharp_bold);
        if (!TextUtils.isEmpty(fontName)) {
            applyToolbarFont(fontName);
        }
        if (getSupportActionBar() != null && this.toolbar != null) {
            BootsAIAssistantView bootsAIAssistantView = new BootsAIAssistantView(this);
            this.aiAssistantView = bootsAIAssistantView;
            // The 16dp end margin becomes 48 px at density 3.0.
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END);
            layoutParams.setMarginEnd((int) (16 * getResources().getDisplayMetrics().density));
            this.toolbar.addView(bootsAIAssistantView, layoutParams);
        }
    }

    /**
     * Shows title on the support action bar with the up button, as BaseAppActivity's screens do.
     * Requires the toolbar that setContentView installs as the action bar.
     */
    public void setActionBarTitle(String title) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    public void applyToolbarFont(String fontName) {
        // Only TextView children present at this moment are restyled, and the typeface is loaded
        // once for each of them.
        for (int i = 0; i < this.toolbar.getChildCount(); i++) {
            View childAt = this.toolbar.getChildAt(i);
            if (childAt != null && (childAt instanceof TextView)) {
                ((TextView) childAt).setTypeface(TypefaceCache.loadTypeface(this, fontName));
            }
        }
    }
}
