/*
 * Turns a row's click into one of three actions chosen by an integer kind: kind 0 submits
 * thumbs-up feedback and kind 1 submits thumbs-down feedback, both through ProductGptViewModel.
 * Any other kind hands its values to ProductActionViewModel.addOrUpdateToFavourite. Every field is
 * typed Any and cast inside invoke, so if a kind is paired with the wrong argument types, the
 * ClassCastException appears at click time, not at construction. The feedback branches write the
 * chosen type into a shared Ref.ObjectRef, which lets the caller see the selection even when
 * nothing is sent.
 */
package com.nornenix.flagship.android.app.productgpt.ui

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel
import com.calberel.android.modernization.data.model.ProductModel
import com.nornenix.flagship.android.app.productgpt.data.model.FeedbackType
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * Kinds 0 and 1 submit thumbs-up / thumbs-down feedback; any other kind forwards
 * the held values to the shared view model, so the fields carry different types per kind.
 */
@Suppress("UNCHECKED_CAST")
class FeedbackClickAction(
    private val enabledState: Any,
    private val model: Any,
    private val feedbackRef: Serializable,
    private val viewModel: Any,
    private val context: Any,
    private val kind: Int
) : Function0<kotlin.Unit> {
    /**
     * Nothing is validated up front; each branch casts exactly the fields it needs, and the
     * favourite branch reinterprets the same slots as a view model, a MutableState and three
     * strings.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // When the enabled State holds false, the click is ignored entirely: the ref is
                // not written and no request is made.
                if ((enabledState as State<Boolean>).value) {
                    val response = model as GptConversationResponseModel
                    // Tapping thumbs-up again while the response already shows thumbsUp does
                    // nothing, so a repeated tap does not resubmit.
                    if (response.feedbackTypeState.value != FeedbackType.thumbsUp) {
                        (feedbackRef as Ref.ObjectRef<FeedbackType?>).element = FeedbackType.thumbsUp
                        // The ref was already set to thumbsUp above, so if conversationId or
                        // messageId is null, the choice is still recorded locally but no feedback
                        // request is sent.
                        val conversationId = response.conversationId
                        if (conversationId != null) {
                            val messageId = response.messageId
                            if (messageId != null) {
                                (viewModel as ProductGptViewModel).submitFeedback(
                                    context as Context,
                                    conversationId,
                                    messageId,
                                    FeedbackType.thumbsUp,
                                    response
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                if ((enabledState as State<Boolean>).value) {
                    val response = model as GptConversationResponseModel
                    // The check compares only against thumbsDown, so switching from thumbsUp to
                    // thumbsDown passes it and submits the new value.
                    if (response.feedbackTypeState.value != FeedbackType.thumbsDown) {
                        (feedbackRef as Ref.ObjectRef<FeedbackType?>).element = FeedbackType.thumbsDown
                        val conversationId = response.conversationId
                        if (conversationId != null) {
                            val messageId = response.messageId
                            if (messageId != null) {
                                (viewModel as ProductGptViewModel).submitFeedback(
                                    context as Context,
                                    conversationId,
                                    messageId,
                                    FeedbackType.thumbsDown,
                                    response
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                (enabledState as ProductActionViewModel).addOrUpdateToFavourite(
                    model as MutableState<ProductModel?>,
                    feedbackRef as String,
                    viewModel as String,
                    context as String
                )
            }
        }
    }
}
