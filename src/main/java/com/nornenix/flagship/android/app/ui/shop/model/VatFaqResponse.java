package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

/** The VAT article of the help service: its question and its answer. */
public class VatFaqResponse implements Serializable {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
