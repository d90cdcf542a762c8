/*
 * Shows terms and conditions and reports whether they were accepted. Tapping the accept text
 * finishes with true, while a back press or the toolbar home button finishes with false, always
 * with result code 1.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;

public class TermsandConditionActivity extends OfferCodeActivity implements View.OnClickListener {
    public TextView acceptButton;

    /**
     * Puts the boolean in the result extra before finishing, so every exit path hands the caller a
     * definite answer.
     */
    public final void finishWithResult(boolean z) {
        Intent intent = new Intent();
        intent.putExtra("result", z);
        setResult(1, intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        finishWithResult(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == this.acceptButton) {
            finishWithResult(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms_and_condition);
        setTitle(getString(R.string.customer_rating_reviews));
        TextView acceptView = (TextView) findViewById(R.id.tvAccept);
        this.acceptButton = acceptView;
        acceptView.setOnClickListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finishWithResult(false);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
