// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; a sign-in
// service is not rebuilt. A registered phone as the SDK lists it. Called members only.
package com.gigya.android.sdk.tfa.models;

public class RegisteredPhone {
    private final String id;
    private final String lastMethod;

    public RegisteredPhone(String id, String lastMethod) {
        this.id = id;
        this.lastMethod = lastMethod;
    }

    public String getId() {
        return id;
    }

    public String getLastMethod() {
        return lastMethod;
    }
}
