// Stand-in for the OneTrust consent SDK (no registry serves it): the consent state of a Google
// consent-mode purpose.
package com.onetrust.otpublishers.headless.gcm.consent;

public enum OTGCMConsentStatus {
    GRANTED,
    DENIED,
    UNASSIGNED,
    UNDEFINED
}
