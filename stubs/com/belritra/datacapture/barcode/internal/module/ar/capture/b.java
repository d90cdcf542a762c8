// Stand-in for the capture SDK's native engine (served by no registry): the internal part of an
// AR barcode capture, holding the callback object registered on it (c).
package com.belritra.datacapture.barcode.internal.module.ar.capture;

public class b {
    public Object c;
}
