/*
 * Serializable pairing of a section title with its list of FAQ content models, read and replaced
 * through plain getters and setters.
 */
package com.nornenix.flagship.android.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class KlarnaFaqModel implements Serializable {
    /**
     * The constructor overwrites this empty list, so a null argument leaves contentList null.
     */
    private ArrayList<KlarnaFaqContentModel> contentList = new ArrayList<>();
    private String title;

    public KlarnaFaqModel(String title, ArrayList<KlarnaFaqContentModel> contentList) {
        this.contentList = contentList;
        this.title = title;
    }

    public ArrayList<KlarnaFaqContentModel> getContentList() {
        return this.contentList;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContentList(ArrayList<KlarnaFaqContentModel> contentList) {
        this.contentList = contentList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
