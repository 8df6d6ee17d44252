/*
 * Opens a property picker dialog for the given text view, seeded with the list held in the shared
 * reference. When the picker confirms, the list's contents are replaced in place and
 * BatchSetFunFactory rewrites the text view's label from them.
 */
package com.talvatia.pay.saas.views.batchSetViews

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.saas.fragment.product.ShowProductProertiesFragment
import com.talvatia.pay.saas.listener.ProertiesListener
import com.talvatia.pay.saas.model.ShopSpecModel
import java.util.concurrent.atomic.AtomicReference

internal class BatchAttrSelectHandler(
    private val mlist: AtomicReference<MutableList<ShopSpecModel>?>,
    private val activity: AppCompatActivity
) : (TextView) -> Unit {
    override fun invoke(selectTv: TextView) {
        val fragment = ShowProductProertiesFragment.newInstance(false, false, "00")
        // The reference must already hold a list, or this throws. The same list object is read
        // again in the callback.
        fragment.setData(mlist.get()!!, false)
        val supportFragmentManager = activity.supportFragmentManager
        fragment.showNow(supportFragmentManager, "add_feeding")
        fragment.mListener = object : ProertiesListener {
            override fun proertiesCallBack(list: List<ShopSpecModel>, mustB: Boolean) {
                // Clearing in place keeps the same list object for everyone sharing the reference.
                // An empty result leaves an empty list, and the label is still refreshed.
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
