/*
 * Models a brand listing: a list of sections, each with a selector string and a list of entries.
 * Each entry holds a brand name, a click URL, section text and two display flags. Every field is
 * public as well as having accessors, so code may read or write either way.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BrandListResponse implements Serializable {
    /**
     * Public and uninitialised, so it is null until set; callers must check before iterating.
     */
    public ArrayList<BrandList> brandList;

    public ArrayList<BrandList> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<BrandList> brandList) {
        this.brandList = brandList;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing BrandListResponse; ListView
     * below is static and can be created on its own.
     */
    public class BrandList implements Serializable {
        public String selector;
        public ArrayList<ListView> listView;

        public ArrayList<ListView> getListView() {
            return listView;
        }

        public String getSelector() {
            return selector;
        }

        public void setListView(ArrayList<ListView> listView) {
            this.listView = listView;
        }

        public void setSelector(String selector) {
            this.selector = selector;
        }
    }

    public static class ListView implements Serializable {

        /**
         * All three Strings start as null; only their setters or direct field writes change them.
         */
        public String brandName, clickUrl, sectionText;
        /**
         * Both flags default to false. The field keeps its is-prefix (isBrandUrl), while its
         * accessors are isBrandUrl() and setBrandUrl().
         */
        public boolean isBrandUrl, showSectionText;

        public String getBrandName() {
            return brandName;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getSectionText() {
            return sectionText;
        }

        public boolean isBrandUrl() {
            return isBrandUrl;
        }

        public boolean isShowSectionText() {
            return showSectionText;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setBrandUrl(boolean brandUrl) {
            isBrandUrl = brandUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setSectionText(String sectionText) {
            this.sectionText = sectionText;
        }

        public void setShowSectionText(boolean showSectionText) {
            this.showSectionText = showSectionText;
        }

    }
}
