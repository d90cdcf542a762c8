/*
 * Defines shared Compose text styles as static constants, built at class load from the AppFonts
 * families. Each TextStyle call passes every constructor argument by position, so only the size,
 * weight, font family, alignment and line height differ from the zero and null arguments. Adding
 * or moving an argument shifts the meaning of all that follow.
 */
package app.font;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class AppTextStyles {
    /**
     * Heading text: 18 sp bold in the family from getBrandSharpFamily, centred, with a 28 sp line
     * height.
     */
    public static final TextStyle titleStyle = new TextStyle(
            0L,
            TextUnitKt.getSp(18),
            FontWeight.Companion.getBold(),
            null,
            null,
            AppFonts.INSTANCE.getBrandSharpFamily(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            TextAlign.Companion.getCenter_e0LSkKk(),
            0,
            TextUnitKt.getSp(28),
            null,
            null,
            null,
            0,
            0,
            null,
            16613337,
            null
    );
    
    /**
     * Body text: 16 sp normal weight in the Roboto family with a 24 sp line height; alignment is
     * passed as 0 rather than Center, unlike titleStyle.
     */
    public static final TextStyle bodyStyle = new TextStyle(
            0L,
            TextUnitKt.getSp(16),
            FontWeight.Companion.getNormal(),
            null,
            null,
            AppFonts.INSTANCE.getRobotoFamily(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            null,
            0,
            0,
            TextUnitKt.getSp(24),
            null,
            null,
            null,
            0,
            0,
            null,
            16646105,
            null
    );

    // A smaller body style is constructed here but not kept.
    static {
        // It uses 14 sp text with a 20 sp line height, otherwise passing the same arguments as
        // bodyStyle.
        new TextStyle(
                0L,
                TextUnitKt.getSp(14),
                FontWeight.Companion.getNormal(),
                null,
                null,
                AppFonts.INSTANCE.getRobotoFamily(),
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                null,
                0,
                0,
                TextUnitKt.getSp(20),
                null,
                null,
                null,
                0,
                0,
                null,
                16646105,
                null
        );
    }
}
