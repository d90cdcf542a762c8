/*
 * Collects key, consent, JSON and UI helpers on an abstract base class whose companion object
 * holds nearly all the logic. The keystore methods work as a set. One creates an EC signing key
 * pair under an alias. Another builds a SHA256withECDSA Signature from the private key under an
 * alias. A third loads the private key stored under the fixed alias CryptoKeyAlias. The consent
 * flow starts in updateConsentFromGroups: it reads stored consent JSON, recomputes each parent
 * group's status from its subgroups through updateParentStatus, applies changes and SDK consents
 * through updateConsentStatus, optionally repeats the recomputation for legitimate-interest
 * statuses, and saves the results. JSON helpers turn object and array trees into maps and lists,
 * and parseEventModules turns a JSON array into event modules. The remaining methods are stateless
 * utilities for camera requests, fonts, layout offsets, Base64, a length-prefixed byte table and
 * store address maps.
 */
package com.veltatia.mobile.walgreen

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.graphics.Typeface
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.Surface

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import com.adobe.marketing.mobile.analytics.internal.m
import com.nornenix.flagship.android.app.productgpt.components.CustomToastCompose
import com.nornenix.flagship.android.app.productgpt.ui.BasketResetAction
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.belritra.datacapture.tools.internal.module.mapmaker.u_2
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Comparison
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.DefaultEventModule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.Rule
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.SystemEvent
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.TimeUnit
import com.calberel.android.application.storelocator.platform.network.response.MultiLocation
import android.util.Size
import app.login.listeners.OneTrustIabHelper
import fonts.FontLoader
import com.google.android.exoplayer2.util.ParsableByteArray
import sdk.SdkListHelper
import app.basket.ComposeHelpers
import variables.CustomVariable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.spec.ECGenParameterSpec
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * Base class with open no-op hooks and an overridable key-generation method; every companion
 * helper can be called without an instance.
 */
abstract class AppHelpers {
    /**
     * Creates a P-256 EC key pair in the Android Keystore under the given alias and returns only
     * the public half. createSignature with the same alias, or loadPrivateKey when the alias is
     * CryptoKeyAlias, can later fetch the private half. A null alias fails at requireNonNull with
     * NullPointerException before any keystore work.
     */
    open fun generatePublicKey(keyStoreAlias: String?): PublicKey? {
        var spec: KeyGenParameterSpec
        /*
         * Generate a new EC key pair entry in the Android Keystore by using the KeyPair 
         * Generator API. The Private key can only be used for Digital Signature.
         */
        Objects.requireNonNull(keyStoreAlias)
        Locale.getDefault()
        try {
            // Naming the AndroidKeyStore provider makes the generator create and store the key
            // inside the platform keystore rather than in process memory.
            val kpg = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore"
            )

            //Build the Key Spec for the EC key pair
            spec = KeyGenParameterSpec.Builder(
                keyStoreAlias.toString(),
                KeyProperties.PURPOSE_SIGN
            )
                .setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setUserAuthenticationRequired(false)
                .build()

            //Initialize and generate the EC Key pair
            kpg.initialize(spec)
            // Generation also stores the entry under the alias. The spec limits the key to signing
            // with SHA-256 digests and needs no user authentication, so later signing runs without
            // a lock-screen prompt.
            val kp = kpg.generateKeyPair()
            //Returns public key for verification
            return kp.public
        } catch (e: NoSuchAlgorithmException) {
            // Each checked exception is logged and rethrown as an unchecked RuntimeException, and
            // the next two catch blocks do the same, so a failed generation surfaces as an
            // exception rather than a return value.
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        } catch (e: NoSuchProviderException) {
            Log.e(
                "BaseSecureKeyWrapper",
                "Exception in generateAsymmetricKeyPairAndGetPublicKey",
                e
            )
            throw RuntimeException(e)
        }
    }

    /**
     * Empty hook for subclasses to override when they react to dismissal.
     */
    open fun onDismiss() {
    }

    /**
     * Empty hook that receives a possibly null button; subclasses override it when they need the
     * attached button.
     */
    open fun onFabAttached(fab: FloatingActionButton?) {
    }

    companion object {
        /**
         * Shared, mutable and nullable, so any caller can reassign it for every other user of the
         * companion.
         */
        var emptyString: String? = ""

        /**
         * Reads one length-prefixed table of long pairs from the reader's current position and
         * leaves the reader at the end of that block. The layout is one skipped byte, an unsigned
         * 16-bit byte count, then fixed 18-byte entries. Example: a count of 40 gives 2 entries
         * (36 bytes), and the 4 leftover bytes are skipped at the end.
         */
        fun readAudienceCheck(reader: ParsableByteArray): com.urbanairship.automation.audiencecheck.d_2 {
            reader.skipBytes(1)

            val subscriptionGroupSize = reader.readUnsignedShort().toLong()
            // The end position is fixed before any entry is read, so the final skip realigns the
            // reader however many entries were actually consumed.
            val subscriptionGroupEndIndex = reader.position + subscriptionGroupSize

            // Each entry is 18 bytes: two longs followed by two skipped bytes
            val numGroups = (subscriptionGroupSize / 18).toInt()
            var groupIds = LongArray(numGroups)
            var componentScopes = LongArray(numGroups)

            for (i in 0 until numGroups) {
                val first = reader.readLong()
                if (first == -1L) { // An entry of -1 ends the table early
                    // Truncating to i keeps only the entries read before the -1 marker; for
                    // example, a marker at i = 1 leaves one-element arrays. The rest of the
                    // marker's entry is left for the final skip.
                    groupIds = Arrays.copyOf(groupIds, i)
                    componentScopes = Arrays.copyOf(componentScopes, i)
                    break
                }
                groupIds[i] = first
                componentScopes[i] = reader.readLong()
                reader.skipBytes(2)
            }

            // Skip to the end of the block
            reader.skipBytes((subscriptionGroupEndIndex - reader.position).toInt())

            // The 6 and false are constant arguments; only the two arrays depend on the input.
            return com.urbanairship.automation.audiencecheck.d_2(6, groupIds, false, componentScopes)
        }

        /**
         * Rethrow Fatal errors.
         *
         * @param t The Throwable.
         */
        @JvmStatic
        fun rethrowFatal(t: Throwable) {
            // Only these three error families are rethrown. Any other Throwable, including other
            // Error types, returns normally, so the caller can go on to handle it as recoverable.
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath) {
                throw t
            }
            if (t is LinkageError) {
                throw t
            }
        }

        /**
         * Keeps only the scheme and host, joined by "://"; port, path, query and user info are
         * dropped. A string that URL cannot parse, such as one without a scheme, yields the fixed
         * fallback below instead of an exception.
         */
        fun extractBaseUrl(url: String): String {
            try {
                val u = URL(url)
                return u.protocol + "://" + u.host
            } catch (e: MalformedURLException) {
                // Fall back to the default base URL
            }
            return "https://api.paypal.com" // Fallback base URL
        }

        /**
         * Converts each element through unwrapJsonValue, so nested objects and arrays become maps
         * and lists recursively and JSON null becomes Kotlin null. A null array returns null
         * rather than an empty list.
         */
        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray?): ArrayList<Any?>? {
            if (array == null) {
                return null
            }
            val list = ArrayList<Any?>(array.length())
            for (i in 0 until array.length()) {
                list.add(unwrapJsonValue(array.get(i)))
            }
            return list
        }

        /**
         * Builds a HashMap with the same keys and values unwrapped recursively, as in
         * jsonArrayToList. Key order is not kept because HashMap is unordered, and a null input
         * returns null.
         */
        @Throws(JSONException::class)
        fun jsonObjectToMap(jsonObject: JSONObject?): HashMap<String?, Any?>? {
            if (jsonObject == null) {
                return null
            }
            val map = HashMap<String?, Any?>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = unwrapJsonValue(jsonObject.get(key))
            }
            return map
        }

        /**
         * Index 0 starts at the outer padding; later indices ignore padding and use
         * horizontalPadding plus half the child width. Example: padding 8, horizontalPadding 4 and
         * childWidth 20 give 8 at index 0 and 14 at every index above 0.
         */
        fun computeStartOffset(padding: Float, horizontalPadding: Float, childWidth: Float, index: Int): Float {
            return if (index > 0) horizontalPadding + (childWidth / 2f) else padding
        }

        /**
         * Forwards to the DAO and always passes true as the third argument of setValue.
         */
        fun requestFlowValue(dao: com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao, key: String, value: Any) =
            dao.setValue(key, value, true)

        /**
         * Shows a toast for the latest value of selectedProductFlow. The flow is collected as
         * Compose state starting at null, so nothing is drawn until a non-null payload arrives.
         * Each new emission recomposes the toast with that payload's image, title, message, type
         * and id.
         */
        @JvmStatic
        @Composable
        fun CustomNotificationPayload(viewModel: ProductGptViewModel) {
            val payload = viewModel.selectedProductFlow.collectAsState(initial = null).value

            payload?.let {
                CustomToastCompose(
                    it.imageUrl, it.title,
                    it.message, it.toastType,
                    Modifier,
                    {
                        // Dismissing clears the toast and sets the add-to-basket state back to Idle.
                        BasketResetAction(viewModel, 0).invoke()
                    },
                    it.id
                )
            }

        }

        // A subgroup set to 0 turns the parent off. Otherwise the parent keeps its status only when all
        // subgroups are "always" or, without any "always" subgroup, all subgroups are unset; else it becomes 1.
        @Throws(JSONException::class)
        fun updateParentStatus(
            consentsObjInt: JSONObject, consentStatus: Int, id: JSONObject, makeLiOnInLastSubGroup: Boolean,
            iabHelper: OneTrustIabHelper?, smartStorageHelper: m?,
        ): Int {
            // Worked cases: subgroups [always, always] give 2 == length, so consentStatus is
            // returned. [always, one stored as 1] gives 1 < 2, so 1 is returned. Two subgroups
            // with no stored status both count as skipped, so consentStatus is returned. An empty
            // SubGroups array also returns consentStatus, since 0 == 0. A missing SubGroups key
            // throws JSONException.
            val subGroupArr = id.getJSONArray("SubGroups")
            var onCtSubGrpLen = 0
            var skippedSubGrpLen = 0
            for (j in 0 until subGroupArr.length()) {
                val subGroupObjInt = subGroupArr.getJSONObject(j)
                // An "always" subgroup counts toward both totals and is never looked up, so it can
                // neither force 0 nor be treated as unset.
                if (subGroupObjInt.optString("Status", "").startsWith("always")) {
                    skippedSubGrpLen++
                    onCtSubGrpLen++
                    continue
                }
                // A subgroup without CustomGroupId is looked up under "-1" like any other key.
                val newId = subGroupObjInt.optString("CustomGroupId", "-1")

                // With makeLiOnInLastSubGroup set and both helpers present, the status comes from
                // the stored legitimate-interest value instead of consentsObjInt. Otherwise an id
                // missing from consentsObjInt counts as -1, which means unset.
                val newStatus = if (makeLiOnInLastSubGroup && iabHelper != null && smartStorageHelper != null) {
                    iabHelper.getIabConsentStatus(
                        OneTrustIabHelper.getIabGroupId(newId), "purposeLegitimateInterests",
                        "active", smartStorageHelper, false
                    )
                } else if (consentsObjInt.has(newId)) {
                    consentsObjInt.getInt(newId)
                } else {
                    -1
                }
                // The first subgroup at 0 ends the scan, so later subgroups are never examined.
                if (newStatus == 0) {
                    return 0
                }
                // Any negative status counts as unset, not only -1.
                if (newStatus < 0) {
                    skippedSubGrpLen++
                }
            }
            // Once any "always" subgroup exists, unset subgroups no longer preserve the status;
            // only a set made up entirely of "always" subgroups does.
            if (onCtSubGrpLen > 0) {
                return if (onCtSubGrpLen == subGroupArr.length()) consentStatus else 1
            }
            return if (skippedSubGrpLen == subGroupArr.length()) consentStatus else 1
        }

        /**
         * Builds a preview-template request aimed at a single surface with the flash explicitly
         * off. CameraAccessException from createCaptureRequest propagates to the caller.
         */
        @Throws(CameraAccessException::class)
        fun buildFlashOffRequest(device: CameraDevice, surface: Surface): CaptureRequest {
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
            return builder.build()
        }

        /**
         * The reader matches the given size in YUV_420_888 and holds at most two images, so the
         * consumer must close each acquired Image before a third can be acquired.
         */
        fun createImageReader(config: Size): ImageReader {
            return ImageReader.newInstance(
                config.width, config.height,
                ImageFormat.YUV_420_888, 2,
            )
        }

        /**
         * Returns a when it is non-null, else b, and throws NullPointerException only when both
         * are null.
         */
        fun selectNonNull(a: u_2?, b: Any?): Any {
            return a ?: b ?: throw NullPointerException("Both parameters are null")
        }

        // Create a SHA256withECDSA Signature initialised for signing with the private key stored under the alias
        fun createSignature(keyStoreAlias: String?, signatureProvider: String?): Signature? {
            // Starts as null, so the UserNotAuthenticatedException path below returns whatever was
            // assigned before the failure.
            var signature: Signature? = null
            try {
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // Loading with null initialises the AndroidKeyStore, which takes no input stream;
                // getKey is then called without a password and yields null for an unknown alias.
                keyStore.load(null)
                //Load the private key into PrivateKey Object
                val privateKey = keyStore.getKey(
                    keyStoreAlias,
                    null
                ) as PrivateKey?
                Log.d(
                    "BaseSecureKeyWrapper",
                    "generateSignature : " + (if (privateKey != null) "PrivateKey $privateKey" else "unable to generate Private key  ")
                )

                //Initialize the Signature Object
                signature = if (TextUtils.isEmpty(signatureProvider)) Signature.getInstance("SHA256withECDSA") else Signature.getInstance("SHA256withECDSA",
                     signatureProvider
                )
                Log.d(
                    "BaseSecureKeyWrapper", "generateSignature : " +
                            (if (signature != null) "Signature Object $signature" else "unable to generate signature ")
                )

                //Log additional information during debug
                if (signature != null) {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : " + (if (signature.provider != null) "provider " + signature.provider.name else "unable to find provider ")
                    )
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : Signature algorithm " + signature.algorithm
                    )
                }


                // initSign runs after the provider choice above. An empty or null
                // signatureProvider uses the default provider lookup, and any other value names a
                // provider. An unknown name throws NoSuchProviderException, which only the generic
                // catch below handles and rethrows.
                signature!!.initSign(privateKey)
            } catch (e: KeyStoreException) {
                // Every listed checked exception is logged and wrapped in RuntimeException.
                // Exceptions thrown from these catch blocks are not caught again by the generic
                // catch at the end.
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: IOException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: CertificateException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: UnrecoverableEntryException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: InvalidKeyException) {
                Log.d("BaseSecureKeyWrapper", "generateSignature : Exception in generateSignature$e")
                throw RuntimeException(e)
            } catch (e: java.lang.Exception) {
                // Matching is by exact class name, so subclasses do not match. On a match the
                // exception is only logged, and the method returns the Signature created earlier,
                // which has not been initialised for signing.
                if ("android.security.keystore.UserNotAuthenticatedException" == e.javaClass.name) {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : UserNotAuthenticatedException in generateSignature",
                        e
                    )
                } else {
                    Log.d(
                        "BaseSecureKeyWrapper",
                        "generateSignature : Exception in generateSignature$e"
                    )
                    throw RuntimeException(e)
                }
            }
            return signature
        }

        /**
         * Writes the recomputed subgroup status into purposeLegitimateInterests under the IAB form
         * of id. This happens only when the first status is known (>= 0) and differs from the new
         * one. Example: 1 then 0 stores 0, while -1 then 0 leaves the entry untouched. Without a
         * purposeLegitimateInterests key nothing changes.
         */
        @Throws(JSONException::class)
        fun updateLegitimateInterest(
            newInjectedGroupStatus: Int, newSubGroupStatus: Int, id: String,
            iabConsentObjLegitInterests: JSONObject
        ) {
            if (iabConsentObjLegitInterests.has("purposeLegitimateInterests")) {
                val purposeLIObj = iabConsentObjLegitInterests.getJSONObject("purposeLegitimateInterests")
                if (newInjectedGroupStatus >= 0 && newInjectedGroupStatus != newSubGroupStatus) {
                    purposeLIObj.put(
                        OneTrustIabHelper.getIabGroupId(id),
                        newSubGroupStatus
                    )
                    // The nested object was already changed in place; putting it back keeps the
                    // parent key pointing at that same object.
                    iabConsentObjLegitInterests.put(
                        "purposeLegitimateInterests",
                        purposeLIObj
                    )
                    OTLogger.c(
                        "OneTrust", Log.DEBUG,
                        "setting LI status of $id to $newSubGroupStatus" + "as per status configured for its subgroups"
                    )
                }
            }
        }

        /**
         * Recomputes each parent group's consent in consentObjNew from its subgroups and applies
         * changes through updateConsentStatus. The object is changed in place, and saving it is
         * left to the caller. Only groups that have both SubGroups and CustomGroupId, and whose
         * Status does not contain "always", are touched.
         */
        fun updateParentCategoryConsent(
            context: Context?, groups: JSONArray,
            consentObjNew: JSONObject
        ) {
            try {
                for (i in 0 until groups.length()) {
                    val objNew = groups.getJSONObject(i)
                    if (objNew.has("SubGroups")
                        && objNew.has("CustomGroupId")
                    ) {
                        // Do not update status for "always" groups
                        if (!objNew.getString("Status").contains("always")) {
                            val groupId = objNew.getString("CustomGroupId")
                            // getInt throws when the stored consent lacks this group id, and
                            // getString above throws when Status is missing. Either throw lands in
                            // the catch below and ends the whole loop, so later groups stay
                            // unprocessed while earlier changes remain.
                            val oldStatus = consentObjNew.getInt(groupId)

                            // Passing false and null helpers makes updateParentStatus read
                            // subgroup statuses from consentObjNew itself, the same object this
                            // loop is updating.
                            val newStatus =
                                updateParentStatus(consentObjNew, oldStatus, objNew, false, null, null)

                            updateConsentStatus(
                                consentObjNew, groupId, newStatus, oldStatus,
                                context
                            )
                        }
                    }
                }
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.x(
                    "error while setting default consent status of parent category,err: ",
                    e, "OneTrust", 6
                )
            }
        }

        /**
         * Entry point of the consent flow. It reads the stored consent JSON, defaulting to an
         * empty object, applies parent-from-subgroup updates for the groups in groupString,
         * optionally updates legitimate-interest statuses, then saves the consent JSON. Any
         * JSONException, from the stored string, groupString, a missing Groups array or a missing
         * PAllowLI key, skips the save.
         */
        fun updateConsentFromGroups(
            groupString: String, hasIABFlag: Boolean, preferenceCenter: JSONObject?,
            smartStorageHelper: m, context: Context?,
        ) {
            val consentStatusString = smartStorageHelper.i().getString("OTT_CONSENT_STATUS", "{}")
            try {
                val consentObjectNow = JSONObject(consentStatusString)
                val newGroupJson = JSONObject(groupString)
                val groups = newGroupJson.getJSONArray("Groups")
                // A null preferenceCenter disables the legitimate-interest step.
                val IABAllowLI = preferenceCenter?.getBoolean("PAllowLI") ?: false
                if (groups != null && groups.length() > 0) {
                    updateParentCategoryConsent(context, groups, consentObjectNow)
                    // Legitimate-interest statuses are recomputed only when both the IAB flag and
                    // PAllowLI are true; that step saves its own key.
                    if (hasIABFlag && IABAllowLI) {
                        updateLegitimateInterestStatus(groups, OneTrustIabHelper(context as Any?, 12), smartStorageHelper)
                    }
                }
                // The consent JSON is written even when no group changed, so the stored value is
                // replaced by its re-serialised form.
                smartStorageHelper.i().edit()
                    .putString("OTT_CONSENT_STATUS", consentObjectNow.toString()).apply()
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.x(
                    "error while setting default status of parent category,err: ",
                    e, "OneTrust", 6
                )
            }
        }

        /**
         * Applies the parent-from-subgroup rule to legitimate-interest statuses. For each group
         * with SubGroups it reads the current status from iabHelper, recomputes it from the
         * subgroups and records any change in the purposes JSON. That JSON is saved once after the
         * loop.
         */
        fun updateLegitimateInterestStatus(
            groups: JSONArray?, iabHelper: OneTrustIabHelper,
            smartStorageHelper: m
        ) {
            try {
                val allIABConsentedPurposesString =
                    smartStorageHelper.i().getString("OTT_IAB_CONSENTABLE_PURPOSES", "")
                var iabConsentObjLegitInterests = JSONObject()
                // The stored string is parsed only when a_2.j returns false for it; otherwise the
                // work starts from an empty object.
                if (!com.onetrust.otpublishers.headless.Internal.a_2.j(allIABConsentedPurposesString)) {
                    iabConsentObjLegitInterests = JSONObject(allIABConsentedPurposesString)
                }

                // A null groups throws NullPointerException here, which the JSONException catch
                // does not handle.
                for (i in 0 until groups!!.length()) {
                    val objNew = groups.getJSONObject(i)
                    if (objNew.has("SubGroups")) {
                        val id = objNew.optString("CustomGroupId", "-1")
                        val oldInjectedGroupStatus =
                            iabHelper.getIabConsentStatus(
                                OneTrustIabHelper.getIabGroupId(id), "purposeLegitimateInterests",
                                "active", smartStorageHelper, false
                            )
                        // An empty consent object plus true routes every subgroup lookup through
                        // iabHelper, so subgroup values come from stored legitimate-interest
                        // statuses rather than consent.
                        val newSubGroupStatus =
                            updateParentStatus(
                                JSONObject(),
                                oldInjectedGroupStatus,
                                objNew,
                                true,
                                iabHelper,
                                smartStorageHelper
                            )

                        updateLegitimateInterest(
                            oldInjectedGroupStatus, newSubGroupStatus, id,
                            iabConsentObjLegitInterests
                        )
                    }
                }
                // The purposes JSON is written back even when it had no purposeLegitimateInterests
                // key and nothing changed.
                smartStorageHelper.i().edit()
                    .putString(
                        "OTT_IAB_CONSENTABLE_PURPOSES",
                        iabConsentObjLegitInterests.toString()
                    ).apply()
            } catch (e: JSONException) {
                com.google.android.exoplayer2.audio.a_2.x(
                    "error while setting default LI status of parent category,err: ",
                    e, "OneTrust", 6
                )
            }
        }

        /**
         * Applies a recomputed parent status, but only when the old status is known (>= 0) and
         * differs. For example, with old 1 and new 0 it stores 0, sets every SDK in that group to
         * not consented, and refreshes the SDK status map. An old status of -1, or an unchanged
         * status, does nothing.
         */
        @Throws(JSONException::class)
        fun updateConsentStatus(
            newConsentStatusObj: JSONObject, groupId: String?, newInjectedGroupStatus: Int,
            oldInjectedGroupStatus: Int, context: Context?
        ) {
            if (oldInjectedGroupStatus >= 0 && oldInjectedGroupStatus != newInjectedGroupStatus) {
                newConsentStatusObj.put(groupId, newInjectedGroupStatus)
                OTLogger.c(
                    "OneTrust", Log.DEBUG,
                    "setting consent status of $groupId to $newInjectedGroupStatus" + "as per status configured for its subgroups"
                )
                OTLogger.c("OTT_CONSENT_STATUS", Log.DEBUG, "Updating SDK status of the parent category.")
                val sdkListHelper = SdkListHelper(context, 22)
                var isSDkStatusUpdate = false
                // SDKs are marked consented only when the new status is exactly 1; any other value
                // marks them not consented.
                val status = newInjectedGroupStatus == 1
                val sdkList = sdkListHelper.getSdkList(groupId)
                for (j in 0 until sdkList.length()) {
                    // Each SDK is updated in its own try, so a bad entry is reported and the loop
                    // carries on with the rest.
                    try {
                        val sdkId = sdkList.get(j).toString()
                        sdkListHelper.updateSdkConsent(sdkId, status)
                        isSDkStatusUpdate = true
                    } catch (e: JSONException) {
                        com.google.android.exoplayer2.audio.a_2.r(
                            "Error while Updating consent of SDK ", e,
                            "SdkListHelper", 6
                        )
                    }
                }
                // Preferences are read only after at least one SDK update succeeded. context is
                // dereferenced here, so a null context throws at this point but not when no SDK
                // changed.
                if (isSDkStatusUpdate) {
                    val oneTrustUserPreferenceKey = "com.onetrust.otpublishers.headless.preferenceOTT_DEFAULT_USER"
                    val defaultSharedPreferences =
                        context!!.getSharedPreferences(oneTrustUserPreferenceKey, Context.MODE_PRIVATE)
                    // With multi-profile enabled, the status map comes from the active profile's
                    // preferences, chosen by the OT_ACTIVE_PROFILE_ID stored in the default file.
                    // Otherwise the default file itself is used.
                    val sharedPref: SharedPreferences = if (com.google.android.exoplayer2.audio.a_2.s(
                            false, with(StoreUtils) { context.getOneTrustPreferences() }, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val currentActiveProfileId = defaultSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        com.onetrust.otpublishers.headless.Internal.Preferences.b(
                            context,
                            defaultSharedPreferences,
                            currentActiveProfileId
                        )
                    } else {
                        defaultSharedPreferences
                    }
                    // The map string is passed on as stored, or as an empty string when absent.
                    val ottSdkList = sharedPref.getString("OT_INTERNAL_SDK_STATUS_MAP", "")
                    sdkListHelper.updateSdkStatusMap(ottSdkList)
                }
            }
        }

        /**
         * Indices 0 and 1 both sit at padding, and each later index adds one horizontalPadding.
         * Example: padding 8 and horizontalPadding 4 give 8, 8, 12 and 16 for indices 0 to 3.
         */
        fun computeItemOffset(padding: Float, horizontalPadding: Float, childIndex: Int): Float {
            return padding + horizontalPadding * kotlin.math.max(0, childIndex - 1)
        }

        /**
         * Like computeStartOffset, but it keeps padding: index 0 gives padding, and later indices
         * give padding plus half the child width. Padding 8 and width 20 give 8, then 18.
         */
        fun computeCenterOffset(padding: Float, childWidth: Float, index: Int): Float {
            return if (index > 0) padding + (childWidth / 2f) else padding
        }

        // Encode the bytes as URL-safe Base64 without padding or line wraps
        fun encodeBase64UrlSafe(bytes: ByteArray): String? {
            // URL_SAFE uses - and _ in place of + and /, NO_PADDING drops trailing = and NO_WRAP
            // avoids newlines. For example, 1 byte encodes to 2 characters and 3 bytes to 4. The
            // result is also logged at debug level.
            val base64 =
                Base64.encode(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
            // Base64 output is ASCII, so building the String with the default charset gives the
            // same characters.
            val output = String(base64)
            Log.d("BaseSecureKeyWrapper", "Base64+URL Safe String: $output")
            return output
        }

        /**
         * Writes two weights into the caller's array, which needs at least two slots. The first
         * weight falls from 1 to 0 as progress goes from 0 to 0.5; the second rises from 0 to 1 as
         * progress goes from 0.5 to 1. Example: 0.25 gives [0.5, 0], 0.75 gives [0, 0.5] and 0.5
         * gives [0, 0]. Progress outside 0..1 yields a weight above 1.
         */
        fun splitProgressToWeights(progress: Float, weights: FloatArray) {
            if (progress <= .5f) {
                weights[0] = (1 - (2 * progress))
                weights[1] = 0f
            } else {
                weights[0] = 0f
                weights[1] = (2 * progress) - 1f
            }
        }

        /**
         * Maps each JSON entry to a module by its type string. Type, comparison and rule must each
         * match an enum's type exactly, or first throws NoSuchElementException, which is not a
         * JSONException. Numeric values go through toInt or toLong and throw NumberFormatException
         * when they are not numeric.
         */
        @Throws(JSONException::class)
        fun parseEventModules(modulesJSON: JSONArray): ArrayList<DefaultEventModule<Any>> {
            val modules = ArrayList<DefaultEventModule<Any>>()
            for (i in 0 until modulesJSON.length()) {
                val moduleJSON = modulesJSON.getJSONObject(i)
                val modulePropType = moduleJSON.optString("type")
                val moduleType = ModuleType.values().first { it.type == modulePropType }
                val propValue = moduleJSON.optString("value")
                val propComparison = moduleJSON.optString("comparison")
                val comparison = Comparison.values().first { it.type == propComparison }
                val propRule = moduleJSON.optString("rule")
                val rule = Rule.values().first { it.type == propRule }
                // dicePercentage is read only for targeting modules; other modules, and targeting
                // entries without the key, get 1000.
                val dicePercentage = if (moduleType == ModuleType.TARGETING) {
                    moduleJSON.optInt("dicePercentage", 1000)
                } else 1000
                // Module types without a branch, such as NONE, reach else -> continue and are left
                // out, so the result can be shorter than the input. Several branches pass i, which
                // is the entry's position in the input array and so still counts skipped entries.
                modules.add(
                    when (moduleType) {
                        ModuleType.SYSTEM_EVENT -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.c_2().apply {
                            val modSystemEvent = SystemEvent.values().first { it.type == propValue }
                            this.b = modSystemEvent
                            this.c = comparison
                            this.d = rule
                        }
                        ModuleType.OCCURRENCE -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.e_2(
                            propValue.toInt(), comparison, rule, i
                        )
                        ModuleType.TARGETING -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.TargetingModule(
                            propValue.toInt(), comparison, rule, i, dicePercentage
                        )
                        ModuleType.TIME_SPENT -> {
                            // The unit string must match a TimeUnit type exactly, and the value is
                            // parsed as a Long.
                            val propUnit = moduleJSON.optString("unit")
                            val seconds = propValue.toLong()
                            val unit = TimeUnit.values().first { it.type == propUnit }
                            com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.h_2(seconds, comparison, rule, unit)
                        }
                        ModuleType.FIRST_LAUNCH -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.d_2(
                            propValue.toBoolean(), comparison, rule, i
                        )
                        ModuleType.CUSTOM_VARIABLE -> {
                            val moduleKey = moduleJSON.optString("key")
                            val model = CustomVariable(moduleKey, propValue)
                            com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.b(model, comparison, rule)
                        }
                        ModuleType.USER_LANGUAGE -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.c_2(
                            propValue, comparison, rule, 1
                        )
                        ModuleType.APP_VERSION -> {
                            // Only the exact platform string "ios" selects ModuleType.NONE as the
                            // last argument; any other or missing platform passes APP_VERSION.
                            if (moduleJSON.optString("platform") == "ios") {
                                com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.a_2(propValue, comparison, rule, ModuleType.NONE)
                            } else {
                                com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.a_2(propValue, comparison, rule, ModuleType.APP_VERSION)
                            }
                        }
                        ModuleType.TIME -> {
                            val propTimeZone = moduleJSON.optString("timeZone")
                            // An unrecognised time zone id falls back to GMT instead of failing.
                            val timeZone = TimeZone.getTimeZone(propTimeZone)
                            com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.g_2(propValue, comparison, rule, timeZone)
                        }
                        ModuleType.DATE -> com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.c_2(
                            propValue, comparison, rule, 0
                        )
                        else -> continue
                    } as DefaultEventModule<Any>)
            }
            return modules
        }

        /**
         * Both JSON null forms map to null. Objects and arrays recurse through jsonObjectToMap and
         * jsonArrayToList, while strings, numbers and booleans pass through unchanged.
         */
        @Throws(JSONException::class)
        fun unwrapJsonValue(value: Any?): Any? {
            return when {
                value == null || value === JSONObject.NULL -> null
                value is JSONObject -> jsonObjectToMap(value)
                value is JSONArray -> jsonArrayToList(value)
                else -> value
            }
        }

        /**
         * Loads the bundled font asset. Any exception is logged through StoreUtils and
         * Typeface.DEFAULT is returned, so a missing or broken asset does not fail the caller.
         */
        @JvmStatic
        fun loadSharpTypeface(ctx: Context): Typeface? {
            return try {
                FontLoader.load(ctx, "fonts/BootsSharp-Regular.otf")
            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, AppHelpers::class.java.getSimpleName())
                Typeface.DEFAULT
            }
        }

        /**
         * Turns each store into a map holding StoreAddress and StoreCounty. A null list returns an
         * empty list, and a null element throws at the !! below.
         */
        @JvmStatic
        fun buildStoreAddressMaps(storesList: MutableList<MultiLocation?>?
        ): ArrayList<HashMap<String?, String?>?> {
            val storeHashMapArrayList =
                ArrayList<HashMap<String?, String?>?>()

            if (storesList != null) for (i in 0 until storesList.size) {
                val store = storesList[i]!!
                // Removes every character in the bracket class, so "Ann_Arbor!" becomes
                // "AnnArbor"; periods, commas, hyphens and apostrophes stay.
                val storeCityInfo =
                    store.storeCity
                        .replace("[&#;+@!$%^*()_<>?:{}]".toRegex(), "")
                val storeCountyInfo =
                    store.storeCounty
                        .replace("[&#;+@!$%^*()_<>?:{}]".toRegex(), "")
                val storeAddress = HashMap<String?, String?>()
                // The address text is the cleaned city plus a comma, produced by
                // ComposeHelpers.buildTwoStrings, followed by the state and then the cleaned
                // county in parentheses. The state is appended without cleaning.
                storeAddress[
                    "StoreAddress"
                ] =
                    ComposeHelpers.buildTwoStrings(
                        storeCityInfo, ","
                    )
                        .append(store.storeState).append("(")
                        .append(storeCountyInfo).append(")")
                        .toString()
                storeAddress["StoreCounty"] = storeCountyInfo
                storeHashMapArrayList.add(storeAddress)
            }
            return storeHashMapArrayList
        }

        /**
         * Fetches the private key stored under the fixed alias CryptoKeyAlias, which exists only
         * if generatePublicKey was called with that alias. A missing alias, or an entry that is
         * not a private key entry, returns null. Keystore failures are logged and rethrown as
         * RuntimeException.
         */
        fun loadPrivateKey(
        ): PrivateKey? {
            try {
                val mKeyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
                mKeyStore.load(null)
                //Load the stored KeyPair into KeyStore.Entry
                val entry: KeyStore.Entry? = mKeyStore.getEntry("CryptoKeyAlias", null)
                return if (entry !is KeyStore.PrivateKeyEntry) {
                    Log.d("BaseSecureKeyWrapper", "Not an instance of a PrivateKeyEntry")
                    null
                } else (entry as KeyStore.PrivateKeyEntry).privateKey
            } catch (e: KeyStoreException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw java.lang.RuntimeException(e)
            } catch (e: IOException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw java.lang.RuntimeException(e)
            } catch (e: NoSuchAlgorithmException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw java.lang.RuntimeException(e)
            } catch (e: CertificateException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw java.lang.RuntimeException(e)
            } catch (e: UnrecoverableEntryException) {
                Log.d("BaseSecureKeyWrapper", "Exception in retrieving Private key", e)
                throw java.lang.RuntimeException(e)
            }
        }

        /**
         * Uses the same fallback to Typeface.DEFAULT as loadSharpTypeface, for the bold asset.
         */
        @JvmStatic
        fun loadRobotoBoldTypeface(ctx: Context): Typeface? {
            return try {
                FontLoader.load(ctx, "fonts/Roboto_Bold.ttf")
            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, AppHelpers::class.java.getSimpleName())
                Typeface.DEFAULT
            }
        }

        /**
         * Uses the same fallback to Typeface.DEFAULT, for the light asset.
         */
        @JvmStatic
        fun loadRobotoLightTypeface(ctx: Context): Typeface? {
            return try {
                FontLoader.load(ctx, "fonts/Roboto_Light.ttf")
            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, AppHelpers::class.java.getSimpleName())
                Typeface.DEFAULT
            }
        }

        /**
         * Uses the same fallback to Typeface.DEFAULT, for the medium asset.
         */
        @JvmStatic
        fun loadRobotoMediumTypeface(ctx: Context): Typeface? {
            return try {
                FontLoader.load(ctx, "fonts/Roboto_Medium.ttf")
            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, AppHelpers::class.java.getSimpleName())
                Typeface.DEFAULT
            }
        }

        /**
         * Uses the same fallback to Typeface.DEFAULT, for the regular asset.
         */
        @JvmStatic
        fun loadRobotoRegularTypeface(ctx: Context): Typeface? {
            return try {
                FontLoader.load(ctx, "fonts/Roboto_Regular.ttf")
            } catch (e: Exception) {
                StoreUtils.logErrorMessage(e, AppHelpers::class.java.getSimpleName())
                Typeface.DEFAULT
            }
        }

        /**
         * Treats null and an object with no keys alike.
         */
        fun isEmptyJson(json: JSONObject?): Boolean {
            return json == null || json.length() == 0
        }

        /**
         * Treats null and a zero-length array alike.
         */
        fun isEmptyArray(array: JSONArray?): Boolean {
            return array == null || array.length() == 0
        }
    }
}
