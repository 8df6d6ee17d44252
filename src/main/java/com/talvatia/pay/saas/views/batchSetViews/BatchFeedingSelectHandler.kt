/*
 * Like the property handler but opens the picker with "02", using the shared list as its current
 * selection. On confirmation it overwrites that list in place and refreshes the label through
 * BatchSetFunFactory.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.fragment.product.ShowProductProertiesFragment
import com.talvatia.pay.saas.listener.ProertiesListener
import com.talvatia.pay.saas.model.ShopSpecModel
import java.util.concurrent.atomic.AtomicReference

internal class BatchFeedingSelectHandler(
    private val mlist: AtomicReference<MutableList<ShopSpecModel>?>,
    private val activity: AppCompatActivity
) : (TextView) -> Unit {
    override fun invoke(selectTv: TextView) {
        val fragment = ShowProductProertiesFragment.newInstance(false, false, "02")
        // Throws if the reference is empty, so callers must store a list before invoking.
        fragment.setData(mlist.get()!!, false)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.showNow(supportFragmentManager, "add_feeding")
        fragment.mListener = object : ProertiesListener {
            override fun proertiesCallBack(list: List<ShopSpecModel>, mustB: Boolean) {
                // The contents are swapped rather than the reference replaced, so other holders of
                // the reference see the new selection. An empty result still updates the label.
                mlist.get()!!.clear()
                if (!list.isNullOrEmpty()) {
                    mlist.get()!!.addAll(list)
                }
                //处理显示字符串
                BatchSetFunFactory.handlePropertiesOrFeedingName(mlist.get()!!, selectTv)
            }
        }
    }
}
