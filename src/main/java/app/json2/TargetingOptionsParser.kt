/*
 * Builds a targeting options model from JSON, taking the rule from options.rule, plus the id and
 * an optional last-modified value.
 */
package app.json2

import com.lorrovia.sdk.ubform.eventengine.TargetingOptionsModel

import app.statusmap.toBaseRule

import org.json.JSONObject

object TargetingOptionsParser : JsonParser {
    override fun parse(jsonObject: JSONObject): TargetingOptionsModel {
        // getJSONObject and getString throw JSONException when the key is missing, so options,
        // rule and id are required.
        val optionsObject = jsonObject.getJSONObject("options")
        val rule = optionsObject.getJSONObject("rule").toBaseRule()
        val id = jsonObject.getString("id")
        // When last_modified_at is absent, the model gets null.
        val lastModifiedAt = if (jsonObject.has("last_modified_at")) {
            jsonObject.getString("last_modified_at")
        } else {
            null
        }
        return TargetingOptionsModel(rule, id, lastModifiedAt)
    }
}
