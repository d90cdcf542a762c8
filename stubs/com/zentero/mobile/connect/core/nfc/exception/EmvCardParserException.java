// Stand-in for the NFC card reading of the Zentero payments SDK (no registry serves it): the
// failure to read a contactless card's data.
package com.zentero.mobile.connect.core.nfc.exception;

public class EmvCardParserException extends Exception {
    public EmvCardParserException(String message) {
        super(message);
    }
}
