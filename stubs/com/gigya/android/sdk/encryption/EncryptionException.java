// Stand-in for the Gigya (SAP Customer Data Cloud) Android SDK, which no registry serves; called members only.
package com.gigya.android.sdk.encryption;

/** Unchecked failure of the SDK's session encryption. */
public class EncryptionException extends RuntimeException {
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
