/*
 * Binds LegacyCipherHelper.secretKey to one helper as a no-argument function; each invoke asks the
 * helper again, and nothing is cached here.
 */
package com.selviren.mobile.sdk.core.natives.persistence.secure.encryption

import javax.crypto.SecretKey

import kotlin.jvm.internal.Lambda

import cipher.LegacyCipherHelper

/**
 * Provides the SecretKey for the legacy cipher helper.
 */
class LegacySecretKeyProvider(@JvmField val owner: LegacyCipherHelper) :
    Lambda<SecretKey>(0), Function0<SecretKey> {

    override fun invoke(): SecretKey {
        return LegacyCipherHelper.secretKey(owner)
    }

}
