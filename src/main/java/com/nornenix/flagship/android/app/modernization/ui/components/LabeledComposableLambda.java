/*
 * Restart lambda that re-invokes CollectionDateCaptionListener.BulletAndUnderlinedText with the
 * text, underlined text, bullet flag, color and content it captured, so Compose can redraw that
 * call on its own.
 */
package com.nornenix.flagship.android.app.modernization.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledComposableLambda implements Function2 {
    public final String text;
    public final String underlinedText;
    public final boolean showBullet;
    public final long color;
    public final ComposableLambda content;
    /**
     * The changed mask from the original call, reused each time the lambda runs again.
     */
    public final int changedFlags;

    public LabeledComposableLambda(String str, String str2, boolean z, long j, ComposableLambda composableLambda, int i) {
        this.text = str;
        this.underlinedText = str2;
        this.showBullet = z;
        this.color = j;
        this.content = composableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORing in 1 sets the lowest bit, which Compose reads as forcing the call to recompose
        // rather than skip. The second argument Compose passes in is not used.
        CollectionDateCaptionListener.BulletAndUnderlinedText(this.text, this.underlinedText, this.showBullet, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
