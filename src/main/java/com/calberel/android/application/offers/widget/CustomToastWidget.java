package com.calberel.android.application.offers.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The message strip that the card and offer screens show over their content (for example "no
 * internet"): a message and a close button, whose click the screen handles.
 */
public class CustomToastWidget extends LinearLayout {
    public final TextView messageText;
    public final TextView closeButton;

    public CustomToastWidget(Context context) {
        this(context, null);
    }

    public CustomToastWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#333333"));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        this.messageText = new TextView(context);
        this.messageText.setTextColor(Color.WHITE);
        addView(this.messageText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.closeButton = new TextView(context);
        this.closeButton.setText("Close");
        this.closeButton.setTextColor(Color.WHITE);
        this.closeButton.setPadding(padding, 0, 0, 0);
        addView(this.closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the strip with the message; the screens hide it again (setToastVisibility) when they load or refresh. */
    public void setTextMessage(String message) {
        this.messageText.setText(message);
        setVisibility(VISIBLE);
    }

    public void setToastVisibility(int visibility) {
        setVisibility(visibility);
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
    }
}
