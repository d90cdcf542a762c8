// Stand-in for the Adobe Experience Platform Mobile SDK (no registry serves it); called members only.
package com.adobe.marketing.mobile.util;

public class DataReaderException extends Exception {
    public DataReaderException(String message) {
        super(message);
    }

    public DataReaderException(Throwable cause) {
        super(cause);
    }
}
