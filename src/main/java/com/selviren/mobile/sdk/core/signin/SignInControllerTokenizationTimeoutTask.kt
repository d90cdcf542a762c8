package com.selviren.mobile.sdk.core.signin

import java.util.TimerTask

/**
 * The task that will be executed after the timeout of the [KlarnaSignInTokenizationCallback]
 */
internal class SignInControllerTokenizationTimeoutTask : TimerTask() {

    /**
     * The task that will be executed after the timeout of the [KlarnaSignInTokenizationCallback]
     */
    override fun run() {


    }

}
