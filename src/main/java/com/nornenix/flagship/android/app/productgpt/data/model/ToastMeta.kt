/*
 * Groups the border colour, icon and icon tint that style one toast.
 */
package com.nornenix.flagship.android.app.productgpt.data.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class ToastMeta(
    val borderColor: Color,
    val icon: ImageVector,
    val iconColor: Color
)
