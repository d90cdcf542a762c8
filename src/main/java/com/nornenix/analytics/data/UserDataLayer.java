/*
 * Holds the user's analytics attributes and flattens them into a string map with its own getMap,
 * doing the same Gson JSON round trip as BaseAnalyticsData without extending it. Each key is the
 * SerializedName tag rather than the Java field name, so renaming a field leaves the map unchanged
 * but editing a tag changes the key. clearUserData resets the per-user values while leaving
 * channel in place.
 */
package com.nornenix.analytics.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;

public class UserDataLayer implements Serializable {
    //    Here we will keep all the User Related dataLayerKeys
    @SerializedName("gigya_id")
    private String gigyaId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("custom_user_id")
    private String customUserId;

    @SerializedName("user_id")
    private String UserId;

    /**
     * A Boolean kept in a string map: Gson writes true or false, and getMap reads it back as the
     * string "true" or "false"; when the field is null the key is absent.
     */
    @SerializedName("advantage_card_flag")
    private Boolean advCardFlag;

    /**
     * The tag, not the field name, decides the key, so this value is sent as user_integration_id.
     */
    @SerializedName("user_integration_id")
    private String jSessionId;

    /**
     * Kept as the string "false" rather than a Boolean, and set back to it by clearUserData.
     */
    @SerializedName("user_is_loggedin")
    private String userIsLoggedIn = "false";

    @SerializedName("user_type")
    private String userType = "Existing";

    /**
     * Channel is not reset, so it outlives a clear. userType goes to null rather than back to
     * "Existing", so after a clear getMap has no user_type key until setUserType is called, while
     * user_is_loggedin reads "false".
     */
    public void clearUserData() {
        customUserId = null;
        gigyaId = null;
        UserId = null;
        advCardFlag = null;
        jSessionId = null;
        userIsLoggedIn = "false";
        userType = null;
    }

    public Boolean getAdvCardFlag() {
        return advCardFlag;
    }

    public String getChannel() {
        return channel;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public String getGigyaId() {
        return gigyaId;
    }

    /**
     * Gson leaves out null fields, so only set attributes become keys. Unlike BaseDataLayer.getMap
     * there is no catch here, so a Gson exception reaches the caller.
     */
    public HashMap<String, String> getMap() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        return gson.fromJson(json, TypeToken.getParameterized(HashMap.class, String.class, String.class).getType());
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserIsLoggedIn() {
        return userIsLoggedIn;
    }

    public String getUserType() {
        return userType;
    }

    public String getjSessionId() {
        return jSessionId;
    }

    public void setAdvCardFlag(Boolean advCardFlag) {
        this.advCardFlag = advCardFlag;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }

    public void setGigyaId(String gigyaId) {
        this.gigyaId = gigyaId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserIsLoggedIn(String userIsLoggedIn) {
        this.userIsLoggedIn = userIsLoggedIn;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setjSessionId(String jSessionId) {
        this.jSessionId = jSessionId;
    }
}
