/*
 * Loads the stalls through DataManager and then shows a multi-select dialog in which stalls
 * already listed in stallIdList start checked. On confirmation it rewrites stallIdList in place
 * and shows the chosen stall names, comma-joined, in the text view. isFirst goes to the loader and
 * is set to false after any response, so later calls pass false.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.StallModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import java.util.concurrent.atomic.AtomicReference

internal class BatchStallSelectHandler(
    private val isFirst: AtomicReference<Boolean?>,
    private val activity: AppCompatActivity,
    private val stallIdList: AtomicReference<MutableList<Long>?>
) : (TextView) -> Unit {
    override fun invoke(selectTv: TextView) {
        DataManager.getInstance().loadStallList(isFirst.get()!!) {
            // This runs before the success check, so it happens for both outcomes.
            ActivityManager.getInstance().dismissDialog()
            isFirst.set(false)
            if (it.success) {
                val obj = it.obj as MutableList<StallModel>
                // With no stalls there is a toast and no dialog.
                if (obj.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.product_shop_no_stall_info))
                    return@loadStallList
                }
                val selectFragment = SelectFragment.newInstance(true, I18nUtils.getString(R.string.please_product_select_stall), false)
                //已经选中的档口
                val stallList= mutableListOf<StallModel>()
                // Matching is by stallNo. Stored ids that are missing from the loaded list are not
                // shown as selected.
                obj.forEach { data -> if(stallIdList.get()!!.contains(data.stallNo)) stallList.add(data) }
                selectFragment.setData(obj, stallList)
                //选择回调
                selectFragment.listener = object : SelectFragment.OnComfirmListener {
                    override fun callback(models: List<Any>) {
                        // This is cleared before the empty check, so deselecting everything leaves
                        // no ids and a blank label.
                        stallIdList.get()!!.clear()
                        if (models.isEmpty()) {
                            selectTv.text = ""
                            return
                        }
                        val sb = StringBuilder()
                        for (item in models) {
                            val model = item as StallModel
                            stallIdList.get()!!.add(model.stallNo)
                            // A comma goes before every name but the first, so A and B give "A,B".
                            // If the first name is empty, no comma precedes the second.
                            if (!TextUtils.isEmpty(sb.toString())) {
                                sb.append(",")
                            }
                            sb.append(model.stallName)
                        }
                        selectTv.text = sb.toString()
                    }
                }
                selectFragment.show(activity.supportFragmentManager, "select_fragment")
            } else {
                AppInfoUtils.toast(it.msg)
            }
        }
    }
}
