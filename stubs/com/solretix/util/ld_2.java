// Stand-in for part of the 3-D Secure SDK (no registry serves it): the challenge screen that the UI factory
// drives; configure() is called when the screen has to close or be set up again.
package com.solretix.util;

public interface ld_2 {
    void configure();
}
