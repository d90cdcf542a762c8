/*
 * Footer of a holding page: title, text and image URL as public strings with matching accessors.
 * BootsGarteRenActivity hides the whole footer when all three are empty, and hides only the text
 * view or the title view when that one alone is empty.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import java.io.Serializable;

public class Footer implements Serializable {
    public String footerImageURL, footerText, footerTitle;

    public String getFooterImageURL() {
        return this.footerImageURL;
    }

    public String getFooterText() {
        return this.footerText;
    }

    public String getFooterTitle() {
        return this.footerTitle;
    }

    public void setFooterImageURL(String str) {
        this.footerImageURL = str;
    }

    public void setFooterText(String str) {
        this.footerText = str;
    }

    public void setFooterTitle(String str) {
        this.footerTitle = str;
    }
}
