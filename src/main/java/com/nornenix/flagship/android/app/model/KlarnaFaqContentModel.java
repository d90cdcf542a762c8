package com.nornenix.flagship.android.app.model;

import java.io.Serializable;

/**
 * One entry of a Klarna FAQ section: a question, or the answer that follows it (the other side is
 * null).
 */
public class KlarnaFaqContentModel implements Serializable {
    public final String question;
    public final String answer;

    public KlarnaFaqContentModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    /** The question, as the FAQ list shows it as a heading (null on an answer entry). */
    public String getTitle() {
        return this.question;
    }

    /** The answer, as the FAQ list shows it as text (null on a question entry). */
    public String getContent() {
        return this.answer;
    }
}
