/*
 * Routes each emitted value to one of four handlers chosen by caseIndex, casting target and extra
 * to whatever that handler needs. Case 0 reacts to a (text, tag, flag) triple by showing a toast
 * or writing a Compose state. Case 1 rewrites each conversation turn's prompt and re-emits the
 * whole list to the downstream collector in target. Case 2 may set a field on target, and any
 * other index runs a form sequence through LorroviaInternal. The casts are unchecked, so the
 * caller must pair caseIndex with matching value, target and extra types, or emit throws
 * ClassCastException.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import com.nornenix.flagship.android.app.productgpt.data.repository.ProductGptRepositoryImpl
import com.nornenix.flagship.android.app.utils.ShopUtils
import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.telemetry.UbTelemetryRecorder
import errors.IteratorErrors
import model.ConversationTurn
import app.common2.AppConfig
import app.common2.AppHelper
import kotlinx.coroutines.flow.FlowCollector
import network.SuccessResult

// Flow collector whose behaviour is selected by caseIndex.
class MultiCaseFlowCollector(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(newValue: Any?) {
        // Any index other than 0, 1 or 2, negatives included, falls through to the else branch.
        when (caseIndex) {
            0 -> {
                // Non-empty "SSP" values are either handed to ShopUtils or stored in the state
                @Suppress("UNCHECKED_CAST")
                val triple = newValue as Triple<String, String, Boolean>
                // The tag match is exact and case-sensitive: ("Saved", "SSP", true) shows a toast,
                // while ("", "SSP", true) and ("Saved", "ssp", true) do nothing.
                if (triple.first.isNotEmpty() && triple.second == "SSP") {
                    if (triple.third) {
                        // target is cast to a nullable Context, so a null target reaches ShopUtils
                        // unchanged.
                        ShopUtils.showCenteredToast(target as Context?, triple.first)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val mutableState = extra as MutableState<String>
                        mutableState.value = triple.first
                    }
                }
            }
            1 -> {
                // Decrypts each stored prompt (localInsertMessage encrypts it) and forwards the
                // list with code 200
                @Suppress("UNCHECKED_CAST")
                val turns = newValue as List<ConversationTurn>
                val transformedTurns = turns.map { turn ->
                    val encryptedMessage = turn.info.reqMessage
                    // A null prompt stays null, and an empty one becomes "" without calling
                    // AppHelper.
                    val decryptedMessage = encryptedMessage?.let { encrypted ->
                        val ctx = (extra as ProductGptRepositoryImpl).context
                        // The repository in extra supplies the context, and AppConfig.baseUrl is
                        // passed along with the stored text for decryption.
                        if (TextUtils.isEmpty(encrypted)) "" else AppHelper.decryptValue(ctx, AppConfig.baseUrl, encrypted)
                    }
                    
                    // copy keeps every other field of the turn and its info, replacing only
                    // reqMessage.
                    val updatedInfo = turn.info.copy(
                        reqMessage = decryptedMessage
                    )
                    turn.copy(info = updatedInfo)
                }
                // Code 200 is fixed, so an empty list still yields SuccessResult(emptyList, 200).
                val successResult = SuccessResult(transformedTurns, 200)
                @Suppress("UNCHECKED_CAST")
                val coroutine = target as FlowCollector<Any?>
                // emit suspends until the downstream collector has handled the result.
                coroutine.emit(successResult)
            }
            2 -> {
                // Once the value differs from the initial one, the state is marked
                val pushMessage = newValue as com.urbanairship.push.p_2
                val buffer = target as com.urbanairship.push.q_2
                // extra may be null, and the comparison uses equals; once d is true, every later
                // value enters this branch whatever it is.
                if (buffer.d || pushMessage != (extra as com.urbanairship.push.p_2?)) {
                    val iterator = buffer.c.iterator()
                    if (iterator.hasNext()) {
                        // d is set only when c is empty; otherwise the exception leaves d
                        // unchanged and propagates out of emit.
                        throw IteratorErrors.unexpectedElement(iterator)
                    }
                    buffer.d = true
                }
            }
            else -> {
                // The cast fails fast if the emitted value is not a FormModel.
                val form = newValue as FormModel
                (target as com.lorrovia.sdk.ubform.telemetry.i as UbTelemetryRecorder).e()
                val bookkeeper = LorroviaInternal.v
                val internal = extra as LorroviaInternal
                LorroviaInternal.a(internal.b().c, internal)
            }
        }
    }
}
