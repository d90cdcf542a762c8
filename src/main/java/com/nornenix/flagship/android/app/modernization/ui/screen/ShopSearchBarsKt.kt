/*
 * Lays out the shop search screen's two bars as stateless composables: the caller passes in the
 * title, the query and the visibility flag, and every tap or keyboard action goes back out through
 * the lambdas it supplies. Each bar is a single centred Row of fixed 24 dp icons around one
 * weighted middle element that takes the remaining width.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.calberel.android.framework.ui.widget.BootsAIAssistantView
import com.nornenix.flagship.android.app.modernization.ui.components.FontType
import com.nornenix.flagship.android.app.modernization.ui.components.TextComposable
import com.nornenix.flagship.android.app.ui.shop.R

/**
 * The shop search screen's top bar: a back arrow, the title and, when the assistant is enabled
 * for the shop page, the assistant's icon (which shows itself by the same settings).
 */
@Composable
fun ShopSearchTopBar(
    title: String,
    showVirtualAssistant: Boolean,
    onBackClick: () -> Unit
) {
    // A fixed 56 dp height with vertical centring keeps the arrow, title and assistant view on one
    // line, whatever the title's height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tap area is the 24 dp icon itself, because clickable comes after size in the
        // modifier chain.
        Image(
            painter = painterResource(R.drawable.ic_back_search),
            contentDescription = "Back Navigation",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBackClick)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // In a Row, weighted children are measured after the unweighted ones, so the title gets
        // only the width left by the arrow, the spacer and the assistant view, and the assistant
        // view stays at the end.
        TextComposable(
            title,
            modifier = Modifier.weight(1f),
            fontType = FontType.BootsSharpBold,
            color = colorResource(R.color.shop_row_text_color),
            fontSize = 18,
            maxLines = 1
        )
        // When the flag is false, the assistant view is not created; if the flag turns false
        // later, the view leaves composition.
        if (showVirtualAssistant) {
            // AndroidView runs the factory only when it first creates the view, so
            // updatePageVisibility("Shop") is called once and not on each recomposition.
            AndroidView(factory = { context ->
                BootsAIAssistantView(context).apply { updatePageVisibility("Shop") }
            })
        }
    }
}

/**
 * The search field of the shop search screen: the leading icon (back), the typed query, and the
 * voice and barcode buttons. The keyboard's search action submits the query.
 */
@Composable
fun ShopSearchBarHeader(
    leadingImageResID: Int,
    leadingContentDescription: String,
    searchQuery: String,
    leadingContentClicked: () -> Unit,
    trailingContentClicked: () -> Unit,
    onSearch: () -> Unit,
    onMicEvent: () -> Unit,
    searchBarValueChanged: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(leadingImageResID),
            contentDescription = leadingContentDescription,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = leadingContentClicked)
        )
        // The field is controlled, so it shows only searchQuery: typed text appears only once the
        // caller feeds the new value back through searchBarValueChanged. Because singleLine is
        // set, Enter raises the Search IME action instead of adding a newline.
        TextField(
            value = searchQuery,
            onValueChange = searchBarValueChanged,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() })
        )
        Image(
            painter = painterResource(R.drawable.ic_voice_mic),
            contentDescription = "Voice search",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onMicEvent)
        )
        // Only 12 dp separates mic and barcode, because the text field's own 8 dp horizontal
        // padding already spaces it from the mic.
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(R.drawable.ic_search_bar_barcode_icon_new),
            contentDescription = "Scan a barcode",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = trailingContentClicked)
        )
    }
}
