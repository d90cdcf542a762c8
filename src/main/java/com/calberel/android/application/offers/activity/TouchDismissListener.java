package com.calberel.android.application.offers.activity;

import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.calberel.android.application.offers.R;
import com.calberel.android.application.offers.viewmodel.BaseViewModel;
import com.calberel.android.framework.ui.widget.BootsAIAssistantView;

/**
 * Base of the advantage card form and its confirmation screen. The screen builds its own view
 * model and keeps it in current; each lifecycle step then reaches it after the framework's, and
 * the model hears the event bus from start to stop (its onStop leaves it).
 * asActivity() puts the layout's toolbar up as the action bar, with the assistant button at its
 * end.
 */
public abstract class TouchDismissListener extends AppCompatActivity {
    public BaseViewModel current;
    public Toolbar toolbar;
    public BootsAIAssistantView assistantView;

    public final void asActivity() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        assistantView = new BootsAIAssistantView(this);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END);
        layoutParams.setMarginEnd((int) (16 * getResources().getDisplayMetrics().density));
        toolbar.addView(assistantView, layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (current != null) {
            current.onRegister();
            current.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (current != null) {
            current.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (current != null) {
            current.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (current != null) {
            current.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current != null) {
            current.onDestroy();
        }
    }
}
