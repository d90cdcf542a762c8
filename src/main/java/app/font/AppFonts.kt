/*
 * Defines two Compose font families, each pairing a normal and a bold resource so text picks the
 * file by requested weight.
 */
package app.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.nornenix.flagship.android.R

object AppFonts {

    val robotoFamily = FontFamily(
        Font(
            resId = R.font.roboto_regular,
            weight = FontWeight.Normal
        ),
        Font(
            resId = R.font.roboto_bold,
            weight = FontWeight.Bold
        )
    )
    /**
     * The listing order differs from robotoFamily but does not matter, since each Font is matched
     * by its weight.
     */
    val brandSharpFamily = FontFamily(
        Font(
            resId = R.font.boots_sharp_bold,
            weight = FontWeight.Bold
        ),
        Font(
            resId = R.font.boots_sharp_regular,
            weight = FontWeight.Normal
        )
    )
}
