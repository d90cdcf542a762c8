// Stand-in for the consent SDK's SDK-list store (OneTrust's headless consent data; no registry here
// serves it): the SDKs that each consent group holds and the consent given to each SDK. Without the
// SDK's downloaded consent data no group lists any SDK.
package sdk

import android.content.Context
import org.json.JSONArray

class SdkListHelper(val context: Context?, val kind: Int) {

    private val consents = HashMap<String, Boolean>()

    /** The SDK status map last handed over, as the SDK stores it (JSON text). */
    var sdkStatusMap: String? = null
        private set

    /** The ids of the SDKs in the group: none, as no consent data is available here. */
    fun getSdkList(groupId: String?): JSONArray = JSONArray()

    /** Holds the consent given to the SDK. */
    fun updateSdkConsent(sdkId: String, status: Boolean) {
        consents[sdkId] = status
    }

    /** Holds the SDK status map read back from the consent preferences. */
    fun updateSdkStatusMap(statusMap: String?) {
        sdkStatusMap = statusMap
    }
}
