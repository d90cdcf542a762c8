package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import android.widget.Button;

/**
 * A button that the order confirmation screen builds from a marketing action: its id, the view,
 * the link it opens and its text.
 */
public class DynamicButtonAEM {
    private final int id;
    private final Button button;
    private final String link;
    private final String buttonText;

    public DynamicButtonAEM(int id, Button button, String link, String buttonText) {
        this.id = id;
        this.button = button;
        this.link = link;
        this.buttonText = buttonText;
    }

    public String getLink() {
        return link;
    }

    public String getButtonText() {
        return buttonText;
    }
}
