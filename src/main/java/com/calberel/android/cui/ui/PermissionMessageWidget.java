/*
 * Compound view that fills a permission screen from a Permission model: a banner image, title,
 * HTML description, an optional sub-description and up to two buttons. Every constructor inflates
 * permission_message_layout into this view, and onFinishInflate binds the child fields; the
 * code-only constructor calls onFinishInflate itself. setPermissionValue then writes each
 * non-empty model value into its child, leaving a child untouched when its value is empty.
 */
package com.calberel.android.cui.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.AppConfig;

import com.calberel.android.cui.model.ButtonProperties;
import com.calberel.android.cui.model.Permission;
import com.calberel.mobile.android.cui.R;

import java.util.List;

public class PermissionMessageWidget extends RelativeLayout {

    public TextView titleText;
    public TextView descriptionText;
    public TextView tapText;
    public TextView nameText;
    public ImageView bannerImage;
    public Button manualRxButton;
    public Button permissionButton;
    /**
     * 0 is never a valid Android resource id, so a banner image of 0 keeps the layout's image.
     */
    public static final int defaultFlag = 0;

    public PermissionMessageWidget(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.permission_message_layout, this, true);
        // The framework calls onFinishInflate only after XML inflation, so this constructor calls
        // it to bind the child fields before any setter runs.
        onFinishInflate();
    }

    public PermissionMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.permission_message_layout, this, true);
    }

    public PermissionMessageWidget(Context context, AttributeSet attrs, int defaultAttributeInt) {
        super(context, attrs, defaultAttributeInt);

        LayoutInflater.from(context).inflate(R.layout.permission_message_layout, this, true);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        bannerImage = (ImageView) findViewById(R.id.banner_image);
        titleText = (TextView) findViewById(R.id.permission_title);
        descriptionText = (TextView) findViewById(R.id.permission_description);
        tapText = (TextView) findViewById(R.id.permission_tap);
        nameText = (TextView) findViewById(R.id.permission_name);
        permissionButton = (Button) findViewById(R.id.m_permission_button);
        manualRxButton = (Button) findViewById(R.id.manual_rx_button);
        RelativeLayout imageBoxLayout = (RelativeLayout) findViewById(R.id.image_box_layout);
    }

    public void setPermissionValue(Permission permission) {
        // Does nothing for a null permission; a non-empty title also becomes the banner's content
        // description.
        if (permission != null) {
            if (permission.getBannerImage() != defaultFlag) {
                bannerImage.setImageResource(permission.getBannerImage());
            }

            if (!TextUtils.isEmpty(permission.getPermissionTitle())) {
                bannerImage.setContentDescription(permission.getPermissionTitle());
                titleText.setText(permission.getPermissionTitle());
            }

            if (!TextUtils.isEmpty(permission.getPermissionDescription())) {
                descriptionText.setText(Html.fromHtml(permission.getPermissionDescription()));
            }

            setSubDescriptionText(permission.getPermissionSubDescription());

            List<ButtonProperties> buttonPropertiesList = permission.getButtonPropertiesList();
            // A null or empty list leaves both buttons as they were; otherwise the first entry
            // drives permissionButton and the second manualRxButton, each hidden when its entry is
            // null or has empty text, e.g. entries "Allow" and "" show only an Allow button, and a
            // one-entry list hides manualRxButton.
            if (buttonPropertiesList != null && !buttonPropertiesList.isEmpty()) {
                ButtonProperties firstButtonProperty = buttonPropertiesList.get(0);
                if (firstButtonProperty != null && !TextUtils.isEmpty(firstButtonProperty.getText())) {
                    permissionButton.setVisibility(VISIBLE);
                    permissionButton.setText(firstButtonProperty.getText());
                    // Each listener is built with this widget and the permission being shown.
                    permissionButton.setOnClickListener(new FirstButtonClickListener(this, permission));
                } else {
                    permissionButton.setVisibility(GONE);
                }

                if (buttonPropertiesList.size() > 1) {
                    ButtonProperties secondButtonProperty = buttonPropertiesList.get(1);
                    if (secondButtonProperty != null && !TextUtils.isEmpty(secondButtonProperty.getText())) {
                        manualRxButton.setVisibility(VISIBLE);
                        manualRxButton.setText(secondButtonProperty.getText());
                        manualRxButton.setOnClickListener(new SecondButtonClickListener(this, permission));
                    } else {
                        manualRxButton.setVisibility(GONE);
                    }
                } else {
                    manualRxButton.setVisibility(GONE);
                }
            }
            String brand = AppConfig.brand;
        }
    }

    public void setSubDescriptionText(String subDescription) {
        // An empty sub-description leaves both views at their current visibility and text;
        // otherwise the fixed tap line is shown with Permissions in bold above the HTML
        // sub-description.
        if (!TextUtils.isEmpty(subDescription)) {
            tapText.setVisibility(VISIBLE);
            nameText.setVisibility(VISIBLE);
            tapText.setText(Html.fromHtml("1 Tap <b>Permissions</b>"));
            nameText.setText(Html.fromHtml(subDescription));
        }
    }

    public void setPermissionButtonText(String permissionButtonText) {
        // Empty text is ignored, keeping the current label.
        if (!TextUtils.isEmpty(permissionButtonText)) {
            permissionButton.setText(permissionButtonText);
        }
    }

    public void setDescriptionProperties(Typeface type) {
        descriptionText.setTypeface(type);
    }
}
