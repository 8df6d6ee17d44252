/*
 * Dialog that lists OrderProductModel rows with checkboxes and returns the chosen detailNo values.
 * In plain mode each row toggles on its own, and listener receives the ids plus an all-selected
 * flag. After setGroupedData, the list interleaves parents with their package children and
 * childToParentMap marks the child rows. Row clicks, select-all and the label check then keep
 * parent and child choices consistent, and submit splits the ids for groupedListener. list, title
 * and any grouped data must be set before onViewCreated builds the adapter from them.
 */
package com.talvatia.pay.saas.fragment.product

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.databinding.FragmentBatchOperateBinding
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

/**
 * desc   : 批量管理
 */
class BatchOperateFragment : AppCompatDialogFragment(), View.OnClickListener {

    lateinit var binding: FragmentBatchOperateBinding
    var listener: OnComfirmListener? = null
    private var groupedListener: OnGroupedComfirmListener? = null
    // 分组模式标记
    private var groupedMode = false
    /**
     * Maps a parent detailNo to its children's detailNo values. Together with childToParentMap, it
     * decides the row type, the cascade on click and how submit splits the ids.
     */
    private var packageChildrenMap = hashMapOf<Long, List<Long>>()
    /**
     * Reverse of packageChildrenMap, mapping a child detailNo to its parent. Membership here is
     * what makes a row count as a child throughout this class.
     */
    private var childToParentMap = hashMapOf<Long, Long>()

    companion object {
        private const val VIEW_TYPE_PARENT = 0
        private const val VIEW_TYPE_CHILD = 1

        fun newInstance(): BatchOperateFragment {
            val args = Bundle()
            val mFragment = BatchOperateFragment().apply { arguments = args }
            return mFragment
        }
    }

    var list = mutableListOf<OrderProductModel>()
    var title: String? = null
    /**
     * Chosen detailNo values in the order they were added. Each row's checkbox is redrawn from
     * this list, and it is what submit hands out.
     */
    private var selectList: ArrayList<Long> = arrayListOf()

    /**
     * 设置分组数据模式
     * @param parentList 父商品列表，子商品取自其packageDetailList
     * @param packageChildrenMap 父detailNo → 子detailNo列表
     */
    fun setGroupedData(parentList: List<OrderProductModel>, packageChildrenMap: HashMap<Long, List<Long>>) {
        // Sets list to a new object, so this must run before onViewCreated, which builds the
        // adapter from list.
        this.groupedMode = true
        this.packageChildrenMap = packageChildrenMap
        // 构建 childToParentMap
        for ((parent, children) in packageChildrenMap) {
            for (child in children) {
                this.childToParentMap[child] = parent
            }
        }
        // 用parentList作为主数据源
        this.list = mutableListOf()
        // Rows are built parent first, followed by its children in packageDetailList order. A
        // child is kept only if it is listed for that parent. For example, map {10:[11,12]} and
        // parent 10 with children 11, 12 and 13 gives rows 10, 11, 12.
        for (parent in parentList) {
            this.list.add(parent)
            // 找到其子商品并添加
            val childIds = packageChildrenMap[parent.detailNo]
            if (childIds != null) {
                for (child in parent.packageDetailList) {
                    if (childIds.contains(child.detailNo)!!) {
                        this.list.add(child)
                    }
                }
            }
        }
    }

    fun setGroupedListener(listener: OnGroupedComfirmListener) {
        this.groupedListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        binding = FragmentBatchOperateBinding.inflate(inflater)
        // 这里继续做window的配置
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setLayout(-1, -1)
        window?.setGravity(Gravity.CENTER)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let {
            binding.titleBar.titleTv.text = it
        }
        RecyclerViewUitl.setVertcal(binding.productRw)

        // The adapter is given list as it stands at this point; clicks change only selectList and
        // then redraw.
        adapter = object : QuickAdapter<OrderProductModel>(list) {
            override fun getLayoutId(viewType: Int): Int {
                return if (groupedMode) {
                    if (viewType == VIEW_TYPE_CHILD) {
                        R.layout.item_cart_product_select_child
                    } else {
                        R.layout.item_cart_product_select
                    }
                } else {
                    R.layout.item_cart_product_select
                }
            }

            // In grouped mode a row is a child when its detailNo is in childToParentMap, and
            // getLayoutId then picks the child layout for it.
            override fun getItemViewType(position: Int): Int {
                if (groupedMode) {
                    val data = list[position]
                    if (childToParentMap.containsKey(data.detailNo)) {
                        return VIEW_TYPE_CHILD
                    }
                }
                return VIEW_TYPE_PARENT
            }

            override fun convert(holder: VH?, data: OrderProductModel?, position: Int) {
                val nameTv =  holder?.getView<TextView?>(R.id.productNameTv)

                val checBox = holder?.getView<CheckBox?>(R.id.chechBox)
                data?.let {
                    checBox?.isChecked = selectList.contains(it.detailNo)
                    // 设置商品名称，子商品加缩进前缀
                    if (groupedMode && childToParentMap.containsKey(it.detailNo)) {
                        nameTv?.text = "  " + it.productSpecNameMainLanguage
                    } else {
                        nameTv?.text = it.productSpecNameMainLanguage
                    }
                    holder?.itemView?.setOnClickListener {
                        if (groupedMode) {
                            handleGroupedItemClick(data, position)
                        } else {
                            if (selectList.contains(data.detailNo)) {
                                selectList.remove(data.detailNo)
                            } else {
                                selectList.add(data.detailNo)
                            }
                        }

                        updateAllSelectText()
                        // The whole list is redrawn because one click can also change the
                        // checkboxes of the parent or sibling rows.
                        notifyDataSetChanged()
                    }
                }
            }

        }
        binding.productRw.adapter = adapter
        binding.cancelBtn.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.titleBar.setLeftClickListener {
            binding.cancelBtn.callOnClick()
        }
        binding.allSelectTv.setOnClickListener {
            val txt: String = binding.allSelectTv.text.toString()
            // The label text itself holds the toggle state. If it already reads as cancel-all, the
            // selection is cleared; otherwise everything is selected and the label switches.
            if (I18nUtils.getString(R.string.qu_xiao_quan_xuan) == txt) {
                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
                selectList.clear()
            } else {
                binding.allSelectTv.text = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
                selectList.clear()
                if (groupedMode) {
                    // 全选：仅选父商品（连同其子商品一起选中），不单独选子商品
                    for (item in list) {
                        if (!childToParentMap.containsKey(item.detailNo)) {
                            selectList.add(item.detailNo)
                            // 同时添加其子商品
                            val childIds = packageChildrenMap[item.detailNo]
                            if (childIds != null) {
                                selectList.addAll(childIds)
                            }
                        }
                    }
                } else {
                    for (item in list) {
                        selectList.add(item.detailNo)
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 处理分组模式下的选中切换
     * 父商品点击: 选中→父+全部子，取消→父+全部子
     * 子商品点击: 选中→子（若同组子商品全部选中则同时选中父），取消→子+父
     */
    private fun handleGroupedItemClick(data: OrderProductModel, position: Int) {
        val detailNo = data.detailNo

        // Trace with map {10:[11,12]} and nothing chosen: tapping 11 gives [11]. Tapping 12 gives
        // [11,12] and, with all siblings chosen, adds 10. Tapping 11 again removes 11 and 10,
        // leaving [12].
        if (childToParentMap.containsKey(detailNo)) {
            // 点击的是子商品
            if (selectList.contains(detailNo)) {
                // 取消选中子商品
                selectList.remove(detailNo)
                // 如果父商品之前被隐式选中，也取消
                val parentId = childToParentMap[detailNo]
                if (parentId != null) {
                    selectList.remove(parentId)
                }
            } else {
                // 选中子商品
                selectList.add(detailNo)
                // 检查父商品的全部子商品是否都已选中，如果是则自动选中父商品
                val parentId = childToParentMap[detailNo]
                if (parentId != null) {
                    val siblingChildIds = packageChildrenMap[parentId]
                    // containsAll runs after the tapped child is added, so picking the last
                    // missing child completes the group and selects the parent.
                    if (siblingChildIds != null && selectList.containsAll(siblingChildIds)) {
                        selectList.add(parentId)
                    }
                }
            }
        } else {
            // 点击的是父商品
            val childIds = packageChildrenMap[detailNo]
            // A parent with no map entry or an empty child list falls through to a plain toggle.
            if (childIds != null && childIds.isNotEmpty()) {
                if (selectList.contains(detailNo)) {
                    // 取消选中父商品 → 同时取消所有子商品
                    selectList.remove(detailNo)
                    selectList.removeAll(childIds)
                } else {
                    // 选中父商品 → 同时选中所有子商品
                    selectList.add(detailNo)
                    // Children already picked on their own are not added a second time.
                    selectList.addAll(childIds.filter { !selectList.contains(it) })
                }
            } else {
                // 没有子商品，普通选中切换
                if (selectList.contains(detailNo)) {
                    selectList.remove(detailNo)
                } else {
                    selectList.add(detailNo)
                }
            }
        }
    }

    private fun updateAllSelectText(){
        if (groupedMode) {
            // Only parent rows are walked. All count as chosen only if every parent and all of its
            // listed children are in selectList. An empty list leaves allSelected true.
            var allSelected = true
            for (item in list) {
                // 只检查父商品
                if (childToParentMap.containsKey(item.detailNo)) continue
                if (!selectList.contains(item.detailNo)) {
                    allSelected = false
                    break
                }
                // 检查子商品
                val childIds = packageChildrenMap[item.detailNo]
                if (childIds != null && !selectList.containsAll(childIds)) {
                    allSelected = false
                    break
                }
            }
            if (allSelected) {
                binding.allSelectTv.text = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
            } else {
                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
            }
        } else {
            // Plain mode compares counts only, so the label reads as all chosen once selectList
            // holds as many ids as there are rows.
            if (selectList.size >= list.size) {
                binding.allSelectTv.text = I18nUtils.getString(R.string.qu_xiao_quan_xuan)
            } else {
                binding.allSelectTv.text = I18nUtils.getString(R.string.quan_xuan)
            }
        }
    }

    private var adapter:QuickAdapter<OrderProductModel>? = null

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == binding.cancelBtn.id) {
            dismiss()
        } else if (id == binding.submitBtn.id) {
            submit()
        }
    }

    private fun submit() {
        // An empty choice shows a toast and keeps the dialog open.
        if (selectList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_yao_cao_zuo_de_cai_pin_iii))
            return
        }
        // Grouped mode without a groupedListener falls back to the plain listener below.
        if (groupedMode && groupedListener != null) {
            // 分离父商品和子商品detailNo列表供外部使用
            val parentDetailNos = arrayListOf<Long>()
            val childDetailNos = arrayListOf<Long>()
            for (detailNo in selectList) {
                // The split goes by childToParentMap, not by row position, so a child chosen alone
                // appears only in childDetailNos.
                if (childToParentMap.containsKey(detailNo)) {
                    childDetailNos.add(detailNo)
                } else {
                    parentDetailNos.add(detailNo)
                }
            }
            groupedListener?.callback(parentDetailNos, childDetailNos)
        } else {
            // isAllSelect uses the same count comparison as the plain label check in
            // updateAllSelectText.
            listener?.callback(selectList.size >= list.size, selectList)
        }
        // The dialog is dismissed after any non-empty submit, whichever listener ran, or even if
        // none is set.
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    interface OnComfirmListener {
        fun callback(isAllSelect: Boolean, goodsDetailNoList: ArrayList<Long>)
    }

    interface OnGroupedComfirmListener {
        /**
         * @param parentDetailNos 选中的父商品detailNo列表
         * @param childDetailNos 选中的子商品detailNo列表
         */
        fun callback(parentDetailNos: ArrayList<Long>, childDetailNos: ArrayList<Long>)
    }

}
