/*
 * Checks which icon or bitmap each pick state resolves to. The filters take a PickStyle with four
 * state styles, while the transform and converter take a BarcodePickViewStyle in which some states
 * are null. Every bitmap is a distinct 1 by 1 instance, so assertSame can tell the item's own
 * image apart from each style's.
 */
package com.belritra.datacapture.barcode.pick.serialization;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState;

import icons.PickIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickStateStyleRulesTest {

    private static PickStateStyle style(Bitmap image) {
        // The same bitmap backs both the style's icon and its bitmap.
        return new PickStateStyle(new PickIcon(image), image);
    }

    private static Bitmap bitmap() {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void pickingKeepsTheItemsOwnIconAndEachSettledStateTakesTheStyles() {
        PickStateStyle picked = style(bitmap());
        PickStateStyle correct = style(bitmap());
        PickStateStyle wrong = style(bitmap());
        PickStateStyle cancelled = style(bitmap());
        PickStyle pickStyle = new PickStyle(picked, correct, wrong, cancelled);
        PickIcon own = new PickIcon(bitmap());

        // In PICKING the item's own icon comes back unchanged, while PICKED and WRONG_ITEM take
        // the icon of the matching style.
        assertSame(own, IconStateFilter.INSTANCE.invoke(pickStyle, own, BarcodePickState.PICKING));
        assertSame(picked.getIcon(), IconStateFilter.INSTANCE.invoke(pickStyle, own, BarcodePickState.PICKED));
        assertSame(wrong.getIcon(), IconStateFilter.INSTANCE.invoke(pickStyle, own, BarcodePickState.WRONG_ITEM));
        // For bitmaps, NON_PICKABLE is expected to take the cancelled style's bitmap, while
        // PICKING keeps the item's own bitmap.
        assertSame(cancelled.getBitmap(), BitmapStateFilter.INSTANCE.invoke(pickStyle, own.getBitmap(), BarcodePickState.NON_PICKABLE));
        assertSame(own.getBitmap(), BitmapStateFilter.INSTANCE.invoke(pickStyle, own.getBitmap(), BarcodePickState.PICKING));
    }

    @Test
    public void aViewStyleThatLeavesAStateOutGivesNoImageForIt() {
        PickStateStyle primary = style(bitmap());
        // Only the first and third styles are given; the second, fourth and fifth are null.
        BarcodePickViewStyle viewStyle = new BarcodePickViewStyle(primary, null, style(bitmap()), null, null);
        PickIcon own = new PickIcon(bitmap());

        // With no style given for PICKED, the transform is expected to return null rather than the
        // item's own icon.
        assertNull(IconStateTransform.INSTANCE.invoke(viewStyle, own, BarcodePickState.PICKED));
        assertSame(primary.getImage(), IconStateTransform.INSTANCE.invoke(viewStyle, own, BarcodePickState.PICKING));
        assertNull(IconStateConverter.INSTANCE.invoke(viewStyle, own, BarcodePickState.WRONG_ITEM));
        assertSame(own, IconStateConverter.INSTANCE.invoke(viewStyle, own, BarcodePickState.PICKING));
    }
}
