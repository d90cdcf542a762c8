/*
 * Hosts the forgotten-password form under a custom toolbar. onCreate builds a
 * ForgotPasswordFragment and gives it a ForgotPasswordCallback, makes the toolbar the action bar
 * with an up arrow and no default title, applies an optional header font to the toolbar's text
 * views, sets a fixed title, wires the shop home icon, and finally places the fragment in the
 * container. Selecting the up arrow goes through onBackPressed.
 */
package com.nornenix.flagship.android.app.ui.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.nornenix.flagship.android.login.R;

import app.login2.ForgotPasswordFragment;
import app.login.listeners.ForgotPasswordCallback;
import app.login.listeners.HomeIconClickListener;
import app.ui.typeface.TypefaceCache;

public class ForgetPasswordActivity extends AppCompatActivity {
    public ForgotPasswordFragment contentFragment;
    public TextView titleView;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.forget_password_layout);
        this.contentFragment = new ForgotPasswordFragment();
        // The callback is assigned before the fragment is committed, so it is already in place
        // when the fragment attaches.
        this.contentFragment.resetCallback = new ForgotPasswordCallback(this, 0);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is hidden because the toolbar's own TextView (titleView) shows the
        // heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.titleView = (TextView) findViewById(com.nornenix.flagship.android.login.R.id.title);
        String headerFontPath = getString(R.string.headerFontPath);
        // When headerFontPath is empty the toolbar keeps its default typeface.
        if (!TextUtils.isEmpty(headerFontPath)) {
            // Only direct children of the toolbar are scanned, and loadTypeface is called once for
            // each TextView found.
            for (int i = 0; i < this.toolbar.getChildCount(); i++) {
                View childAt = this.toolbar.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTypeface(TypefaceCache.loadTypeface(this, headerFontPath));
                }
            }
        }
        this.titleView.setText("Forgotten your password");
        findViewById(com.nornenix.flagship.android.login.R.id.shop_home_icon).setOnClickListener(new HomeIconClickListener(this));
        ForgotPasswordFragment forgotPasswordFragment = this.contentFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container. onCreate does not check the saved
        // bundle, so each creation commits a fresh fragment.
        transaction.replace(com.nornenix.flagship.android.login.R.id.fragment_container, forgotPasswordFragment);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts like the back button, and both branches report the item as not
        // consumed.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return false;
    }
}
