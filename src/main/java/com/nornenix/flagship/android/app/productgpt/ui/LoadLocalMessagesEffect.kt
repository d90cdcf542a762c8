/*
 * Loads locally stored messages through the view model once; the constant effect key keeps
 * recomposition from rerunning it.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

@Composable
fun LoadLocalMessagesEffect(viewModel: ProductGptViewModel) {
    LaunchedEffect(true) {
        viewModel.getAllLocalMessages()
    }
}
