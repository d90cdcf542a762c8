package com.nornenix.flagship.android.app.ui.shop.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * A reader's feedback on a review or a review comment, sent as the request's JSON body: a
 * helpful or unhelpful vote, or (FeedbackType "inappropriate") a report.
 */
public class Like implements Serializable {
    public String ContentType;
    public String ContentId;
    public String FeedbackType = "helpfulness";
    public String Vote;
    public String fp;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
