/*
 * A full-screen dialog lists ShopSpecModel entries and lets the user reorder them, either by
 * dragging rows or by typing a sort number on a row, then saves the order through
 * DataManager.batchUpdateSpecTemp. Dragging goes through move(), which reorders mList in place and
 * sets overIsDragSort, while a typed number writes tmSortSn on one model and clears that flag. On
 * save, handleSortAndClose sends each item's list index or its tmSortSn, depending on the flag,
 * and only on success runs callBack and closes.
 */
package com.talvatia.pay.saas.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.talvatia.pay.dialog.CommomDialog
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.databinding.FragmentSmallSpecSortBinding
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.SortSpecParam
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.saas.views.recyclerview.ItemDragCallback
import com.talvatia.pay.translate.I18nUtils
import java.util.Collections

class BigSpecSortFragment : AppCompatDialogFragment() {

    companion object {
        fun newStance() = BigSpecSortFragment()
    }

    /**
     * Invoked only after a successful save; as a lateinit it must be assigned before that point or
     * the call throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: (() -> Unit)
    lateinit var binding: FragmentSmallSpecSortBinding
    /**
     * The adapter, the ItemDragCallback and the save step all share this one list, so reordering
     * it in place keeps all three in agreement.
     */
    var mList = mutableListOf<ShopSpecModel>()
    var mAdapter: QuickAdapter<ShopSpecModel>? = null

    // 标记是否有排序动作
    var hasSortAction = false

    // 为true时按拖拽后的位置保存排序，否则使用手动输入的序号
    var overIsDragSort = false

    /**
     * The dialog window exists only once the dialog is created, so the transparent full-screen
     * layout is applied here rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogWindow?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        
        // 获取根视图
        val rootView = window?.findViewById<ViewGroup>(android.R.id.content) ?: container
        
        // The root is passed only to resolve layout params; attachToRoot is false because the
        // fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_small_spec_sort, rootView, false)
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        binding = FragmentSmallSpecSortBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RecyclerViewUitl.setVertcal(binding.smallSpecRw)

        binding.titleBaseView.setLeftClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setLeftClickListener
            if (hasSortAction) {
                // Shown only when there are unsaved moves or edits; confirming closes the
                // fragment, and in either case the prompt itself is dismissed.
                val dialog = CommomDialog(context, I18nUtils.getString(R.string.dang_qian_pai_xu_wei_bao_cun_dshi_fou_tui_chu_j))
                dialog.setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.que_ding)).setListener { _, confirm ->
                    if (confirm) {
                        dismiss()
                    }
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                dialog.show()
            } else {
                dismiss()
            }
        }

        mAdapter = object : QuickAdapter<ShopSpecModel>(mList) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_small_spec_sort
            }

            override fun convert(holder: VH?, data: ShopSpecModel?, position: Int) {
                val sortNmTv = holder?.getView<TextView>(R.id.sortNmTv)
                val nameTv = holder?.getView<TextView>(R.id.nameTv)
                data?.apply {
                    // The row shows the stored tmSortSn, not the row's position, so typed numbers
                    // appear without changing the row order.
                    sortNmTv?.text = tmSortSn.toString()
                    nameTv?.text = this.specName
                }
                sortNmTv?.setOnClickListener {
                    if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
                    // The input is prefilled with the zero-based adapter position and limited to 6
                    // characters.
                    DialogUtil.showInputStrDialog(
                        context = activity as Context?,
                        pInputStr = position.toString(),
                        pTitleStr = I18nUtils.getString(R.string.qing_shu_ru),
                        limitLenght = 6,
                        pInputHint = I18nUtils.getString(R.string.qing_shu_ru_xu_hao),
                        intputType = 3,
                        callBack = {
                            if (!TextUtils.isEmpty(it)) {
                                // The text is parsed as a decimal and any fraction is dropped by
                                // toLong, e.g. "3.7" gives 3.
                                val sortSn = AmtHelps.strToBigDecimal(it).toLong()
                                // After a drag, the stored tmSortSn values no longer match the
                                // on-screen order, so every item is first renumbered by its index.
                                // Example: rows A, B, C become 0, 1, 2, and then the typed value
                                // replaces only the one on the tapped row.
                                if (overIsDragSort) {
                                    mList.forEachIndexed { index, model -> model.tmSortSn = index.toLong() }
                                }
                                data?.tmSortSn = sortSn
                                hasSortAction = true
                                overIsDragSort = false
                                // Refreshes the displayed numbers only; the list order is not
                                // re-sorted by the typed values.
                                notifyDataSetChanged()
                            }
                        })
                }

            }
        }

        binding.smallSpecRw.adapter = mAdapter

        // 创建拖拽回调
        val callback = ItemDragCallback(mAdapter, mList)
        // The drag helper reports each move's positions, which move() applies to mList and the
        // adapter.
        callback.setPositionCallback { fromPosition, toPosition ->
            move(fromPosition, toPosition)

        }

        // 绑定到RecyclerView
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.smallSpecRw)

        binding.saveBtn.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // With nothing to sort, the dialog closes without calling the save request.
            if (mList.isEmpty()) {
                dismiss()
                return@setOnClickListener
            }
            handleSortAndClose()
        }
    }

    /**
     * 交换位置并刷新
     */
    fun move(fromPosition: Int, toPosition: Int) {
        // The item travels by adjacent swaps, so the items in between shift by one, matching
        // notifyItemMoved. Example: moving 0 to 2 swaps (0,1) then (1,2), turning A, B, C into B,
        // C, A.
        if (fromPosition < toPosition) {
            for (index in fromPosition until toPosition) {
                Collections.swap(mList, index, index + 1)
            }
        } else {
            for (index in fromPosition downTo toPosition + 1) {
                Collections.swap(mList, index, index - 1)
            }
        }
        hasSortAction = true
        // Marks the list order as authoritative, so the save step uses indices instead of the
        // typed numbers.
        overIsDragSort = true
        mAdapter?.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 处理排序并关闭弹框
     */
    private fun handleSortAndClose() {
        // The loading dialog is dismissed in the result callback on both success and failure.
        ActivityManager.getInstance().showDialog()
        // 准备排序参数列表
        val sortSpecTempIds = mutableListOf<SortSpecParam>()
        // Uses the current index when the last action was a drag, otherwise the typed tmSortSn of
        // each item.
        mList.forEachIndexed { index, specModel ->
            if (overIsDragSort) {
                sortSpecTempIds.add(SortSpecParam(specModel.specTempId, index.toLong()))
            } else {
                sortSpecTempIds.add(SortSpecParam(specModel.specTempId, specModel.tmSortSn))
            }

        }

        // 调用接口保存排序
        DataManager.getInstance().batchUpdateSpecTemp(sortSpecTempIds) { result ->
            ActivityManager.getInstance().dismissDialog()
            // On failure only the message is shown, and the dialog stays open so the user can
            // retry.
            if (result.success) {
                AppInfoUtils.toast(result.msg)
                callBack()
                dismiss()
            } else {
                AppInfoUtils.toast(result.msg)
            }
        }

    }
}
