/*
 * Has no fields or methods; it only marks itself as Java Serializable.
 */
package com.nornenix.flagship.android.app.ui.shop.model;

import java.io.Serializable;

public class Actions implements Serializable {
}
