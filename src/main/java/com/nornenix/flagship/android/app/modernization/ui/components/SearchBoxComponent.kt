/*
 * Draws a search bar: a white, bordered row holding a search icon, a single-line text field and a
 * trailing action area, all inside a column filled with the basket background colour. The field is
 * controlled: it shows the query passed in and reports each edit through onValueChange, so the
 * caller must pass the new text back as query for it to appear on screen. The trailing area
 * depends on whether query has text: a clear button when it does, otherwise an optional scanner
 * icon and a voice icon. One FocusRequester links the field, the clear button and a one-time focus
 * request made when the bar first appears.
 */
package com.nornenix.flagship.android.app.modernization.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.config2.ShopUtils
import app.delay.orEmpty
import com.nornenix.flagship.android.app.ui.shop.R

/**
 * The enabled flag only sets the field's readOnly state, so a disabled bar can still be focused
 * and tapped. onSearch may be null and defaults to a no-op. navController is handed unchanged to
 * navigateMyActivity when the field is tapped.
 */
@Composable
fun SearchBoxComponent(
    modifier: Modifier,
    onQrScannerClick: () -> Unit,
    onVoiceSearchClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onSearch: ((String) -> Unit)? = {},
    query: String?,
    navController: NavHostController? = null,
    enabled: Boolean
) {
    Column (
        modifier = modifier
            .background(colorResource(id = R.color.basket_bg)),
        verticalArrangement= Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember keeps the same FocusRequester across recompositions. A fresh one on each pass
        // would not be the instance attached to the field's modifier, so the focus requests below
        // would not reach the field.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Both values are read here so the click and keyboard lambdas below can capture them. The
        // keyboard controller can be null, which is why it is called with ?. in the clear handler.
        val keyboardController = LocalSoftwareKeyboardController.current


        // The field shows mQuery, while the visibility check further down tests the raw query.
        val mQuery = query.orEmpty()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .background(color = Color.White)
                .border(
                    width = 1.dp,
                    color = colorResource(id = R.color.blue_color),
                    shape = MaterialTheme.shapes.extraSmall
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier =
                Modifier
                    .size(32.dp)
                    .padding(start = 8.dp),
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = "Search Icon",
                tint = colorResource(id = R.color.mid_grey),
            )
            // weight(1f) lets the field take the width left between the leading icon and the
            // trailing row. When the IME Search key is pressed, focus is cleared first and then
            // onSearch receives the current query.
            customTextField(
                value = mQuery,
                onValueChange = onValueChange,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f)
                    .background(Color.Transparent)
                    .clickable { navigateMyActivity(navController) },
                isError = false,
                trailingIcon = {

                },
                keyBoardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyBoardActions = KeyboardActions(
                    onSearch = {
                        focusManager.clearFocus()
                        onSearch?.invoke(query.orEmpty())
                    }
                ),
                placeholder = null,
                readOnly = !enabled,
                singleLine = true,
                onClick = {},
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = Color.Transparent,
                    focusedContainerColor = Color.Transparent,
                    disabledContainerColor = Color.Transparent,
                    errorContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )

            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // For example, a null or empty query shows the scanner and mic icons, while "shoe"
                // shows the clear button. Tapping clear keeps focus on the field, hides the
                // keyboard and sends "" through onValueChange, so the caller must update query for
                // the icons to switch back.
                if (!query.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_shop_search_close),
                        contentDescription = "Clear Text",
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable(
                                onClick = {
                                    focusRequester.requestFocus()
                                    keyboardController?.hide()
                                    onValueChange.invoke("")
                                }
                            )
                            .size(24.dp)
                    )
                } else {
                    // The flag is compared ignoring case, so "true", "TRUE" and "True" all show
                    // the scanner icon, and any other value hides it.
                    if (ShopUtils.lookupString(
                            "Shop",
                            "isBelritraEnabled"
                        ).equals("true", true)
                    ) {
                        Icon(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .clickable(
                                    onClick = onQrScannerClick
                                )
                                .size(24.dp),
                            painter = painterResource(id = R.drawable.ic_search_bar_barcode_icon_new),
                            contentDescription = "QR Scanner",
                            tint = colorResource(id = R.color.blue_color),
                        )
                    }

                    // The voice icon is shown whenever query is empty. It comes after the scanner
                    // icon when that one is present.
                    Icon(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .clickable(
                                onClick = onVoiceSearchClick
                            )
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_voice_mic),
                        contentDescription = "Voice Search",
                        tint = colorResource(id = R.color.blue_color)
                    )
                }
            }

            // Focus the search field when the component first enters the composition
            LaunchedEffect(Unit) {
                // Keying the effect on Unit makes it run once each time the bar enters the
                // composition, not on every recomposition. It runs after composition, when the
                // field's focusRequester modifier is already attached.
                focusRequester.requestFocus()
            }
        }
    }
}
