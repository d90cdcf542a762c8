/*
 * Supplies scoped slot contents: button labels for a promotion banner and for the prescription
 * widget, plus a pass-through card body. Each label only draws text read from its model and
 * handles no clicks itself.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.delay.toColor
import formatting.formatDisplayText
import com.calberel.android.modernization.data.model.HealthCareOnlineContentTypeDataModel
import com.calberel.android.modernization.data.model.HomePromotionBannerDataModel

// Call-to-action button content of a promotion banner page
@Composable
fun RowScope.PromoBannerButtonContent(banner: HomePromotionBannerDataModel) {
    Text(text = formatDisplayText(banner.ctaText))
}

// Call-to-action text button content of the prescription widget
@Composable
fun RowScope.RoiPrescriptionButtonContent(item: HealthCareOnlineContentTypeDataModel) {
    // The call-to-action text is uppercased and its colour is converted from the model's ctaColor
    // by toColor. Sizes go to TextComposable as plain integers.
    TextComposable(
        text = item.ctaText.uppercase(),
        color = item.ctaColor.toColor(),
        fontType = FontType.BootsSharpBold,
        fontSize = 14,
        letterSpacing = 1,
        lineHeight = 24,
    )
}

/**
 * Only invokes content and adds no layout of its own. The ColumnScope receiver just limits it to
 * column content.
 */
@Composable
fun ColumnScope.CardContent(content: @Composable () -> Unit) {
    content()
}
