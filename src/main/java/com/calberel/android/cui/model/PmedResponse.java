/*
 * Plain holder for a page title and a response string; its fields are package-private, so code in
 * the same package can also set them directly.
 */
package com.calberel.android.cui.model;

public class PmedResponse {
    String pageTitle;
    String response;

    public String getPageTitle() {
        return pageTitle;
    }

    public String getResponse() {
        return response;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
