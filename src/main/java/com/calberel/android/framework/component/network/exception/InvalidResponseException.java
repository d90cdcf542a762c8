package com.calberel.android.framework.component.network.exception;

/**
 * A response body that could not be parsed into the expected class.
 */
public class InvalidResponseException extends NetworkException {
   public InvalidResponseException(Exception cause) {
      super(cause);
   }
}
