/*
 * Gson-mapped FAQ article with a category, question, answer, label and two feedback identifiers,
 * all exposed through plain getters and setters.
 */
package com.nornenix.flagship.android.application.nativebasket.model.HelpAndFAQs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleFAQ implements Serializable {
    @SerializedName("category")
    @Expose
    private String category = "";
    @SerializedName("question")
    @Expose
    private String question = "";
    @SerializedName("answer")
    @Expose
    private String answer = "";
    @SerializedName("label")
    @Expose
    private String label = "";
    /**
     * The JSON keys "Yes" and "No" are capitalised, and Gson matches them case-sensitively, so
     * "yes" or "no" would leave these ids as "".
     */
    @SerializedName("Yes")
    @Expose
    private String yesFeedbackId = "";
    @SerializedName("No")
    @Expose
    private String noFeedbackId = "";

    public String getAnswer() {
        return this.answer;
    }

    public String getCategory() {
        return this.category;
    }

    public String getLabel() {
        return this.label;
    }

    public String getNoFeedbackId() {
        return this.noFeedbackId;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getYesFeedbackId() {
        return this.yesFeedbackId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setNoFeedbackId(String noFeedbackId) {
        this.noFeedbackId = noFeedbackId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setYesFeedbackId(String yesFeedbackId) {
        this.yesFeedbackId = yesFeedbackId;
    }
}
