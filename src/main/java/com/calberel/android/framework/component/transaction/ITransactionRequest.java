/*
 * Marker type for transaction requests, requiring only Java serialization.
 */
package com.calberel.android.framework.component.transaction;

import java.io.Serializable;

public interface ITransactionRequest extends Serializable {
}
