/*
 * Compound view that shows a permission prompt: an icon, an information text, an action button and
 * an optional settings area. Values set in layout XML are read into fields by initAttributes
 * during construction, and onFinishInflate then finds the child views and pushes those values into
 * them. The public setters change the children afterwards, and most check a child view for null
 * first. Clicks set through setOnClickListener go to the action button, not to the whole view.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.calberel.mobile.android.cui.R;

public class PermissionMessageView extends RelativeLayout {
    /**
     * Child views; null until onFinishInflate finds them in the inflated layout.
     */
    public ImageView iconView;
    public TextView informationTextView;
    public Button actionButton;
    public LinearLayout settingsContainer;
    public TextView settingsTextView;

    /**
     * Values read from XML attributes, kept until onFinishInflate applies them to the children.
     */
    public String actionButtonText;
    public String informationText;
    public Drawable actionImage;
    public float textSize;

    public boolean autoShowActionButton;
    public boolean settingsContainerVisible;

    /**
     * This constructor reads no attributes and inflates no layout, so the child fields stay null
     * and the null-checking setters do nothing.
     */
    public PermissionMessageView(Context context) {
        super(context);
    }

    public PermissionMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PermissionMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    /**
     * Inflates the layout as children of this view, then reads styled attributes; defaults are
     * action button shown, settings area hidden and text size 0, which setInformationTextSize
     * treats as unset.
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.permission_message_view, this, true);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PermissionMessageView,
                defStyle, 0);
        try {
            autoShowActionButton = a.getBoolean(R.styleable.PermissionMessageView_setActionButtonVisibility, true);
            settingsContainerVisible = a.getBoolean(R.styleable.PermissionMessageView_setSettingsContainerVisibility, false);
            actionButtonText = a.getString(R.styleable.PermissionMessageView_setActionButtonText);
            informationText = a.getString(R.styleable.PermissionMessageView_setInformationText);
            actionImage = a.getDrawable(R.styleable.PermissionMessageView_setActionImage);
            textSize = a.getDimension(R.styleable.PermissionMessageView_setTextSize, 0);
        } finally {
            // Recycled in finally so the TypedArray returns to its pool even if a read throws.
            a.recycle();
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, when the children inflated in initAttributes exist; the
        // lookups must come before the apply calls below because each of those writes to a child.
        iconView = (ImageView) findViewById(R.id.permission_icon);
        informationTextView = (TextView) findViewById(R.id.permission_info_txt);
        actionButton = (Button) findViewById(R.id.permission_button);
        settingsContainer = (LinearLayout) findViewById(R.id.permission_settings_container);
        settingsTextView = (TextView) findViewById(R.id.permission_settings_textview);
        setActionButtonVisibility(autoShowActionButton);
        setActionButtonText(actionButtonText);
        setInformationText(informationText);
        setActionImage(actionImage);
        setInformationTextSize(textSize);
        setSettingsContainerVisibility(settingsContainerVisible);
    }

    public void setActionButtonVisibility(boolean autoShowActionButton) {
        if (actionButton != null) {
            actionButton.setVisibility(autoShowActionButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets on click listener for action button.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        // A null listener is ignored, so any earlier listener on the button stays; this needs
        // actionButton to have been found.
        if (listener != null) {
            actionButton.setOnClickListener(listener);
        }
    }

    /**
     * visibility of settings container.(by default visibility set as gone)
     */
    public void setSettingsContainerVisibility(boolean visibility) {
        if (settingsContainer != null) {
            settingsContainer.setVisibility(visibility ? VISIBLE : GONE);
        }
    }

    /**
     * Set the text font to the information TextView.
     */
    public void setTextFont(Typeface typeface) {
        // Unlike setTextTypeface, passes null through to the TextView.
        informationTextView.setTypeface(typeface);
    }

    /**
     * Set the text typeface to the information TextView.
     */
    public void setTextTypeface(Typeface typeface) {
        if (typeface != null) {
            informationTextView.setTypeface(typeface);
        }
    }

    /**
     * Sets text of action button.(set as visible by default)
     */
    public void setActionButtonText(String actionButtonText) {
        if (actionButton != null) {
            // Null or empty text becomes "", clearing the button label.
            actionButton.setText(TextUtils.isEmpty(actionButtonText) ? "" : actionButtonText);
        }
    }

    /**
     * Sets text of action button with string resource id.
     */
    public void setActionButtonText(@StringRes int stringActionText) {
        if (actionButton != null) {
            actionButton.setText(stringActionText);
        }
    }

    /**
     * Sets action image.
     */
    public void setActionImage(@DrawableRes Drawable drawable) {
        if (actionButton != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    /**
     * Sets action image.
     */
    public void setActionImage(@DrawableRes int drawableID) {
        if (actionButton != null) {
            iconView.setImageResource(drawableID);
        }
    }

    /**
     * Sets information text.
     */
    public void setInformationText(String stringInfoText) {
        if (informationTextView != null) {
            informationTextView.setText(stringInfoText);
        }
    }

    /**
     * Sets text size to the information text view.
     */
    private void setInformationTextSize(float textSize) {
        // Sizes of 0 or less keep the layout's size; the value is in pixels because getDimension
        // returns pixels.
        if (textSize > 0) {
            informationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Sets information text.
     */
    public void setInformationText(@StringRes int stringInfoText) {
        if (informationTextView != null) {
            informationTextView.setText(stringInfoText);
        }
    }

    /**
     * Sets information text at settings container.(def visibility set as Gone)
     */
    public void setSettingsText(@StringRes int stringSettingsText) {
        if (settingsTextView != null) {
            // This overload also shows the settings area; the String overload only sets the text.
            settingsContainer.setVisibility(View.VISIBLE);
            settingsTextView.setText(stringSettingsText);
        }
    }

    /**
     * Sets information text at settings container.(def visibility set as Gone)
     */
    public void setSettingsText(String settingsText) {
        if (settingsTextView != null) {
            settingsTextView.setText(TextUtils.isEmpty(settingsText) ? "" : settingsText);
        }
    }
}
