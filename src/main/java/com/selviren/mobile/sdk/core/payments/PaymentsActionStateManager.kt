/*
 * Holds a private payments action-state map that starts every PaymentsActions entry at IDLE, with
 * its parent component delegated to the controller.
 */
package com.selviren.mobile.sdk.core.payments

import com.selviren.mobile.sdk.core.constants.PaymentsActions
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

internal class PaymentsActionStateManager(
    controller: PaymentSDKController
) : SdkComponent {

    override var parentComponent: SdkComponent? by WeakReferenceDelegate(controller)

    /**
     * associateWith gives each enum constant its own key up front, so lookups never miss an
     * action.
     */
    private val actionStates: MutableMap<PaymentsActions, PaymentsActionState> =
        PaymentsActions.entries.associateWith { PaymentsActionState.IDLE }.toMutableMap()

}
