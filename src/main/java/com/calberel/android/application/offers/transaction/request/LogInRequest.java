/*
 * Login request holding advCard, dob and mode; the one-argument base constructor takes
 * authorization from remote config.
 */
package com.calberel.android.application.offers.transaction.request;

public class LogInRequest extends OfferBaseRequest {
    /**
     * advCard and dob are fixed at construction, while device and idToken are set afterwards
     * through setters.
     */
    private final String advCard;
    private final String dob;
    private String device;
    /**
     * Transient, so idToken is left out of Java serialization and Gson output.
     */
    private transient String idToken;
    private String mode;


    public LogInRequest(String advCard, String dob, String ctryCode, String mode) {
        super(ctryCode);
        this.advCard = advCard;
        this.dob = dob;
        this.mode = mode;
    }

    public String getAdvCard() {
        return advCard;
    }

    public String getDevice() {
        return device;
    }


    public String getDob() {
        return dob;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getMode() {
        return mode;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

}
