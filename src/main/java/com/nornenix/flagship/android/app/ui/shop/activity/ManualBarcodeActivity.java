/*
 * Lets the user type a product barcode by hand. The search button starts out unclickable with the
 * unselected background, and an InputTextWatcher on the field is attached last in onCreate. Search
 * passes the typed text to ShopUtils.openProductDetailFromBarcode, and the close icon empties the
 * field.
 */
package com.nornenix.flagship.android.app.ui.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import android.appcompat.base.OfferCodeActivity;
import com.nornenix.flagship.android.app.ui.shop.R;
import com.nornenix.flagship.android.app.utils.ShopUtils;

import java.util.Objects;

public class ManualBarcodeActivity extends OfferCodeActivity implements View.OnClickListener {
    public EditText barcodeInput;
    public TextView errorText;
    public ImageView clearIcon;
    public Button searchButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manualbarcode);
        this.barcodeInput = findViewById(R.id.etBarcodeNumber);
        this.searchButton = findViewById(R.id.btSearch);
        this.errorText = findViewById(R.id.tvBarcodeError);
        this.clearIcon = findViewById(R.id.ivBarcodeSearchClose);
        this.searchButton.setOnClickListener(this);
        this.clearIcon.setOnClickListener(this);
        // Search starts unclickable and styled as unselected, so an empty field cannot be
        // submitted at first.
        this.searchButton.setClickable(false);
        this.searchButton.setBackgroundResource(R.drawable.add_to_basket_unselect);
        ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException straight away if the theme provides no action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle(R.string.enter_code_manually);
        EditText editText = this.barcodeInput;
        // The keyboard is requested only when focus was granted.
        if (editText.requestFocus()) {
            ((InputMethodManager) getSystemService("input_method")).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        this.barcodeInput.addTextChangedListener(new InputTextWatcher(this, 0));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == this.searchButton) {
            // The typed text is passed as entered, with true and an empty string as the other
            // arguments.
            ShopUtils.openProductDetailFromBarcode(this, this.barcodeInput.getText().toString(), true, "");
        } else if (view == this.clearIcon) {
            // Setting empty text also goes through the text watcher attached in onCreate.
            this.barcodeInput.setText("");
        }
    }
}
