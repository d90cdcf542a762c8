/*
 * Lays out and styles the hint TextView inside a DataCaptureView from a NativeHintStyle. The view
 * and its helper values are built by the lazy initializers f, g_2, c_2, b, i and d_2, so each is
 * created only on first access. applyStyle rebuilds the RelativeLayout parameters on every call
 * from width, height, anchor and vertical offset. It then sets the icon, font, colors, gravity,
 * corner radius and line limit. It also records whether later show and hide calls should animate.
 */
package ui.hint

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import dimensions.dpToPxApp
import com.belritra.datacapture.core.R
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.internal.module.ui.NativeHintAlignment
import com.belritra.datacapture.core.internal.module.ui.NativeHintCornerStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintFont
import com.belritra.datacapture.core.internal.module.ui.NativeHintHeight
import com.belritra.datacapture.core.internal.module.ui.NativeHintIcon
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle
import com.belritra.datacapture.core.internal.module.ui.NativeHintWidth
import com.belritra.datacapture.core.ui.DataCaptureView
import kotlin.math.roundToInt

internal class HintViewHolder(container: DataCaptureView) : HintContainer {

    val hintView: TextView by lazy(com.belritra.datacapture.core.internal.module.ui.hint.f(container))

    private val contentProvider by lazy(com.belritra.datacapture.core.internal.module.ui.hint.g_2(this))

    private val containerHeight: Int by lazy(com.belritra.datacapture.core.internal.module.ui.hint.c_2(this))

    /**
     * Read by the presenter to choose animated or instant show and hide; each applyStyle
     * overwrites it.
     */
    var animatedIntoView = true

    private val backgroundTint by lazy(com.belritra.datacapture.core.internal.module.ui.hint.b(this))

    private val textAppearance by lazy(com.belritra.datacapture.core.internal.module.ui.hint.i(this))

    private val defaultFont by lazy(com.belritra.datacapture.core.internal.module.ui.hint.d_2.a)

    override fun applyStyle(nativeStyle: NativeHintStyle) {
        val newAnchor = nativeStyle.anchor
        val verticalOffsetRatio = nativeStyle.verticalOffsetRatio
        val hintWidth = nativeStyle.hintWidth
        val hintHeight = nativeStyle.hintHeight

        hintView.apply {
            // Fresh LayoutParams on each call drop the rules left by a previous anchor, since
            // addRule only ever adds.
            layoutParams = RelativeLayout.LayoutParams(
                    when (hintWidth) {
                        NativeHintWidth.FIT_TEXT,
                        NativeHintWidth.NORMAL -> RelativeLayout.LayoutParams.WRAP_CONTENT
                        NativeHintWidth.WIDER -> RelativeLayout.LayoutParams.MATCH_PARENT
                    },
                    when (hintHeight) {
                        NativeHintHeight.NORMAL -> RelativeLayout.LayoutParams.WRAP_CONTENT
                        // 48 dp converted to pixels; the other branches use the special size
                        // constants.
                        NativeHintHeight.TALLER -> dpToPxApp(48)
                    }
            ).apply {
                leftMargin = dpToPxApp(4)
                rightMargin = dpToPxApp(4)
                // Every anchor starts from a 16 dp gap plus the offset ratio times the container
                // height: a 1000 px container with ratio 0.1 adds 100 px to the converted 16 dp.
                topMargin = dpToPxApp(16) + (containerHeight * verticalOffsetRatio).roundToInt()
                when (newAnchor) {
                    Anchor.TOP_LEFT -> addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    Anchor.TOP_CENTER -> addRule(RelativeLayout.CENTER_HORIZONTAL)
                    Anchor.TOP_RIGHT -> addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    Anchor.CENTER_LEFT -> {
                        // Centering adds half the free space, so a 1000 px container and a 100 px
                        // hint add 450 px; hintView.height is the last laid-out height, 0 before
                        // the first layout.
                        topMargin += ((containerHeight - hintView.height) / 2)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }
                    Anchor.CENTER -> {
                        topMargin += (containerHeight - hintView.height) / 2
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    Anchor.CENTER_RIGHT -> {
                        topMargin += (containerHeight - hintView.height) / 2
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    Anchor.BOTTOM_LEFT -> {
                        // Bottom anchors replace the top margin outright, dropping the 16 dp gap
                        // and the offset, so the hint's bottom edge lines up with containerHeight.
                        topMargin = containerHeight - hintView.height
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    }
                    Anchor.BOTTOM_CENTER -> {
                        topMargin = containerHeight - hintView.height
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    Anchor.BOTTOM_RIGHT -> {
                        topMargin = containerHeight - hintView.height
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }
            }

            setCompoundDrawablesWithIntrinsicBounds(
                    when (nativeStyle.hintIcon) {
                        NativeHintIcon.NONE,
                        NativeHintIcon.RESOURCE -> 0
                        NativeHintIcon.CHECK -> R.drawable.sc_ic_hint_check
                        NativeHintIcon.EXCLAMATION_MARK -> R.drawable.sc_ic_hint_exclamation_mark
                    },
                    0, 0, 0
            )
            compoundDrawablePadding = dpToPxApp(8)

            val (fontSize, typeface) = when (nativeStyle.font) {
                // A missing font falls back to the bold 17-unit style.
                null,
                NativeHintFont.BOLD -> 17f to Typeface.DEFAULT_BOLD
                NativeHintFont.NORMAL -> 14f to Typeface.DEFAULT
            }

            // Sized in dip, so the text ignores the user's font-scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
            setTypeface(typeface)

            val textColor = nativeStyle.textColor
            // Channels are 0–1 floats scaled to 0–255 and truncated: 0.5 becomes 127.
            setTextColor(Color.argb(
                    (textColor.a * 255).toInt(),
                    (textColor.r * 255).toInt(),
                    (textColor.g * 255).toInt(),
                    (textColor.b * 255).toInt()
            ))

            gravity = when (nativeStyle.textAlignment) {
                NativeHintAlignment.START -> Gravity.START or Gravity.CENTER_VERTICAL
                NativeHintAlignment.CENTER -> Gravity.CENTER
                NativeHintAlignment.END -> Gravity.END or Gravity.CENTER_VERTICAL
            }

            val backgroundColor = nativeStyle.backgroundColor
            // The background is used directly and cast to GradientDrawable below, so the view must
            // already have a GradientDrawable background.
            background.setTint(Color.argb(
                    (backgroundColor.a * 255).toInt(),
                    (backgroundColor.r * 255).toInt(),
                    (backgroundColor.g * 255).toInt(),
                    (backgroundColor.b * 255).toInt()
            ))
            animatedIntoView = nativeStyle.isAnimatedIntoView

            (background as GradientDrawable).cornerRadius = when (nativeStyle.hintCornerStyle) {
                // The radius is 10 pixels; it is not converted from dp.
                NativeHintCornerStyle.ROUNDED -> 10.0f
                NativeHintCornerStyle.SQUARE -> 0.0f
            }

            maxLines = nativeStyle.maxLines
            // Text past maxLines is cut with an ellipsis at the end.
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
