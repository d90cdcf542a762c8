/*
 * Base activity for the offer screens. A subclass supplies its view model through createViewModel,
 * and each lifecycle callback forwards to the view model method of the same name. setupToolbar
 * installs a toolbar as the action bar with an up button, applies a bold font to the toolbar's
 * text children and adds an assistant view at its end, with a margin.
 */
package com.calberel.android.application.offers.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.typeface.TypefaceCache;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

public abstract class OffersBaseActivity extends AppCompatActivity {

    public BootsAIAssistantView aiAssistantView;
    public Toolbar toolbar;
    public BaseViewModel viewModel;

    public final void setupToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        final String fontName = getString(R.string.font_boots_sharp_bold);
        if (!TextUtils.isEmpty(fontName)) {
            // Only the direct children present at this moment are restyled; views added later,
            // such as the assistant view below, are not.
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                final View v = toolbar.getChildAt(i);
                if (v != null && v instanceof TextView) {
                    ((TextView) v).setTypeface(TypefaceCache.loadTypeface(this, fontName));
                }
            }
        }
        if (this.toolbar != null) {
            aiAssistantView = new BootsAIAssistantView(this);
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END);
            // The 16 dp margin is converted to pixels. Example: at density 2.0 it becomes 32 px.
            layoutParams.setMarginEnd((int) (16 * getResources().getDisplayMetrics().density));
            this.toolbar.addView(aiAssistantView, layoutParams);
        }
    }

    public abstract BaseViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that everything inflated from then on picks it
        // up.
        setTheme(com.calberel.mobile.android.bootscommon.R.style.WagHomeTheme);
        super.onCreate(savedInstanceState);
        // The view model exists once super.onCreate returns, so a subclass that calls
        // super.onCreate first can use it.
        viewModel = createViewModel();
        viewModel.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button finishes the activity, but the item is still passed to super and its
            // result returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
        // Passing zero for both animations disables the transition when leaving this screen.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onStart() {
        if (viewModel == null) {
            // A view model created here is only given onStart, never onCreate.
            viewModel = createViewModel();
        }
        super.onStart();
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
    }
}
