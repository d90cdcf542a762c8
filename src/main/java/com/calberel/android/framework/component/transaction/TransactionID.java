/*
 * Serializable marker type used as the key for registered transaction classes.
 */
package com.calberel.android.framework.component.transaction;

import java.io.Serializable;

public interface TransactionID extends Serializable {
}
