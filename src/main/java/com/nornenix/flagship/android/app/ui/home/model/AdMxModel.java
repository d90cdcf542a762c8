/*
 * Holds one ad placement payload as Gson decodes it: three beacon strings, the placement name, its
 * format, a list of product strings and a nested Rendering block with the display text, colours,
 * images and footer links. Each field is public, and its getter and setter read or write it
 * directly, with no checks or copies. Both classes are Serializable and marked @Keep, so code
 * shrinking leaves the fields that Gson fills by reflection in place.
 */
package com.nornenix.flagship.android.app.ui.home.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable lets a whole instance go into a Bundle or Intent extra.
 */
@Keep
public class AdMxModel implements Serializable {
    @SerializedName("OnLoadBeacon")
    public String onLoadBeacon;
    @SerializedName("OnViewBeacon")
    public String onViewBeacon;
    @SerializedName("OnClickBeacon")
    public String onClickBeacon;
    /**
     * An absent key leaves the field null, because Gson sets only the fields whose key appears.
     */
    @SerializedName("placementName")
    public String placementName;
    @SerializedName("format")
    public String format;
    /**
     * Decoded as a list of plain strings; an absent key gives null, not an empty list.
     */
    @SerializedName("products")
    public ArrayList<String> products;
    /**
     * Filled from a nested JSON object under the same rules as the outer class.
     */
    @SerializedName("rendering")
    public Rendering rendering;

    /**
     * Getters return the field as stored, so null means the key was absent or null in the payload,
     * or a setter cleared it.
     */
    public String getFormat() {
        return format;
    }

    public String getOnClickBeacon() {
        return onClickBeacon;
    }

    public String getOnLoadBeacon() {
        return onLoadBeacon;
    }

    public String getOnViewBeacon() {
        return onViewBeacon;
    }

    public String getPlacementName() {
        return placementName;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this model.
     */
    public ArrayList<String> getProducts() {
        return products;
    }

    /**
     * May be null; callers must check it before reading any rendering field.
     */
    public Rendering getRendering() {
        return rendering;
    }

    /**
     * Setters assign without validation and accept null.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public void setOnClickBeacon(String onClickBeacon) {
        this.onClickBeacon = onClickBeacon;
    }

    public void setOnLoadBeacon(String onLoadBeacon) {
        this.onLoadBeacon = onLoadBeacon;
    }

    public void setOnViewBeacon(String onViewBeacon) {
        this.onViewBeacon = onViewBeacon;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    /**
     * Keeps the passed list rather than a copy, so later changes to that list are seen here.
     */
    public void setProducts(ArrayList<String> products) {
        this.products = products;
    }

    public void setRendering(Rendering rendering) {
        this.rendering = rendering;
    }

    /**
     * Static, so Gson can build it without an outer instance. It must stay Serializable, or
     * serialising an AdMxModel with a non-null rendering throws NotSerializableException.
     */
    @Keep
    public static class Rendering implements Serializable {
        /**
         * Keys in this block are lower case with underscores, unlike the outer class, and each
         * must match the payload exactly.
         */
        @SerializedName("background_color")
        public String backgroundColor;
        @SerializedName("background_alt_text")
        public String backgroundAltText;
        @SerializedName("body_line_one")
        public String bodyLineOne;
        @SerializedName("body_line_two")
        public String bodyLineTwo;
        @SerializedName("body_color")
        public String bodyColor;
        /**
         * Desktop and mobile background images are separate strings; the model does not choose
         * between them.
         */
        @SerializedName("desktop_background_image")
        public String desktopBackgroundImage;
        @SerializedName("logo_image")
        public String logoImage;
        @SerializedName("header_text")
        public String headerText;
        @SerializedName("header_color")
        public String headerColor;
        /**
         * Footer texts are numbered 1 and 2. There is a plain redirect only for footer 1, while
         * app redirects exist for both.
         */
        @SerializedName("optional_footer_text_1")
        public String optionalFooterText1;
        @SerializedName("optional_footer_text_2")
        public String optionalFooterText2;
        @SerializedName("mobile_background_image")
        public String mobileBackgroundImage;
        @SerializedName("optional_footer_redirect_url_1")
        public String optionalFooterRedirectUrl1;
        @SerializedName("optional_footer_redirect_url_app_2")
        public String optionalFooterRedirectUrlApp2;
        @SerializedName("optional_footer_redirect_url_app_1")
        public String optionalFooterRedirectUrlApp1;
        @SerializedName("foreground_image")
        public String foregroundImage;
        @SerializedName("foreground_alt_text")
        public String foregroundAltText;
        /**
         * Both css colour fields hold the strings as sent; nothing here parses them as colours.
         */
        @SerializedName("css_color_stripe")
        public String cssColorStripe;
        @SerializedName("css_color_panel")
        public String cssColorPanel;

        /**
         * The getters below pass the stored strings through unchanged, null included.
         */
        public String getBackgroundAltText() {
            return backgroundAltText;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBodyColor() {
            return bodyColor;
        }

        public String getBodyLineOne() {
            return bodyLineOne;
        }

        public String getBodyLineTwo() {
            return bodyLineTwo;
        }

        public String getCssColorPanel() {
            return cssColorPanel;
        }

        public String getCssColorStripe() {
            return cssColorStripe;
        }

        public String getDesktopBackgroundImage() {
            return desktopBackgroundImage;
        }

        public String getForegroundAltText() {
            return foregroundAltText;
        }

        public String getForegroundImage() {
            return foregroundImage;
        }

        public String getHeaderColor() {
            return headerColor;
        }

        public String getHeaderText() {
            return headerText;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public String getMobileBackgroundImage() {
            return mobileBackgroundImage;
        }

        public String getOptionalFooterRedirectUrl1() {
            return optionalFooterRedirectUrl1;
        }

        /**
         * Returns the app redirect for footer 1, which is stored apart from the plain redirect for
         * the same footer.
         */
        public String getOptionalFooterRedirectUrlApp1() {
            return optionalFooterRedirectUrlApp1;
        }

        public String getOptionalFooterRedirectUrlApp2() {
            return optionalFooterRedirectUrlApp2;
        }

        public String getOptionalFooterText1() {
            return optionalFooterText1;
        }

        public String getOptionalFooterText2() {
            return optionalFooterText2;
        }

        /**
         * Rendering setters, like the outer ones, overwrite the field with no checks.
         */
        public void setBackgroundAltText(String backgroundAltText) {
            this.backgroundAltText = backgroundAltText;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBodyColor(String bodyColor) {
            this.bodyColor = bodyColor;
        }

        public void setBodyLineOne(String bodyLineOne) {
            this.bodyLineOne = bodyLineOne;
        }

        public void setBodyLineTwo(String bodyLineTwo) {
            this.bodyLineTwo = bodyLineTwo;
        }

        public void setCssColorPanel(String cssColorPanel) {
            this.cssColorPanel = cssColorPanel;
        }

        public void setCssColorStripe(String cssColorStripe) {
            this.cssColorStripe = cssColorStripe;
        }

        public void setDesktopBackgroundImage(String desktopBackgroundImage) {
            this.desktopBackgroundImage = desktopBackgroundImage;
        }

        public void setForegroundAltText(String foregroundAltText) {
            this.foregroundAltText = foregroundAltText;
        }

        public void setForegroundImage(String foregroundImage) {
            this.foregroundImage = foregroundImage;
        }

        public void setHeaderColor(String headerColor) {
            this.headerColor = headerColor;
        }

        public void setHeaderText(String headerText) {
            this.headerText = headerText;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public void setMobileBackgroundImage(String mobileBackgroundImage) {
            this.mobileBackgroundImage = mobileBackgroundImage;
        }

        /**
         * Sets only the plain footer 1 redirect; the app redirects have their own setters.
         */
        public void setOptionalFooterRedirectUrl1(String optionalFooterRedirectUrl1) {
            this.optionalFooterRedirectUrl1 = optionalFooterRedirectUrl1;
        }

        public void setOptionalFooterRedirectUrlApp1(String optionalFooterRedirectUrlApp1) {
            this.optionalFooterRedirectUrlApp1 = optionalFooterRedirectUrlApp1;
        }

        public void setOptionalFooterRedirectUrlApp2(String optionalFooterRedirectUrlApp2) {
            this.optionalFooterRedirectUrlApp2 = optionalFooterRedirectUrlApp2;
        }

        /**
         * Footer texts are set apart from their redirects, so the model does not keep a text and
         * its link paired.
         */
        public void setOptionalFooterText1(String optionalFooterText1) {
            this.optionalFooterText1 = optionalFooterText1;
        }

        public void setOptionalFooterText2(String optionalFooterText2) {
            this.optionalFooterText2 = optionalFooterText2;
        }
    }
}
