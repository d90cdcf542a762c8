/*
 * Signals persistence failures as a BaseException subtype, either bare or wrapping the underlying
 * Throwable cause.
 */
package com.calberel.android.framework.component.persistence.exception;

import com.calberel.android.framework.common.exception.BaseException;

public class DatabaseException extends BaseException {
   public DatabaseException() {
   }

   public DatabaseException(Throwable cause) {
      super(cause);
   }
}
