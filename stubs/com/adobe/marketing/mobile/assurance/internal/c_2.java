// Stand-in for the Adobe Assurance extension (no registry serves it): the state of a connection
// being authorised, with how it is authorised (a_2 for a PIN, b for QuickConnect).
package com.adobe.marketing.mobile.assurance.internal;

public class c_2 extends f {
    public final Object a;

    public c_2(Object a) {
        this.a = a;
    }
}
