/*
 * Thread-safe registry mapping each TransactionID to its transaction class; null keys and values
 * are rejected.
 */
package com.calberel.android.framework.component.transaction;

import java.util.concurrent.ConcurrentHashMap;

public final class TransactionMap extends ConcurrentHashMap<TransactionID, Class<? extends ITransaction>> {
}
