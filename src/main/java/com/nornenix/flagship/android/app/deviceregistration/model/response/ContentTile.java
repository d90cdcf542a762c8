/*
 * Describes one tile: its text, call-to-action label and URL, icon URL, and an external flag held
 * as a string. BootsGarteRenActivity.openTile routes on these values, so a URL containing
 * "Applink" opens as a deep link, an external value of "true" in any case opens a custom tab, and
 * anything else opens an in-app web page.
 */
package com.nornenix.flagship.android.app.deviceregistration.model.response;

import java.io.Serializable;

public class ContentTile implements Serializable {
    private String ctaText, ctaURL, external, imageIconURL, tileText;

    /**
     * The parameter order differs from the field list, so callers pass ctaURL first and external
     * last.
     */
    public ContentTile(String ctaURL, String tileText, String ctaText, String imageIconURL, String external) {
        this.ctaURL = ctaURL;
        this.tileText = tileText;
        this.ctaText = ctaText;
        this.imageIconURL = imageIconURL;
        this.external = external;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCtaURL() {
        return ctaURL;
    }

    public String getExternal() {
        return external;
    }

    public String getImageIconURL() {
        return imageIconURL;
    }

    public String getTileText() {
        return tileText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setCtaURL(String ctaURL) {
        this.ctaURL = ctaURL;
    }

    public void setExternal(String external) {
        this.external = external;
    }

    public void setImageIconURL(String imageIconURL) {
        this.imageIconURL = imageIconURL;
    }

    public void setTileText(String tileText) {
        this.tileText = tileText;
    }
}
