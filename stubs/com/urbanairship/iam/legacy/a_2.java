/*
 * Stand-in for the Airship messaging SDK (which no registry serves): a legacy in-app banner that
 * came with a push message, its fields held as read (app.helper.StringUtils2.parseInAppMessage).
 */
package com.urbanairship.iam.legacy;

import com.urbanairship.iam.content.Banner;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

import java.util.Map;

public final class a_2 {
    public final String sendId;
    public final Banner.Placement placement;
    public final String alert;
    public final Long durationMilliseconds;
    public final Long expirationMilliseconds;
    public final JsonMap clickActions;
    public final String buttonGroup;
    public final Map<String, JsonMap> buttonActions;
    public final Integer primaryColor;
    public final Integer secondaryColor;
    public final String messageType;
    public final JsonValue campaigns;
    public final JsonMap extra;

    public a_2(String sendId, Banner.Placement placement, String alert, Long durationMilliseconds,
               Long expirationMilliseconds, JsonMap clickActions, String buttonGroup,
               Map<String, JsonMap> buttonActions, Integer primaryColor, Integer secondaryColor,
               String messageType, JsonValue campaigns, JsonMap extra) {
        this.sendId = sendId;
        this.placement = placement;
        this.alert = alert;
        this.durationMilliseconds = durationMilliseconds;
        this.expirationMilliseconds = expirationMilliseconds;
        this.clickActions = clickActions;
        this.buttonGroup = buttonGroup;
        this.buttonActions = buttonActions;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.messageType = messageType;
        this.campaigns = campaigns;
        this.extra = extra;
    }
}
