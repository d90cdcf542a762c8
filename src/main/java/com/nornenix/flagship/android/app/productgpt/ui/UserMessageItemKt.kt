/*
 * Draws one user chat message as a rounded bubble aligned to the right, with a small tail image at
 * its bottom-right corner. An outer full-width box holds two children: the text bubble, aligned
 * TopEnd, and the tail, aligned BottomEnd. Because the outer box wraps to the bubble's height, the
 * tail lands on the bubble's lower corner. Both the bubble background and the tail tint use the
 * textfieldbackground colour, so the two read as one shape.
 */
@file:JvmName("UserMessageItemKt")

package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.components.textviewCompose
import com.nornenix.flagship.android.app.productgpt.utils.FontType

/**
 * The message string is used both as the visible text and as its accessibility description.
 */
@Composable
fun UserMessageItem(
    message: String
) {
    // The 24dp horizontal padding keeps the bubble away from the screen edges; the tail's offset
    // later pushes it partly into this padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 0.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Padding comes before widthIn, so the 300dp cap limits only the text area. The bubble's
        // total width can therefore reach 300 + 2 × 14 = 328dp.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.textfieldbackground))
                .padding(horizontal = 14.dp, vertical = 7.dp)
                .widthIn(
                    max = 300.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            textviewCompose(
                text = message,
                modifier = Modifier.semantics {
                    // Setting the description explicitly makes screen readers announce the full
                    // message as the node's content.
                    contentDescription = message
                },
                color = colorResource(R.color.chattext),
                fontSize = 16.sp,
                fontType = FontType.RobotoRegular,
                lineHeight = 24.sp,
                onTextLayout = {}
            )
        }
        
        // Bubble tail drawn at the bottom end, tinted like the bubble
        Image(
            painter = painterResource(id = R.drawable.ic_gpt_chat_tail),
            contentDescription = null,
            modifier = Modifier
                .size(
                    16.dp
                )
                .align(Alignment.BottomEnd)
                .offset(x = 3.5.dp, y = 2.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.textfieldbackground))
        )
    }
}
