/*
 * Checked exception for the upgrade flow that carries a numeric error code and an optional custom
 * message. Constructors given no code use ERROR_UNDEFINED (999).
 */
package com.calberel.android.application.appupgrade.exception;

public class AppUpgradeException extends Exception {
   public static final int ERROR_UNDEFINED = 999;
   public static final int ERROR_UNPARSABLE_RESPONSE = 600;
   private static final long serialVersionUID = 1L;
   private int errorCode;
   private String errorMsg;

   public AppUpgradeException(int errorCode) {
      this.errorCode = errorCode;
   }

   public AppUpgradeException(Throwable e, int errorCode) {
      super(e);
      this.errorCode = errorCode;
   }

   public AppUpgradeException(Throwable e) {
      super(e);
      this.errorCode = 999;
   }

   public AppUpgradeException(Throwable e, String errorMsg) {
      super(e);
      this.errorCode = 999;
      this.errorMsg = errorMsg;
   }

   public AppUpgradeException(Throwable e, int errorCode, String errorMsg) {
      super(e);
      this.errorCode = errorCode;
      this.errorMsg = errorMsg;
   }

   public int getErrorCode() {
      return this.errorCode;
   }

   /**
    * Prefers the custom message. Without one it falls back to the standard Throwable message,
    * which is cause.toString() for a wrapped cause and null for the code-only constructor.
    */
   @Override
   public String getMessage() {
      return this.errorMsg != null ? this.errorMsg : super.getMessage();
   }
}
