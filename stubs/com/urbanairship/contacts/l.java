/*
 * Stand-in for a short-named class of the Airship messaging SDK (no registry serves it): the
 * contact paired with one of its parts, as the SDK's own supplier builds it; it holds both.
 */
package com.urbanairship.contacts;

public final class l {
    public final Contact a;
    public final Object b;

    public l(Contact contact, Object part) {
        a = contact;
        b = part;
    }
}
