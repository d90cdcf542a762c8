/*
 * Fills a table indexed by UbImageSource ordinal so a switch can use fixed case numbers: GALLERY
 * 1, CAMERA 2, SCREENSHOT 3, DEFAULT 4; other ordinals stay 0.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation;

import com.lorrovia.sdk.ubform.screenshot.UbImageSource;

public abstract class e_2 {
        public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$screenshot$UbImageSource;

        static {
            int[] map = new int[UbImageSource.values().length];
            // Each lookup is guarded alone, so a constant missing at run time leaves just its slot
            // 0.
            try {
                map[UbImageSource.GALLERY.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                map[UbImageSource.CAMERA.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                map[UbImageSource.SCREENSHOT.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                map[UbImageSource.DEFAULT.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$lorrovia$sdk$ubform$screenshot$UbImageSource = map;
        }
}
