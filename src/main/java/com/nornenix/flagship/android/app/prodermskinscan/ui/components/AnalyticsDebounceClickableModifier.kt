/*
 * Makes a composable clickable with a 500 ms debounce, handing each click to a
 * DebouncedClickAction along with the analytics inputs. The last click time is kept in composition
 * state and shared with every rebuilt action.
 */
package com.nornenix.flagship.android.app.prodermskinscan.ui.components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import rewards.model.OfferListHolder
import java.util.LinkedHashMap

fun Modifier.analyticsDebounceClickable(
    content: (Context, String, String, LinkedHashMap<String, String>, Array<OfferListHolder>) -> Unit,
    pageId: String,
    pageName: String,
    customParams: LinkedHashMap<String, String>,
    dataObjects: Array<OfferListHolder>,
    onClick: () -> Unit,
): Modifier =
    composed {
        // Remembered without keys, so it survives recomposition and a rebuilt action keeps the
        // last click time.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val context = LocalContext.current
        val debounceInterval = 500L
        val clickAction =
            remember(debounceInterval, content, context, pageId, pageName, customParams, dataObjects, onClick) {
                DebouncedClickAction(content, context, pageId, pageName, customParams, dataObjects, onClick, lastClickTime)
            }

        clickable(onClick = { clickAction.invoke() })
    }
