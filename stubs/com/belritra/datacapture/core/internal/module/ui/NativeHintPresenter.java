// Stand-in for the capture SDK's native engine (served by no registry): the presenter through which
// the engine shows, hides and restyles the hint over the camera preview; the app implements it.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeHintPresenter {

    public abstract void showHint(String hint, NativeHintStyle style);

    public abstract void hideHint();

    public abstract void updateHint(NativeHintStyle style);
}
