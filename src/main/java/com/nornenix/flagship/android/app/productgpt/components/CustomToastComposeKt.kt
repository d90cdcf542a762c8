/*
 * Shows a card-style notification with a product image, a tinted icon and two lines of text, then
 * removes itself after a timeout. The toast type picks the border, shadow and icon colors, and the
 * card sits near the top centre of a full-size box. A remembered flag controls visibility. A
 * coroutine started with the composition waits for the timeout, clears the flag and then calls the
 * dismiss callback, after which nothing is drawn. Images are fetched by Glide into an ImageView
 * hosted through AndroidView.
 */
@file:JvmName("CustomToastComposeKt")

package com.nornenix.flagship.android.app.productgpt.components

import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.helpers.AppHelpers
import com.bumptech.glide.Glide
import com.nornenix.flagship.android.R
import com.nornenix.flagship.android.app.productgpt.data.model.ToastMeta
import com.nornenix.flagship.android.app.productgpt.data.model.ToastType
import com.nornenix.flagship.android.app.productgpt.utils.FontType
import kotlinx.coroutines.delay

@Composable
fun CustomToastCompose(
    imageUrl: String,
    title: String,
    message: String,
    type: ToastType,
    modifier: Modifier,
    onDismiss: () -> Unit,
    timeout: Long,
) {
    // This is remembered per call site, so once the timeout clears it the toast stays hidden
    // across recompositions; to show it again, the caller must remove this composable and add it
    // anew.
    var show by remember { mutableStateOf(true) }
    if (show) {
        // This branch covers both toast types, so a new type needs a branch here. colorResource
        // can only be read during composition, which is why the colors are resolved here.
        val info = when (type) {
            ToastType.SUCCESS -> ToastMeta(
                borderColor = colorResource(R.color.background_grey),
                icon = Icons.Default.CheckCircle,
                iconColor = colorResource(R.color.add_to_basket_success)
            )

            // Errors use the failure color for both the border and the icon, while success keeps a
            // neutral grey border and tints only the icon.
            ToastType.ERROR -> ToastMeta(
                borderColor = colorResource(R.color.add_to_basket_failure),
                icon = Icons.Default.Info,
                iconColor = colorResource(R.color.add_to_basket_failure)
            )
        }


        // Destructuring is positional, so these names follow ToastMeta's component order rather
        // than the argument names above. The first value drives the border and shadow, and the
        // third tints the icon and message.
        val (backgroundColor, icon, contentColor) = info



        // The box fills the parent and aligns its content top-centre, so the card floats 30dp
        // below the container's top edge wherever this is placed.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 30.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The card shrinks to its content. The shadow, border and card share the rounded 12dp
            // shape, so their outlines match.
            Card(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 16.dp)
                    .shadow(
                        elevation = 8.dp,
                        shape = RoundedCornerShape(12.dp),
                        ambientColor = backgroundColor,
                        spotColor = backgroundColor
                    ),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                border = BorderStroke(1.dp, backgroundColor)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 12.dp,
                            end = 16.dp,
                            bottom = 16.dp,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The factory loads the image when the view is first created, and update
                    // reloads it when recomposition supplies a new imageUrl.
                    AndroidView(
                        factory = {
                            ImageView(it).apply {
                                load(this, imageUrl)
                            }
                        },
                        update = {
                            load(it, imageUrl)
                        },
                        modifier = Modifier
                            .size(48.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon and the message share the type's tint, so an error toast
                            // shows its message in the failure color.
                            Icon(
                                imageVector = info.icon,
                                contentDescription = "Toast Icon",
                                modifier = Modifier.size(20.dp),
                                tint = contentColor
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = message,
                                color = contentColor,
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppHelpers.loadFontFamily(
                                        LocalContext.current,
                                        FontType.RobotoBold
                                    )
                                )
                            )

                        }
                        Spacer(modifier = Modifier.height(2.dp))
                        // The title sits under the bold message row in regular weight and always
                        // in black.
                        Text(
                            text = title,
                            color = Color.Black,
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppHelpers.loadFontFamily(
                                    LocalContext.current,
                                    FontType.RobotoRegular
                                )
                            )
                        )
                    }
                }
            }
            // Hide the toast and notify the caller once the timeout has passed
            LaunchedEffect(timeout) {
                // The effect is keyed on timeout, so a new value cancels the pending wait and
                // starts over. A zero or negative delay returns at once, which hides the toast
                // right after it first appears.
                delay(timeout)
                // Clearing the flag only schedules a recomposition, so the coroutine keeps running
                // and calls onDismiss before the effect leaves the composition.
                show = false
                onDismiss()
            }
        }
    }

}

/** Loads the toast's product image from its URL into the view. */
private fun load(imageView: ImageView, imageUrl: String) {
    // Loading into the same view again replaces any earlier Glide request for that view, so
    // repeated calls from factory and update do not stack.
    Glide.with(imageView).load(imageUrl).into(imageView)
}
