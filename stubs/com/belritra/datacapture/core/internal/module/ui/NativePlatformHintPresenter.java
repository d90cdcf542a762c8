// Stand-in for the capture SDK's native platform hint presenter (its native engine, which drives
// the hints shown over the camera preview, is served by no registry). A scan overlay hands it out;
// nothing in the app calls into it.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativePlatformHintPresenter {
}
