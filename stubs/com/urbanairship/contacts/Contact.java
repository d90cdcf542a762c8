/*
 * Stand-in for the contact of the Airship messaging SDK, which no registry serves. The SDK's own
 * suppliers hand it on with its part i; the app calls none of its members, and no Airship server
 * can be reached to name a contact, so the stand-in holds no part (null).
 */
package com.urbanairship.contacts;

public final class Contact {
    /** The contact's part that the SDK's supplier pairs with it: none in the stand-in. */
    public Object i;
}
