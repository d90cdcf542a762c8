/*
 * A DatabaseException subtype for rejected entities, created either bare or around a cause.
 */
package com.calberel.android.framework.component.persistence.exception;

public class InvalidEntityException extends DatabaseException {
   public InvalidEntityException() {
   }

   public InvalidEntityException(Throwable cause) {
      super(cause);
   }
}
