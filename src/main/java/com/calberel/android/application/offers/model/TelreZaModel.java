/*
 * Serializable holder for a card number, date of birth and postcode, plus a points-last-updated
 * string and a caller-set flag, all read and written through plain getters and setters.
 */
package com.calberel.android.application.offers.model;

import java.io.Serializable;

public class TelreZaModel implements Serializable {
    private String cardNumber;
    private String dateOfBirth;
    /**
     * Defaults to false; the getter is named isFromHamburgerMenu and the setter
     * setFromHamburgerMenu.
     */
    private boolean isFromHamburgerMenu;
    private String pointsLastUpdated;
    private String postCode;

    /**
     * Only the three identifying fields are set here; pointsLastUpdated stays null and
     * isFromHamburgerMenu stays false until their setters are called.
     */
    public TelreZaModel(String cardNumber, String dateOfBirth, String postCode) {
        this.cardNumber = cardNumber;
        this.dateOfBirth = dateOfBirth;
        this.postCode = postCode;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getDateOfBirth() {
        return this.dateOfBirth;
    }

    public String getPointsLastUpdated() {
        return this.pointsLastUpdated;
    }

    public String getPostCode() {
        return this.postCode;
    }

    public boolean isFromHamburgerMenu() {
        return this.isFromHamburgerMenu;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setFromHamburgerMenu(boolean fromHamburgerMenu) {
        this.isFromHamburgerMenu = fromHamburgerMenu;
    }

    public void setPointsLastUpdated(String pointsLastUpdated) {
        this.pointsLastUpdated = pointsLastUpdated;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
}
