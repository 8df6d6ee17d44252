/*
 * Fills the fragment's left-hand spec list at most once while mlist stays non-empty. Spec groups
 * are loaded from DataManager for mSpecType, falling back to SqliteProductManager when that call
 * fails. The groups are copied into allDatas, and the select-all row is shown if any exist.
 * defaultLeftModel is then appended last.
 */
package com.talvatia.pay.saas.fragment

import android.view.View

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.model.ShopSpecModel

import kotlinx.coroutines.CoroutineScope

internal class SpecGroupLoader(private val fragment: SelectPropertiesFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A non-empty mlist means the groups are already loaded, so a second call changes nothing.
        if (fragment.mlist.isNotEmpty()) {
            return
        }
        ActivityManager.getInstance().showDialog()
        fragment.allDatas.clear()
        val localSpecMethod = DataManager.getInstance().getAllProductSpecList(fragment.mSpecType, true)
        if (localSpecMethod.success) {
            val data = localSpecMethod.obj as MutableList<ShopSpecModel>
            fragment.mlist += data
            fragment.allDatas.addAll(fragment.mlist)
        } else {
            val listData = SqliteProductManager.getInstance().findShopSpecs()
            fragment.mlist += listData
            fragment.allDatas.addAll(fragment.mlist)
        }
        if (fragment.allDatas.isNotEmpty()) {
            // post queues the visibility change on the view's UI thread.
            fragment.binding.allSelectCb.post {
                fragment.binding.allSelectFl.visibility = View.VISIBLE
            }
        }
        // This is appended after the copy into allDatas, so allDatas holds only the loaded groups
        // and not this entry.
        fragment.defaultLeftModel?.let { fragment.mlist.add(it) }
    }
}
