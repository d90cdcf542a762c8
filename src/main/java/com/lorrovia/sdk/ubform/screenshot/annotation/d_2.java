/*
 * Empty interface; a_2 gets and sets its current plugin as this type.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation;

public interface d_2 {
}
