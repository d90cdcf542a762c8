/*
 * Wraps one Gson-mapped flag, linkedToRegisteredUser, which reads false whenever the JSON omits
 * it. It is Serializable so it can travel inside other Serializable models.
 */
package com.nornenix.flagship.android.application.nativebasket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BasketLoyaltyCard implements Serializable {
    @SerializedName("linkedToRegisteredUser")
    private boolean linkedToRegisteredUser;

    public boolean isLinkedToRegisteredUser() {
        return this.linkedToRegisteredUser;
    }

    public void setLinkedToRegisteredUser(boolean linkedToRegisteredUser) {
        this.linkedToRegisteredUser = linkedToRegisteredUser;
    }
}
