/*
 * Stores a config JSON in NewConfigManager, then hides the progress, reloads ConfigActivity's data
 * and reselects a tab, all on the UI thread.
 */
package com.talvatia.pay.saas.activity.config

import com.talvatia.pay.saas.config.NewConfigManager

import org.json.JSONObject

class ServerConfigHandler(private val activity: ConfigActivity) : Function1<JSONObject, Unit> {
    override fun invoke(severJSONObject: JSONObject) {
        activity.runOnUiThread {
            NewConfigManager.setConfig(severJSONObject)
            activity.dismissProgress()
            activity.initData(false)
            val selectedInfo = activity.binding.titleTabLy.selectedInfo
            // Keeps the tab already selected; with none, the first top tab is used, so mTopTabList
            // must not be empty.
            if (selectedInfo != null) {
                activity.binding.titleTabLy.defaultSelected(selectedInfo)
            } else {
                activity.binding.titleTabLy.defaultSelected(activity.mTopTabList[0])
            }
        }
    }
}
