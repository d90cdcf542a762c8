/*
 * Marks network-layer failures as a BaseException subtype that carries no detail, a message or a
 * wrapped exception.
 */
package com.calberel.android.framework.component.network.exception;

import com.calberel.android.framework.common.exception.BaseException;

public class NetworkException extends BaseException {
   public NetworkException() {
   }

   public NetworkException(String message) {
      super(message);
   }

   public NetworkException(Exception cause) {
      super(cause);
   }
}
