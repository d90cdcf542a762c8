/*
 * Stand-in for the Airship message center's user credentials, which no registry serves: the user
 * id and password that the user creation response hands back.
 */
package com.urbanairship.messagecenter;

public final class e0_2 {
    public final String a;
    public final String b;

    public e0_2(String userId, String password) {
        this.a = userId;
        this.b = password;
    }
}
