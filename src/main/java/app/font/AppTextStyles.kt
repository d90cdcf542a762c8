package app.font

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * The app's Compose text styles. They are built in Kotlin: Java sees only TextStyle's span and
 * paragraph constructors (the ones taking colours, sizes and alignments are synthetic).
 */
object AppTextStyles {
    /**
     * Bold 18sp text on a 28sp line height, centred, in the title font family.
     */
    @JvmField
    val titleStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.brandSharpFamily,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )

    /**
     * Normal-weight 16sp text on a 24sp line height in the body font family. Alignment is left
     * unspecified, unlike the title style's.
     */
    @JvmField
    val bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.robotoFamily,
        lineHeight = 24.sp
    )
}
