/*
 * Shows a bubble popup that lists print actions for one order and passes the tapped action to a
 * listener. Construction inflates the popup layout, builds an adapter over a shared list and puts
 * the inflated view into a bubble window. setData later refills that list, sorted by each action's
 * sort value, and refreshes the adapter. A caller sets orderModel, anchor and the listener, then
 * calls show, which does nothing while anchor is null.
 */
package com.talvatia.pay.saas.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvatia.pay.dialog.customkeyboard.BubblePopupWindow
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

import java.util.Collections
import java.util.Comparator
import java.util.Objects

class MorePrintDialog(private val mActivity: Activity) : View(mActivity) {
    private var mView: View? = null
    var anchor: View? = null

    var mAdapter: QuickAdapter<ORDER_PRINT_ACTION>? = null
    private var printRw: RecyclerView? = null
    /**
     * The adapter is built over this exact list object, so setData changes it in place rather than
     * replacing it.
     */
    private val mList: MutableList<ORDER_PRINT_ACTION> = ArrayList()
    private var mBubbleWindow: BubblePopupWindow? = null
    var orderModel: OrderModel? = null
    private var listener: OnPrintHListener? = null

    init {
        initView()
    }

    fun setOnPrintListener(listener: OnPrintHListener) {
        this.listener = listener
    }

    private fun createBubbleView() {
        if (mBubbleWindow == null) {
            mBubbleWindow = BubblePopupWindow(mActivity)
        }
        mBubbleWindow?.setBubbleView(mView)// 设置气泡内容
        mBubbleWindow?.setOnDismissListener {
        }
    }

    /**
     * The set is copied and sorted in ascending sort order, not declaration order. With all five
     * actions the result is PRINT_ORDER (0), PRINT_LABEL (1), PRINT_BACK (2), PRINT_VIP_POINT (3),
     * PRINT_DRAW_INVOICE (4). An empty set clears the popup.
     */
    fun setData(list: Set<ORDER_PRINT_ACTION>) {
        mList.clear()
        mList.addAll(list)
        Collections.sort(mList, object : Comparator<ORDER_PRINT_ACTION> {
            override fun compare(
                o1: ORDER_PRINT_ACTION, o2: ORDER_PRINT_ACTION
            ): Int {
                return o1.sort - o2.sort
            }
        })
        mAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        if (mView == null) mView = inflate(
            mActivity, R.layout.layout_pop_more_print, null
        )
        printRw = mView!!.findViewById(R.id.rw)
        RecyclerViewUitl.setVertcal(printRw)
        mAdapter = object : QuickAdapter<ORDER_PRINT_ACTION>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_order_print
            }

            override fun convert(holder: VH?, data: ORDER_PRINT_ACTION, position: Int) {
                val textView = holder!!.getView<View>(R.id.nameTv) as TextView
                // Only PRINT_ORDER has sort 0. For a refund order its row shows the
                // da_yin_tui_kuan_dan string instead of its own mnName.
                if (data.sort == 0 && orderModel != null && orderModel!!.isRefundOrder) {
                    textView.text = I18nUtils.getString(R.string.da_yin_tui_kuan_dan)
                } else {
                    textView.text = data.mnName
                }
                // Fast repeated taps are dropped. orderModel is read when the tap happens, so the
                // listener gets the current value, which may be null.
                textView.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) {
                        return@setOnClickListener
                    } else {
                        if (listener != null) {
                            listener!!.print(orderModel, data)
                        }
                    }
                }
            }
        }
        printRw?.adapter = mAdapter
        createBubbleView()
    }

    /**
     * Any exception from dismiss is caught and printed, so this method never throws.
     */
    fun dismissWithAnimation() {
        try {
            if (mBubbleWindow != null) mBubbleWindow!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show() {
        if (anchor == null || mView == null) {
            return
        }
        if (mBubbleWindow != null) mBubbleWindow!!.show(anchor)
    }

    /**
     * Each name is looked up from string resources once, when the enum is first loaded, so it
     * keeps the language in effect at that moment. requireNonNull throws if a lookup returns null.
     */
    enum class ORDER_PRINT_ACTION(val sort: Int, val mnName: String) {
        PRINT_ORDER(
            0,
            Objects.requireNonNull<String>(I18nUtils.getString(R.string.da_yin_jie_zhang_dan))
        ),
        PRINT_BACK(2, Objects.requireNonNull<String>(I18nUtils.getString(R.string.da_yin_hou_chu_1))),
        PRINT_VIP_POINT(3, Objects.requireNonNull<String>(I18nUtils.getString(R.string.jia_ji_fen))),
        PRINT_DRAW_INVOICE(4, Objects.requireNonNull<String>(I18nUtils.getString(R.string.kai_fa_piao))),
        PRINT_LABEL(1, Objects.requireNonNull<String>(I18nUtils.getString(R.string.bu_da_biao_qian)));

        /**
         * This overloads equals rather than overriding equals(Any?). It matches two actions by
         * mnName and treats null as unequal, while the == operator still compares identity.
         */
        fun equals(other: ORDER_PRINT_ACTION?): Boolean {
            return other != null && this.mnName == other.mnName
        }
    }

    interface OnPrintHListener {
        fun print(model: OrderModel?, action: ORDER_PRINT_ACTION)
    }
}
