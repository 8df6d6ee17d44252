package com.talvatia.pay.saas.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.OrderActionsAdapter
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.model.CartAction
import com.talvatia.pay.saas.model.CartActionModel
import com.talvatia.pay.saas.model.DeskInfoModel

/**
 * The drop-down list of actions on a table's order (change or join table, merge, order remark,
 * print, cancel…). Tapping one closes the list and hands the action to onAction. Without a list
 * of its own the order-level actions are offered; while the order is locked, the actions a lock
 * forbids are shown dimmed.
 */
class OrderActionPopWindow @JvmOverloads constructor(
    private val deskInfoModel: DeskInfoModel?,
    private val orderModel: OrderModel?,
    private val onAction: (CartActionModel) -> Unit,
    actions: List<CartActionModel>? = null
) : PopupWindow(ActivityManager.getInstance().currentActivity) {

    private val actionList: MutableList<CartActionModel> = ArrayList()

    init {
        val context = ActivityManager.getInstance().currentActivity
        actionList.addAll(actions ?: defaultActions())
        val locked = "1" == deskInfoModel?.isOrderLocked
        if (locked) {
            actionList.forEach { it.enable = !CartAction.lockAction.contains(it.actionId) }
        }
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setBackgroundColor(Color.WHITE)
        recyclerView.adapter = OrderActionsAdapter(context, actionList, R.layout.item_layout_cart_action) { model ->
            dismiss()
            if (model.enable) {
                onAction(model)
            }
        }
        contentView = recyclerView
        width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, context.resources.displayMetrics).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The order-level actions that are defined in this build, with the batch actions on the order's
     * dishes; a table without an order only gets the change-table action.
     */
    private fun defaultActions(): List<CartActionModel> {
        val ids = if (orderModel == null) {
            listOf("ca_6")
        } else {
            listOf("ca_6", "ca_25", "ca_7", "ca_11", CartAction.ORDER_PRINT, "ca_3", "ca_4", CartAction.ORDER_CANCEL_DESK,
                CartAction.PRODUCT_BATCH_EXPEDTED, "ca_22", CartAction.BATCH_TRANGER_DISH, "ca_13_permission")
        }
        return ids.mapNotNull { CartActionModel.getCartActionModel(it) }
    }

    override fun showAsDropDown(anchor: View?) {
        if (actionList.isEmpty()) {
            return
        }
        super.showAsDropDown(anchor, anchor?.width?.minus(width) ?: 0, 0)
    }
}
