// Stand-in for part of the 3-D Secure SDK (no registry serves it): the kind of challenge UI the
// session was configured with; the EMVCo kind takes the EMVCo challenge path.
package com.solretix.util;

public enum setSaveEnabled {
    EMVCO
}
