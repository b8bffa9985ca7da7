/*
 * Holds one location entry built from JSON. opt getters turn missing keys into 0, empty strings or
 * false, and the title passes through checkPrice keyed by the entry's type.
 */
package com.raltebex.up.fragment

import com.raltebex.component.core.CoreUtils
import com.raltebex.up.SettingsStore

import org.json.JSONObject

open class LocItem() {
    var id = 0
    var title = ""
    var type = ""
    var free = false
    var commend : String? = ""
    var hot : Boolean? = false
    var used : Boolean = false

    companion object {
        // Marks the title as activated when a code exists for this type
        private fun checkPrice(country : String, title : String) : String {
            if(!CoreUtils.isEmpty(SettingsStore.getCode(country))){
                var splitTag = title.indexOf("（")
                // The full-width bracket is tried first; the ASCII one is used only when the
                // full-width one is absent or at index 0.
                if(splitTag <= 0){
                    splitTag = title.indexOf("(")
                }
                // E.g. "A（B）" with a stored code gives "A" plus the suffix; a bracket at index 0,
                // or none, leaves the title as is.
                if(splitTag > 0){
                    return "${title.substring(0, splitTag)}（已激活）"
                }
            }
            return title
        }
        public fun createInstanceFromJson(json: JSONObject): LocItem {
            val result = LocItem()
            result.id = json.optInt("id")
            result.type = json.optString("type")
            result.title = checkPrice(result.type, json.optString("title"))
            result.commend = json.optString("commend")
            result.free = json.optBoolean("free")
            result.hot = json.optBoolean("hot")
            result.used = json.optBoolean("used")
            return result
        }
    }
}
