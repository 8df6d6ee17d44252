/*
 * Full-screen-style dialog that lists permission menus and lets the user tick or untick them,
 * editing the caller's selectedData list in place. Each row tap adds or removes that row's menuId
 * and refreshes only that row through the adapter. Submit dismisses and passes the same list to
 * the callback. Cancel just dismisses, but any toggles already made remain in the caller's list
 * because no copy is taken.
 */
package com.talvatia.pay.saas.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.talvatia.pay.dialog.utils.ViewHelps
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.databinding.DialogSelectCashierPermissionBinding
import com.talvatia.pay.saas.model.FuncMenuModel
import android.app.Dialog

/**
 * 选择收银员权限 Dialog
 */
class SelectCashierPermissionDialog(
    private val context: AppCompatActivity,
    private val permissionData: List<FuncMenuModel>,
    private val selectedData: MutableList<Long>,
    private val callback: (selectedData: List<Long>) -> Unit
) : Dialog(context, R.style.fullDialog) {
    // 需要的布局绑定
    private lateinit var mBinding: DialogSelectCashierPermissionBinding
    private lateinit var mAdapter: SelectCashierPermissionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DialogSelectCashierPermissionBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root)
        // 适配窗口
        window?.let {
            val attr = it.attributes
            // The window is sized to 90% of ViewHelps.widthPs and 80% of heightPs, and the
            // attributes are reassigned so the change takes effect.
            if (attr != null) {
                attr.width = (ViewHelps.widthPs * 0.9).toInt()
                attr.height = (ViewHelps.heightPs * 0.8).toInt()
                window?.attributes = attr
            }
        }
        initAdapter()
        mBinding.cancelBtn.setOnClickListener {
            dismiss()
        }
        mBinding.submitBtn.setOnClickListener {
            // The callback receives the caller's own list instance, not a copy.
            dismiss()
            callback(selectedData)
        }
    }


    private fun initAdapter() {
        mAdapter = SelectCashierPermissionAdapter(
            selectedData,
            permissionData,
            R.layout.item_select_cashier_permission
        )
        mAdapter.setOnItemClick { i, view, model ->
            if (selectedData.contains(model.menuId)) {
                selectedData.remove(model.menuId)
            } else {
                selectedData.add(model.menuId)
            }
            mAdapter.notifyItemChanged(i)
        }
        mBinding.recyclerView.adapter = mAdapter
    }
}
