package com.adobe.marketing.mobile;

/**
 * A callback that the app hands to the Adobe core; it is told the result once.
 */
public interface a_2<T> extends AdobeCallback<T> {
}
