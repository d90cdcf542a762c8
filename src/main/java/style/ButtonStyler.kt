package style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import com.onetrust.otpublishers.headless.UI.UIProperty.c_2

/** Gives a consent screen's button its background colour and border from the button property. */
object ButtonStyler {

    /**
     * Sets a rectangle background filled with backgroundColor and outlined with borderColor, 1dp
     * wide. An empty colour falls back to the property's unfocused one (b for the fill, d for the
     * border); with none, that part is left out.
     */
    @JvmStatic
    fun applyBackground(context: Context, button: Button, buttonProperty: c_2, backgroundColor: String?, borderColor: String?) {
        val fill = backgroundColor?.takeUnless { it.isEmpty() } ?: buttonProperty.b?.takeUnless { it.isEmpty() }
        val border = borderColor?.takeUnless { it.isEmpty() } ?: buttonProperty.d?.takeUnless { it.isEmpty() }
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.setColor(if (fill != null) Color.parseColor(fill) else Color.TRANSPARENT)
        if (border != null) {
            val width = Math.round(context.resources.displayMetrics.density)
            drawable.setStroke(width, Color.parseColor(border))
        }
        button.background = drawable
    }
}
