// Stand-in for part of the 3-D Secure SDK (no registry serves it): the look of the challenge screens, handed to
// the session as the app gives it.
package com.solretix.shared.userinterfaces;

public class UiCustomization {
}
