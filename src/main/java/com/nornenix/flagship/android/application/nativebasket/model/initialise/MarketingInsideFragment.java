/*
 * Holds the parsed content of one marketing card. Gson fills the fields from their JSON keys, and
 * the getters return them as they are. Any key missing from the JSON leaves its field null, so
 * callers must check each part before they use it.
 */
package com.nornenix.flagship.android.application.nativebasket.model.initialise;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What one marketing card shows: its colours, foreground image, title and body, and its call-to-action buttons.
 */
public class MarketingInsideFragment implements Serializable {
    @SerializedName("theme")
    private MarketingTheme theme;
    @SerializedName("foregroundImage")
    private ForegroundImage foregroundImage;
    @SerializedName("content")
    private MarketingContent content;
    /**
     * Null when the "actions" key is absent. An empty JSON array gives an empty list. The getter
     * hands back this same list, so changes to it change this card.
     */
    @SerializedName("actions")
    private List<Action> actions;

    public MarketingTheme getTheme() {
        return theme;
    }

    public ForegroundImage getForegroundImage() {
        return foregroundImage;
    }

    public MarketingContent getContent() {
        return content;
    }

    public List<Action> getActions() {
        return actions;
    }
}
