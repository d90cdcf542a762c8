// Stand-in for the OneTrust consent SDK (no registry serves it): the listener that the consent
// screens hand their UI events to.
package com.onetrust.otpublishers.headless.Internal.Event;

public interface a_2 {

    /** Receives one UI event. */
    void a(b event);
}
