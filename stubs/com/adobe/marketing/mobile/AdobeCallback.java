// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
